package at.xander.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The server config, fuel_canister-server.toml. A server config reaches the clients, so both sides
 * compute the same fill level.
 */
public class FuelCanisterConfiguration
{
    private static final int DEFAULT_CAPACITY = 100;
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * The default of 100 applies when the file lacks the key.
     */
    private static final ForgeConfigSpec.ConfigValue<Integer> CAPACITY = BUILDER.defineInRange("capacity", DEFAULT_CAPACITY, 1, 100000);
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> FUELS =
            BUILDER.defineList("fuels", List.of("minecraft:coal", "minecraft:charcoal"), o -> o instanceof String);
    private static final ForgeConfigSpec.ConfigValue<Boolean> CRAFTING_WITH_ANY_FUEL = BUILDER.define("craftingWithAnyFuel", false);
    /**
     * Must stay below the definitions: static fields initialize in order, so an earlier build
     * would miss them.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    public final int capacity; // burns a canister holds
    public final FuelConfig fuels; // whitelist for the right-click and the refill recipe
    public final boolean craftingWithAnyFuel; // the refill recipe takes any fuel

    public FuelCanisterConfiguration()
    {
        this(DEFAULT_CAPACITY, FuelConfig.EMPTY, false);
    }

    private FuelCanisterConfiguration(int capacity, FuelConfig fuels, boolean craftingWithAnyFuel)
    {
        this.capacity = capacity;
        this.fuels = fuels;
        this.craftingWithAnyFuel = craftingWithAnyFuel;
    }

    // reads the loaded spec
    public static FuelCanisterConfiguration load()
    {
        // Each load makes a new object with final fields, so a reload swaps the whole whitelist
        // instead of editing one in use.
        return new FuelCanisterConfiguration(CAPACITY.get(), new FuelConfig(FUELS.get()), CRAFTING_WITH_ANY_FUEL.get());
    }
}
