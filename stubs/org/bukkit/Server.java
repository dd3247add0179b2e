// Paper API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit, a class whose main runs a plugin from console lines.
 */
public class Server {

    public final List<Listener> listeners = new ArrayList<>();

    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only stores it; Bukkit also wires its handlers.
        listeners.add(listener);
    }

    public static void main(String[] args) throws Exception {
        var plugin = (JavaPlugin) Class.forName((String) JavaPlugin.DESCRIPTION.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.onEnable();
        var in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            var words = line.split(" ");
            var command = plugin.getCommand(words[0]);
            if (command == null) {
                System.out.println("Unknown command.");
            } else if (!command.getExecutor().onCommand(System.out::println, command, words[0],
                    Arrays.copyOfRange(words, 1, words.length))) {
                System.out.println(command.getUsage());
            }
        }
        plugin.onDisable();
    }
}
