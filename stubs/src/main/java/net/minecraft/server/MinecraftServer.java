// Stand-in for Minecraft's MinecraftServer: one overworld, players, scoreboard, commands and a console.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.registry.FuelValueEvents;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ClasspathResources;
import net.minecraft.server.players.NameAndId;
import net.minecraft.server.players.PlayerList;
import net.minecraft.server.players.UserNameToIdResolver;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.FuelValues;
import net.minecraft.world.scores.Scoreboard;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final Scoreboard scoreboard = new Scoreboard();
    private final Services services;
    private final ServerLevel overworld;
    private final FuelValues fuelValues;
    private final Commands commands;
    private Consumer<String> output = System.out::println;

    /** Starts on a world folder: data packs and lang read, fuel values and commands built. */
    public MinecraftServer(Path worldFolder) {
        this.services = new Services(new UserNameToIdResolver(worldFolder.resolve("usercache.json")));
        ClasspathResources.loadTags();
        ClasspathResources.loadLanguage();
        this.overworld = new ServerLevel(this, worldFolder.resolve("data"));
        FuelValues.Builder fuels = new FuelValues.Builder();
        FuelValueEvents.BUILD.invoker().build(fuels, () -> 200);
        this.fuelValues = fuels.build();
        this.commands = new Commands(Commands.CommandSelection.DEDICATED, new CommandBuildContext() {});
        log("Done! Server started on " + worldFolder);
    }

    public PlayerList getPlayerList() { return playerList; }

    public Scoreboard getScoreboard() { return scoreboard; }

    public Services services() { return services; }

    public ServerLevel overworld() { return overworld; }

    /**
     * Only the overworld exists in this stub, so the nether and end keys give null; a vanilla
     * server loads those levels.
     */
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return dimension.equals(Level.OVERWORLD) ? overworld : null; }

    public FuelValues fuelValues() { return fuelValues; }

    public Commands getCommands() { return commands; }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, null, "Server"); }

    /** Where printed lines go: standard output, or a test's collector. */
    public void setOutput(Consumer<String> output) { this.output = output; }

    public void log(String line) { output.accept(line); }

    /** Joins a player by name with the offline UUID, standing in the overworld. */
    public ServerPlayer join(String name) {
        NameAndId nameAndId = NameAndId.createOffline(name);
        services.nameToIdCache().add(nameAndId);
        ServerPlayer player = new ServerPlayer(this, overworld, nameAndId);
        playerList.placeNewPlayer(player);
        overworld.addFreshEntity(player);
        log(name + " joined the game");
        return player;
    }

    /** "/command" runs as the console; "NAME command" as that player, who joins first if needed. */
    public void handleConsoleInput(String line) {
        line = line.strip();
        if (line.isEmpty()) return;
        if (line.startsWith("/")) {
            commands.performPrefixedCommand(createCommandSourceStack(), line);
            return;
        }
        int space = line.indexOf(' ');
        String name = space < 0 ? line : line.substring(0, space);
        ServerPlayer player = playerList.getPlayerByName(name);
        if (player == null) player = join(name);
        if (space >= 0) commands.performPrefixedCommand(player.createCommandSourceStack(), line.substring(space + 1).strip());
    }

    /** Reads console lines until "stop" or the end of input, then stops. */
    public void runConsole(InputStream in) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null && !line.strip().equals("stop"); ) handleConsoleInput(line);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        stop();
    }

    /** Saves the world's data and the known player names. */
    public void stop() {
        // Saves only the data storage and the name cache; a vanilla stop also saves chunks and
        // player data.
        overworld.getDataStorage().saveAndJoin();
        services.nameToIdCache().save();
        log("Stopping the server");
    }
}
