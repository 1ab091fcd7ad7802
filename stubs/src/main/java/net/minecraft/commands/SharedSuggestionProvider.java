// Stand-in for Minecraft's SharedSuggestionProvider: the case-insensitive prefix suggest helper.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> suggest(Iterable<String> values, SuggestionsBuilder builder) {
        String prefix = builder.getRemainingLowerCase();
        // Prefix match only; Minecraft also matches after each underscore.
        for (String value : values) if (value.toLowerCase(Locale.ROOT).startsWith(prefix)) builder.suggest(value);
        return builder.buildFuture();
    }
}
