/*
 * Supplies Normalysa's default settings as a resource bundle, mapping keys to a config path,
 * validation flags, update and library locations, and table view options. A key missing from these
 * rows is looked up in the player bundle that the constructor sets as parent, and main prints
 * every row for inspection.
 */
package se.belbezo.normalysa.resources;

import java.util.ListResourceBundle;

public class DefaultsBundle extends ListResourceBundle {

   /**
    * Built for each new instance. The update.home value reads two system properties at that
    * moment, and an unset property becomes the text null inside the URL.
    */
   private final Object[][] contents = {
      {"config", "se/belbezo/normalysa/resources/player-config.xml"},
      {"validation.values.min-max", false},
      {"validation.units.no-unit-checking", true},
      {"validation.units.warnings", false},
      {"validation.units.errors", false},
      {"validation.values.min-max", false},
      {"update.home","http://project.example/normalysa/updates-hgc/" + System.getProperty("application.version.major-minor") + "/" +
         System.getProperty("application.build-type") + "/"},
      {"update.updated", false},
      {"update.changelog", "changelog.html"},
      {"wiki.bundle","se.belbezo.normalysa.resources.help.wiki"},
      {"library.svn.host", "http://resources.example/"},
      {"library.svn.path", "normalysasvn/Library_HGC"},
      {"library.svn.user", "libuser"},
      {"library.svn.password", "<password>"},
      {"view.table.ParameterEntryBeanModel.hide-defaults", true},
      {"view.table.ParameterEntryBeanModel.hide-indices", false},
      {"view.table.GeneralVariableBeanModel.hide-defaults", false},
      {"view.table.GeneralVariableBeanModel.hide-indices", true},
      {"view.table.ParameterEntryBeanModel.more-headers", false},
      {"view.table.GeneralVariableBeanModel.more-headers", false},
      {"update.changelog", "se/belbezo/normalysa/resources/changelog.txt"}
   };

   public DefaultsBundle() {
      // Without this parent, a key defined only in the player defaults would make getObject throw
      // MissingResourceException.
      setParent(new se.belbezo.player.resources.DefaultsBundle());
   }

   @Override
   public Object[][] getContents() {
      return contents;
   }

   public static void main(String [] args) {
      DefaultsBundle bundle = new DefaultsBundle();
      for (Object[] row : bundle.getContents()) {
         System.out.println(row[0] + " " + row[1]);
      }
   }

}
