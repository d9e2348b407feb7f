package com.garrazo.ultimate_expandi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garrazo.ultimate_expandi.config.UltimateExpand1Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigTest {
	private static final Path FILE = Path.of("config", "ultimate_expandi.json");

	/** Absent, out of range and malformed files each end in valid values in use and a file that matches them. */
	@Test
	void loadUsesValidValuesAndRewritesTheFile() throws Exception {
		Files.deleteIfExists(FILE);
		UltimateExpand1Config.load();
		assertTrue(Files.readString(FILE).contains("\"fastFurnaceMaxItems\": 32"));
		Files.writeString(FILE, "{\"andurilPerPlayerPerGameLimit\": 3, \"fastFurnaceMaxItems\": 65, \"cornucopiaEffectDurationTicks\": 20}");
		String log = TestHost.log(UltimateExpand1Config::load);
		assertEquals(List.of(3, 32, 20), values());
		assertEquals(1, log.split("safe defaults were applied", -1).length - 1, log);
		assertTrue(Files.readString(FILE).contains("\"fastFurnaceMaxItems\": 32"));
		Files.writeString(FILE, "{\"andurilPerPlayerPerGameLimit\": 5,");
		assertTrue(TestHost.log(UltimateExpand1Config::load).contains("ERROR"));
		assertEquals(List.of(1, 32, 3600), values());
		assertTrue(Files.readString(FILE).contains("\"andurilPerPlayerPerGameLimit\": 1"));
	}

	private static List<Integer> values() {
		return List.of(UltimateExpand1Config.andurilPerPlayerPerGameLimit(), UltimateExpand1Config.fastFurnaceMaxItems(),
				UltimateExpand1Config.cornucopiaEffectDurationTicks());
	}
}
