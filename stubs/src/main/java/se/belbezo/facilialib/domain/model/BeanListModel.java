/* Stand-in of the player framework's list models: the base of the material model and of NuclideDecayModel. */
package se.belbezo.facilialib.domain.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import se.belbezo.facilialib.domain.common.AbstractBean;

/**
 * A list of beans that tells its listeners of adds, removes and, under the items' property names,
 * of its items' changes.
 */
public class BeanListModel<T> extends AbstractBean implements Iterable<T>
{
    public static final String REMOVE = "remove";

    private final List<T> items = new ArrayList<T>();
    private final PropertyChangeListener itemHandler = new PropertyChangeListener()
    {
        public void propertyChange(PropertyChangeEvent evt)
        {
            firePropertyChange(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
        }
    };

    public void add(T item)
    {
        items.add(item);
        ((AbstractBean) item).addPropertyChangeListener(itemHandler);
        firePropertyChange("add", null, item);
    }

    public void remove(T item)
    {
        if (items.remove(item))
        {
            ((AbstractBean) item).removePropertyChangeListener(itemHandler);
            firePropertyChange(REMOVE, item, null);
        }
    }

    public int size()
    {
        return items.size();
    }

    public T get(int index)
    {
        return items.get(index);
    }

    public Iterator<T> iterator()
    {
        return new ArrayList<T>(items).iterator();
    }
}
