// Stand-in for Minecraft's DataProvider: one data generator step and the shared JSON writer.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.FormattingStyle;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public interface DataProvider {
    /**
     * Vanilla takes a CachedOutput and returns a future.
     */
    void run() throws IOException;

    String getName();

    /** Writes pretty JSON (4-space indent, keys in insertion order, trailing newline), creating parent folders. */
    static void saveStable(JsonElement json, Path path) throws IOException {
        String text = new GsonBuilder().setFormattingStyle(FormattingStyle.PRETTY.withIndent("    "))
                .disableHtmlEscaping().create().toJson(json);
        Files.createDirectories(path.toAbsolutePath().getParent());
        Files.writeString(path, text + "\n");
    }
}
