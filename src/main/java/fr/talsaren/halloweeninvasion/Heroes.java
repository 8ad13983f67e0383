/*
 * The three selectable heroes; Util builds one selection button per hero.
 */
package fr.talsaren.halloweeninvasion;

public enum Heroes {
    ALCHEMIST, GUNSLINGER, SOLDIER;
}
