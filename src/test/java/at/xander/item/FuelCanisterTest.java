/*
 * Drives the fuel canister through the stubbed game. Every test reuses the mod that
 * FuelCanisterExample starts once and resets the server config by writing a TOML file and posting
 * Loading. It then checks right-clicks, furnace burn times, crafting and the durability bar. The
 * numbers show fuel counted in units: 4 units per 200-tick burn, 32 per coal or charcoal, and 400
 * in a full default canister of 100 burns.
 */
package at.xander.item;

import static example.FuelCanisterExample.item;
import static org.junit.jupiter.api.Assertions.*;

import at.xander.FuelCanisterMod;
import at.xander.config.FuelConfig;
import example.FuelCanisterExample;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FuelCanisterTest
{
    @TempDir Path dir;
    FuelCanisterItem canister, creative;
    Player player = new Player();
    InteractionResult result;

    @BeforeEach
    void start() throws Exception
    {
        // The mod is constructed only on the first call, so items and bus listeners are shared by
        // all tests and only the config is reset per test.
        FuelCanisterExample.loadMod();
        canister = (FuelCanisterItem) item("fuel_canister:fuel_canister");
        creative = (FuelCanisterItem) item("fuel_canister:creative_fuel_canister");
        // An empty file puts every value back to its default, undoing what an earlier test set.
        config("");
    }

    void config(String toml) throws Exception
    {
        Files.writeString(dir.resolve("fuel_canister-server.toml"), toml);
        // The Loading event is what makes the mod rebuild its configuration; the file alone
        // changes nothing.
        FuelCanisterExample.loadServerConfig(dir);
    }

    ItemStack canister(int fuel)
    {
        ItemStack stack = new ItemStack(canister, 1);
        canister.setFuelRemaining(stack, fuel);
        return stack;
    }

    int fuel(ItemStack stack) { return canister.getFuelRemaining(stack); }

    // a vanilla item
    static ItemStack stack(String id, int count) { return new ItemStack(item(id), count); }

    // right-click with the held stack in the main hand and the others after it in the inventory
    ItemStack rightClick(boolean clientSide, ItemStack held, ItemStack... others)
    {
        // The stub's selected slot is 0, so the held stack sits in slot 0 and the others in slots
        // 1 onward, as count() reads them.
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        for (int i = 0; i < others.length; i++)
            player.m_150109_().m_6836_(i + 1, others[i]);
        var holder = held.m_41720_().m_7203_(new Level(clientSide), player, InteractionHand.MAIN_HAND);
        result = holder.m_19089_();
        return holder.m_19095_();
    }

    int count(int slot) { return player.m_150109_().m_8020_(slot).m_41613_(); }

    static CraftingContainer grid(ItemStack... stacks)
    {
        CraftingContainer grid = new CraftingContainer(3, 3);
        for (int i = 0; i < stacks.length; i++)
            grid.m_6836_(i, stacks[i]);
        return grid;
    }

    @Test
    void startRegistersBothCanistersAndTheRecipeSerializer()
    {
        assertNotSame(canister, creative);
        assertSame(FuelCanisterRefillRecipe.SERIALIZER, ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("fuel_canister:refill")));
    }

    @Test
    void bothCanistersGoIntoTheToolsTabOnly()
    {
        var tools = new CreativeModeTabEvent.BuildContents(CreativeModeTabs.f_256869_);
        var other = new CreativeModeTabEvent.BuildContents(new CreativeModeTab());
        List.of(tools, other).forEach(FMLJavaModLoadingContext.get().getModEventBus()::post);
        assertEquals(List.of(canister, creative), tools.getEntries());
        assertEquals(List.of(), other.getEntries());
    }

    @Test
    void rightClickFillsFromCoalWithWholeItemsNeverOvershooting()
    {
        ItemStack filled = rightClick(false, canister(0), stack("coal", 16));
        assertEquals(InteractionResult.SUCCESS, result);
        // 12 coal make 12 × 32 = 384; a 13th would reach 416, past 400, so 4 of the 16 remain.
        assertEquals(384, fuel(filled));
        assertSame(filled, player.m_21120_(InteractionHand.MAIN_HAND));
        assertEquals(4, count(1));
    }

    @Test
    void rightClickRules()
    {
        // capped by the stack; a fuel off the whitelist stays
        assertEquals(96, fuel(rightClick(false, canister(0), stack("stick", 10), stack("coal", 3))));
        // The 10 sticks in slot 1 are skipped, and the 3 coal in slot 2 give 3 × 32 = 96.
        assertEquals(10, count(1));
        assertEquals(0, count(2));
        // room for less than one item
        assertEquals(390, fuel(rightClick(false, canister(390), stack("coal", 1))));
        assertEquals(1, count(1));
        // the client computes the fill level and takes nothing
        assertEquals(64, fuel(rightClick(true, canister(0), stack("coal", 2))));
        assertEquals(2, count(1));
        // a full canister passes unchanged
        ItemStack full = canister(400);
        assertSame(full, rightClick(false, full, stack("coal", 2)));
        assertEquals(InteractionResult.PASS, result);
        assertEquals(2, count(1));
    }

    @Test
    void creativeCanisterIsAlwaysFullNeverDrainsAndGlints()
    {
        ItemStack stack = new ItemStack(creative, 1);
        assertEquals(0, stack.m_41773_());
        assertFalse(stack.getCraftingRemainingItem().m_41782_());
        assertTrue(creative.m_5812_(stack));
        assertFalse(canister.m_5812_(canister(0)));
    }

    @Test
    void canisterBurnsInAFurnace()
    {
        ItemStack stack = canister(100);
        // One burn costs 4 units and lasts 200 ticks, so 100 units become 96.
        assertEquals(200, ForgeHooks.getBurnTime(stack, RecipeType.f_44108_));
        assertEquals(96, fuel(stack.getCraftingRemainingItem()));
    }

    @Test
    void burnsFromFourUnitsUpAndTheRemainderFloorsAtZero()
    {
        // Below 4 units there is no whole burn; the remainder of 3 units is 0, not 3 − 4 = −1.
        assertEquals(200, ForgeHooks.getBurnTime(canister(4), RecipeType.f_44108_));
        assertEquals(0, ForgeHooks.getBurnTime(canister(3), RecipeType.f_44108_));
        assertEquals(0, fuel(canister(3).getCraftingRemainingItem()));
    }

    @Test
    void durabilityBarShowsTheFuel()
    {
        ItemStack stack = canister(300);
        // 300 units are 75 of 100 burns: 13 × 0.75 = 9.75 rounds to width 10, and hue 0.75 / 3
        // gives 0x80FF00.
        assertEquals(10, canister.m_142158_(stack));
        assertEquals(0x80FF00, canister.m_142159_(stack));
    }

    @Test
    void damageCountsBurnsLeft()
    {
        // 37 units are 9 whole burns (37 / 4 rounded down), so damage is 100 − 9 = 91; damage 10
        // leaves 90 burns, which is 360 units.
        assertEquals(91, canister(37).m_41773_());
        ItemStack stack = canister(0);
        canister.setDamage(stack, 10);
        assertEquals(360, fuel(stack));
    }

    @Test
    void craftingRefillsWithTheShippedRecipe() throws Exception
    {
        var recipe = FuelCanisterExample.loadRecipe("refill");
        var grid = grid(canister(0), stack("coal", 1), ItemStack.f_41583_, stack("charcoal", 1));
        assertTrue(recipe.m_5818_(grid, null));
        // Coal and charcoal give 32 + 32 = 64; the empty slot between them does not count.
        assertEquals(64, fuel(recipe.m_5874_(grid)));
        assertTrue(recipe.m_7457_(grid).stream().allMatch(ItemStack::m_41619_));
        // a second canister would be used up
        grid.m_6836_(4, canister(0));
        assertFalse(recipe.m_5818_(grid, null));
        assertTrue(recipe.m_5874_(grid).m_41619_());
    }

    @Test
    void recipeRules() throws Exception
    {
        var recipe = new FuelCanisterRefillRecipe(null);
        // all or nothing
        var grid = grid(canister(396), stack("coal", 1));
        // 396 + 32 = 428 exceeds 400, so the recipe refuses instead of filling part way.
        assertFalse(recipe.matches(grid, null));
        assertTrue(recipe.assemble(grid).m_41619_());
        // a non-fuel rejects
        grid = grid(canister(0), stack("bucket", 1));
        assertFalse(recipe.matches(grid, null));
        assertTrue(recipe.assemble(grid).m_41619_());
        // no canister
        assertFalse(recipe.matches(grid(stack("coal", 1)), null));
        // a fuel off the whitelist only with craftingWithAnyFuel
        grid = grid(canister(0), stack("lava_bucket", 1));
        assertFalse(recipe.matches(grid, null));
        config("craftingWithAnyFuel = true");
        // A lava bucket burns 20000 ticks, which is 100 burns or 400 units, filling an empty
        // default canister exactly.
        assertEquals(400, fuel(recipe.assemble(grid)));
        // a lava bucket leaves a bucket, the canister nothing
        var remaining = recipe.getRemainingItems(grid);
        assertTrue(remaining.get(0).m_41619_());
        assertSame(item("bucket"), remaining.get(1).m_41720_());
    }

    @Test
    void serverConfigSetsCapacityAndWhitelist() throws Exception
    {
        config("capacity = 20\nfuels = [\"minecraft:stick\"]");
        ItemStack filled = rightClick(false, canister(0), stack("stick", 64), stack("coal", 5));
        // Capacity 20 means 80 units. A stick burns 100 ticks, or 2 units, so 40 of 64 sticks are
        // taken. Coal, now off the whitelist, keeps all 5.
        assertEquals(80, fuel(filled));
        assertEquals(20, filled.m_41776_());
        assertEquals(24, count(1));
        assertEquals(5, count(2));
    }

    @Test
    void fuelWhitelistTakesIdsAndIngredientJson() throws Exception
    {
        // Single quotes make the second entry a TOML literal string, so the JSON inside needs no
        // escaping.
        config("fuels = [\"minecraft:stick\", '{\"item\": \"minecraft:coal\"}']");
        FuelConfig fuels = FuelCanisterMod.instance().getConfig().fuels;
        assertTrue(fuels.apply(stack("stick", 1)));
        assertTrue(fuels.apply(stack("coal", 1)));
        assertFalse(fuels.apply(stack("charcoal", 1)));
        // EMPTY, in force before any config loads, accepts nothing.
        assertFalse(FuelConfig.EMPTY.apply(stack("coal", 1)));
    }
}
