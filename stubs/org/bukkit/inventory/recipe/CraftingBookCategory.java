// Paper API stand-in.
package org.bukkit.inventory.recipe;

public enum CraftingBookCategory {
    BUILDING
}
