package at.xander.item;

import at.xander.FuelCanisterMod;
import at.xander.config.FuelConfig;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public class FuelCanisterItem extends MyItem
{
    private static final String NBT_Fuel = "Fuel";
    /**
     * Fuel is counted in units of 50 burn time. A fuel item with burn time 1600 is worth 32 units.
     */
    protected static final int FuelEqualsBurnTime = 50; //burn time that equals one unit of fuel
    protected static final int FuelUsedPerBurn = 4; //the amount of fuel consumed per "normal" furnace burn
    private final boolean alwaysFull;

    public FuelCanisterItem(Properties properties, boolean creative)
    {
        super(properties.m_41487_(1));
        alwaysFull = creative;
    }

    //region Crafting
    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) { return true; }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemStack)
    {
        // The leftover canister is a copy with FuelUsedPerBurn units removed, floored at 0. The
        // creative canister keeps its level.
        int fuelRemaining = getFuelRemaining(itemStack);

        var newStack = itemStack.m_41777_();
        if(!alwaysFull)
            setFuelRemaining(newStack, Math.max(fuelRemaining - FuelUsedPerBurn, 0));
        return newStack;
    }
    //endregion

    //region Fuel
    @Override
    public int getBurnTime(ItemStack itemStack, RecipeType<?> recipeType)
    {
        //one burn uses FuelUsedPerBurn fuel and lasts FuelUsedPerBurn fuel units of burn time
        if(getFuelRemaining(itemStack) >= FuelUsedPerBurn)
            return FuelEqualsBurnTime * FuelUsedPerBurn;
        // Below FuelUsedPerBurn units the canister is not a fuel. Otherwise each burn gives 50 * 4
        // = 200 burn time.
        return 0;
    }
    //endregion

    //region Item Durability Meter
    @Override
    public int getMaxDamage(ItemStack stack)
    {
        // getMaxFuel is this value * FuelUsedPerBurn
        return FuelCanisterMod.instance().getConfig().capacity;
    }
    //endregion

    //region Refuel "regular furnace"
    @Override //Right Click
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
    {
        ItemStack stack = player.m_21120_(hand);

        int fuelContained = getFuelRemaining(stack);
        // This is the amount the inventory scan still has to cover. Each slot lowers it.
        int fuelToFill = getMaxFuel(stack) - fuelContained;

        if (fuelToFill <= 0)
            return InteractionResultHolder.m_19098_(stack); //already at max fuel

        FuelConfig cfg = FuelCanisterMod.instance().getConfig().fuels;

        //consumes configured fuels from every inventory slot; items are only removed on the server
        int invSize = player.m_150109_().m_6643_();
        // The scan runs on both sides, so the new fill level is computed on both. Only the item
        // removal depends on the side.
        for (int i = 0; i < invSize; ++i)
            fuelToFill = consumeFuel(fuelToFill, cfg, player.m_150109_(), i,  !world.f_46443_);

        var newStack = stack.m_41777_();
        // The fill level is the maximum minus what no slot could cover.
        setFuelRemaining(newStack, getMaxFuel(stack) - fuelToFill);
        player.m_21008_(hand, newStack);

        return InteractionResultHolder.m_19090_(newStack);
    }

    protected int consumeFuel(int fuelToFill, FuelConfig cfg, Inventory inventory, int i, boolean reallyRemoveItems)
    {
        ItemStack possFuel = inventory.m_8020_(i);
        int newFuelToFill = fuelToFill;

        int burnTime = ForgeHooks.getBurnTime(possFuel, RecipeType.f_44108_);
        if(burnTime != 0 && cfg.apply(possFuel))
        {
            //it's a whitelisted furnace fuel
            int fuelEqu = burnTime / FuelEqualsBurnTime;
            if(fuelEqu == 0)
                return fuelToFill; //no change, as currently we do not support sub 1 fuel per item

            // Only whole items are taken, never overshooting and capped by the stack size. With 10
            // units to fill at 4 per item, 2 items go and 2 units stay empty.
            if (fuelToFill >= fuelEqu)
            {
                int consumedItems = fuelToFill / fuelEqu;
                consumedItems = Math.min(consumedItems, possFuel.m_41613_());

                if(reallyRemoveItems)
                {
                    // A used-up fuel's container, such as a lava bucket's bucket, takes its slot.
                    ItemStack container = possFuel.getCraftingRemainingItem();
                    inventory.m_7407_(i, consumedItems);
                    if(possFuel.m_41619_())
                        inventory.m_6836_(i, container);
                }
                newFuelToFill = fuelToFill - consumedItems * fuelEqu;
            }
        }

        return newFuelToFill;
    }
    //endregion
    
    //region Fuel Mechanics
    protected int getMaxFuel(ItemStack stack)
    {
        // Capacity counts burns, so a capacity of 100 holds 400 units.
        return FuelCanisterMod.instance().getConfig().capacity * FuelUsedPerBurn;
    }

    protected int getFuelRemaining(ItemStack stack)
    {
        if(alwaysFull)
            return getMaxFuel(stack);

        // A missing tag or key reads as empty.
        if (!stack.m_41782_())
            return 0;
        CompoundTag nbt = stack.m_41783_();
        if (!nbt.m_128441_(NBT_Fuel))
            return 0;
        return nbt.m_128451_(NBT_Fuel);
    }

    protected void setFuelRemaining(ItemStack stack, int fuel)
    {
        stack.m_41784_().m_128405_(NBT_Fuel, fuel);
    }
    // endregion

    //Durability stuff
    @Override
    public void setDamage(ItemStack stack, int damage)
    {
        // Damage is measured in burns, so each damage point equals FuelUsedPerBurn units.
        setFuelRemaining(stack, getMaxFuel(stack) - damage * FuelUsedPerBurn);
    }

    @Override
    public int getDamage(ItemStack stack)
    {
        // Integer division. Max damage 100 with 37 units stored gives 100 - 9 = 91.
        return stack.m_41776_() - getFuelRemaining(stack) / FuelUsedPerBurn;
    }

    @Override
    public boolean m_41465_() {return true;}

    @Override
    public boolean m_5812_(ItemStack stack)
    {
        return alwaysFull;
    }

    //region Transient Translation Keys
    @Nullable
    private transient String emptyTranslationKey;
    @Nullable
    private transient String creativeTranslationKey;

    //endregion
}
