/*
 * Supplies the application's default settings as a ListResourceBundle: a fixed key and value table
 * covering the player config resource, unit validation switches, update and changelog locations,
 * the help wiki bundle, library repository settings and table view options. Keys missing here are
 * looked up in the player's DefaultsBundle, which the constructor sets as the parent. The main
 * method prints this bundle's own entries, one key and value per line.
 */
package se.belbezo.normalysa.resources;

import java.util.ListResourceBundle;

public class DefaultsBundle extends ListResourceBundle
{
    /**
     * The update.home value is built each time a bundle is constructed, from two system
     * properties; if either is unset, Java string concatenation puts the text null in its place.
     */
    private final Object[][] contents = {
            {"config", "se/belbezo/normalysa/resources/player-config.xml"},
            {"validation.units.no-unit-checking", true},
            {"validation.units.warnings", false},
            {"validation.units.errors", false},
            {"update.home", "http://project.example/merlin-expo/updates/" +
                    System.getProperty("application.version.major-minor") + "/" +
                    System.getProperty("application.build-type") + "/"},
            {"update.updated", Boolean.FALSE},
            {"update.changelog", "changelog.html"},
            {"wiki.bundle", "se.belbezo.normalysa.resources.help.wiki"},
            {"library.svn.host", "http://resources.example/"},
            {"library.svn.path", "normalysasvn/Library"},
            {"library.svn.user", "LIBRARY_USER"},
            {"library.svn.password", "LIBRARY_PASSWORD"},
            {"view.table.ParameterEntryBeanModel.hide-defaults", true},
            {"view.table.ParameterEntryBeanModel.hide-indices", false},
            {"view.table.GeneralVariableBeanModel.hide-defaults", false},
            {"view.table.GeneralVariableBeanModel.hide-indices", true},
            {"view.table.ParameterEntryBeanModel.more-headers", false},
            {"view.table.GeneralVariableBeanModel.more-headers", false},
            {"update.changelog","se/belbezo/normalysa/resources/changelog.txt"}
    };


    public DefaultsBundle()
    {
        // The player bundle is the fallback, so only the keys that differ from the player defaults
        // need to appear in contents.
        setParent(new se.belbezo.player.resources.DefaultsBundle());
    }

    public Object[][] getContents()
    {
        return contents;
    }

    public static void main(String[] args)
    {
        DefaultsBundle bundle = new DefaultsBundle();
        // Only this bundle's own rows are printed; keys inherited from the parent bundle are not
        // listed.
        for (Object[] o : bundle.getContents())
        {
            System.out.println(o[0] + " " + o[1]);
        }
    }
}
