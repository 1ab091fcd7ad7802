// Stand-in for Brigadier's CommandDispatcher: registers literal trees, executes and completes command lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    private record Match<S>(Command<S> command, Map<String, Object> args) {}

    // Registering an existing root literal again merges its children (and command) into the existing one.
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        // Brigadier's register returns the built LiteralCommandNode; this stub returns a builder,
        // and when the literal was already registered, returns the earlier builder.
        for (ArgumentBuilder<S, ?> child : root.getChildren()) {
            if (child instanceof LiteralArgumentBuilder<?> lit && lit.getLiteral().equals(command.getLiteral())) {
                @SuppressWarnings("unchecked") LiteralArgumentBuilder<S> existing = (LiteralArgumentBuilder<S>) lit;
                existing.getChildren().addAll(command.getChildren());
                if (command.getCommand() != null) existing.executes(command.getCommand());
                return existing;
            }
        }
        root.then(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandSyntaxException[] error = new CommandSyntaxException[1];
        Match<S> match = walkChildren(root, new StringReader(input), Map.of(), error);
        // Brigadier reports "Unknown command" or "Incorrect argument for command" with a cursor
        // position; this stub throws the first parse error it met or one fixed message.
        if (match == null) throw error[0] != null ? error[0] : new CommandSyntaxException("Unknown or incomplete command");
        return match.command().run(new CommandContext<>(source, input, match.args()));
    }

    // Literal children first, then argument children; first complete match wins.
    private Match<S> walkChildren(ArgumentBuilder<S, ?> node, StringReader reader, Map<String, Object> args, CommandSyntaxException[] error) {
        // Brigadier tries argument children only when no literal child matches the next word, but
        // this stub still falls back to argument children after a matching literal fails to
        // complete.
        for (boolean literals : new boolean[] {true, false}) {
            for (ArgumentBuilder<S, ?> child : node.getChildren()) {
                if ((child instanceof LiteralArgumentBuilder) != literals) continue;
                int start = reader.getCursor();
                Map<String, Object> next = new HashMap<>(args);
                Match<S> match = null;
                try {
                    if (consume(child, reader, next)) {
                        if (!reader.canRead()) {
                            if (child.getCommand() != null) match = new Match<>(child.getCommand(), next);
                        } else {
                            reader.skip();
                            match = walkChildren(child, reader, next, error);
                        }
                    }
                } catch (CommandSyntaxException e) {
                    if (error[0] == null) error[0] = e;
                }
                if (match != null) return match;
                reader.setCursor(start);
            }
        }
        return null;
    }

    // Reads one node's word; true when it matched and is followed by a space or the end.
    private boolean consume(ArgumentBuilder<S, ?> node, StringReader reader, Map<String, Object> args) throws CommandSyntaxException {
        if (node instanceof LiteralArgumentBuilder<?> lit) {
            String rest = reader.getRemaining(), name = lit.getLiteral();
            if (!rest.startsWith(name) || (rest.length() > name.length() && rest.charAt(name.length()) != ' ')) return false;
            reader.setCursor(reader.getCursor() + name.length());
            return true;
        }
        RequiredArgumentBuilder<?, ?> arg = (RequiredArgumentBuilder<?, ?>) node;
        Object value = arg.getType().parse(reader);
        if (reader.canRead() && reader.peek() != ' ') return false;
        args.put(arg.getName(), value);
        return true;
    }

    /**
     * Brigadier takes ParseResults here and returns Suggestion objects with ranges, sorted
     * case-insensitively; this stub parses the string itself and returns plain strings in the
     * order found, with duplicates removed.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        List<CompletableFuture<Suggestions>> parts = new ArrayList<>();
        suggest(root, new StringReader(input), Map.of(), source, parts);
        return CompletableFuture.allOf(parts.toArray(CompletableFuture[]::new)).thenApply(v -> {
            LinkedHashSet<String> all = new LinkedHashSet<>();
            parts.forEach(p -> all.addAll(p.join().getList()));
            return new Suggestions(new ArrayList<>(all));
        });
    }

    // Suggests for the word at the cursor when it is the last one, and descends into children that consume a full word.
    private void suggest(ArgumentBuilder<S, ?> node, StringReader reader, Map<String, Object> args, S source, List<CompletableFuture<Suggestions>> out) {
        int start = reader.getCursor();
        boolean lastWord = reader.getRemaining().indexOf(' ') < 0;
        for (ArgumentBuilder<S, ?> child : node.getChildren()) {
            Map<String, Object> next = new HashMap<>(args);
            boolean consumed;
            try {
                consumed = consume(child, reader, next);
            } catch (CommandSyntaxException e) {
                consumed = false;
            }
            boolean atEnd = consumed && !reader.canRead();
            if (consumed && !atEnd) {
                reader.skip();
                suggest(child, reader, next, source, out);
            }
            reader.setCursor(start);
            String word = reader.getRemaining();
            if (child instanceof LiteralArgumentBuilder<?> lit && lastWord) {
                if (lit.getLiteral().toLowerCase(Locale.ROOT).startsWith(word.toLowerCase(Locale.ROOT))) out.add(CompletableFuture.completedFuture(new Suggestions(List.of(lit.getLiteral()))));
            } else if (child instanceof RequiredArgumentBuilder<?, ?> arg && arg.getSuggestionsProvider() != null && (lastWord || atEnd)) {
                @SuppressWarnings("unchecked") SuggestionProvider<S> provider = (SuggestionProvider<S>) arg.getSuggestionsProvider();
                try {
                    out.add(provider.getSuggestions(new CommandContext<>(source, reader.getString(), args), new SuggestionsBuilder(reader.getString(), start)));
                } catch (CommandSyntaxException ignored) {
                    // no suggestions from this provider
                }
            }
        }
    }
}
