/*
 * Empty canister that refills through the shared right-click logic.
 */
package at.xander.fuelcanister;

public class ItemFuelCanisterEmpty extends GenericFuelCanister {
public ItemFuelCanisterEmpty(String unlocalizedName) {
		super(unlocalizedName);
		this.func_77625_d(16);
	}
}
