/* Stand-in of the player framework. */
package se.belbezo.ecolego.ui.workbench.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import se.belbezo.ecolego.util.Util;
import se.belbezo.facilialib.domain.common.Nuclide;

public class CreateNuclideAction extends AbstractAction
{
    public CreateNuclideAction()
    {
        super("Add nuclide");
    }

    public void actionPerformed(ActionEvent e)
    {
        String name = JOptionPane.showInputDialog(null, "Nuclide name:", "Add nuclide", JOptionPane.QUESTION_MESSAGE);
        if (name != null && !name.trim().isEmpty())
            Util.getDataModel().getMaterialModel().add(new Nuclide(name.trim()));
    }
}
