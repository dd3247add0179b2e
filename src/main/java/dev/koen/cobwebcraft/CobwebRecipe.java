package dev.koen.cobwebcraft;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.recipe.CraftingBookCategory;

/**
 * Builds the shapeless string → cobweb recipe from the live config and owns
 * its registration lifecycle.
 */
final class CobwebRecipe {

    /** The crafting grid holds at most nine ingredients. */
    private static final int MAX_STRING = 9;
    /**
     * Used both when string-cost is absent and when it falls outside 1-9.
     */
    private static final int DEFAULT_STRING_COST = 5;

    private final CobwebCraftPlugin plugin;
    private final NamespacedKey key;
    /**
     * Tracks whether addRecipe ran, so unregister removes the key only after a register and is a
     * no-op on repeat calls.
     */
    private boolean registered;

    CobwebRecipe(CobwebCraftPlugin plugin) {
        this.plugin = plugin;
        this.key = new NamespacedKey(plugin, "cobweb_from_string");
    }

    NamespacedKey key() {
        return key;
    }

    /** (Re)builds the recipe from the current config and discovers it for every online player. */
    void register() {
        ShapelessRecipe recipe = new ShapelessRecipe(key, buildResult());
        // The cost is re-read on every register, so a reload applies a new value. With cost 5, any
        // five string anywhere in the grid make the result.
        recipe.addIngredient(stringCost(), Material.STRING);
        recipe.setCategory(CraftingBookCategory.BUILDING);

        // `true` resends the recipes to online players.
        Bukkit.addRecipe(recipe, true);
        // Set only after addRecipe returns, so a failed add leaves unregister a no-op.
        registered = true;

        // Already-online players would otherwise not see the recipe until they rejoin.
        for (Player player : Bukkit.getOnlinePlayers()) {
            discoverFor(player);
        }
    }

    void unregister() {
        if (registered) {
            Bukkit.removeRecipe(key, true);
            registered = false;
        }
    }

    void discoverFor(Player player) {
        player.discoverRecipe(key);
    }

    ItemStack buildResult() {
        return new ItemStack(Material.COBWEB, outputAmount());
    }

    /** String cost from the config, falling back to the default when it doesn't fit the grid. */
    int stringCost() {
        int cost = plugin.getConfig().getInt("string-cost", DEFAULT_STRING_COST);
        if (cost < 1 || cost > MAX_STRING) {
            plugin.getLogger().warning("string-cost " + cost
                    + " is outside 1-" + MAX_STRING + " - falling back to " + DEFAULT_STRING_COST + ".");
            return DEFAULT_STRING_COST;
        }
        return cost;
    }

    private int outputAmount() {
        int amount = plugin.getConfig().getInt("output.amount", 1);
        // 64 is the largest stack one ItemStack result can hold. A value like 0 or 65 falls back
        // to 1.
        if (amount < 1 || amount > 64) {
            plugin.getLogger().warning("output.amount " + amount + " is outside 1-64 - falling back to 1.");
            return 1;
        }
        return amount;
    }
}
