// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

public final class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public ServerPlayer(ServerLevel level, java.util.UUID uuid) { super(level, uuid); }
}
