// Stand-in for Forge.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class CreativeModeTabEvent extends Event
{
    public static class BuildContents extends CreativeModeTabEvent
    {
        private final CreativeModeTab tab;
        private final List<Item> entries = new ArrayList<>();

        public BuildContents(CreativeModeTab tab) { this.tab = tab; }

        public CreativeModeTab getTab() { return tab; }
        public void m_246326_(Item item) { entries.add(item); } // accept
        public List<Item> getEntries() { return entries; }
    }
}
