// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

// slots of item stacks
public class Container
{
    private final NonNullList<ItemStack> items;

    /**
     * Minecraft's Container is an interface; this class stores slots itself.
     */
    public Container(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

    public int m_6643_() { return items.size(); }
    public ItemStack m_8020_(int slot) { return items.get(slot); }
    public ItemStack m_7407_(int slot, int count) { return items.get(slot).m_41620_(count); }
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
}
