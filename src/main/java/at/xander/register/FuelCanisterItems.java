/*
 * Registers the normal and the creative fuel canister under the fuel_canister namespace through a
 * DeferredRegister, and adds both to one creative tab when tab contents are built. The constructor
 * has to run during mod loading, because it attaches both the register and the tab listener to the
 * mod event bus.
 */
package at.xander.register;

import at.xander.item.FuelCanisterItem;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FuelCanisterItems
{
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "fuel_canister");

    /**
     * The boolean sets alwaysFull: false stores fuel in NBT, while true always reports maximum
     * fuel.
     */
    public final RegistryObject<Item> FuelCanister = ITEMS.register("fuel_canister", () -> new FuelCanisterItem(new Item.Properties(), false));
    public final RegistryObject<Item> CreativeFuelCanister = ITEMS.register("creative_fuel_canister", () -> new FuelCanisterItem(new Item.Properties(), true));

    public FuelCanisterItems(FMLJavaModLoadingContext ctx)
    {
        ITEMS.register(ctx.getModEventBus());
        ctx.getModEventBus().addListener(this::handleCreativeTabRegistration);
    }

    private void handleCreativeTabRegistration(CreativeModeTabEvent.BuildContents event)
    {
        // Only the tab compared here receives the two items, and events for other tabs do nothing.
        if(event.getTab() == CreativeModeTabs.f_256869_)
        {
            event.m_246326_(FuelCanister.get());
            event.m_246326_(CreativeFuelCanister.get());
        }
    }
}
