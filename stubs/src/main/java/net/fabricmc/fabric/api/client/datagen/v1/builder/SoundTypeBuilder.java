// Stand-in for Fabric's SoundTypeBuilder: one sounds.json entry (its sound files and subtitle).
package net.fabricmc.fabric.api.client.datagen.v1.builder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public final class SoundTypeBuilder {
    private final JsonObject json = new JsonObject();

    private SoundTypeBuilder() {
        json.add("sounds", new JsonArray());
    }

    /** The entry's key comes from SoundExporter.add, so the event is unused. */
    public static SoundTypeBuilder of(SoundEvent event) {
        return new SoundTypeBuilder();
    }

    public SoundTypeBuilder subtitle(String subtitle) {
        json.addProperty("subtitle", subtitle);
        return this;
    }

    public SoundTypeBuilder sound(RegistrationBuilder sound) {
        json.getAsJsonArray("sounds").add(sound.json);
        return this;
    }

    public JsonObject toJson() {
        return json;
    }

    /** One sound file of an entry: {"name": ...}, plus "stream": true when set. */
    public static final class RegistrationBuilder {
        private final JsonObject json = new JsonObject();

        private RegistrationBuilder(Identifier file) {
            json.addProperty("name", file.toString());
        }

        public static RegistrationBuilder ofFile(Identifier file) {
            return new RegistrationBuilder(file);
        }

        /** Streamed sounds play from disk, not loaded whole; for music. */
        public RegistrationBuilder stream(boolean stream) {
            if (stream) json.addProperty("stream", true);
            else json.remove("stream");
            return this;
        }
    }
}
