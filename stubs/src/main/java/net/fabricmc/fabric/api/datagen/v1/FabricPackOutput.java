// Stand-in for Fabric's FabricPackOutput: the pack output handed to a mod's data providers.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

import net.minecraft.data.PackOutput;

public class FabricPackOutput extends PackOutput {
    public FabricPackOutput(Path outputFolder) {
        super(outputFolder);
    }
}
