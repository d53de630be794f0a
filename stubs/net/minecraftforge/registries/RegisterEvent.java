// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

// fills the registries
public class RegisterEvent extends Event
{
}
