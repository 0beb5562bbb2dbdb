/* Stand-in of the player framework. */
package se.belbezo.facilialib.gui.workbench;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

public class ActionRepository
{
    private static final Map<String, Action> actions = new HashMap<String, Action>();

    public static Action get(String name)
    {
        return actions.get(name);
    }

    public static void put(String name, Action action)
    {
        actions.put(name, action);
    }
}
