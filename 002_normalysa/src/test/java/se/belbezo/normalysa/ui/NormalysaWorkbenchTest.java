/*
 * Runs the workbench's file actions through their buttons: New from a template, Save, Open, Save
 * as, Preferences and Help, answering their dialogs with Ui.click. Projects are given as
 * tab-separated lines, "nuclide name enabled" and "pair parent daughter ratio enabled". After each
 * action, the current project is read back through Util.getProject. Files come from the
 * TemporaryFolder rule and are removed after each test.
 */
package se.belbezo.normalysa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import se.belbezo.ecolego.domain.model.EcolegoProject;
import se.belbezo.ecolego.util.Util;
import se.belbezo.facilialib.domain.common.Nuclide;
import se.belbezo.normalysa.Ui;
import se.belbezo.normalysa.main.NormalysaDefaults;

public class NormalysaWorkbenchTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void newAssessmentReplacesTheOpenProjectWithTheTemplate() throws Exception
    {
        EcolegoProject previous = Ui.open("nuclide\tA\ttrue");
        // With application.dir set to "none", the template cannot be found, so New shows one
        // message, answered with OK, and the open project stays. The property is cleared straight
        // after the click so that the second New finds the template.
        System.setProperty("application.dir", "none");
        List<Object> messages = Ui.click(Ui.button(Ui.view(), "New"), new Object[] {"OK"});
        System.clearProperty("application.dir");
        assertTrue(messages.get(0).toString().startsWith("Cannot open the template"));
        assertSame(previous, Util.getProject());
        // No answers are given here, because a New that finds the template opens no dialog.
        Ui.click(Ui.button(Ui.view(), "New"));
        assertTrue(Util.getProject() != previous);
        assertNull(Util.getProject().getProjectFile());
        assertEquals(0, Util.getProject().getDataModel().getMaterialModel().size());
        assertEquals("Normalysa - New assessment", ((JFrame) SwingUtilities.getWindowAncestor(Ui.view())).getTitle());
    }

    @Test
    public void savedProjectOpensAgainWithTheSameContents() throws Exception
    {
        EcolegoProject project = Ui.open("nuclide\tA\ttrue", "nuclide\tB\tfalse", "pair\tA\tB\t0.5\tfalse");
        project.getDataModel().getMaterialModel().add(new Nuclide("C"));
        // The project already has a file, so Save writes without a chooser. Open then answers its
        // chooser with that same file and gives a new project object.
        Ui.click(Ui.button(Ui.view(), "Save"));
        Ui.click(Ui.button(Ui.view(), "Open"), new Object[] {project.getProjectFile()});
        assertTrue(Util.getProject() != project);
        Ui.click(Ui.button(Ui.view(), "Save as"), new Object[] {folder.newFile("again.eco")});
        // Nuclide C, added in memory before Save, must come back through Open and Save as, listed
        // after A and B and before the pair.
        assertEquals(Arrays.asList("nuclide\tA\ttrue", "nuclide\tB\tfalse", "nuclide\tC\ttrue", "pair\tA\tB\t0.5\tfalse"),
                     Files.readAllLines(Util.getProject().getProjectFile().toPath()));
        // The project name is the file name without ".eco".
        assertEquals("again", Util.getProject().getName());
    }

    @Test
    public void unreadableFileLeavesAMessageAndTheOpenProject() throws Exception
    {
        EcolegoProject project = Ui.open("nuclide\tA\ttrue");
        File bad = folder.newFile("bad.eco");
        Files.write(bad.toPath(), Arrays.asList("pair\tA\tX\t1.0\ttrue"));
        // Two answers are given: the chooser takes the file, then OK closes the error. So get(0)
        // is the chosen file and get(1) is the error text. The pair names X, which is no nuclide
        // in the file.
        List<Object> messages = Ui.click(Ui.button(Ui.view(), "Open"), new Object[] {bad}, new Object[] {"OK"});
        assertTrue(messages.get(1).toString().startsWith("Cannot open"));
        assertSame(project, Util.getProject());
    }

    @Test
    public void saveWithoutAFileAsksForOne() throws Exception
    {
        Ui.open();
        Ui.click(Ui.button(Ui.view(), "New"));
        // A null answer cancels the chooser, so the project keeps having no file.
        Ui.click(Ui.button(Ui.view(), "Save"), new Object[] {null});
        assertNull(Util.getProject().getProjectFile());
        // A name given without an extension is saved as "mine.eco".
        Ui.click(Ui.button(Ui.view(), "Save"), new Object[] {new File(folder.getRoot(), "mine")});
        assertTrue(new File(folder.getRoot(), "mine.eco").equals(Util.getProject().getProjectFile()));
        assertEquals("mine", Util.getProject().getName());
    }

    @Test
    public void preferredLanguageIsTheLocaleAtTheNextStart() throws Exception
    {
        Ui.open();
        Locale locale = Locale.getDefault();
        // OK with combo index 1 picks "ru", the second of the locales en, ru, es; the choice takes
        // effect when install runs again.
        Ui.click(Ui.button(Ui.view(), "Preferences"), new Object[] {"OK", 1});
        NormalysaDefaults.install();
        assertEquals("ru", Locale.getDefault().getLanguage());
        // The stored choice and the default locale are put back so that later tests start in the
        // previous language; this does not run if the assert fails.
        Preferences.userRoot().node("normalysa_prefs").remove("locale");
        Locale.setDefault(locale);
    }

    @Test
    public void helpShowsTheContextViewsText() throws Exception
    {
        Ui.open();
        assertTrue(Ui.click(Ui.button(Ui.view(), "Help"), new Object[] {"OK"}).get(0).toString().startsWith("The Nuclides tab"));
    }
}
