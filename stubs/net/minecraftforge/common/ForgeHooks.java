// Stand-in for Forge.
package net.minecraftforge.common;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.ForgeRegistries;

public class ForgeHooks
{
    // the vanilla fuel table, by item id
    private static final Map<ResourceLocation, Integer> VANILLA_FUELS = Map.of(new ResourceLocation("coal"), 1600,
            new ResourceLocation("charcoal"), 1600, new ResourceLocation("stick"), 100, new ResourceLocation("lava_bucket"), 20000);

    public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType)
    {
        if (stack.m_41619_())
            return 0;
        int burnTime = stack.m_41720_().getBurnTime(stack, recipeType);
        // Four vanilla fuels only, and no fuel event, unlike Forge's full furnace table.
        return burnTime != -1 ? burnTime : VANILLA_FUELS.getOrDefault(ForgeRegistries.ITEMS.getKey(stack.m_41720_()), 0);
    }
}
