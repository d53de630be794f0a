// Stand-in for Minecraft and Forge.
package net.minecraft.world.item;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

// the members that the game calls on any item, with plain defaults
public class Item
{
    private final Item craftingRemainingItem;

    public Item(Properties properties) { craftingRemainingItem = properties.craftingRemainingItem; }

    // use: the right-click
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        // Every item passes here; Minecraft's default starts eating when the item is food.
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    // -1: the vanilla fuel table decides
    public int getBurnTime(ItemStack stack, RecipeType<?> recipeType) { return -1; }

    public boolean hasCraftingRemainingItem(ItemStack stack) { return craftingRemainingItem != null; }

    public ItemStack getCraftingRemainingItem(ItemStack stack) { return hasCraftingRemainingItem(stack) ? new ItemStack(craftingRemainingItem, 1) : ItemStack.f_41583_; }

    public int getMaxDamage(ItemStack stack) { return 0; }
    public int getDamage(ItemStack stack) { return stack.m_41782_() ? stack.m_41783_().m_128451_("Damage") : 0; }
    public void setDamage(ItemStack stack, int damage) { stack.m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public boolean m_41465_() { return false; } // can be depleted
    public boolean m_5812_(ItemStack stack) { return false; } // glint
    /**
     * Width 13 and green are fixed here; Minecraft derives both from damage over maximum damage.
     */
    public int m_142158_(ItemStack stack) { return 13; } // bar width
    public int m_142159_(ItemStack stack) { return Mth.m_14169_(1.0F / 3.0F, 1.0F, 1.0F); } // bar colour

    public static class Properties
    {
        Item craftingRemainingItem;

        public Properties m_41487_(int maxStackSize) { return this; } // stacks are not limited here

        public Properties m_41495_(Item craftingRemainingItem)
        {
            this.craftingRemainingItem = craftingRemainingItem;
            return this;
        }
    }
}
