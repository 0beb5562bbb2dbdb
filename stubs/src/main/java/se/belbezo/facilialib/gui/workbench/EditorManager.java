/* Stand-in of the player framework. */
package se.belbezo.facilialib.gui.workbench;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class EditorManager
{
    /**
     * Edits the value's writable text, number and true/false properties in a modal dialog; OK
     * writes them back unless a number doesn't parse.
     */
    public void editValue(Object model, Object value)
    {
        try
        {
            List<PropertyDescriptor> properties = new ArrayList<PropertyDescriptor>();
            List<Object> fields = new ArrayList<Object>();
            for (PropertyDescriptor p : Introspector.getBeanInfo(value.getClass(), Object.class).getPropertyDescriptors())
            {
                Object current = p.getReadMethod().invoke(value);
                if (p.getWriteMethod() != null && (current instanceof Boolean || current instanceof String || current instanceof Double))
                {
                    properties.add(p);
                    fields.add(p.getDisplayName());
                    fields.add((current instanceof Boolean) ? new JCheckBox("", (Boolean) current) : new JTextField(current.toString()));
                }
            }
            if (JOptionPane.showConfirmDialog(null, fields.toArray(), "Edit " + value, JOptionPane.OK_CANCEL_OPTION)
                    != JOptionPane.OK_OPTION)
                return;
            Object[] values = new Object[properties.size()];
            for (int i = 0; i < values.length; i++)
            {
                Object field = fields.get(2 * i + 1);
                values[i] = (field instanceof JCheckBox) ? ((JCheckBox) field).isSelected() : ((JTextField) field).getText();
                if (properties.get(i).getPropertyType() == double.class)
                    values[i] = Double.valueOf((String) values[i]);
            }
            for (int i = 0; i < values.length; i++)
                properties.get(i).getWriteMethod().invoke(value, values[i]);
        }
        catch (NumberFormatException e)
        {
            JOptionPane.showMessageDialog(null, "Not a number: " + e.getMessage());
        }
        catch (ReflectiveOperationException | IntrospectionException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
