// Stand-in for Minecraft's CubeListBuilder: collects boxes, each at the texture corner last set.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class CubeListBuilder {
    private final List<Box> cubes = new ArrayList<>();
    private int texU;
    private int texV;

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder texOffs(int u, int v) {
        this.texU = u;
        this.texV = v;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        cubes.add(new Box(texU, texV, x, y, z, width, height, depth, deformation));
        return this;
    }

    public List<Box> getCubes() { return List.copyOf(cubes); }

    /** One added box: its texture corner, its corner and size, and its growth. */
    public record Box(int texU, int texV, float x, float y, float z, float width, float height, float depth,
            CubeDeformation deformation) {

        public ModelPart.Cube bake(int texWidth, int texHeight) {
            float g = deformation.grow();
            return new ModelPart.Cube(texU, texV, x - g, y - g, z - g, x + width + g, y + height + g, z + depth + g, texWidth, texHeight);
        }
    }
}
