/*
 * Crafting recipe that refills the one fuel canister in the grid with the fuel items placed beside
 * it. matches and assemble both scan every slot, add up each fuel slot's value and accept only if
 * the canister's free space covers that total. assemble then returns a filled copy of the
 * canister. The serializer carries nothing but the recipe id, and the Container overloads cast and
 * delegate.
 */
package at.xander.item;

import at.xander.FuelCanisterMod;
import at.xander.config.FuelCanisterConfiguration;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public class FuelCanisterRefillRecipe implements CraftingRecipe
{
    private final ResourceLocation recipeId;
    public FuelCanisterRefillRecipe(ResourceLocation recipeId) {this.recipeId = recipeId;}

    //region Matching
    @Override
    public boolean matches(CraftingContainer inv, Level worldIn)
    {
        ItemStack fcan = null;
        int fuelFilling = 0;

        for(int i=0; i < inv.m_6643_(); i++)
        {
            ItemStack stack = inv.m_8020_(i);

            // The canister is checked first so that it is never counted as fuel. Each slot adds
            // one item's value, whatever its count. A second canister would be used up.
            if(stack.m_41720_() instanceof FuelCanisterItem)
            {
                if(fcan != null)
                    return false;
                fcan = stack;
            }
            else if(isValidFuel(stack))
                fuelFilling += getFuelValue(stack);
            else if(!stack.m_41619_())
                return false;
        }

        // A grid with fuel but no canister, or an empty grid, never matches.
        if(fcan == null)
            return false;

        FuelCanisterItem theItem = (FuelCanisterItem)fcan.m_41720_();
        int fuelRem = theItem.getFuelRemaining(fcan);
        int maxFuel = theItem.getMaxFuel(fcan);
        // For example, with capacity 100 the maximum is 100 * 4 = 400. A canister holding 390 has
        // 10 free, so a fuel worth 32 fails while one worth 2 fits.
        int spaceLeft = maxFuel - fuelRem;

        return spaceLeft >= fuelFilling;
    }

    private int getFuelValue(ItemStack stack)
    {
        // Integer division drops the remainder, so burn time 120 gives 2 units. Any burn time
        // below 50 gives 0, which isValidFuel rejects.
        return ForgeHooks.getBurnTime(stack, RecipeType.f_44108_) / FuelCanisterItem.FuelEqualsBurnTime;
    }

    private boolean isValidFuel(ItemStack stack)
    {
        FuelCanisterConfiguration config = FuelCanisterMod.instance().getConfig();
        // The value check runs first, so a zero-value item is refused even when listed.
        // craftingWithAnyFuel admits every furnace fuel, and otherwise the configured FuelConfig
        // must match.
        return getFuelValue(stack) > 0 && (config.craftingWithAnyFuel || config.fuels.apply(stack));
    }

    @Override public boolean m_5598_() { return true; }
    //endregion

    //region Result

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer inv)
    {
        // Every slot starts empty. The canister slot stays empty because the result replaces it,
        // and its own remaining-item copy, which would subtract a burn's worth of fuel, is
        // skipped.
        NonNullList<ItemStack> remainingItems = NonNullList.m_122780_(inv.m_6643_(), ItemStack.f_41583_);

        for(int i = 0; i < remainingItems.size(); ++i) {
            ItemStack item = inv.m_8020_(i);
            if (item.hasCraftingRemainingItem() && !(item.m_41720_() instanceof FuelCanisterItem))
                remainingItems.set(i, item.getCraftingRemainingItem());
        }

        return remainingItems;
    }

    @Override
    public ItemStack assemble(CraftingContainer inv)
    {
        ItemStack fcan = null;
        int fuelFilling = 0;

        for(int i=0; i < inv.m_6643_(); i++)
        {
            ItemStack stack = inv.m_8020_(i);

            if(stack.m_41720_() instanceof FuelCanisterItem)
            {
                if(fcan != null)
                    return ItemStack.f_41583_; //only one canister per grid
                fcan = stack;
            }
            else if(!stack.m_41619_())
            {
                // Unlike matches, empty slots are passed over before the fuel check, and any other
                // non-fuel item blocks the result.
                if(!isValidFuel(stack))
                    return ItemStack.f_41583_; //cannot craft this item!
                fuelFilling += getFuelValue(stack);
            }
        }

        if(fcan == null)
            return ItemStack.f_41583_; //cannot craft this item!

        FuelCanisterItem theItem = (FuelCanisterItem)fcan.m_41720_();

        //here we get the fuel level of a copy of the canister ...
        ItemStack resultStack = fcan.m_41777_();
        int fuelRem = theItem.getFuelRemaining(resultStack);
        int maxFuel = theItem.getMaxFuel(resultStack);
        int spaceLeft = maxFuel - fuelRem;

        // This repeats the space check so the result can never exceed maxFuel. Filling exactly to
        // the maximum is allowed.
        if(spaceLeft < fuelFilling)
            return ItemStack.f_41583_;

        theItem.setFuelRemaining(resultStack, fuelRem + fuelFilling);
        return resultStack;
    }

    /**
     * A 1x1 grid already gives 1 + 1 = 2, so every grid with both sides at least 1 fits.
     */
    @Override public boolean m_8004_(int width, int height) { return width + height >= 2; }
    @Override public ItemStack m_8043_() { return ItemStack.f_41583_; }
    //endregion

    //region Infrastructure
    @Override public ResourceLocation m_6423_() { return recipeId; }

    public static final Serializer SERIALIZER =  new Serializer();

     @Override
    public RecipeSerializer<?> m_7707_()
    {
        return SERIALIZER;
    }

    @Override
    public CraftingBookCategory m_245232_() {
        return CraftingBookCategory.MISC;
    }

    /**
     * Each recipe is rebuilt from its id alone: no JSON fields or buffer bytes are read, and
     * writing adds nothing to the buffer.
     */
    public static class Serializer implements RecipeSerializer<FuelCanisterRefillRecipe>
    {
        @Override
        public FuelCanisterRefillRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            return new FuelCanisterRefillRecipe(recipeId);
        }

        @Override
        public FuelCanisterRefillRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            return new FuelCanisterRefillRecipe(recipeId);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, FuelCanisterRefillRecipe recipe) {

        }
    }

    //Container variants delegating to the CraftingContainer methods
    
    @Override
    public NonNullList m_7457_(Container container) { return getRemainingItems((CraftingContainer)container); }

    /**
     * A Container that is not a CraftingContainer makes these casts throw ClassCastException.
     */
    @Override
    public ItemStack m_5874_(Container container) { return assemble((CraftingContainer)container); }

    @Override
    public boolean m_5818_(Container container, Level level) { return matches((CraftingContainer)container, level); }
    //endregion
}
