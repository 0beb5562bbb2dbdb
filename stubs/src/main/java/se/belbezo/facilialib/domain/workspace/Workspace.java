/* Stand-in of the player framework. */
package se.belbezo.facilialib.domain.workspace;

import java.beans.PropertyVetoException;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import se.belbezo.ecolego.domain.model.DataModel;
import se.belbezo.ecolego.domain.model.EcolegoProject;
import se.belbezo.facilialib.domain.NuclideDecayPair;
import se.belbezo.facilialib.domain.common.INuclide;
import se.belbezo.facilialib.domain.common.Nuclide;
import se.belbezo.facilialib.gui.workbench.SelectionManager;
import se.belbezo.facilialib.gui.workbench.Workbench;

/**
 * Opens, saves and closes projects. A project file has a line per nuclide, "nuclide name enabled",
 * and per decay pair, "pair parent daughter ratio enabled", the fields separated by tabs.
 */
public class Workspace
{
    private static final Workspace workspace = new Workspace();

    public static Workspace getWorkspace()
    {
        return workspace;
    }

    /**
     * Reads the file; the project, named as the file without .eco, becomes the selected one. A
     * branching ratio that is not a number throws NumberFormatException.
     */
    public EcolegoProject openProject(File file) throws IOException
    {
        EcolegoProject project = new EcolegoProject(nameOf(file));
        DataModel dataModel = project.getDataModel();
        Map<String, Nuclide> nuclides = new HashMap<String, Nuclide>();
        for (String line : Files.readAllLines(file.toPath()))
        {
            String[] f = line.split("\t");
            if (f.length == 3 && f[0].equals("nuclide"))
            {
                Nuclide nuclide = new Nuclide(f[1]);
                nuclide.setEnabled(Boolean.parseBoolean(f[2]));
                nuclides.put(f[1], nuclide);
                dataModel.getMaterialModel().add(nuclide);
            }
            else if (f.length == 5 && f[0].equals("pair") && nuclides.containsKey(f[1]) && nuclides.containsKey(f[2]))
            {
                NuclideDecayPair pair = new NuclideDecayPair(nuclides.get(f[1]), nuclides.get(f[2]), Double.parseDouble(f[3]));
                pair.setEnabled(Boolean.parseBoolean(f[4]));
                dataModel.getNuclideDecayModel().add(pair);
            }
            else if (!line.isEmpty())
                throw new IOException("not a project line: " + line);
        }
        project.setProjectFile(file);
        Workbench.getWorkbench().getSelectionManager().setSelectedProject(project);
        return project;
    }

    public void saveProject(EcolegoProject project, File file) throws IOException
    {
        try (PrintWriter out = new PrintWriter(file))
        {
            for (INuclide n : project.getDataModel().getMaterialModel())
                out.println("nuclide\t" + n.getName() + "\t" + n.isImplicitlyEnabled());
            for (NuclideDecayPair p : project.getDataModel().getNuclideDecayModel())
                out.println("pair\t" + p.getParentNuclide().getName() + "\t" + p.getDaughterNuclide().getName() + "\t"
                            + p.getBranchingRatio() + "\t" + p.isEnabled());
        }
        project.setProjectFile(file);
        try
        {
            project.setName(nameOf(file));
        }
        catch (PropertyVetoException e)
        {
            throw new IOException(e);
        }
    }

    private static String nameOf(File file)
    {
        return file.getName().replaceFirst("\\.eco$", "");
    }

    public void closeProject(String name)
    {
        SelectionManager selection = Workbench.getWorkbench().getSelectionManager();
        if (selection.getSelectedProject() != null && selection.getSelectedProject().getName().equals(name))
            selection.setSelectedProject(null);
    }
}
