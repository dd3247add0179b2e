// Paper API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Recipe;

public interface CraftItemEvent {
    Recipe getRecipe();
    HumanEntity getWhoClicked();
    void setCancelled(boolean cancel);
}
