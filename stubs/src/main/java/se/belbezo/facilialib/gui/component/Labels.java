/* Stand-in of the player framework. */
package se.belbezo.facilialib.gui.component;

public class Labels
{
    public static final String NUCLIDES = "Nuclides";
    public static final String NUCLIDE_CHAINS = "Nuclide chains";
    public static final String ADD = "Add";
    public static final String EDIT = "Edit";
    public static final String REMOVE = "Remove";
}
