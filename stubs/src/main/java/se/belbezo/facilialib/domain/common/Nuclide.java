/* Stand-in of the player framework's nuclide. */
package se.belbezo.facilialib.domain.common;

public class Nuclide extends AbstractBean implements INuclide
{
    private String name;
    private boolean enabled = true;

    public Nuclide(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        String old = this.name;
        this.name = name;
        firePropertyChange("name", old, name);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Told as implicitlyEnabled, the state that the views follow.
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        firePropertyChange("implicitlyEnabled", !enabled, enabled);
    }

    public boolean isImplicitlyEnabled()
    {
        return enabled;
    }

    public String toString()
    {
        return name;
    }
}
