package net.welrinia.seffcraft.item.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

/**
 * A pickaxe of its material that HammerUsageEvent lets break a whole plane of blocks at once.
 */
public class HammerItem extends Item {

    public HammerItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
        // pickaxe() takes mining, durability and attack from the material, so the hammer mines
        // what such a pickaxe mines.
        super(properties.pickaxe(material, attackDamage, attackSpeed));
    }

    /**
     * The (2 * range + 1) squared positions around pos, in the plane across the player's view:
     * the horizontal plane when looking up or down, else the wall facing the player.
     */
    public static List<BlockPos> getBlocksToBeDestroyed(int range, BlockPos pos, ServerPlayer player) {
        List<BlockPos> positions = new ArrayList<>();

        // Pitch beyond 45 degrees either way counts as looking up or down.
        boolean vertical = Math.abs(player.getXRot()) > 45;
        // Horizontal facing only. North or south gives axis Z, and the wall then spans X and Y;
        // otherwise it spans Z and Y.
        Direction.Axis facing = player.getDirection().getAxis();

        // With range 1, a and b run from -1 to 1, giving 9 positions, pos included. Range 0 gives
        // only pos; a negative range gives none.
        for (int a = -range; a <= range; a++) {
            for (int b = -range; b <= range; b++) {
                if (vertical) {
                    positions.add(pos.offset(a, 0, b));
                } else if (facing == Direction.Axis.Z) {
                    positions.add(pos.offset(a, b, 0));
                } else {
                    positions.add(pos.offset(0, b, a));
                }
            }
        }

        return positions;
    }
}
