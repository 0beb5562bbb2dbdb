/* Stand-in of the player framework. */
package se.belbezo.math.common;

public class PropertyInfo
{
    private final String name;
    private final String label;
    private final Class<?> valueClass;

    public PropertyInfo(String name, String label, Class<?> valueClass)
    {
        this.name = name;
        this.label = label;
        this.valueClass = valueClass;
    }

    public String getName()
    {
        return name;
    }

    public String getLabel()
    {
        return label;
    }

    public Class<?> getValueClass()
    {
        return valueClass;
    }
}
