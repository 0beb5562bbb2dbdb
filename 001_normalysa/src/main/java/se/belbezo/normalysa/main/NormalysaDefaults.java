/*
 * Plugs Normalysa's settings into the player layer. install hands a new instance to
 * PlayerDefaults.install, and setApplicationInfo points Resources at this application's preference
 * prefix, package, default bundle and locales before setting the application name.
 */
package se.belbezo.normalysa.main;

import se.belbezo.facilialib.resources.Resources;
import se.belbezo.player.main.PlayerDefaults;

public class NormalysaDefaults extends PlayerDefaults {

   public static void install() {
      PlayerDefaults.install(new NormalysaDefaults());
   }

   public void setApplicationInfo() {
      Resources.setApplicationPrefix("normalysa_hgc_prefs");
      Resources.setPackagePrefix("se.belbezo.normalysa");
      Resources.setDefaultBundlePath("se.belbezo.normalysa.resources.DefaultsBundle");
      Resources.setAvailableLocales(new String[]{"en", "ru", "es"});
      setApplicationName();
   }

}
