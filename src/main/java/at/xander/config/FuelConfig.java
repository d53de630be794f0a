/*
 * Turns configured fuel strings into Ingredients and tests item stacks against them as a Guava
 * Predicate. A stack matches if any ingredient accepts it. A bare entry such as minecraft:coal is
 * wrapped as {item: "minecraft:coal"} before the JSON is handed to Ingredient.m_43917_. Entries
 * starting with '{' are used as written. EMPTY holds no ingredients, so it matches nothing.
 */
package at.xander.config;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class FuelConfig implements Predicate<ItemStack>
{
    private List<Ingredient> ingredients;

    public static final FuelConfig EMPTY = new FuelConfig();

    private FuelConfig()
    {
        ingredients = ImmutableList.of();
    }
    
    protected FuelConfig(List<? extends String> fuelList)
    {
        ingredients = fuelList.stream()
                    .filter(str -> !str.isBlank())
                    .map(FuelConfig::IngredientFromString)
                    .collect(Collectors.toList());
    }

    private static Ingredient IngredientFromString(String str) 
    {
        str = str.trim();
        // Blank entries are filtered out before this method runs, so the trimmed string always has
        // at least one character to inspect.
        if(str.charAt(0) != '{')
            str = String.format("{item: \"%s\"}", str);
        return Ingredient.m_43917_(JsonParser.parseString(str));
    }
    
    @Override
    public boolean apply(ItemStack stack)
    {
        for(var i : ingredients)
        {
            if(i.test(stack))
                return true;
        }
        return false;
    }
}
