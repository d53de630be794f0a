package at.xander.item;

import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Item with a custom durability bar width and color.
 */

public class MyItem extends Item
{
    public MyItem(Properties prop)
    {
        super(prop);
    }

    public int m_142158_(ItemStack stack)
    {
        // Width runs on a 0..13 scale. Damage 25 of 100 gives round(13 - 3.25) = 10.
        return Math.round(13.0F - stack.m_41773_() * 13.0F / stack.m_41776_());
    }

    public int m_142159_(ItemStack stack)
    {
        // The remaining fraction, clamped at 0.
        float fraction = Math.max(0.0F, (float)(stack.m_41776_() - stack.m_41773_()) / stack.m_41776_());
        return Mth.m_14169_(fraction / 3.0F, 1.0F, 1.0F);
    }
}
