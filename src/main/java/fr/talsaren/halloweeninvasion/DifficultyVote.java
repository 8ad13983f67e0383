/*
 * Mutable pair linking a difficulty to a vote count; both fields are public and writable.
 */
package fr.talsaren.halloweeninvasion;

public class DifficultyVote {
    public Difficulty difficulty;
    public int votes;

    public DifficultyVote(Difficulty difficulty, int votes) {
        this.difficulty = difficulty;
        this.votes = votes;
    }
}
