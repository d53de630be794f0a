// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

public class RecipeType<T>
{
    public static final RecipeType<?> f_44108_ = new RecipeType<>(); // smelting
}
