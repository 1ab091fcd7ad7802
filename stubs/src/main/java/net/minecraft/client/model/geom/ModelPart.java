// Stand-in for Minecraft's ModelPart: a named part with a pose, cubes and children.
package net.minecraft.client.model.geom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;

import org.joml.Vector3f;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = List.copyOf(cubes);
        this.children = Map.copyOf(children);
    }

    /** Sets the pose resetPose() returns to, and loads it. */
    public void setInitialPose(PartPose pose) {
        this.initialPose = pose;
        loadPose(pose);
    }

    public void resetPose() { loadPose(initialPose); }

    public void loadPose(PartPose pose) {
        x = pose.x();
        y = pose.y();
        z = pose.z();
        xRot = pose.xRot();
        yRot = pose.yRot();
        zRot = pose.zRot();
    }

    public void offsetRotation(Vector3f offset) {
        xRot += offset.x();
        yRot += offset.y();
        zRot += offset.z();
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** The part named so among the children, their children and so on. */
    public Optional<ModelPart> getAnyDescendantWithName(String name) {
        if (children.containsKey(name)) return Optional.of(children.get(name));
        for (ModelPart child : children.values()) {
            Optional<ModelPart> found = child.getAnyDescendantWithName(name);
            if (found.isPresent()) return found;
        }
        return Optional.empty();
    }

    /** This part followed by all its descendants. */
    public List<ModelPart> getAllParts() {
        List<ModelPart> parts = new ArrayList<>();
        parts.add(this);
        for (ModelPart child : children.values()) parts.addAll(child.getAllParts());
        return parts;
    }

    /** A box in part units (already grown by its deformation) and its texture corner on a texWidth x texHeight texture. */
    public record Cube(int texU, int texV, float minX, float minY, float minZ, float maxX, float maxY, float maxZ,
            int texWidth, int texHeight) {
    }
}
