/* Stand-in of the player framework. */
package se.belbezo.ecolego.ui.workbench.views;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.table.AbstractTableModel;

import se.belbezo.facilialib.domain.model.BeanListModel;
import se.belbezo.facilialib.gui.component.table.PropertyObjectBeanModel;

public class ViewTableModel<T> extends AbstractTableModel
{
    private final PropertyObjectBeanModel<T> beanModel;
    private BeanListModel<? extends T> beans;
    private final PropertyChangeListener changeHandler = new PropertyChangeListener()
    {
        public void propertyChange(PropertyChangeEvent evt)
        {
            fireTableDataChanged();
        }
    };

    public ViewTableModel(PropertyObjectBeanModel<T> beanModel)
    {
        this.beanModel = beanModel;
    }

    public void setBeans(BeanListModel<? extends T> beans)
    {
        if (this.beans != null)
            this.beans.removePropertyChangeListener(changeHandler);
        this.beans = beans;
        if (beans != null)
            beans.addPropertyChangeListener(changeHandler);
        fireTableDataChanged();
    }

    public T getBeanAt(int row)
    {
        return beans.get(row);
    }

    public int getRowCount()
    {
        return (beans == null) ? 0 : beans.size();
    }

    public int getColumnCount()
    {
        return beanModel.getAttributeCount();
    }

    public String getColumnName(int column)
    {
        return beanModel.getAttribute(column).getLabel();
    }

    public Class<?> getColumnClass(int column)
    {
        return beanModel.getAttribute(column).getValueClass();
    }

    public Object getValueAt(int row, int column)
    {
        return beanModel.getValue(column, getBeanAt(row));
    }

    public boolean isCellEditable(int row, int column)
    {
        return beanModel.isEditable(column, getBeanAt(row));
    }

    public void setValueAt(Object value, int row, int column)
    {
        beanModel.setValue(column, getBeanAt(row), value);
    }
}
