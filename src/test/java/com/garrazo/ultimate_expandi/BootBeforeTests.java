package com.garrazo.ultimate_expandi;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Boots the mod through the stand-in loader before JUnit loads any test class, because a game
 * class loaded before Mixin's transformer is in place never gets the mixins.
 */
public final class BootBeforeTests implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			FabricLoader.boot();
		} catch (Exception exception) {
			throw new IllegalStateException(exception);
		}
	}
}
