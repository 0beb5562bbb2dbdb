/*
 * Drives the Swing interface from a test thread. open writes lines to a temporary .eco file and
 * opens it through the workspace. view and find locate the context view and components by walking
 * all frames and the component tree. click presses a button on the event thread, then, for each
 * answer in turn, polls for the next dialog, fills and closes it on the event thread, and waits
 * until it is gone. view returns null until some frame holds the context view, so tests call open
 * or start the application first.
 */
package se.belbezo.normalysa;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import se.belbezo.ecolego.domain.model.EcolegoProject;
import se.belbezo.facilialib.domain.workspace.Workspace;
import se.belbezo.normalysa.main.NormalysaDefaults;
import se.belbezo.normalysa.ui.NormalysaWorkbench;
import se.belbezo.normalysa.ui.view.context.NormalysaContextView;

/**
 * Opens projects in the workbench, finds components and answers the dialogs that a click opens.
 */
public class Ui
{
    public static EcolegoProject open(String... lines) throws Exception
    {
        NormalysaDefaults.install();
        NormalysaWorkbench.getWorkbench();
        // Each argument becomes one line of the file, and no arguments give an empty file;
        // deleteOnExit removes it only when the JVM ends.
        File file = File.createTempFile("project", ".eco");
        file.deleteOnExit();
        Files.write(file.toPath(), Arrays.asList(lines));
        return Workspace.getWorkspace().openProject(file);
    }

    public static NormalysaContextView view()
    {
        // Frame.getFrames also lists frames that are hidden, so a frame whose window was hidden
        // can still be returned.
        for (Frame frame : Frame.getFrames())
            if (frame instanceof JFrame && ((JFrame) frame).getContentPane() instanceof NormalysaContextView)
                return (NormalysaContextView) ((JFrame) frame).getContentPane();
        return null;
    }

    public static <T> List<T> find(Component root, Class<T> type)
    {
        // Collects in pre-order: the root before its children, children in container order, so
        // get(0) is the first match in that walk; a non-container adds no children.
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root))
            found.add(type.cast(root));
        for (Component child : (root instanceof Container) ? ((Container) root).getComponents() : new Component[0])
            found.addAll(find(child, type));
        return found;
    }

    public static AbstractButton button(Component root, String text)
    {
        // Matches the exact button text and returns the first such button in pre-order, or null;
        // text must not be null, since equals is called on it.
        for (AbstractButton button : find(root, AbstractButton.class))
            if (text.equals(button.getText()))
                return button;
        return null;
    }

    /**
     * Clicks the button and answers the dialogs it opens in turn: an answer fills the text fields,
     * combo boxes and check boxes in order and presses the button named first; a file chooser
     * takes a File, or null to cancel. Returns the dialogs' messages.
     */
    public static List<Object> click(final AbstractButton button, Object[]... answers) throws Exception
    {
        final List<Object> messages = new ArrayList<Object>();
        // The click is queued rather than run with invokeAndWait, because a modal dialog opened by
        // it would block this thread until closed, leaving nothing to answer it.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                button.doClick();
            }
        });
        for (final Object[] answer : answers)
        {
            // The dialog is searched for on the test thread; filling it happens inside the event
            // thread's call below.
            final Window dialog = dialog();
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    messages.add(answer(dialog, answer));
                }
            });
            // Waits for the dialog to close so that the next dialog() call cannot return this same
            // window again.
            while (dialog.isShowing())
                Thread.sleep(20);
        }
        // After the last answer, or at once when there are none, an empty run on the event thread
        // lets the click's remaining queued work finish before the messages are returned.
        SwingUtilities.invokeAndWait(new Thread());
        return messages;
    }

    private static Window dialog() throws InterruptedException
    {
        // Polls up to 500 times, 20 ms apart, about 10 seconds, for any visible window that is not
        // a Frame; the sleep comes after each failed pass, not before the first.
        for (int i = 0; i < 500; i++, Thread.sleep(20))
            for (Window window : Window.getWindows())
                if (window.isShowing() && !(window instanceof Frame))
                    return window;
        throw new AssertionError("No dialog");
    }

    private static Object answer(Window dialog, Object[] answer)
    {
        // A file chooser takes only answer[0]: a File approves it and null cancels, and that value
        // becomes the returned message.
        for (JFileChooser chooser : find(dialog, JFileChooser.class))
        {
            chooser.setSelectedFile((File) answer[0]);
            if (answer[0] == null)
                chooser.cancelSelection();
            else
                chooser.approveSelection();
            return answer[0];
        }
        // answer[0] names the button to press, and values start at index 1, consumed in pre-order:
        // a String per text field, an Integer index per combo box and a Boolean per check box. For
        // example, {"OK", 2, 3, "0.3"} selects index 2 and index 3 in two combo boxes, then types
        // 0.3.
        int next = 1;
        for (Component field : find(dialog, Component.class))
            if (field instanceof JTextField)
                ((JTextField) field).setText((String) answer[next++]);
            else if (field instanceof JComboBox)
                ((JComboBox<?>) field).setSelectedIndex((Integer) answer[next++]);
            else if (field instanceof JCheckBox)
                ((JCheckBox) field).setSelected((Boolean) answer[next++]);
        button(dialog, (String) answer[0]).doClick();
        // The message is read after the click, from the first JOptionPane in the dialog; a dialog
        // without one makes get(0) throw.
        return find(dialog, JOptionPane.class).get(0).getMessage();
    }
}
