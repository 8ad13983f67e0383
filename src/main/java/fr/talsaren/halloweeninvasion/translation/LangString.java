/*
 * Pairs one lookup key with its text; both fields are public and mutable.
 */
package fr.talsaren.halloweeninvasion.translation;

public class LangString
{
    public String identifier;
    public String string;

    public LangString(String identifier, String string)
    {
        this.identifier = identifier;
        this.string = string;
    }
}
