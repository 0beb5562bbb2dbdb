/*
 * Entry point whose main does its work in two steps, the second handed to the Swing event thread.
 */
package se.belbezo.normalysa.main;

import javax.swing.SwingUtilities;

import se.belbezo.normalysa.ui.NormalysaWorkbench;

/**
 * Starts the application: installs its defaults, then shows the workbench on the event thread.
 */
public class Normalysa
{
    public static void main(String[] args)
    {
        // The defaults are installed on the calling thread before show is queued, so they are in
        // place when the workbench builds its window.
        NormalysaDefaults.install();
        // invokeLater returns at once, so main returns before the window is shown; callers that
        // need the window wait on the event thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                NormalysaWorkbench.getWorkbench().show();
            }
        });
    }
}
