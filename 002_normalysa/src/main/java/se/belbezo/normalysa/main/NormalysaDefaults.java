/*
 * Registers a NormalysaDefaults instance with PlayerDefaults; its setApplicationInfo points
 * Resources at this application's preference prefix, package, default bundle and three locales
 * (en, ru, es), then sets the application name.
 */
package se.belbezo.normalysa.main;

import se.belbezo.facilialib.resources.Resources;
import se.belbezo.player.main.PlayerDefaults;

public class NormalysaDefaults extends PlayerDefaults
{
    public static void install()
    {
        PlayerDefaults.install(new NormalysaDefaults());
    }

    public void setApplicationInfo()
    {
        Resources.setApplicationPrefix("normalysa_prefs");
        Resources.setPackagePrefix("se.belbezo.normalysa");
        Resources.setDefaultBundlePath("se.belbezo.normalysa.resources.DefaultsBundle");
        Resources.setAvailableLocales(new String[]{"en", "ru", "es"});

        setApplicationName();
    }
}
