/*
 * Callback pair that outside code registers through InvasionAPI.registerListener to hear when a
 * match starts and ends.
 */
package fr.talsaren.halloweeninvasion.api;

public interface InvasionMatchListener {
	public void onMatchStart(MatchStartEvent e);
	public void onMatchEnd(MatchEndEvent e);
}
