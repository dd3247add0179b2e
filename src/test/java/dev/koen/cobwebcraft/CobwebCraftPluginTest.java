/*
 * Runs the plugin end to end on the stub server. It writes a custom config.yml, enables the
 * plugin, checks the registered recipe, and then drives the first registered listener with mocked
 * join, prepare-craft and craft events. It then rewrites the config, reloads it through the
 * command's executor, and expects disabling to unregister the recipe.
 */
package dev.koen.cobwebcraft;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ShapelessRecipe;
import org.junit.Test;

public class CobwebCraftPluginTest {

    private final CobwebCraftPlugin plugin = new CobwebCraftPlugin();

    private ShapelessRecipe recipe() {
        return (ShapelessRecipe) Bukkit.getRecipe(new NamespacedKey(plugin, "cobweb_from_string"));
    }

    @Test
    public void craftsAndReloadsTheConfiguredRecipe() throws Exception {
        // saveDefaultConfig creates the plugins/CobwebCraft folder, which writeString needs; the
        // copied defaults are overwritten on the next line.
        plugin.saveDefaultConfig();
        var config = Files.writeString(Path.of("plugins/CobwebCraft/config.yml"),
                "string-cost: 3\noutput:\n  amount: 65\nrequire-permission: true");
        plugin.onEnable();
        assertEquals(3, recipe().ingredients().size());
        // The test expects the configured output amount of 65 to come out as a single cobweb.
        assertEquals(1, recipe().result().amount());
        var listener = (CraftListener) plugin.getServer().listeners.get(0);

        var player = mock(Player.class);
        // PlayerJoinEvent has one method here, so a lambda returning the mock serves as the event.
        listener.onPlayerJoin(() -> player);
        verify(player).discoverRecipe(recipe().getKey());

        // No permission answer is stubbed, so any permission query on this deep-stubbed event
        // returns false, and the test expects the result to be cleared.
        var prepare = mock(PrepareItemCraftEvent.class, RETURNS_DEEP_STUBS);
        when(prepare.getRecipe()).thenReturn(recipe());
        listener.onPrepareCraft(prepare);
        verify(prepare.getInventory()).setResult(null);

        var craft = mock(CraftItemEvent.class, RETURNS_DEEP_STUBS);
        when(craft.getRecipe()).thenReturn(recipe());
        when(craft.getWhoClicked().hasPermission("cobwebcraft.craft")).thenReturn(true);
        listener.onCraft(craft);
        verify(craft, never()).setCancelled(true);

        Files.writeString(config, "string-cost: 0");
        var command = plugin.getCommand("cobwebcraft");
        var sender = mock(CommandSender.class);
        assertTrue(command.getExecutor().onCommand(sender, command, "", new String[] {"reload"}));
        // After the reload, a string cost of 0 is expected to give five ingredients.
        assertEquals(5, recipe().ingredients().size());
        assertFalse(command.getExecutor().onCommand(sender, command, "", new String[0]));
        assertEquals(List.of("reload"), command.getTabCompleter().onTabComplete(sender, command, "", new String[] {"re"}));

        plugin.onDisable();
        assertNull(recipe());
        Files.delete(config);
    }
}
