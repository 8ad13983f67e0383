/*
 * Writes the version file, and the page address when needed, under the test folder's
 * updates/halloweeninvasion, then enables the plugin and reads the log. The version metric is
 * logged at enable; check must run before the update result appears in the log.
 */
package fr.talsaren.halloweeninvasion;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

/** The update check against the update server's files, and the metrics. */
class UpdateTest extends PluginTest {

	/**
	 * Runs five ticks and then waits for the scheduler's async tasks, so the check's outcome is
	 * logged before any assertion reads it.
	 */
	private void check() {
		tick(5);
		server.getScheduler().awaitAsync();
	}

	@Test
	void aNewerVersionIsAnnouncedWithItsPageAndMetricsPlotTheVersion() throws Exception {
		// 7 with a trailing newline against the running 6, so the file's newline must not spoil
		// the comparison.
		write(new File(folder.toFile(), "updates/halloweeninvasion/version"), "7\n");
		write(new File(folder.toFile(), "updates/halloweeninvasion/url"), "http://localhost:8000/halloweeninvasion/\n");
		enable();
		assertTrue(logged.contains("Metrics: Monster Invasion Version = 6"));
		check();
		assertTrue(logged.contains("An update for Monster Invasion is available at http://localhost:8000/halloweeninvasion/"));
	}

	@Test
	void theSameVersionIsUpToDateAndAnUnreachableServerIsLogged() throws Exception {
		// A bare "6" equals the running version.
		write(new File(folder.toFile(), "updates/halloweeninvasion/version"), "6");
		enable();
		check();
		assertTrue(logged.contains("Monster Invasion is up-to-date"));
		server.stop();

		logged.clear();
		// Nothing listens on port 1, so the read fails; the failure is logged with the full
		// address and the plugin still reports itself up-to-date.
		enable("update-address: http://localhost:1/");
		check();
		assertTrue(logged.stream().anyMatch(line -> line.startsWith("Monster Invasion couldn't read http://localhost:1/halloweeninvasion/version")));
		assertTrue(logged.contains("Monster Invasion is up-to-date"));
	}
}
