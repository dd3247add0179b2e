package dev.koen.cobwebcraft;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * CobwebCraft — lets players craft cobwebs at the string cost set in
 * {@code config.yml} (string-cost, 5 by default).
 *
 * <p>The optional permission gate is enforced in {@link CraftListener}.</p>
 */
public final class CobwebCraftPlugin extends JavaPlugin {

    private CobwebRecipe recipe;

    @Override
    public void onEnable() {
        // Writes config.yml on first run, before the recipe below reads string-cost and
        // output.amount from it.
        saveDefaultConfig();
        recipe = new CobwebRecipe(this);
        recipe.register();
        getServer().getPluginManager().registerEvents(new CraftListener(this, recipe), this);

        PluginCommand command = getCommand("cobwebcraft");
        if (command != null) {
            ReloadCommand reload = new ReloadCommand(this);
            command.setExecutor(reload);
            command.setTabCompleter(reload);
        }

        getLogger().info("Registered recipe " + recipe.key().asString()
                + " (" + recipe.stringCost() + " string).");
    }

    @Override
    public void onDisable() {
        // recipe stays null if onEnable stopped before assigning it, so there is nothing to
        // remove.
        if (recipe != null) {
            recipe.unregister();
        }
    }

    /** Re-reads config.yml and re-registers the recipe. Backs {@code /cobwebcraft reload}. */
    void reload() {
        reloadConfig();
        // The old recipe is removed first so register() can add one under the same key with the
        // reloaded values.
        recipe.unregister();
        recipe.register();
    }

    /**
     * Read live, so a reload toggles the gate. If the key is missing, anyone may craft.
     */
    boolean requiresPermission() {
        return getConfig().getBoolean("require-permission", false);
    }
}
