/*
 * Enabling with the French setting gives the hero menu a French title and the Alchemist item in
 * slot 13 a French lore line, both already coloured.
 */
package fr.talsaren.halloweeninvasion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The language of config.yml, with its & colour codes turned into § codes. */
class LanguageTest extends PluginTest {

	@Test
	void theConfigChoosesTheLanguageAndAndCodesBecomeSectionCodes() throws Exception {
		enable("language: FRENCH");
		assertEquals("§0§lSélectionnez votre Héro", Halloween.invHero.getTitle());
		assertTrue(lore(Halloween.invHero.getItem(13)).contains("§r§7L' §b§oAlchimiste §r§7est un §dSupport"));
	}
}
