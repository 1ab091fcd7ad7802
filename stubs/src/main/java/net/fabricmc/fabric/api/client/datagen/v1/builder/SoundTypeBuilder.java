// Stand-in for Fabric's SoundTypeBuilder: one sounds.json entry (its sound files and subtitle).
package net.fabricmc.fabric.api.client.datagen.v1.builder;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public final class SoundTypeBuilder {
    private final List<RegistrationBuilder> sounds = new ArrayList<>();
    private String subtitle;

    private SoundTypeBuilder() {
    }

    /** The entry's key comes from the event given to SoundExporter.add, so this event is not kept. */
    public static SoundTypeBuilder of(SoundEvent event) {
        return new SoundTypeBuilder();
    }

    public SoundTypeBuilder subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public SoundTypeBuilder sound(RegistrationBuilder sound) {
        sounds.add(sound);
        return this;
    }

    /** {"sounds": [...], "subtitle": ...}; the subtitle only when set. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        JsonArray array = new JsonArray();
        sounds.forEach(sound -> array.add(sound.toJson()));
        json.add("sounds", array);
        if (subtitle != null) json.addProperty("subtitle", subtitle);
        return json;
    }

    /** One sound file of an entry. */
    public static final class RegistrationBuilder {
        private final Identifier file;
        private boolean stream;

        private RegistrationBuilder(Identifier file) {
            this.file = file;
        }

        public static RegistrationBuilder ofFile(Identifier file) {
            return new RegistrationBuilder(file);
        }

        /** Streamed sounds play from disk instead of being loaded whole; meant for music. */
        public RegistrationBuilder stream(boolean stream) {
            this.stream = stream;
            return this;
        }

        /** {"name": ...}, plus "stream": true only when set. */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("name", file.toString());
            if (stream) json.addProperty("stream", true);
            return json;
        }
    }
}
