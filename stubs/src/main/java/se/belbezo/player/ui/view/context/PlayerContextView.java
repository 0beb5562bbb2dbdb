/* Stand-in of the player framework. */
package se.belbezo.player.ui.view.context;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import se.belbezo.ecolego.domain.model.EcolegoProject;

public abstract class PlayerContextView extends JPanel
{
    public PlayerContextView()
    {
        super(new BorderLayout());
        JToolBar toolBar = new JToolBar();
        for (Action action : createActions())
            toolBar.add(action);
        add(toolBar, BorderLayout.NORTH);
        add(buildMaterialPanel(), BorderLayout.CENTER);
    }

    public abstract Action[] createActions();

    protected abstract JComponent buildMaterialPanel();

    protected abstract void updateContaminantsPanel(EcolegoProject newProject);

    public void notifyProjectChanged(EcolegoProject oldProject, EcolegoProject newProject)
    {
        updateContaminantsPanel(newProject);
    }
}
