// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

// a crafting grid
public class CraftingContainer extends Container
{
    public CraftingContainer(int width, int height) { super(width * height); }
}
