/* Host stand-in: org.bukkit.event.Listener of the Spigot 1.11 server. */
package org.bukkit.event;

public interface Listener {
}
