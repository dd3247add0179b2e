// Paper API stand-in.
package org.bukkit.entity;

import org.bukkit.NamespacedKey;

public interface Player extends HumanEntity {
    boolean discoverRecipe(NamespacedKey recipe);
}
