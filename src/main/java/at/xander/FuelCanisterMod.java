/*
 * Starts the mod when Forge constructs it: the constructor hands the loading context to
 * FuelCanisterItems, registers the refill recipe serializer and the server config spec, and
 * subscribes to config events. Other code reads settings through instance() and getConfig(). Each
 * config event replaces the configuration with one freshly read from the spec.
 */
package at.xander;

import at.xander.config.FuelCanisterConfiguration;
import at.xander.item.FuelCanisterRefillRecipe;
import at.xander.register.FuelCanisterItems;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(FuelCanisterMod.MODID)
public class FuelCanisterMod
{
    public static final String MODID = "fuel_canister";
    private static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MODID);
    private static FuelCanisterMod instance;

    // Until the server config loads, no fuel is taken.
    private FuelCanisterConfiguration config = new FuelCanisterConfiguration();

    public FuelCanisterMod()
    {
        instance = this;
        FMLJavaModLoadingContext ctx = FMLJavaModLoadingContext.get();
        new FuelCanisterItems(ctx);
        // The id fuel_canister:refill is the type a recipe JSON names to reach this serializer.
        SERIALIZERS.register("refill", () -> FuelCanisterRefillRecipe.SERIALIZER);
        // Without attaching to the mod bus, the deferred entries are never registered.
        SERIALIZERS.register(ctx.getModEventBus());
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, FuelCanisterConfiguration.SPEC);
        ctx.getModEventBus().addListener(this::onConfig);
    }

    public static FuelCanisterMod instance() { return instance; }

    public FuelCanisterConfiguration getConfig() { return config; }

    // Loading and Reloading both replace the configuration in force.
    private void onConfig(ModConfigEvent event)
    {
        config = FuelCanisterConfiguration.load();
    }
}
