/* Stand-in of the player framework. */
package se.belbezo.facilialib.gui.component;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeModel;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTree;

public class ComponentFactory
{
    public static JTabbedPane createTabbedPane()
    {
        return new JTabbedPane();
    }

    public static JXTree createTree(TreeModel model)
    {
        return new JXTree(model);
    }

    public static JXTable createTable(TableModel model)
    {
        return new JXTable(model);
    }

    public static JToolBar createToolBar()
    {
        return new JToolBar();
    }

    public static JButton createButton(Action action)
    {
        return new JButton(action);
    }

    public static JSplitPane createSplitPane(int orientation, Component left, Component right)
    {
        return new JSplitPane(orientation, left, right);
    }

    public static JScrollPane createScrollPane(Component view)
    {
        return new JScrollPane(view);
    }
}
