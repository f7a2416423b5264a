/*
 * Checks what enabling and disabling print to the console, the files left in the data folder, and
 * that every command is bound.
 */
package me.lanteria;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest extends PluginTestBase {

	@Test
	void enablingWritesTheFilesBindsTheCommandsAndShowsBothBanners() throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Using UTF-8 on both ends keeps the § sign intact for the comparisons.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			restart();
			// Disabling inside the capture catches the deactivation banner; the after-each step
			// disables once more.
			server.disablePlugins();
		} finally {
			System.setOut(console);
		}
		String shown = new String(out.toByteArray(), StandardCharsets.UTF_8);
		// The activation banner comes after registerCommands, which stops at a command it can't bind.
		assertTrue(shown.contains("§bS-C-GUI | §7Plugin Erfolgreich Aktiviert!"), shown);
		// The config values are echoed at start-up; with no config.yml supplied, these are the
		// written defaults.
		assertTrue(shown.contains("§6usingFastBreak:§bon "), shown);
		assertTrue(shown.contains("§6usingTROTZPlotSquared:§boff "), shown);
		assertTrue(shown.contains("§4S-C-GUI | §cPlugin Erfolgreich Deaktiviert!"), shown);
		File data = new File(folder, "plugins/S-C-GUI");
		assertTrue(new String(Files.readAllBytes(new File(data, "config.yml").toPath()), StandardCharsets.UTF_8)
				.contains("BlockDamage: 'on'"));
		assertTrue(new File(data, "scm.yml").isFile());
		for (String command : new String[] { "cgui", "cgui-rs", "cgui-rs2", "cgui-rs3", "cgui-tk", "cgui-sp", "cgui-tn",
				"cgui-bb", "cgui-dc", "cgui-tr", "s-cgui", "cguih", "c-mode" }) {
			// Commands are bound from plugin.yml's list at load, so each name must be declared
			// there.
			assertNotNull(server.getPluginCommand(command), command);
		}
	}
}
