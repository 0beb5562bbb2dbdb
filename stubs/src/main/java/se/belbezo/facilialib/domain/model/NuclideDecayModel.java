/* Stand-in of the player framework. */
package se.belbezo.facilialib.domain.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import se.belbezo.facilialib.domain.NuclideDecayPair;
import se.belbezo.facilialib.domain.common.INuclide;

public class NuclideDecayModel extends BeanListModel<NuclideDecayPair>
{
    private final BeanListModel<INuclide> nuclides;

    public NuclideDecayModel(BeanListModel<INuclide> nuclides)
    {
        this.nuclides = nuclides;
        // Registered first, so the pairs are gone before the other listeners hear of the removal.
        nuclides.addPropertyChangeListener(new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                if (REMOVE.equals(evt.getPropertyName()))
                    for (NuclideDecayPair pair : NuclideDecayModel.this)
                        if (pair.getParentNuclide() == evt.getOldValue() || pair.getDaughterNuclide() == evt.getOldValue())
                            remove(pair);
            }
        });
    }

    public BeanListModel<INuclide> getNuclides()
    {
        return nuclides;
    }
}
