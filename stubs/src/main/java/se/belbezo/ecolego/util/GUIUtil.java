/* Stand-in of the player framework. */
package se.belbezo.ecolego.util;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import se.belbezo.facilialib.gui.component.AbstractPanel;

public class GUIUtil
{
    public static void bindToActionValidator(JTable table, final AbstractPanel panel)
    {
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                panel.validateActions();
            }
        });
    }

    /**
     * The selected rows as model indices, or null when none is selected.
     */
    public static int[] getSelectedRows(JTable table)
    {
        int[] rows = table.getSelectedRows();
        if (rows.length == 0)
            return null;
        for (int i = 0; i < rows.length; i++)
            rows[i] = table.convertRowIndexToModel(rows[i]);
        return rows;
    }

    /**
     * The selected row as a model index, or -1 when none is selected.
     */
    public static int getSelectedRow(JTable table)
    {
        int row = table.getSelectedRow();
        return (row == -1) ? -1 : table.convertRowIndexToModel(row);
    }
}
