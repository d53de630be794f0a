// Stand-in for Minecraft.
package net.minecraft.util;

import java.awt.Color;

public class Mth
{
    // HSV to RGB, without alpha
    public static int m_14169_(float hue, float saturation, float value)
    {
        return Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
    }
}
