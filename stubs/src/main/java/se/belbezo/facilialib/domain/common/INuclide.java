/* Stand-in of the player framework. */
package se.belbezo.facilialib.domain.common;

public interface INuclide extends IMaterial
{
    boolean isImplicitlyEnabled();
}
