/* Stand-in of the player framework. */
package se.belbezo.player.main;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;

import com.jgoodies.forms.builder.PanelBuilder;

import javax.swing.JComponent;

import se.belbezo.facilialib.resources.Resources;

public abstract class PlayerDefaults
{
    private static PlayerDefaults defaults;

    /**
     * Keeps the defaults, lets them register the application and uses the language chosen in the
     * preferences as the locale.
     */
    public static void install(PlayerDefaults playerDefaults)
    {
        defaults = playerDefaults;
        playerDefaults.setApplicationInfo();
        String language = Preferences.userRoot().node(Resources.getApplicationPrefix()).get("locale", null);
        if (language != null)
            Locale.setDefault(new Locale(language));
    }

    public static PlayerDefaults getDefaults()
    {
        return defaults;
    }

    public static JComponent configurePanel(PanelBuilder builder)
    {
        return builder.getPanel();
    }

    public abstract void setApplicationInfo();

    protected void setApplicationName()
    {
        ResourceBundle messages = ResourceBundle.getBundle(Resources.getPackagePrefix() + ".resources.messages");
        Resources.setApplicationName(messages.getString("Application.Name"));
    }
}
