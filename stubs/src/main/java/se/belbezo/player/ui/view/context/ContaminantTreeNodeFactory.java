/* Stand-in of the player framework. */
package se.belbezo.player.ui.view.context;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public class ContaminantTreeNodeFactory
{
    private final Map<Object, MutableTreeNode> nodes = new IdentityHashMap<Object, MutableTreeNode>();

    /**
     * A new node for the value; the caller inserts it under the parent.
     */
    public MutableTreeNode createTreeNode(TreeNode parent, Object value)
    {
        MutableTreeNode node = new DefaultMutableTreeNode(value);
        nodes.put(value, node);
        return node;
    }

    public MutableTreeNode getNodeForValue(Object value)
    {
        return nodes.get(value);
    }
}
