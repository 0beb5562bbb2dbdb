/* Stand-in of the player framework. */
package se.belbezo.facilialib.gui.util;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.FormLayout;

import javax.swing.JPanel;

public class BelbezoPanelBuilder extends PanelBuilder
{
    public BelbezoPanelBuilder(FormLayout layout, JPanel panel)
    {
        super(layout, panel);
    }
}
