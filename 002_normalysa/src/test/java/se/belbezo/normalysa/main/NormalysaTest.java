/*
 * Checks the default Normalysa configuration. Starting shows the context view in a frame titled
 * with the application name, with its action buttons, a "Contaminants" label and two tabs. install
 * registers the prefix, locales, name and defaults, and unknown message keys come back marked.
 * DefaultsBundle.main prints only its own rows, not values that are found elsewhere.
 */
package se.belbezo.normalysa.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import se.belbezo.facilialib.resources.Resources;
import se.belbezo.normalysa.Ui;
import se.belbezo.normalysa.resources.DefaultsBundle;
import se.belbezo.normalysa.resources.NormalysaMessages;

public class NormalysaTest
{
    @Test
    public void startShowsTheContextViewInAWindowTitledWithTheApplicationName() throws Exception
    {
        Normalysa.main(null);
        // Waits for the show() that main queued on the event thread before looking for the frame.
        SwingUtilities.invokeAndWait(new Thread());
        JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(Ui.view());
        assertTrue(frame.isShowing() && frame.getTitle().startsWith("Normalysa"));
        for (String name : new String[] {"New", "Open", "Save", "Save as", "Save assessment", "Preferences", "Help"})
            assertTrue(Ui.button(frame, name) != null);
        // get(0) is the first label in pre-order of the frame's components.
        assertEquals("Contaminants", Ui.find(frame, JLabel.class).get(0).getText());
        JTabbedPane tabs = Ui.find(frame, JTabbedPane.class).get(0);
        // Both tab titles are joined with a space so that one assert checks them in order.
        assertEquals("Nuclides Nuclide chains", tabs.getTitleAt(0) + " " + tabs.getTitleAt(1));
        // Hiding keeps the frame in Frame.getFrames, so Ui.view still finds it in later tests.
        frame.setVisible(false);
    }

    @Test
    public void defaultsRegisterTheApplicationAndFallBackToThePlayerBundle()
    {
        NormalysaDefaults.install();
        assertEquals("normalysa_prefs", Resources.getApplicationPrefix());
        assertArrayEquals(new String[] {"en", "ru", "es"}, Resources.getAvailableLocales());
        assertEquals("Normalysa", Resources.getApplicationName());
        assertEquals("normalysasvn/Library", Resources.getDefault("library.svn.path"));
        // This key is absent from what DefaultsBundle.main prints (see the next test), so the
        // value true is found through a fallback beyond that bundle.
        assertEquals(true, Resources.getDefault("validation.values.min-max"));
        assertEquals("!missing.key!", NormalysaMessages.getString("missing.key"));
    }

    @Test
    public void defaultsBundleMainPrintsOnlyItsOwnRows()
    {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        DefaultsBundle.main(null);
        System.setOut(console);
        // The printed line count must equal the bundle's own entry count, one row per entry.
        assertEquals(new DefaultsBundle().getContents().length, out.toString().split("\n").length);
        assertTrue(out.toString().contains("library.svn.path normalysasvn/Library\n"));
        assertFalse(out.toString().contains("validation.values.min-max"));
    }
}
