// Paper API stand-in.
package org.bukkit;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;

public class Bukkit {

    private static final Map<NamespacedKey, Recipe> recipes = new HashMap<>();

    public static boolean addRecipe(Recipe recipe, boolean resendRecipes) {
        return recipes.putIfAbsent(((Keyed) recipe).getKey(), recipe) == null;
    }

    public static boolean removeRecipe(NamespacedKey key, boolean resendRecipes) {
        return recipes.remove(key) != null;
    }

    public static Recipe getRecipe(NamespacedKey key) {
        return recipes.get(key);
    }

    /**
     * Always empty here; Paper returns the players currently online.
     */
    public static Collection<? extends Player> getOnlinePlayers() {
        return List.of();
    }
}
