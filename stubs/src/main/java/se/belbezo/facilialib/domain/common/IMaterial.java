/* Stand-in of the player framework. */
package se.belbezo.facilialib.domain.common;

import se.belbezo.math.common.PropertyInfo;

public interface IMaterial
{
    PropertyInfo ENABLED = new PropertyInfo("enabled", "Enabled", Boolean.class);
    PropertyInfo NAME = new PropertyInfo("name", "Name", String.class);

    String getName();
}
