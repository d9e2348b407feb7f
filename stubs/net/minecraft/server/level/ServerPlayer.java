// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public final class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, UUID uuid) { super(level, uuid); }

	@Override public ServerLevel level() { return (ServerLevel) super.level(); }
}
