// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack>
{
    private final Item item;

    private Ingredient(Item item) { this.item = item; }

    // from JSON: {"item": "<id>"}; an unknown id throws
    public static Ingredient m_43917_(JsonElement json)
    {
        // Tags and lists fail here; Minecraft accepts both.
        String id = json.getAsJsonObject().get("item").getAsString();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null)
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        return new Ingredient(item);
    }

    @Override public boolean test(ItemStack stack) { return stack.m_41720_() == item; }
}
