// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike Minecraft's abstract Player, this needs no level or profile.
 */
public class Player
{
    private final Inventory inventory = new Inventory();

    public Inventory m_150109_() { return inventory; }
    public ItemStack m_21120_(InteractionHand hand) { return inventory.m_8020_(slot(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { inventory.m_6836_(slot(hand), stack); }

    private int slot(InteractionHand hand)
    {
        return hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : Inventory.OFF_HAND_SLOT;
    }
}
