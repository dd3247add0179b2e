/*
 * Handles the plugin's command: when the only argument is reload, it has the plugin reread its
 * configuration and then confirms to the sender. Tab completion proposes reload while the single
 * typed argument is still a prefix of it.
 */
package dev.koen.cobwebcraft;

import java.util.List;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/** {@code /cobwebcraft reload}; anything else returns false, so the server shows the usage. */
final class ReloadCommand implements CommandExecutor, TabCompleter {

    private final CobwebCraftPlugin plugin;

    ReloadCommand(CobwebCraftPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Matching is exact and case-sensitive, so "Reload" or "reload now" give false.
        if (args.length != 1 || !args[0].equals("reload")) {
            return false;
        }
        plugin.reload();
        sender.sendMessage("CobwebCraft config reloaded.");
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        return args.length == 1 && "reload".startsWith(args[0]) ? List.of("reload") : List.of();
    }
}
