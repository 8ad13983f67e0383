/*
 * Monster kinds that each SpawnPoint constant is tagged with.
 */
package fr.talsaren.halloweeninvasion;

public enum MonsterType {
    ZOMBIE, GOLEM, WHEEL;
}
