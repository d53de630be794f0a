// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path)
{
    // "ns:path"; without a namespace, "minecraft"
    public ResourceLocation(String id)
    {
        // Unlike Minecraft, no character check.
        this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    @Override public String toString() { return namespace + ":" + path; }
}
