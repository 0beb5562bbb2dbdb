/* Stand-in of the player framework. */
package se.belbezo.ecolego.domain.model;

import se.belbezo.facilialib.domain.common.INuclide;
import se.belbezo.facilialib.domain.model.BeanListModel;
import se.belbezo.facilialib.domain.model.NuclideDecayModel;

public class DataModel
{
    private final BeanListModel<INuclide> materialModel = new BeanListModel<INuclide>();
    private final NuclideDecayModel nuclideDecayModel = new NuclideDecayModel(materialModel);
    private boolean validationEnabled = true;

    public BeanListModel<INuclide> getMaterialModel()
    {
        return materialModel;
    }

    public NuclideDecayModel getNuclideDecayModel()
    {
        return nuclideDecayModel;
    }

    public boolean isValidationEnabled()
    {
        return validationEnabled;
    }

    public void setValidationEnabled(boolean validationEnabled)
    {
        this.validationEnabled = validationEnabled;
    }
}
