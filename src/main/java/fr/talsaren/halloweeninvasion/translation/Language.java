/*
 * Maps each language constant to its list from Assign, built once when the enum loads. Lookups
 * scan that list for the first key that is equal ignoring case.
 */
package fr.talsaren.halloweeninvasion.translation;

import fr.talsaren.halloweeninvasion.ChatContent;

import java.util.List;

public enum Language
{

    ENGLISH(Assign.getEnglish()),
    FRENCH(Assign.getFrench());

    private List<LangString> langStrings;

    Language(List<LangString> langStrings)
    {
        this.langStrings = langStrings;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<LangString> getLangStrings()
    {
        return langStrings;
    }

    // Falls back to the key itself when no translation matches (case-insensitive)
    public String getTranslation(String key)
    {
        for (LangString langString : this.langStrings)
        {
            if (langString.identifier.toLowerCase().equals(key.toLowerCase()))
                return ChatContent.translateColorCodes(langString.string);
        }
        return key;
    }

    /**
     * Same scan and fallback as getTranslation, but returns the stored text without
     * translateColorCodes, keeping any & sequences.
     */
    public String getRawString(String key)
    {
        for (LangString langString : this.langStrings)
        {
            if (langString.identifier.toLowerCase().equals(key.toLowerCase()))
                return langString.string;
        }
        return key;
    }
}
