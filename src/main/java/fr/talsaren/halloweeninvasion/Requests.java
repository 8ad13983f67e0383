package fr.talsaren.halloweeninvasion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;

import org.bukkit.Bukkit;

/**
 * Reads the update server's plain text files, <updateAddress><plugin>/version and
 * <updateAddress><plugin>/url. Any URL that java.net.URL opens works, http: or file:.
 */
public class Requests {

    public static String updateAddress;

    /**
     * 0 when the server can't be read, so no update is announced.
     */
    public static int getVersion(String pluginName) {
        String version = read(pluginName + "/version");
        try {
            return version == null ? 0 : Integer.parseInt(version);
        } catch (NumberFormatException e) {
            Bukkit.getLogger().log(Level.WARNING, "Monster Invasion got no version number from the update server: " + version);
            return 0;
        }
    }

    public static String getVersionURL(String pluginName) {
        return read(pluginName + "/url");
    }

    private static String read(String file) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new URL(updateAddress + file).openStream(), StandardCharsets.UTF_8))) {
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (IOException e) {
            Bukkit.getLogger().log(Level.WARNING, "Monster Invasion couldn't read " + updateAddress + file + " : " + e);
            return null;
        }
    }
}
