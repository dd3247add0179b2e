/*
 * Hands joining players to CobwebRecipe for discovery, and on both crafting events matches the
 * recipe by its key, then applies one shared permission check. The gate is read from the live
 * config on every event, so a reload takes effect without re-registering this listener.
 */
package dev.koen.cobwebcraft;

import org.bukkit.Keyed;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Recipe;

/**
 * Discovers the recipe for joining players and, when {@code require-permission}
 * is on, blocks crafting for anyone without {@value #CRAFT_PERMISSION} — at the
 * result-slot preview and again at click time.
 */
final class CraftListener implements Listener {

    static final String CRAFT_PERMISSION = "cobwebcraft.craft";

    private final CobwebCraftPlugin plugin;
    private final CobwebRecipe recipe;

    CraftListener(CobwebCraftPlugin plugin, CobwebRecipe recipe) {
        this.plugin = plugin;
        this.recipe = recipe;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // Discovery ignores the permission gate, so players without permission still see the
        // recipe.
        recipe.discoverFor(event.getPlayer());
    }

    @EventHandler
    public void onPrepareCraft(PrepareItemCraftEvent event) {
        if (!isOurRecipe(event.getRecipe())) {
            return;
        }
        if (!mayCraft(event.getView().getPlayer())) {
            // An empty result slot leaves nothing to take.
            event.getInventory().setResult(null);
        }
    }

    @EventHandler
    public void onCraft(CraftItemEvent event) {
        if (!isOurRecipe(event.getRecipe())) {
            return;
        }
        if (!mayCraft(event.getWhoClicked())) {
            // This second check at click time stops the craft even if a result was shown.
            event.setCancelled(true);
        }
    }

    private boolean isOurRecipe(Recipe candidate) {
        // A null or non-Keyed recipe fails the instanceof test and is ignored.
        return candidate instanceof Keyed keyed && recipe.key().equals(keyed.getKey());
    }

    private boolean mayCraft(HumanEntity player) {
        return !plugin.requiresPermission() || player.hasPermission(CRAFT_PERMISSION);
    }
}
