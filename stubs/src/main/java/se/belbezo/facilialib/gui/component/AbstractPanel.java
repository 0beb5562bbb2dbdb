/* Stand-in of the player framework. */
package se.belbezo.facilialib.gui.component;

import java.awt.BorderLayout;

import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public abstract class AbstractPanel
{
    private final ActionMap actionMap = new ActionMap();
    private final JComponent view;

    public AbstractPanel()
    {
        createComponents();
        createActions();
        JComponent content = createView();
        JToolBar toolBar = createToolBar();
        if (toolBar == null)
            view = content;
        else
        {
            view = new JPanel(new BorderLayout());
            view.add(content, BorderLayout.CENTER);
            view.add(toolBar, getToolBarLocation() == SwingConstants.BOTTOM ? BorderLayout.SOUTH : BorderLayout.NORTH);
        }
        validateActions();
    }

    public JComponent getView()
    {
        return view;
    }

    public ActionMap getActionMap()
    {
        return actionMap;
    }

    protected abstract void createComponents();

    protected abstract JComponent createView();

    public abstract void validateActions();

    protected void createActions()
    {
    }

    protected JToolBar createToolBar()
    {
        return null;
    }

    protected int getToolBarLocation()
    {
        return SwingConstants.TOP;
    }
}
