/*
 * Checks the application in its HGC configuration. Starting it must install the HGC preference
 * prefix and library path, with min-max validation off, and creating a project must give an empty
 * "Untitled" one. DefaultsBundle.main must print exactly one line per entry of its own contents.
 */
package se.belbezo.normalysa.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.junit.Test;

import se.belbezo.ecolego.util.Util;
import se.belbezo.facilialib.resources.Resources;
import se.belbezo.normalysa.resources.DefaultsBundle;
import se.belbezo.normalysa.ui.NormalysaWorkbench;

public class NormalysaHgcTest
{
    @Test
    public void startUsesTheHgcDefaultsAndNewGivesABlankProject() throws Exception
    {
        Normalysa.main(null);
        // Thread with no target has an empty run(), so this only waits until the show() that main
        // queued with invokeLater has run on the event thread.
        SwingUtilities.invokeAndWait(new Thread());
        assertEquals("normalysa_hgc_prefs", Resources.getApplicationPrefix());
        assertEquals("normalysasvn/Library_HGC", Resources.getDefault("library.svn.path"));
        assertEquals(false, Resources.getDefault("validation.values.min-max"));
        NormalysaWorkbench.getWorkbench().create();
        assertEquals("Untitled", Util.getProject().getName());
        assertEquals(0, Util.getProject().getDataModel().getMaterialModel().size());
    }

    @Test
    public void defaultsBundleMainPrintsItsOwnRows()
    {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        DefaultsBundle.main(null);
        // System.out is put back before the asserts, so a failing assert does not leave later
        // tests printing into this buffer.
        System.setOut(console);
        // Every row ends in "\n" and split drops the trailing empty string, so three rows
        // "a\nb\nc\n" give 3 pieces; an empty output would still count 1.
        assertEquals(new DefaultsBundle().getContents().length, out.toString().split("\n").length);
        assertTrue(out.toString().contains("library.svn.path normalysasvn/Library_HGC\n"));
    }
}
