/*
 * Outcome of a finished match, as carried by MatchEndEvent.
 */
package fr.talsaren.halloweeninvasion.api;

public enum Result {
	VICTORY,
	DEFEAT;
}
