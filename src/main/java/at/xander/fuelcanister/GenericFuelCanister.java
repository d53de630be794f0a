/*
 * Right-click refill logic shared by the full and empty canister items. On the server, a single
 * canister takes fuel items from the first 36 entries of the player's field_70462_a list, and the
 * fuel gained lowers the canister's damage, so damage measures missing fuel. In creative mode the
 * player instead gets a new canister at damage 0. Each instance registers itself with the proxy so
 * that registerTexture can set up its model later.
 */
package at.xander.fuelcanister;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class GenericFuelCanister extends Item implements ITextureHandler {
	
	/**
	 * The same string becomes both the unlocalized name and the registry name, and registerTexture
	 * reuses it for the model path.
	 */
	public GenericFuelCanister(String unlocalizedName) {
		super();
		this.func_77655_b(unlocalizedName);
		FuelCanister.proxy.addTextureHandler(this);
		func_77637_a(CreativeTabs.field_78026_f);
		setRegistryName(unlocalizedName);
	}
	
	@Override
	public void registerTexture() {
		// The model name is the func_77658_a result with its first five characters dropped, placed
		// under the fuelcanister domain.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(this, 0, new ModelResourceLocation("fuelcanister:" + this.func_77658_a().substring(5), "inventory"));
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		ItemStack itemStackIn = playerIn.func_184586_b(handIn);
		
		//Refill only on server-side
		if (!worldIn.field_72995_K) {
			
			//In Creative Mode replace the canister in the hand used with a full fuel canister
			if (playerIn.field_71075_bZ.field_75098_d) {
				ItemStack creativeStack = new ItemStack(ItemHandler.fuelCanister, 1, 0);
				playerIn.func_184611_a(handIn, creativeStack.func_77946_l());
				return ActionResult.newResult(EnumActionResult.SUCCESS, creativeStack);
			}
			
			// Any count other than one passes unchanged, so the player has to hold exactly one
			// canister to refill it.
			if (itemStackIn.func_190916_E() != 1) {
				return ActionResult.newResult(EnumActionResult.PASS, itemStackIn);
			}
			
			//Empty Fuel Canister or Fuel Canister
			ItemStack modifyStack;
			
			if (itemStackIn.func_77973_b() == ItemHandler.emptyCanister) {
				// An empty canister starts with the largest possible deficit: damage MAX_DAMAGE.
				modifyStack = new ItemStack(ItemHandler.fuelCanister, 1, FuelCanister.MAX_DAMAGE);
			}
			else {
				modifyStack = new ItemStack(ItemHandler.fuelCanister, 1, itemStackIn.func_77952_i());
			}
			
			boolean succes = false;
			FuelValue check;
			
			for (int i = 0; i < 36; i++) {
				ItemStack stack = playerIn.field_71071_by.field_70462_a.get(i);
				if (stack == null) {
					continue;
				}
				
				if ((check = FuelCanister.fuelMap.getValue(stack)) != null) {
					int fuelLevel = check.getValue();
					int maxRefill = numMaxRefill(modifyStack);
					
					// Damage 0 means the canister is full, so scanning stops.
					if (maxRefill == 0) { //is getting at maximum fuel level again
						break;
					}
					
					// Example: damage 100, fuel value 10, needed 2 and a stack of 30 give min(15,
					// 100/10/2 = 5) = 5 uses, which removes 10 items.
					int used = Math.min(stack.func_190916_E()/check.getNeeded(), maxRefill/fuelLevel/check.getNeeded());
					
					if (used == 0) {
						continue;
					}
					
					succes = true;
					
					if (stack.func_77973_b().hasContainerItem(stack)) {
						playerIn.field_71071_by.func_70441_a(stack.func_77973_b().getContainerItem(stack));
					}
					
					if ((used*check.getNeeded()) == stack.func_190916_E()) {
						playerIn.field_71071_by.func_70304_b(i);
					} else {
						stack.func_190920_e(stack.func_190916_E()-used*check.getNeeded());
					}
					
					// Continuing the example, damage drops to 100 - 5*10 = 50, and the next slot
					// is checked against this smaller deficit.
					modifyStack = new ItemStack(ItemHandler.fuelCanister, 1, modifyStack.func_77952_i()-used*fuelLevel);
				}
			}
			
			System.out.println("finished");
			
			// The refilled stack is returned only if some fuel was used; otherwise the held stack
			// is.
			return ActionResult.newResult(succes ? EnumActionResult.SUCCESS : EnumActionResult.PASS, succes ? modifyStack : itemStackIn);
		}
		
    	return ActionResult.newResult(EnumActionResult.PASS, itemStackIn);
	}
	
	private int numMaxRefill(ItemStack stack) {
		if (stack.func_77973_b() == ItemHandler.emptyCanister) {
			return FuelCanister.MAX_DAMAGE;
		} else  {
			return stack.func_77952_i();
		}
	}
	
}
