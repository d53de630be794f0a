// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public final class ItemStack
{
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item, int count)
    {
        this.item = item;
        this.count = count;
    }

    /**
     * An empty stack gives null here, where Minecraft gives air, so callers must test for
     * emptiness before using the item.
     */
    public Item m_41720_() { return m_41619_() ? null : item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public int m_41613_() { return count; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public int m_41776_() { return item.getMaxDamage(this); }
    public int m_41773_() { return item.getDamage(this); }
    public boolean hasCraftingRemainingItem() { return !m_41619_() && item.hasCraftingRemainingItem(this); }
    public ItemStack getCraftingRemainingItem() { return item.getCraftingRemainingItem(this); }

    public CompoundTag m_41784_()
    {
        if (tag == null)
            tag = new CompoundTag();
        return tag;
    }

    public ItemStack m_41777_()
    {
        if (m_41619_())
            return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    // split: takes up to count items off this stack
    public ItemStack m_41620_(int count)
    {
        ItemStack part = m_41777_();
        part.count = Math.min(count, this.count);
        this.count -= part.count;
        return part;
    }
}
