/* Stand-in of the player framework. */
package se.belbezo.ecolego.ui.workbench.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import se.belbezo.ecolego.domain.model.DataModel;
import se.belbezo.ecolego.util.Util;
import se.belbezo.facilialib.domain.NuclideDecayPair;
import se.belbezo.facilialib.domain.common.INuclide;

public class CreateDecayPairAction extends AbstractAction
{
    public CreateDecayPairAction()
    {
        super("Add decay pair");
    }

    public void actionPerformed(ActionEvent e)
    {
        DataModel dataModel = Util.getDataModel();
        JComboBox<INuclide> parent = new JComboBox<INuclide>();
        JComboBox<INuclide> daughter = new JComboBox<INuclide>();
        for (INuclide nuclide : dataModel.getNuclideDecayModel().getNuclides())
        {
            parent.addItem(nuclide);
            daughter.addItem(nuclide);
        }
        JTextField ratio = new JTextField("1.0");
        Object[] fields = {"Parent", parent, "Daughter", daughter, "Branching ratio", ratio};
        if (JOptionPane.showConfirmDialog(null, fields, "Add decay pair", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION
                || parent.getItemCount() == 0)
            return;
        try
        {
            dataModel.getNuclideDecayModel().add(new NuclideDecayPair((INuclide) parent.getSelectedItem(),
                    (INuclide) daughter.getSelectedItem(), Double.parseDouble(ratio.getText())));
        }
        catch (NumberFormatException ex)
        {
            JOptionPane.showMessageDialog(null, ratio.getText() + " is not a number.");
        }
    }
}
