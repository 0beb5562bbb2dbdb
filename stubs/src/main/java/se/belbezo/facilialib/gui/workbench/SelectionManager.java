/* Stand-in of the player framework. */
package se.belbezo.facilialib.gui.workbench;

import se.belbezo.ecolego.domain.model.EcolegoProject;
import se.belbezo.facilialib.domain.common.AbstractBean;

public class SelectionManager extends AbstractBean
{
    private EcolegoProject selectedProject;

    public EcolegoProject getSelectedProject()
    {
        return selectedProject;
    }

    public void setSelectedProject(EcolegoProject project)
    {
        EcolegoProject old = selectedProject;
        selectedProject = project;
        firePropertyChange("selectedProject", old, project);
    }
}
