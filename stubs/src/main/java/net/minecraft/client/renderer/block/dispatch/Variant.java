// Stand-in for Minecraft's Variant: one block state model choice, with its rotation and uv lock.
package net.minecraft.client.renderer.block.dispatch;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;

public record Variant(Identifier modelLocation, int xRot, int yRot, boolean uvLock) {

    public Variant(Identifier modelLocation) {
        this(modelLocation, 0, 0, false);
    }

    public Variant withXRot(int degrees) { return new Variant(modelLocation, Math.floorMod(degrees, 360), yRot, uvLock); }

    public Variant withYRot(int degrees) { return new Variant(modelLocation, xRot, Math.floorMod(degrees, 360), uvLock); }

    public Variant withUvLock(boolean lock) { return new Variant(modelLocation, xRot, yRot, lock); }

    /** The block state JSON form; rotations of 0 and uvlock false are left out, as in vanilla. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", modelLocation.toString());
        if (uvLock) json.addProperty("uvlock", true);
        if (xRot != 0) json.addProperty("x", xRot);
        if (yRot != 0) json.addProperty("y", yRot);
        return json;
    }
}
