// Stand-in for the host: starts the mod as Forge does, plays the game's part in each job, prints it.
package example;

import at.xander.FuelCanisterMod;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.stream.IntStream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class FuelCanisterExample
{
    private static final String MODID = FuelCanisterMod.class.getAnnotation(Mod.class).value();
    private static final Level SERVER = new Level(false);
    private static FuelCanisterMod mod;

    // args: the items in the inventory, as id/count
    public static void main(String[] args) throws IOException
    {
        loadMod();
        loadServerConfig(Path.of("serverconfig"));

        var tools = new CreativeModeTabEvent.BuildContents(CreativeModeTabs.f_256869_);
        bus().post(tools);
        System.out.println("tools tab: " + tools.getEntries().stream().map(ForgeRegistries.ITEMS::getKey).toList());

        // The player holds an empty canister in slot 0, the named items after it; the grid gets one of each.
        Player player = new Player();
        CraftingContainer grid = new CraftingContainer(3, 3);
        String[] named = args.length > 0 ? args : new String[] {"minecraft:coal/8"};
        for (int i = 0; i < named.length; i++)
        {
            String[] pair = named[i].split("/");
            Item item = item(pair[0]);
            player.m_150109_().m_6836_(i + 1, new ItemStack(item, pair.length > 1 ? Integer.parseInt(pair[1]) : 1));
            if (i < 8)
                grid.m_6836_(i + 1, new ItemStack(item, 1));
        }
        Item canisterItem = item(MODID + ":fuel_canister");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(canisterItem, 1));
        ItemStack canister = canisterItem.m_7203_(SERVER, player, InteractionHand.MAIN_HAND).m_19095_();
        List<ItemStack> inventory = IntStream.range(0, player.m_150109_().m_6643_()).mapToObj(player.m_150109_()::m_8020_).toList();
        System.out.println("right-click: fuel " + fuel(canister) + ", inventory " + describe(inventory));

        // the furnace burns it once and keeps its remaining item in the fuel slot
        int burnTime = ForgeHooks.getBurnTime(canister, RecipeType.f_44108_);
        ItemStack fuelSlot = burnTime > 0 && canister.hasCraftingRemainingItem() ? canister.getCraftingRemainingItem() : canister;
        System.out.println("furnace: burn time " + burnTime + ", canister left with fuel " + fuel(fuelSlot));

        grid.m_6836_(0, fuelSlot);
        Recipe<Container> recipe = loadRecipe("refill");
        System.out.println("crafting: matches " + recipe.m_5818_(grid, SERVER) + ", result fuel " + fuel(recipe.m_5874_(grid))
                + ", remaining " + describe(recipe.m_7457_(grid)));
        System.out.printf("durability bar: width %d of 13, colour #%06X%n", canisterItem.m_142158_(fuelSlot), canisterItem.m_142159_(fuelSlot));
    }

    // Constructs the mod as Forge does, then posts the registry event on the mod bus.
    public static synchronized FuelCanisterMod loadMod()
    {
        if (mod == null)
        {
            mod = new FuelCanisterMod();
            // Forge posts a RegisterEvent for each registry; here one event is posted, once.
            bus().post(new RegisterEvent());
        }
        return mod;
    }

    // Loads the server config from dir, or its defaults where the file is missing, then posts Loading.
    public static void loadServerConfig(Path dir) throws IOException
    {
        Path file = dir.resolve(MODID + "-server.toml");
        // A missing file just gives the defaults in memory; Forge would create the file with its
        // defaults.
        Config values = Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : Config.inMemory();
        for (ModConfig config : ModLoadingContext.get().configs)
            if (config.type() == ModConfig.Type.SERVER)
                config.spec().acceptConfig(values);
        // Every call posts Loading, where Forge posts Reloading when a loaded file changes.
        bus().post(new ModConfigEvent.Loading());
    }

    // Builds a recipe from the mod's data file with the serializer registered under its "type".
    @SuppressWarnings("unchecked")
    public static Recipe<Container> loadRecipe(String name) throws IOException
    {
        var in = FuelCanisterExample.class.getResourceAsStream("/data/" + MODID + "/recipes/" + name + ".json");
        JsonObject json = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        var serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
        return (Recipe<Container>) serializer.m_6729_(new ResourceLocation(MODID, name), json);
    }

    public static Item item(String id)
    {
        return Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), "unknown item " + id);
    }

    private static IEventBus bus() { return FMLJavaModLoadingContext.get().getModEventBus(); }

    // the non-empty stacks as id xcount
    private static List<String> describe(List<ItemStack> stacks)
    {
        return stacks.stream().filter(s -> !s.m_41619_()).map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()) + " x" + s.m_41613_()).toList();
    }

    private static String fuel(ItemStack stack)
    {
        return stack.m_41619_() ? "none" : stack.m_41776_() - stack.m_41773_() + " / " + stack.m_41776_();
    }
}
