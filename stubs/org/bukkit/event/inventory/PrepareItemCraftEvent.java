// Paper API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

public interface PrepareItemCraftEvent {
    Recipe getRecipe();
    View getView();
    Inventory getInventory();

    /**
     * Bukkit's getView gives an InventoryView.
     */
    interface View {
        HumanEntity getPlayer();
    }

    interface Inventory {
        void setResult(ItemStack result);
    }
}
