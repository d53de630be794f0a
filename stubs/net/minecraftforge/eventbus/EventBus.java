// Stand-in for Forge.
package net.minecraftforge.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public class EventBus implements IEventBus
{
    private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new ArrayList<>();

    // the event type is the listener's type argument
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener)
    {
        listeners.add(Map.entry(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Event>) listener));
    }

    // to the listeners of its type and supertypes
    @Override
    public void post(Event event)
    {
        // Runs in add order; Forge also sorts by priority.
        for (var listener : List.copyOf(listeners))
            if (listener.getKey().isInstance(event))
                listener.getValue().accept(event);
    }
}
