package fr.talsaren.halloweeninvasion;

import net.md_5.bungee.api.ChatColor;

public class ChatContent {

    /**
     * Turns the &-codes of the translations into the §-codes that the client shows: "&aHeal"
     * gives "§aHeal".
     */
    public static String translateColorCodes(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
