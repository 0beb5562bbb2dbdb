/*
 * Looks up user-visible text in the messages bundle and marks missing keys instead of throwing.
 */
package se.belbezo.normalysa.resources;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class NormalysaMessages
{
    private static final String BUNDLE_NAME = "se.belbezo.normalysa.resources.messages";

    /**
     * The message of that key, or !key! when the bundle has none.
     */
    public static String getString(String key)
    {
        try
        {
            // A missing bundle throws the same exception as a missing key, so both give the marked
            // form, e.g. "missing.key" gives "!missing.key!".
            return ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
        }
        catch (MissingResourceException e)
        {
            return '!' + key + '!';
        }
    }
}
