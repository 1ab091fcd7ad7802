/*
 * Holds one nation's state: its name, display tag, leader, admin and member UUID lists, colour
 * name, rank titles, and the names of allied and enemy nations. The codec saves and loads these by
 * field name. Decoding goes through the private constructor. New nations start from the public
 * one, with the leader as the only member.
 */
package net.welrinia.seffcraft.nations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;

public class Nation {
    public String name;
    public String tag;
    public UUID leader;
    public List<UUID> admins = new ArrayList<>();
    public List<UUID> members = new ArrayList<>();
    /**
     * The colour name is later looked up with TeamColor.byName when scoreboard teams are built.
     */
    public String color = "white";

    public String leaderName = "Leader";
    public String adminsName = "Admins";
    public String membersName = "Members";
    public List<String> allies = new ArrayList<>();
    public List<String> enemies = new ArrayList<>();

    /**
     * Every one of the eleven fields is required, so saved data missing any of them fails to
     * decode. The order of the group must match the order of the private constructor's parameters,
     * with color last.
     */
    public static final Codec<Nation> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            Codec.STRING.fieldOf("name").forGetter(n -> n.name),
            Codec.STRING.fieldOf("tag").forGetter(n -> n.tag),
            UUIDUtil.CODEC.fieldOf("leader").forGetter(n -> n.leader),
            UUIDUtil.CODEC.listOf().fieldOf("admins").forGetter(n -> n.admins),
            UUIDUtil.CODEC.listOf().fieldOf("members").forGetter(n -> n.members),
            Codec.STRING.fieldOf("leaderName").forGetter(n -> n.leaderName),
            Codec.STRING.fieldOf("adminsName").forGetter(n -> n.adminsName),
            Codec.STRING.fieldOf("membersName").forGetter(n -> n.membersName),
            Codec.STRING.listOf().fieldOf("allies").forGetter(n -> n.allies),
            Codec.STRING.listOf().fieldOf("enemies").forGetter(n -> n.enemies),
            Codec.STRING.fieldOf("color").forGetter(n -> n.color)
    ).apply(inst, Nation::new));

    // Приватный конструктор
    private Nation(String name, String tag, UUID leader, List<UUID> admins, List<UUID> members,
                   String leaderName, String adminsName, String membersName, List<String> allies, List<String> enemies,String color) {
        this.name = name;
        this.tag = tag;
        this.leader = leader;
        // Each list is copied into an ArrayList, so add and remove work even when the decoder
        // supplies a read-only list.
        this.admins = new ArrayList<>(admins);
        this.members = new ArrayList<>(members);
        this.leaderName = leaderName;
        this.adminsName = adminsName;
        this.membersName = membersName;
        this.allies = new ArrayList<>(allies);
        this.enemies = new ArrayList<>(enemies);
        this.color = color;
    }

    // Публичный конструктор
    public Nation(String name, UUID leader) {
        this.name = name;
        // The tag starts as the full name, and admins start empty.
        this.tag = name;
        this.leader = leader;
        // The leader is also listed as a member, so a search of members finds the leader's nation.
        this.members.add(leader);
    }
}
