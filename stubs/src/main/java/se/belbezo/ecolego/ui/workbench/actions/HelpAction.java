/* Stand-in of the player framework. */
package se.belbezo.ecolego.ui.workbench.actions;

import java.awt.event.ActionEvent;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import se.belbezo.facilialib.resources.Resources;

public class HelpAction extends AbstractAction
{
    private final Class<?> helpClass;

    public HelpAction(Class<?> helpClass)
    {
        super("Help");
        this.helpClass = helpClass;
    }

    public void actionPerformed(ActionEvent e)
    {
        String text;
        try
        {
            text = ResourceBundle.getBundle((String) Resources.getDefault("wiki.bundle")).getString(helpClass.getName());
        }
        catch (MissingResourceException ex)
        {
            text = "There is no help for " + helpClass.getSimpleName() + ".";
        }
        JOptionPane.showMessageDialog(null, text, "Help", JOptionPane.INFORMATION_MESSAGE);
    }
}
