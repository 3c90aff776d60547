// Bukkit API stand-in: chat colours.
package org.bukkit;

public enum ChatColor {
    BLUE, GREEN, DARK_RED, RED, GOLD;

    @Override
    public String toString() {
        return "\u00a7" + "9a4c6".charAt(ordinal());
    }

    /**
     * Unlike Bukkit, the code letter keeps its case here; Bukkit lowercases it.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
