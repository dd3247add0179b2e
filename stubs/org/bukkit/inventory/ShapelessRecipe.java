// Paper API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.bukkit.Keyed;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.recipe.CraftingBookCategory;

public record ShapelessRecipe(NamespacedKey key, ItemStack result, List<ItemStack> ingredients)
        implements Recipe, Keyed {

    public ShapelessRecipe(NamespacedKey key, ItemStack result) {
        this(key, result, new ArrayList<>());
    }

    public NamespacedKey getKey() {
        return key;
    }

    /**
     * Accepts any total; Bukkit throws beyond nine ingredients.
     */
    public ShapelessRecipe addIngredient(int count, Material ingredient) {
        ingredients.addAll(Collections.nCopies(count, new ItemStack(ingredient, 1)));
        return this;
    }

    /**
     * Discarded; Bukkit keeps it.
     */
    public void setCategory(CraftingBookCategory category) {
    }
}
