/*
 * Defines the plane's mesh and binds its running animation to it. getTexturedModelData builds one
 * "plane" root bone with seven child parts on a 256 by 256 texture layout. The constructor looks
 * those parts up by the same names in the baked tree and bakes PlaneAnimations.ANIM_PLANE_RUNNING
 * against that tree. Each frame, setupAnim resets the pose and then applies the keyframes from the
 * state the renderer filled.
 */
package net.welrinia.seffcraft.entity.client;

import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class PlaneModel extends EntityModel<PlaneRenderState> {
	/**
	 * The key under which the mesh from getTexturedModelData is baked; PlaneRenderer asks for this
	 * same key.
	 */
	public static final ModelLayerLocation PLANE = new ModelLayerLocation(Identifier.fromNamespaceAndPath("seffcraft", "plane"), "main");
	private final ModelPart plane;
	private final ModelPart Cannon;
	private final ModelPart Fuselage;
	private final ModelPart LeftWing;
	private final ModelPart LeftPropeller;
	private final ModelPart RightWing;
	private final ModelPart RightPropeller;
	private final ModelPart Tail;
	private final KeyframeAnimation runningAnimation;

	/**
	 * Child names here must equal the names given in getTexturedModelData, or the lookup fails.
	 */
	public PlaneModel(ModelPart root) {
		super(root, RenderTypes::entityCutout);
		this.plane = root.getChild("plane");
		this.Cannon = this.plane.getChild("Cannon");
		this.Fuselage = this.plane.getChild("Fuselage");
		this.LeftWing = this.plane.getChild("LeftWing");
		this.RightWing = this.plane.getChild("RightWing");
		this.Tail = this.plane.getChild("Tail");
		this.LeftPropeller = this.plane.getChild("LeftPropeller");
		this.RightPropeller = this.plane.getChild("RightPropeller");
		// The animation is baked against the root, so its bone names must resolve within this
		// tree.
		this.runningAnimation = PlaneAnimations.ANIM_PLANE_RUNNING.bake(root);
	}

	public static LayerDefinition getTexturedModelData() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Pivot of the whole plane; children add their offsets to it, so the Fuselage ends at y
		// 17.4095 + 1.2905 = 18.7 and z -1.7024 + 1.7024 = 0.
		PartDefinition plane = partdefinition.addOrReplaceChild("plane", CubeListBuilder.create(), PartPose.offset(0.0F, 17.4095F, -1.7024F));

		// A 4x4x1 plate with a 2x2x11 barrel running toward negative z; the pivot ends at z
		// -1.7024 - 19.7976 = -21.5, so the barrel spans z -30 to -19, ahead of the fuselage's
		// front wall at -18.
		plane.addOrReplaceChild("Cannon", CubeListBuilder.create().texOffs(66, 109).addBox(-2.0F, -2.0F, 2.5F, 4.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(96, 18).addBox(-1.0F, -1.0F, -8.5F, 2.0F, 2.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.5905F, -19.7976F));

		// A body with no top: a 16x3x32 floor, 2-wide side walls at x -10 and x 8, a front wall at
		// z -18 and a taller, 8-high rear wall at z 16.
		plane.addOrReplaceChild("Fuselage", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, 2.3F, -16.0F, 16.0F, 3.0F, 32.0F, new CubeDeformation(0.0F))
		.texOffs(0, 71).addBox(-10.0F, -3.7F, -16.0F, 2.0F, 6.0F, 32.0F, new CubeDeformation(0.0F))
		.texOffs(68, 71).addBox(8.0F, -3.7F, -16.0F, 2.0F, 6.0F, 32.0F, new CubeDeformation(0.0F))
		.texOffs(96, 10).addBox(-8.0F, -3.7F, -18.0F, 16.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(96, 0).addBox(-8.0F, -5.7F, 16.0F, 16.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 1.2905F, 1.7024F));

		// The two wings are identical 30x2x16 slabs; only the sign of their x offset (25 here, -25
		// below) places them on opposite sides.
		plane.addOrReplaceChild("LeftWing", CubeListBuilder.create().texOffs(0, 35).addBox(-15.0F, -1.0F, -8.0F, 30.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offset(25.0F, 0.5905F, 1.7024F));

		plane.addOrReplaceChild("RightWing", CubeListBuilder.create().texOffs(0, 53).addBox(-15.0F, -1.0F, -8.0F, 30.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offset(-25.0F, 0.5905F, 1.7024F));

		plane.addOrReplaceChild("Tail", CubeListBuilder.create().texOffs(92, 35).addBox(-6.0F, -0.1667F, -11.8333F, 12.0F, 7.0F, 10.0F, new CubeDeformation(0.0F))
		.texOffs(0, 109).addBox(-1.0F, -11.1667F, 0.1667F, 2.0F, 11.0F, 7.0F, new CubeDeformation(0.0F))
		.texOffs(92, 52).addBox(-4.0F, -0.1667F, -1.8333F, 8.0F, 5.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -4.2429F, 31.5357F));

		plane.addOrReplaceChild("LeftPropeller", CubeListBuilder.create().texOffs(76, 109).addBox(-1.0F, -1.0F, 0.125F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(18, 109).addBox(-1.0F, -9.0F, -0.875F, 2.0F, 18.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(92, 67).addBox(1.0F, -1.0F, -0.875F, 8.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(96, 31).addBox(-9.0F, -1.0F, -0.875F, 8.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(-29.0F, 0.5905F, -8.4226F));

		plane.addOrReplaceChild("RightPropeller", CubeListBuilder.create().texOffs(84, 109).addBox(-1.0F, -1.0F, 0.125F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(24, 109).addBox(-1.0F, -9.0F, -0.875F, 2.0F, 18.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(30, 109).addBox(1.0F, -1.0F, -0.875F, 8.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(48, 109).addBox(-9.0F, -1.0F, -0.875F, 8.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(29.0F, 0.5905F, -8.4226F));

		// This texture size must match the image PlaneRenderer binds, or the texOffs regions map
		// to the wrong pixels.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	@Override
	public void setupAnim(PlaneRenderState state) {
		super.setupAnim(state);
		// Samples the keyframes at the current age relative to the time the animation was started;
		// a stopped state leaves the reset pose as it is.
		this.runningAnimation.apply(state.runningAnimation, state.ageInTicks);
	}
}
