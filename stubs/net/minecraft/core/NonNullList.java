// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Unlike Minecraft's fixed-size list, this ArrayList still allows add and remove.
 */
public class NonNullList<E> extends ArrayList<E>
{
    public static <E> NonNullList<E> m_122780_(int size, E defaultValue)
    {
        NonNullList<E> list = new NonNullList<>();
        list.addAll(Collections.nCopies(size, Objects.requireNonNull(defaultValue)));
        return list;
    }

    @Override public E set(int index, E value) { return super.set(index, Objects.requireNonNull(value)); }
}
