// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class ForgeRegistries
{
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new ForgeRegistry<>();

    static
    {
        // vanilla items, there before any mod loads; their burn times are in ForgeHooks
        Item bucket = new Item(new Item.Properties());
        // Only five vanilla items, unlike Forge's registry holding every vanilla item.
        ITEMS.register(new ResourceLocation("bucket"), bucket);
        ITEMS.register(new ResourceLocation("lava_bucket"), new Item(new Item.Properties().m_41495_(bucket)));
        for (String id : new String[] {"coal", "charcoal", "stick"})
            ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties()));
    }
}
