// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;

// 36 main slots, then the off hand
public class Inventory extends Container
{
    public static final int OFF_HAND_SLOT = 36;
    public int f_35977_; // the selected main slot, held in the main hand

    /**
     * No armour slots, unlike Minecraft.
     */
    public Inventory() { super(OFF_HAND_SLOT + 1); }
}
