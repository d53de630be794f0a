/*
 * Full canister whose damage rises by one each time it is left behind as a container item after
 * burning, until it turns into the empty canister.
 */
package at.xander.fuelcanister;

import net.minecraft.item.ItemStack;

public class ItemFuelCanister extends GenericFuelCanister {
	
	public ItemFuelCanister(String unlocalizedName) {
		super(unlocalizedName);
		this.func_77625_d(1);
		this.func_77656_e(FuelCanister.MAX_DAMAGE);
	}
	
	@Override
	public ItemStack getContainerItem(ItemStack itemStack) {
		// At damage MAX_DAMAGE-1 or above, the empty canister is returned instead of a damaged
		// one.
		if(itemStack.func_77960_j() < FuelCanister.MAX_DAMAGE-1) {
			return new ItemStack(this,1,itemStack.func_77952_i()+1);
		}
		return new ItemStack(ItemHandler.emptyCanister,1);
	}
	
	@Override
	public boolean func_77634_r() {
        return true;
    }
	
	public int getItemBurnTime(ItemStack itemStack) {
		return 200;
	}
}
