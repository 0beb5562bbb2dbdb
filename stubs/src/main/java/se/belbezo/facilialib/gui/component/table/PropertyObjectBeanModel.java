/* Stand-in of the player framework. */
package se.belbezo.facilialib.gui.component.table;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import se.belbezo.math.common.PropertyInfo;

public class PropertyObjectBeanModel<T>
{
    private final PropertyInfo[] properties;

    public PropertyObjectBeanModel(PropertyInfo[] properties)
    {
        this.properties = properties;
    }

    public int getAttributeCount()
    {
        return properties.length;
    }

    public PropertyInfo getAttribute(int attributeNumber)
    {
        return properties[attributeNumber];
    }

    public boolean isEditable(int attributeNumber, T entry)
    {
        return false;
    }

    public Object getValue(int attributeNumber, T entry)
    {
        try
        {
            return descriptor(attributeNumber, entry).getReadMethod().invoke(entry);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public void setValue(int attributeNumber, T entry, Object value)
    {
        try
        {
            descriptor(attributeNumber, entry).getWriteMethod().invoke(entry, value);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private PropertyDescriptor descriptor(int attributeNumber, T entry)
    {
        try
        {
            for (PropertyDescriptor descriptor : Introspector.getBeanInfo(entry.getClass()).getPropertyDescriptors())
                if (descriptor.getName().equals(properties[attributeNumber].getName()))
                    return descriptor;
        }
        catch (IntrospectionException e)
        {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("No property " + properties[attributeNumber].getName());
    }
}
