/*
 * Workbench for the application: getWorkbench hands out one shared instance, and create starts a
 * new assessment by closing the selected project and opening an empty model file bundled in the
 * application directory. The opened project is detached from that file and renamed from a message
 * key. If opening fails, the earlier selection is restored and an error dialog shows the exception
 * text.
 */
package se.belbezo.normalysa.ui;

import java.beans.PropertyVetoException;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

import se.belbezo.ecolego.domain.model.EcolegoProject;
import se.belbezo.facilialib.domain.workspace.Workspace;
import se.belbezo.facilialib.gui.workbench.Workbench;
import se.belbezo.facilialib.resources.Resources;
import se.belbezo.normalysa.resources.NormalysaMessages;
import se.belbezo.player.ui.PlayerWorkbench;

public class NormalysaWorkbench extends PlayerWorkbench
{
    /**
     * On the first call this creates a NormalysaWorkbench into the inherited workbench field, then
     * returns Workbench.getWorkbench() cast to this type; the cast throws ClassCastException if
     * that returns another Workbench subclass.
     */
    public static NormalysaWorkbench getWorkbench()
    {
        if (workbench == null)
            workbench = new NormalysaWorkbench();
        return (NormalysaWorkbench) Workbench.getWorkbench();
    }

    public void create()
    {
        EcolegoProject previousProject = (EcolegoProject) getSelectionManager().getSelectedProject();
        try
        {
            // Close previous project
            if (previousProject != null)
                Workspace.getWorkspace().closeProject(previousProject.getName());
            // Open a template project
            EcolegoProject project = (EcolegoProject) Workspace.getWorkspace()
                        .openProject(new File(Resources.getApplicationDir(), "lib/EmptyModel.eco"));
            // Clearing the file keeps the new project from referring to the template file.
            project.setProjectFile(null);

            // Set default project name
            try
            {
                project.setName(NormalysaMessages.getString("NormalysaWorkbench.NewAssessmentProjectName"));
            }
            catch (PropertyVetoException e)
            {
                // A vetoed name is only printed, and the project keeps the name it had after
                // opening.
                e.printStackTrace();
            }
        }
        catch (IOException ex)
        {
            // If the template fails to open, the previous project is selected again.
            getSelectionManager().setSelectedProject(previousProject);
            // The exception message is appended directly to the localized text, with no separator
            // added here.
            JOptionPane.showMessageDialog(null, NormalysaMessages.getString("NormalysaWorkbench.TemplateError") + ex.getMessage());
        }
    }
}
