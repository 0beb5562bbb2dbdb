/* Stand-in of the player framework. */
package se.belbezo.ecolego.ui.component;

import java.awt.Component;
import java.util.List;

import javax.swing.JOptionPane;

public class EcolegoDialogs
{
    public static boolean showConfirmRemove(Component parent, List<?> items)
    {
        return JOptionPane.showConfirmDialog(parent, "Remove " + items + "?", "Remove",
                                             JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }
}
