// Paper API stand-in.
package org.bukkit.entity;

public interface HumanEntity {
    boolean hasPermission(String name);
}
