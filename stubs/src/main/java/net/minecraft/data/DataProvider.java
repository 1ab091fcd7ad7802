// Stand-in for Minecraft's DataProvider: one data generator step and the shared JSON writer.
package net.minecraft.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.FormattingStyle;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public interface DataProvider {
    /** Number of files saveStable has written in this JVM, for the datagen log. */
    AtomicInteger FILES_WRITTEN = new AtomicInteger();

    void run() throws IOException;

    String getName();

    /** Writes pretty JSON (4-space indent, keys in insertion order, trailing newline), creating parent folders. */
    static void saveStable(JsonElement json, Path path) throws IOException {
        Gson gson = new GsonBuilder().setFormattingStyle(FormattingStyle.PRETTY.withIndent("    ")).disableHtmlEscaping().create();
        Path parent = path.toAbsolutePath().getParent();
        if (parent != null) Files.createDirectories(parent);
        Files.writeString(path, gson.toJson(json) + "\n", StandardCharsets.UTF_8);
        FILES_WRITTEN.incrementAndGet();
    }
}
