package at.xander.fuelcanister;

/**
 * Implementations are handed to the proxy from the GenericFuelCanister constructor.
 */
public interface ITextureHandler
{
    // Registers the item model used for rendering
    public void registerTexture();
}
