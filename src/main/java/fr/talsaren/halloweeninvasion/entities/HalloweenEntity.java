/*
 * Empty marker interface that HalloweenBear and HalloweenGolem implement.
 */
package fr.talsaren.halloweeninvasion.entities;

public interface HalloweenEntity {
}
