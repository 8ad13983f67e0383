/*
 * Fetches a version number and URL through Requests for the key halloweeninvasion, stores both in
 * Halloween's static fields, and logs a warning with the URL when the running version is lower,
 * otherwise an info line.
 */
package fr.talsaren.halloweeninvasion;

import java.util.logging.Level;

import org.bukkit.Bukkit;

public class ThreadCheckUpdate extends Thread {

    @Override
    public void run() {
        Halloween.webVersion = Requests.getVersion("halloweeninvasion");
        Halloween.webURL = Requests.getVersionURL("halloweeninvasion");
        if (Halloween.VERSION < Halloween.webVersion)
            Bukkit.getLogger().log(Level.WARNING, "An update for Monster Invasion is available at " + Halloween.webURL);
        else
            Bukkit.getLogger().log(Level.INFO, "Monster Invasion is up-to-date");
    }
}
