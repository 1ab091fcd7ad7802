// Stand-in for Fabric's FabricRecipeProvider: runs a mod's RecipeProvider and writes data/<ns>/recipe/<name>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.resources.Identifier;

public abstract class FabricRecipeProvider implements DataProvider {
    protected final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;

    public FabricRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput exporter);

    /** Builds every recipe (a recipe id used twice fails), then writes them. */
    @Override
    public void run() throws IOException {
        Map<Identifier, JsonObject> recipes = new LinkedHashMap<>();
        // Only the recipe JSON is written. Vanilla's recipe output also saves each recipe's
        // unlocking advancement.
        createRecipeProvider(registriesFuture.join(), (id, recipe) -> {
            if (recipes.putIfAbsent(id, recipe) != null) throw new IllegalStateException("Duplicate recipe " + id);
        }).buildRecipes();
        for (Map.Entry<Identifier, JsonObject> recipe : recipes.entrySet()) {
            DataProvider.saveStable(recipe.getValue(), output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe").json(recipe.getKey()));
        }
    }
}
