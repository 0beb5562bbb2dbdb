/* Stand-in of the player framework. */
package se.belbezo.ecolego.domain.model;

import java.beans.PropertyVetoException;
import java.io.File;

import se.belbezo.facilialib.domain.common.AbstractBean;

public class EcolegoProject extends AbstractBean
{
    private final DataModel dataModel = new DataModel();
    private String name;
    private File projectFile;

    public EcolegoProject(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name) throws PropertyVetoException
    {
        String old = this.name;
        this.name = name;
        firePropertyChange("name", old, name);
    }

    public File getProjectFile()
    {
        return projectFile;
    }

    public void setProjectFile(File projectFile)
    {
        this.projectFile = projectFile;
    }

    public DataModel getDataModel()
    {
        return dataModel;
    }
}
