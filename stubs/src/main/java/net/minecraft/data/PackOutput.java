// Stand-in for Minecraft's PackOutput: where a data generator writes its data and resource pack files.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.Identifier;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    /** The data/ or assets/ folder under the output folder. */
    public Path getOutputFolder(Target target) {
        return outputFolder.resolve(target == Target.DATA_PACK ? "data" : "assets");
    }

    public PathProvider createPathProvider(Target target, String kind) {
        return new PathProvider(getOutputFolder(target), kind);
    }

    /**
     * Vanilla also has REPORTS, for the reports folder.
     */
    public enum Target {
        DATA_PACK,
        RESOURCE_PACK
    }

    /** Maps an id to <root>/<namespace>/<kind>/<path>.json. */
    public record PathProvider(Path root, String kind) {
        public Path json(Identifier id) {
            return root.resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
        }
    }
}
