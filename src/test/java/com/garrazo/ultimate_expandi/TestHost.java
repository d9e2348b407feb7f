package com.garrazo.ultimate_expandi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** What the tests share: a started server on a world folder, a player who joined it, and the log of a call. */
final class TestHost {
	private TestHost() {}

	static MinecraftServer server(Path world) {
		MinecraftServer server = new MinecraftServer(world);
		server.start();
		return server;
	}

	static ServerPlayer player(MinecraftServer server, UUID id) {
		ServerPlayer player = new ServerPlayer(server.overworld(), id);
		server.getPlayerList().getPlayers().add(player);
		return player;
	}

	static String log(Runnable action) {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			System.setErr(err);
		}
		return out.toString();
	}
}
