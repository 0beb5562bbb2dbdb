/* Stand-in of the player framework. */
package se.belbezo.facilialib.resources;

import java.io.File;
import java.util.ResourceBundle;

public class Resources
{
    private static String applicationPrefix;
    private static String packagePrefix;
    private static String defaultBundlePath;
    private static String[] availableLocales;
    private static String applicationName;

    public static void setApplicationPrefix(String prefix)
    {
        applicationPrefix = prefix;
    }

    public static String getApplicationPrefix()
    {
        return applicationPrefix;
    }

    public static void setPackagePrefix(String prefix)
    {
        packagePrefix = prefix;
    }

    public static String getPackagePrefix()
    {
        return packagePrefix;
    }

    public static void setDefaultBundlePath(String path)
    {
        defaultBundlePath = path;
    }

    public static Object getDefault(String key)
    {
        return ResourceBundle.getBundle(defaultBundlePath).getObject(key);
    }

    public static void setAvailableLocales(String[] locales)
    {
        availableLocales = locales;
    }

    public static String[] getAvailableLocales()
    {
        return availableLocales;
    }

    public static void setApplicationName(String name)
    {
        applicationName = name;
    }

    public static String getApplicationName()
    {
        return applicationName;
    }

    public static File getApplicationDir()
    {
        return new File(System.getProperty("application.dir", System.getProperty("user.dir")));
    }
}
