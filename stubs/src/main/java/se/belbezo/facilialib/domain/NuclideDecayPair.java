/* Stand-in of the player framework. */
package se.belbezo.facilialib.domain;

import se.belbezo.facilialib.domain.common.AbstractBean;
import se.belbezo.facilialib.domain.common.INuclide;
import se.belbezo.math.common.PropertyInfo;

public class NuclideDecayPair extends AbstractBean
{
    public static final PropertyInfo ENABLED = new PropertyInfo("enabled", "Enabled", Boolean.class);
    public static final PropertyInfo PARENT_NUCLIDE = new PropertyInfo("parentNuclide", "Parent", INuclide.class);
    public static final PropertyInfo DAUGHTER_NUCLIDE = new PropertyInfo("daughterNuclide", "Daughter", INuclide.class);
    public static final PropertyInfo BRANCHING_RATIO = new PropertyInfo("branchingRatio", "Branching ratio", Double.class);

    private final INuclide parentNuclide;
    private final INuclide daughterNuclide;
    private double branchingRatio;
    private boolean enabled = true;

    public NuclideDecayPair(INuclide parentNuclide, INuclide daughterNuclide, double branchingRatio)
    {
        this.parentNuclide = parentNuclide;
        this.daughterNuclide = daughterNuclide;
        this.branchingRatio = branchingRatio;
    }

    public INuclide getParentNuclide()
    {
        return parentNuclide;
    }

    public INuclide getDaughterNuclide()
    {
        return daughterNuclide;
    }

    public double getBranchingRatio()
    {
        return branchingRatio;
    }

    public void setBranchingRatio(double branchingRatio)
    {
        double old = this.branchingRatio;
        this.branchingRatio = branchingRatio;
        firePropertyChange("branchingRatio", old, branchingRatio);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        firePropertyChange("enabled", !enabled, enabled);
    }

    public boolean isImplicitlyEnabled()
    {
        return enabled;
    }

    public String toString()
    {
        return parentNuclide + " -> " + daughterNuclide;
    }
}
