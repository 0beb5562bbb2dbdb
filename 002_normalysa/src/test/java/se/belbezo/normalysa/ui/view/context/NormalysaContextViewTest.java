/*
 * Tests the context view's two tabs against five nuclides A to E and the pairs A->B (1.0), B->C
 * (0.5) and D->E (0.25), which form the chains A-B-C and D-E. Before each test, openChains opens
 * that project and picks the first table of each tab and the preview tree in the nuclide tab.
 * Tests change the project through these components or directly through nuclide(i) and pair(i),
 * then check row counts, model contents and the tree written as text.
 */
package se.belbezo.normalysa.ui.view.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.SortOrder;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTree;
import org.junit.Before;
import org.junit.Test;

import se.belbezo.ecolego.domain.model.EcolegoProject;
import se.belbezo.facilialib.domain.NuclideDecayPair;
import se.belbezo.facilialib.domain.common.Nuclide;
import se.belbezo.facilialib.gui.workbench.Workbench;
import se.belbezo.normalysa.Ui;

public class NormalysaContextViewTest
{
    /**
     * All fields are set again by openChains before every test, so no state carries over between
     * tests.
     */
    private EcolegoProject project;
    private JXTable nuclideT;
    private JXTable decayT;
    private JXTree previewT;
    private Component nuclides;
    private Component pairs;

    @Before
    public void openChains() throws Exception
    {
        project = Ui.open("nuclide\tA\ttrue", "nuclide\tB\ttrue", "nuclide\tC\ttrue", "nuclide\tD\ttrue", "nuclide\tE\ttrue",
                          "pair\tA\tB\t1.0\ttrue", "pair\tB\tC\t0.5\ttrue", "pair\tD\tE\t0.25\ttrue");
        JTabbedPane tabs = Ui.find(Ui.view(), JTabbedPane.class).get(0);
        nuclides = tabs.getComponentAt(0);
        pairs = tabs.getComponentAt(1);
        nuclideT = Ui.find(nuclides, JXTable.class).get(0);
        decayT = Ui.find(pairs, JXTable.class).get(0);
        previewT = Ui.find(nuclides, JXTree.class).get(0);
    }

    private Nuclide nuclide(int index)
    {
        // Index into the material model in file order, so 0 is A and 4 is E.
        return (Nuclide) project.getDataModel().getMaterialModel().get(index);
    }

    private NuclideDecayPair pair(int index)
    {
        return project.getDataModel().getNuclideDecayModel().get(index);
    }

    /**
     * The shown rows of the preview tree, each with its depth.
     */
    private String tree()
    {
        String text = "";
        for (int row = 0; row < previewT.getRowCount(); row++)
            text += " " + (previewT.getPathForRow(row).getPathCount() - 1) + previewT.getPathForRow(row).getLastPathComponent();
        return text.trim();
    }

    @Test
    public void nuclidesAreToggledAddedEditedAndRemoved() throws Exception
    {
        // Column 0 of row 0 is A's enabled check box, written as a user edit would write it.
        nuclideT.setValueAt(false, 0, 0);
        assertFalse(nuclide(0).isImplicitlyEnabled());
        Ui.click(Ui.button(nuclides, "Add"), new Object[] {"OK", "F"});
        // A name of only blanks adds nothing, so five nuclides plus F give 6 rows, with F at row
        // 5.
        Ui.click(Ui.button(nuclides, "Add"), new Object[] {"OK", " "});
        assertEquals(6, nuclideT.getRowCount());
        assertEquals("F", nuclideT.getValueAt(5, 1));

        nuclideT.setRowSelectionInterval(1, 1);
        // The edit dialog's fields in pre-order are a check box and then the name field, hence
        // true and then "B2".
        Ui.click(Ui.button(nuclides, "Edit"), new Object[] {"OK", true, "B2"});
        assertEquals("B2", nuclideT.getValueAt(1, 1));
        // Rows 3 and 4 are D and E; answering No keeps all 6 rows, and Yes removes both, which
        // moves F up to row 3.
        nuclideT.setRowSelectionInterval(3, 4);
        Ui.click(Ui.button(nuclides, "Remove"), new Object[] {"No"});
        assertEquals(6, nuclideT.getRowCount());
        Ui.click(Ui.button(nuclides, "Remove"), new Object[] {"Yes"});
        assertEquals(4, nuclideT.getRowCount());
        assertEquals("F", nuclideT.getValueAt(3, 1));
    }

    @Test
    public void chainsHidePairsOfDisabledNuclidesAndAddPairs() throws Exception
    {
        assertEquals(3, decayT.getRowCount());
        // Disabling B (row 1) hides both pairs that touch B, A->B and B->C, so 3 rows drop to 1;
        // enabling B brings them back.
        nuclideT.setValueAt(false, 1, 0);
        assertEquals(1, decayT.getRowCount());
        nuclideT.setValueAt(true, 1, 0);
        assertEquals(3, decayT.getRowCount());

        // Indices 2 and 3 in the two combo boxes select C and D, and the new pair goes to model
        // index 3.
        Ui.click(Ui.button(pairs, "Add"), new Object[] {"OK", 2, 3, "0.3"});
        assertEquals("C -> D", pair(3).toString());
        assertEquals(0.3, pair(3).getBranchingRatio(), 0);
        // A ratio that is not a number brings a second message; get(1) is that message and get(0)
        // is the Add dialog's own, and no pair is added.
        assertEquals("x is not a number.", Ui.click(Ui.button(pairs, "Add"), new Object[] {"OK", 0, 1, "x"},
                                                    new Object[] {"OK"}).get(1));
        assertEquals(4, decayT.getRowCount());
    }

    @Test
    public void sortedAndFilteredRowsActOnTheirOwnPairs() throws Exception
    {
        // Sorting column 1 descending puts D->E, which is pair(2), in view row 0. The edit reaches
        // pair(2) only if the view row is turned into the model index.
        decayT.setSortOrder(1, SortOrder.DESCENDING);
        decayT.setRowSelectionInterval(0, 0);
        Ui.click(Ui.button(pairs, "Edit"), new Object[] {"OK", "0.75", true});
        assertEquals(0.75, pair(2).getBranchingRatio(), 0);

        // With C disabled, B->C is filtered out, so view row 1 is A->B. No leaves all 3 model
        // rows; Yes removes A->B and leaves B->C first.
        nuclide(2).setEnabled(false);
        decayT.setRowSelectionInterval(1, 1);
        Ui.click(Ui.button(pairs, "Remove"), new Object[] {"No"});
        assertEquals(3, decayT.getModel().getRowCount());
        Ui.click(Ui.button(pairs, "Remove"), new Object[] {"Yes"});
        assertEquals(2, project.getDataModel().getNuclideDecayModel().size());
        assertEquals("B -> C", pair(0).toString());
    }

    @Test
    public void previewTreeShowsEnabledChainsAndFollowsChangesAndRemovals() throws Exception
    {
        assertEquals("1A 2B 3C 1D 2E", tree());
        // Disabling D->E makes E a top node of its own.
        pair(2).setEnabled(false);
        assertEquals("1A 2B 3C 1D 1E", tree());
        // Disabling C drops it from the tree.
        nuclide(2).setEnabled(false);
        assertEquals("1A 2B 1D 1E", tree());

        nuclideT.setRowSelectionInterval(1, 1);
        // Removing B also removes its pairs, A->B and B->C, leaving D->E as the only table row.
        // That pair is still disabled, so D and E stay top nodes.
        Ui.click(Ui.button(nuclides, "Remove"), new Object[] {"Yes"});
        assertEquals("1A 1D 1E", tree());
        assertEquals(1, decayT.getRowCount());
        assertEquals("D -> E", pair(0).toString());
    }

    @Test
    public void tablesTreeAndActionsFollowTheProjectSwitch() throws Exception
    {
        // Opening another project switches the tables, tree and actions to it. Nuclide Edit is off
        // until a row is selected, pair Edit is on and pair Remove is off.
        EcolegoProject other = Ui.open();
        assertTrue(Ui.button(nuclides, "Add").isEnabled());
        assertFalse(Ui.button(nuclides, "Edit").isEnabled());
        assertTrue(Ui.button(pairs, "Edit").isEnabled());
        assertFalse(Ui.button(pairs, "Remove").isEnabled());
        // Z goes into the old project and must not show; Y goes into the new one and becomes the
        // only tree row.
        project.getDataModel().getMaterialModel().add(new Nuclide("Z"));
        other.getDataModel().getMaterialModel().add(new Nuclide("Y"));
        assertEquals("1Y", tree());
        nuclideT.setRowSelectionInterval(0, 0);
        assertTrue(Ui.button(nuclides, "Edit").isEnabled());

        // With no project selected, both tables and the tree are empty and neither Add action is
        // enabled.
        Workbench.getWorkbench().getSelectionManager().setSelectedProject(null);
        assertEquals(0, nuclideT.getRowCount() + decayT.getRowCount());
        assertEquals("", tree());
        assertFalse(Ui.button(nuclides, "Add").isEnabled() || Ui.button(pairs, "Add").isEnabled());
    }
}
