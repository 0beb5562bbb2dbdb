/* Stand-in of the player framework. */
package se.belbezo.facilialib.gui.workbench;

public abstract class Workbench
{
    protected static Workbench workbench;

    private final SelectionManager selectionManager = new SelectionManager();
    private final EditorManager editorManager = new EditorManager();

    protected Workbench()
    {
        // The views built by a subclass's constructor already reach the workbench.
        workbench = this;
    }

    public static Workbench getWorkbench()
    {
        return workbench;
    }

    public SelectionManager getSelectionManager()
    {
        return selectionManager;
    }

    public EditorManager getEditorManager()
    {
        return editorManager;
    }

    public abstract void create();

    public abstract void show();
}
