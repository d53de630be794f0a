// Stand-in for Minecraft.
package net.minecraft.world.level;

public class Level
{
    public final boolean f_46443_; // client side

    public Level(boolean clientSide) { f_46443_ = clientSide; }
}
