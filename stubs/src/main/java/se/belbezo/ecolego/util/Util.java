/* Stand-in of the player framework. */
package se.belbezo.ecolego.util;

import se.belbezo.ecolego.domain.model.DataModel;
import se.belbezo.ecolego.domain.model.EcolegoProject;
import se.belbezo.facilialib.gui.workbench.Workbench;

public class Util
{
    public static EcolegoProject getProject()
    {
        return Workbench.getWorkbench().getSelectionManager().getSelectedProject();
    }

    public static DataModel getDataModel()
    {
        EcolegoProject project = getProject();
        return (project == null) ? null : project.getDataModel();
    }
}
