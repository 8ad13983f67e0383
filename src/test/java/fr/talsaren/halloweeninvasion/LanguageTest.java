package fr.talsaren.halloweeninvasion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LanguageTest extends PluginTest {

	@Test
	void theConfigChoosesTheLanguageAndAndCodesBecomeSectionCodes() throws Exception {
		enable("language: FRENCH");
		assertEquals("§0§lSélectionnez votre Héro", Halloween.invHero.getTitle());
		assertTrue(lore(Halloween.invHero.getItem(13)).contains("§r§7L' §b§oAlchimiste §r§7est un §dSupport"));
		server.stop();

		enable();
		assertEquals("§0§lSelect your Hero", Halloween.invHero.getTitle());
		assertTrue(lore(Halloween.invHero.getItem(13)).contains("§r§7The §b§oAlchemist §r§7is a §dSupport"));
	}
}
