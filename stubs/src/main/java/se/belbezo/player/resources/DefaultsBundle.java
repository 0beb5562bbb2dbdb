/* Stand-in of the player framework. */
package se.belbezo.player.resources;

import java.util.ListResourceBundle;

public class DefaultsBundle extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
                {"validation.values.min-max", true}
        };
    }
}
