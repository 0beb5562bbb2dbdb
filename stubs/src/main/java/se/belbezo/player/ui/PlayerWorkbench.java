/* Stand-in of the player framework. */
package se.belbezo.player.ui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import se.belbezo.ecolego.domain.model.EcolegoProject;
import se.belbezo.facilialib.domain.workspace.Workspace;
import se.belbezo.facilialib.gui.workbench.ActionRepository;
import se.belbezo.facilialib.gui.workbench.Workbench;
import se.belbezo.facilialib.resources.Resources;
import se.belbezo.player.ui.view.context.PlayerContextView;

/**
 * The window: the context view named by the config default under the application and project
 * names, and the project actions.
 */
public class PlayerWorkbench extends Workbench
{
    private final JFrame frame = new JFrame();

    public PlayerWorkbench()
    {
        ActionRepository.put("new-project", new AbstractAction("New")
        {
            public void actionPerformed(ActionEvent e)
            {
                create();
            }
        });
        ActionRepository.put("open-project", new AbstractAction("Open")
        {
            public void actionPerformed(ActionEvent e)
            {
                File file = chooseFile(true);
                try
                {
                    if (file != null)
                        Workspace.getWorkspace().openProject(file);
                }
                catch (IOException | NumberFormatException ex)
                {
                    JOptionPane.showMessageDialog(frame, "Cannot open " + file + ": " + ex.getMessage());
                }
            }
        });
        ActionRepository.put("save-project", new SaveAction("Save", true));
        ActionRepository.put("save-as-project", new SaveAction("Save as", false));
        ActionRepository.put("save-assessment", new SaveAction("Save assessment", false));
        ActionRepository.put("show-preferences", new AbstractAction("Preferences")
        {
            public void actionPerformed(ActionEvent e)
            {
                Preferences preferences = Preferences.userRoot().node(Resources.getApplicationPrefix());
                Object language = JOptionPane.showInputDialog(frame, "Language (from the next start):", "Preferences",
                        JOptionPane.QUESTION_MESSAGE, null, Resources.getAvailableLocales(),
                        preferences.get("locale", Locale.getDefault().getLanguage()));
                if (language != null)
                    preferences.put("locale", (String) language);
            }
        });

        final PlayerContextView view;
        Properties config = new Properties();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream((String) Resources.getDefault("config")))
        {
            config.loadFromXML(in);
            view = (PlayerContextView) Class.forName(config.getProperty("context.view")).getDeclaredConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot build the context view", e);
        }
        final PropertyChangeListener titleHandler = new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                EcolegoProject project = getSelectionManager().getSelectedProject();
                frame.setTitle(Resources.getApplicationName() + ((project == null) ? "" : " - " + project.getName()));
            }
        };
        getSelectionManager().addPropertyChangeListener(new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                EcolegoProject old = (EcolegoProject) evt.getOldValue();
                EcolegoProject project = (EcolegoProject) evt.getNewValue();
                if (old != null)
                    old.removePropertyChangeListener(titleHandler);
                if (project != null)
                    project.addPropertyChangeListener(titleHandler);
                titleHandler.propertyChange(evt);
                view.notifyProjectChanged(old, project);
            }
        });
        titleHandler.propertyChange(null);
        frame.setContentPane(view);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(900, 600);
    }

    public void create()
    {
        getSelectionManager().setSelectedProject(new EcolegoProject("Untitled"));
    }

    public void show()
    {
        frame.setVisible(true);
    }

    private File chooseFile(boolean open)
    {
        JFileChooser chooser = new JFileChooser(Resources.getApplicationDir());
        if ((open ? chooser.showOpenDialog(frame) : chooser.showSaveDialog(frame)) != JFileChooser.APPROVE_OPTION)
            return null;
        File file = chooser.getSelectedFile();
        return (open || file.getName().endsWith(".eco")) ? file : new File(file.getPath() + ".eco");
    }

    /**
     * Saves the project to a file asked for, or for Save to its own file when it has one.
     */
    private class SaveAction extends AbstractAction
    {
        private final boolean toOwnFile;

        SaveAction(String name, boolean toOwnFile)
        {
            super(name);
            this.toOwnFile = toOwnFile;
        }

        public void actionPerformed(ActionEvent e)
        {
            EcolegoProject project = getSelectionManager().getSelectedProject();
            File file = (project == null) ? null : (toOwnFile && project.getProjectFile() != null)
                    ? project.getProjectFile() : chooseFile(false);
            try
            {
                if (file != null)
                    Workspace.getWorkspace().saveProject(project, file);
            }
            catch (IOException ex)
            {
                JOptionPane.showMessageDialog(frame, "Cannot save " + file + ": " + ex.getMessage());
            }
        }
    }
}
