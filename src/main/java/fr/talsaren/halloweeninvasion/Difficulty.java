/*
 * Three difficulty levels that SpawnPoint maps to spawn rates.
 */
package fr.talsaren.halloweeninvasion;

public enum Difficulty {
    EASY, NORMAL, HARD;
}
