/*
 * Creates a NormalysaWorkbench in the inherited static field on the first call, then returns
 * Workbench.getWorkbench() cast to this type.
 */
package se.belbezo.normalysa.ui;

import se.belbezo.facilialib.gui.workbench.Workbench;
import se.belbezo.player.ui.PlayerWorkbench;

public class NormalysaWorkbench extends PlayerWorkbench {

   public static NormalysaWorkbench getWorkbench() {
      if (workbench == null) {
         workbench = new NormalysaWorkbench();
      }
      return (NormalysaWorkbench) Workbench.getWorkbench();
   }

}
