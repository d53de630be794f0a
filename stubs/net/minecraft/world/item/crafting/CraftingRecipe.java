// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// the CraftingContainer forms beside the Container forms
public interface CraftingRecipe extends Recipe<Container>
{
    /**
     * Minecraft's interface extends Recipe over CraftingContainer instead of adding these three.
     */
    boolean matches(CraftingContainer container, Level level);
    ItemStack assemble(CraftingContainer container);
    NonNullList<ItemStack> getRemainingItems(CraftingContainer container);
    CraftingBookCategory m_245232_();
}
