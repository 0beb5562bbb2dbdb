/*
 * Builds the materials part of the context view as two tabs: a nuclide table next to a tree
 * previewing decay chains, and a table of decay pairs, each tab with add, edit and remove buttons
 * below it. buildMaterialPanel creates the DecayPanel and stores it in decayP;
 * notifyProjectChanged then hands each old and new project to DecayPanel.readValues, so it must
 * not run before buildMaterialPanel. readValues refills both tables and moves change listeners
 * from the old project's material and decay models to the new one. Those listeners rebuild the
 * preview tree or refresh the pair table as the models change.
 */
package se.belbezo.normalysa.ui.view.context;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTree;

import se.belbezo.ecolego.domain.model.DataModel;
import se.belbezo.ecolego.domain.model.EcolegoProject;
import se.belbezo.ecolego.ui.component.EcolegoDialogs;
import se.belbezo.ecolego.ui.workbench.actions.CreateDecayPairAction;
import se.belbezo.ecolego.ui.workbench.actions.CreateNuclideAction;
import se.belbezo.ecolego.ui.workbench.actions.HelpAction;
import se.belbezo.ecolego.ui.workbench.views.ViewTableModel;
import se.belbezo.ecolego.util.GUIUtil;
import se.belbezo.ecolego.util.Util;
import se.belbezo.facilialib.domain.NuclideDecayPair;
import se.belbezo.facilialib.domain.common.IMaterial;
import se.belbezo.facilialib.domain.common.INuclide;
import se.belbezo.facilialib.domain.model.NuclideDecayModel;
import se.belbezo.facilialib.gui.component.AbstractPanel;
import se.belbezo.facilialib.gui.component.ComponentFactory;
import se.belbezo.facilialib.gui.component.Labels;
import se.belbezo.facilialib.gui.component.table.PropertyObjectBeanModel;
import se.belbezo.facilialib.gui.util.BelbezoPanelBuilder;
import se.belbezo.facilialib.gui.workbench.ActionRepository;
import se.belbezo.facilialib.gui.workbench.Workbench;
import se.belbezo.math.common.PropertyInfo;
import se.belbezo.normalysa.resources.NormalysaMessages;
import se.belbezo.player.main.PlayerDefaults;
import se.belbezo.player.ui.view.context.ContaminantTreeNodeFactory;
import se.belbezo.player.ui.view.context.PlayerContextView;

public class NormalysaContextView extends PlayerContextView
{
    protected JComponent buildMaterialPanel() {
        // One column takes the full width; the rows are the separator, a 3dlu gap, and the decay
        // panel, which gets all spare height.
        FormLayout layout = new FormLayout("0dlu:grow",
                                           "pref, 3dlu," +
                                           "0dlu:grow");
        PanelBuilder builder = new BelbezoPanelBuilder(layout, new JXPanel());
        CellConstraints cc = new CellConstraints();
        builder.addSeparator(NormalysaMessages.getString("PlayerContextView.ContaminantsSeparator"), cc.xy(1, 1, "f,f"));
        // This assigns the outer decayP field, which notifyProjectChanged uses.
        decayP = new DecayPanel();
        builder.add(decayP.getView(), cc.xy(1, 3, "f,f"));
        PlayerDefaults.getDefaults();
        return PlayerDefaults.configurePanel(builder);
    }

    /**
     * Holds the two tabs and the preview tree; the nuclide tab displays that tree, while this
     * class keeps it up to date.
     */
    private static class DecayPanel extends AbstractPanel
    {
        private JXTree previewT;

        private NuclidePanel nuclideP;
        /**
         * This is a DecayPairPanel; inside DecayPanel the name hides the outer class's decayP
         * field, which holds the DecayPanel itself.
         */
        private DecayPairPanel decayP;

        /**
         * Created once and reused, so the instance removed from the old project's models is the
         * same one that was added to them.
         */
        private PropertyChangeListener previewHandler;

        public DecayPanel()
        {
            // validateActions dereferences nuclideP and decayP, which only createNuclidePanel and
            // createDecayPanel assign, so both must already have run when this body executes.
            validateActions();
        }

        /**
         * The sub-panels are refilled first, then the tree is rebuilt, then the listeners are
         * moved. Action states are recomputed last, because whether a project is open may have
         * changed. Either argument may be null: when old is null nothing is detached, and when
         * project is null nothing is attached.
         */
        public void readValues(EcolegoProject old, EcolegoProject project)
        {
            nuclideP.readValues(old, project);
            decayP.readValues(old, project);
            updatePreviewTree();

            if (previewHandler == null)
            {
                previewHandler = new PropertyChangeListener()
                {
                    public void propertyChange(PropertyChangeEvent evt)
                    {
                        updatePreviewTree();
                    }
                };
            }

            // Detaching from the old project stops its later changes from triggering rebuilds of
            // this tree.
            if (old != null)
            {
                old.getDataModel().getMaterialModel().removePropertyChangeListener(previewHandler);
                old.getDataModel().getNuclideDecayModel().removePropertyChangeListener(previewHandler);
            }

            if (project != null)
            {
                project.getDataModel().getMaterialModel().addPropertyChangeListener(previewHandler);
                project.getDataModel().getNuclideDecayModel().addPropertyChangeListener(previewHandler);
            }

            validateActions();
        }

        public void validateActions()
        {
            nuclideP.validateActions();
            decayP.validateActions();
        }

        /**
         * Reads the current data model, not a passed project; when none is open the tree is empty.
         */
        private void updatePreviewTree()
        {
            DataModel dataModel = Util.getDataModel();
            // The root's user object is only a placeholder; createComponents hides the root, so
            // only its children are seen.
            DefaultMutableTreeNode root = new DefaultMutableTreeNode(new Object(), true);

            // Build the preview tree from the decay chains
            if (dataModel != null)
            {
                NuclideDecayModel decayModel = dataModel.getNuclideDecayModel();

                // A fresh factory is made for each rebuild. Both loops rely on getNodeForValue
                // returning the node this factory created earlier for the same nuclide, so each
                // nuclide gets at most one node.
                ContaminantTreeNodeFactory factory = new ContaminantTreeNodeFactory();

                // Create new tree where parent -- daughter
                for (NuclideDecayPair pair : decayModel)
                {
                    INuclide p = pair.getParentNuclide();
                    INuclide d = pair.getDaughterNuclide();
                    // Only pairs that are themselves enabled and link two enabled nuclides shape
                    // the tree; a disabled nuclide gets no node here or in the second loop.
                    if (pair.isImplicitlyEnabled() && p.isImplicitlyEnabled() && d.isImplicitlyEnabled())
                    {
                        // Add new parent nuclide as a top-level node
                        DefaultMutableTreeNode pNode = (DefaultMutableTreeNode)factory.getNodeForValue(p);
                        // Example: take pairs B to C, then A to B. B is new, so it is appended
                        // under the root and C is created beneath it. Next A is appended under the
                        // root, B is found, removed from the root and inserted under A, which
                        // gives one chain A, B, C.
                        if (pNode == null)
                        {
                            pNode = (DefaultMutableTreeNode)factory.createTreeNode(null, p);
                            // Append parent node after the others
                            root.insert(pNode, root.getChildCount());
                        }

                        // Add daughter beneath parent
                        DefaultMutableTreeNode dNode = (DefaultMutableTreeNode)factory.getNodeForValue(d);
                        if (dNode == null)
                            dNode = (DefaultMutableTreeNode)factory.createTreeNode(null, d);
                        else
                        {
                            ((DefaultMutableTreeNode)dNode.getParent()).remove(dNode);
                        }
                        pNode.insert(dNode, pNode.getChildCount());
                    }
                }

                // Add any nuclide that haven't been added yet
                for (INuclide n : decayModel.getNuclides())
                {
                    DefaultMutableTreeNode cNode = (DefaultMutableTreeNode)factory.getNodeForValue(n);
                    if (n.isImplicitlyEnabled() && cNode == null)
                    {
                        cNode = (DefaultMutableTreeNode)factory.createTreeNode(root, n);
                        root.insert(cNode, root.getChildCount());
                    }
                }
            }
            // Each rebuild replaces the model with a new one, and expandAll opens every chain
            // because a fresh model starts collapsed.
            previewT.setModel(new DefaultTreeModel(root));
            previewT.expandAll();
        }

        public void storeValues()
        {
        }

        /**
         * Creating each tab's panel assigns nuclideP and decayP, which validateActions and
         * readValues use.
         */
        protected JComponent createView()
        {
            JTabbedPane tabbedPane = ComponentFactory.createTabbedPane();

            tabbedPane.addTab(Labels.NUCLIDES, createNuclidePanel());
            tabbedPane.addTab(Labels.NUCLIDE_CHAINS, createDecayPanel());

            return tabbedPane;
        }

        private Component createDecayPanel()
        {
            decayP = new DecayPairPanel();
            return decayP.getView();
        }

        private Component createNuclidePanel()
        {
            nuclideP = new NuclidePanel();
            return nuclideP.getView();
        }

        protected void createComponents()
        {
            // show root handles so that all nodes get handles,
            // while the root itself stays hidden
            previewT = ComponentFactory.createTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
            previewT.setShowsRootHandles(true);
            previewT.setRootVisible(false);
        }

        /**
         * An inner class rather than a static one, so its view can place the enclosing
         * DecayPanel's previewT next to the nuclide table.
         */
        public class NuclidePanel extends AbstractPanel
        {
            private ViewTableModel<IMaterial> nuclideTableModel;
            private JXTable nuclideT;

            private static final String ACTION_CREATE_NUCLIDE = "add-nuclide";
            private static final String ACTION_EDIT_NUCLIDE = "edit-nuclide";
            private static final String ACTION_REMOVE_NUCLIDE = "remove-nuclide";

            public void validateActions()
            {
                // Adding needs an open project; editing and removing need a selected row.
                // DecayPanel calls this on construction and after each project change.
                getActionMap().get(ACTION_CREATE_NUCLIDE).setEnabled(Util.getProject() != null);
                getActionMap().get(ACTION_EDIT_NUCLIDE).setEnabled(nuclideT.getSelectedRow() != -1);
                getActionMap().get(ACTION_REMOVE_NUCLIDE).setEnabled(nuclideT.getSelectedRow() != -1);
            }

            public void readValues(EcolegoProject old, EcolegoProject project)
            {
                // A null project passes null, which empties the table.
                nuclideTableModel.setBeans((project != null) ? project.getDataModel().getMaterialModel() : null);
            }

            protected void createActions()
            {
                getActionMap().put(ACTION_CREATE_NUCLIDE, new CreateNuclideAction());
                // The create action's name is replaced with the generic Add label.
                getActionMap().get(ACTION_CREATE_NUCLIDE).putValue(Action.NAME, Labels.ADD);

                getActionMap().put(ACTION_EDIT_NUCLIDE, new EditNuclideAction());

                getActionMap().put(ACTION_REMOVE_NUCLIDE, new RemoveNuclideAction());
            }

            protected int getToolBarLocation()
            {
                return SwingConstants.BOTTOM;
            }

            protected JToolBar createToolBar()
            {
                JToolBar toolBar = ComponentFactory.createToolBar();

                toolBar.add(ComponentFactory.createButton(getActionMap().get(ACTION_CREATE_NUCLIDE)));
                toolBar.add(ComponentFactory.createButton(getActionMap().get(ACTION_EDIT_NUCLIDE)));
                toolBar.add(ComponentFactory.createButton(getActionMap().get(ACTION_REMOVE_NUCLIDE)));

                return toolBar;
            }

            protected void createComponents()
            {
                nuclideTableModel = new ViewTableModel<IMaterial>(new NuclideBeanModel());
                nuclideT = ComponentFactory.createTable(nuclideTableModel);
                // Sorting and filtering are switched off, so table rows stay in model order and
                // the row numbers the actions pass to getBeanAt index the model directly.
                nuclideT.setAutoCreateRowSorter(false);
                nuclideT.setSortsOnUpdates(false);
                nuclideT.setRowSorter(null);
                nuclideT.setRowFilter(null);
                GUIUtil.bindToActionValidator(nuclideT, this);
            }

            protected JComponent createView()
            {
                JSplitPane pane = ComponentFactory.createSplitPane(JSplitPane.HORIZONTAL_SPLIT, ComponentFactory.createScrollPane(nuclideT),
                                                                   ComponentFactory.createScrollPane(previewT));
                // A resize weight of 0.5 gives the table and the preview tree equal shares of any
                // extra width.
                pane.setResizeWeight(0.5);
                return pane;
            }

            private class RemoveNuclideAction extends AbstractAction
            {
                public RemoveNuclideAction() {
                    super(Labels.REMOVE);
                    setEnabled(false);
                }

                public void actionPerformed(ActionEvent e)
                {
                    // All selected nuclides are collected before any is removed, because each
                    // removal could shift the rows that the remaining indices point to. A null
                    // selection does nothing.
                    int[] rows = GUIUtil.getSelectedRows(nuclideT);
                    if (rows != null)
                    {
                        List<INuclide> nucs = new ArrayList<INuclide>();
                        for (int r : rows)
                            nucs.add((INuclide) nuclideTableModel.getBeanAt(r));

                        if (EcolegoDialogs.showConfirmRemove(getView(), nucs))
                        {
                            DataModel dataModel = Util.getDataModel();

                            // Validation is switched off for the whole batch, and the previous
                            // setting is restored in finally, so it comes back even if a removal
                            // throws; if validation was already off, it stays off.
                            boolean wasEnabled = dataModel.isValidationEnabled();
                            try
                            {
                                dataModel.setValidationEnabled(false);
                                for (INuclide n : nucs)
                                    dataModel.getMaterialModel().remove(n);
                            }
                            finally
                            {
                                dataModel.setValidationEnabled(wasEnabled);
                            }
                        }
                    }
                }
            }

            private class EditNuclideAction extends AbstractAction
            {
                public EditNuclideAction() {
                    super(Labels.EDIT);
                    setEnabled(false);
                }

                public void actionPerformed(ActionEvent e)
                {
                    // Only a single selected row is edited; with no selection (-1) nothing
                    // happens. The editor manager receives the data model together with the
                    // nuclide.
                    int row = GUIUtil.getSelectedRow(nuclideT);
                    if (row != -1)
                    {
                        DataModel dataModel = Util.getDataModel();
                        INuclide n = (INuclide) nuclideTableModel.getBeanAt(row);
                        Workbench.getWorkbench().getEditorManager().editValue(dataModel, n);
                    }
                }
            }
        }

        /**
         * Table of all decay pairs, filtered down to those whose two nuclides are both enabled.
         */
        public class DecayPairPanel extends AbstractPanel
        {
            private ViewTableModel<NuclideDecayPair> decayTableModel;
            private JXTable decayT;
            /**
             * Refreshes the pair table when a nuclide's implicitlyEnabled value changes. Like
             * previewHandler, it is created once so that removal matches the instance that was
             * added.
             */
            private PropertyChangeListener enabledHandler;
            private RowFilter filter;

            private static final String ACTION_CREATE_PAIR = "add-pair";
            private static final String ACTION_EDIT_PAIR = "edit-pair";
            private static final String ACTION_REMOVE_PAIR = "remove-pair";

            public void validateActions()
            {
                // Editing is enabled whenever a project is open, even with no selection;
                // EditPairAction then does nothing if no row is selected. Only removing depends on
                // a selection.
                getActionMap().get(ACTION_CREATE_PAIR).setEnabled(Util.getProject() != null);
                getActionMap().get(ACTION_EDIT_PAIR).setEnabled(Util.getProject() != null);
                getActionMap().get(ACTION_REMOVE_PAIR).setEnabled(decayT.getSelectedRow() != -1);
            }

            public void readValues(EcolegoProject old, EcolegoProject project)
            {
                decayTableModel.setBeans((project != null) ? project.getDataModel().getNuclideDecayModel() : null);

                if (enabledHandler == null)
                {
                    enabledHandler = new PropertyChangeListener()
                    {
                        public void propertyChange(PropertyChangeEvent evt)
                        {
                            // A full data change makes the table's row sorter run the filter
                            // again, so pairs appear or disappear as their nuclides are enabled or
                            // disabled.
                            decayTableModel.fireTableDataChanged();
                        }
                    };
                }

                if (old != null)
                    old.getDataModel().getMaterialModel().removePropertyChangeListener("implicitlyEnabled", enabledHandler);
                if (project != null)
                    project.getDataModel().getMaterialModel().addPropertyChangeListener("implicitlyEnabled", enabledHandler);
            }

            protected void createActions()
            {
                getActionMap().put(ACTION_CREATE_PAIR, new CreateDecayPairAction());
                getActionMap().get(ACTION_CREATE_PAIR).putValue(Action.NAME, Labels.ADD);

                getActionMap().put(ACTION_EDIT_PAIR, new EditPairAction());

                getActionMap().put(ACTION_REMOVE_PAIR, new RemovePairAction());
            }

            protected int getToolBarLocation()
            {
                return SwingConstants.BOTTOM;
            }

            protected JToolBar createToolBar()
            {
                JToolBar toolBar = ComponentFactory.createToolBar();

                toolBar.add(ComponentFactory.createButton(getActionMap().get(ACTION_CREATE_PAIR)));
                toolBar.add(ComponentFactory.createButton(getActionMap().get(ACTION_EDIT_PAIR)));
                toolBar.add(ComponentFactory.createButton(getActionMap().get(ACTION_REMOVE_PAIR)));

                return toolBar;
            }

            protected void createComponents()
            {
                decayTableModel = new ViewTableModel<NuclideDecayPair>(new DecayBeanModel());
                decayT = ComponentFactory.createTable(decayTableModel);
                // Unlike the nuclide table, this one sorts, and the filter below is applied
                // through the same row sorter.
                decayT.setAutoCreateRowSorter(true);

                filter = new RowFilter()
                {
                    @Override
                    public boolean include(Entry entry)
                    {
                        // The entry identifier is the model row index, so getBeanAt reads the
                        // right pair whatever the current sort. Example: with nuclide B disabled,
                        // a pair A to B is hidden, and so is B to C. Unlike the preview tree, the
                        // pair's own enabled flag is not tested, so a disabled pair stays listed
                        // while both of its nuclides are enabled.
                        int row = (Integer) entry.getIdentifier();
                        NuclideDecayPair pair = decayTableModel.getBeanAt(row);
                        return pair.getParentNuclide().isImplicitlyEnabled() &&
                                pair.getDaughterNuclide().isImplicitlyEnabled();
                    }
                };
                decayT.setRowFilter(filter);
                GUIUtil.bindToActionValidator(decayT, this);
            }

            protected JComponent createView()
            {
                return ComponentFactory.createScrollPane(decayT);
            }

            private class RemovePairAction extends AbstractAction
            {
                public RemovePairAction() {
                    super(Labels.REMOVE);
                    setEnabled(false);
                }

                public void actionPerformed(ActionEvent e)
                {
                    // Pairs are gathered before removal for the same reason as in
                    // RemoveNuclideAction, and validation is suspended and restored the same way.
                    int[] rows = GUIUtil.getSelectedRows(decayT);
                    if (rows != null)
                    {
                        List<NuclideDecayPair> pairs = new ArrayList<NuclideDecayPair>();
                        for (int r : rows)
                            pairs.add(decayTableModel.getBeanAt(r));

                        if (EcolegoDialogs.showConfirmRemove(getView(), pairs))
                        {
                            DataModel dataModel = Util.getDataModel();

                            boolean wasEnabled = dataModel.isValidationEnabled();
                            try
                            {
                                dataModel.setValidationEnabled(false);
                                for (NuclideDecayPair pair : pairs)
                                    dataModel.getNuclideDecayModel().remove(pair);
                            }
                            finally
                            {
                                dataModel.setValidationEnabled(wasEnabled);
                            }
                        }
                    }
                }
            }

            private class EditPairAction extends AbstractAction
            {
                public EditPairAction() {
                    super(Labels.EDIT);
                    setEnabled(false);
                }

                public void actionPerformed(ActionEvent e)
                {
                    // With no selected row (-1) nothing happens; otherwise the editor manager gets
                    // the data model and the pair.
                    int row = GUIUtil.getSelectedRow(decayT);
                    if (row != -1)
                    {
                        DataModel dataModel = Util.getDataModel();
                        NuclideDecayPair pair = decayTableModel.getBeanAt(row);
                        Workbench.getWorkbench().getEditorManager().editValue(dataModel, pair);
                    }
                }
            }
        }

        /**
         * Two columns, the enabled flag and the name; only index 0, the enabled flag, can be
         * edited in the table.
         */
        private static class NuclideBeanModel extends PropertyObjectBeanModel<IMaterial>
        {
            public NuclideBeanModel()
            {
                super(new PropertyInfo[] { IMaterial.ENABLED, IMaterial.NAME });
            }

            @Override
            public boolean isEditable(int attributeNumber, IMaterial entry)
            {
                return attributeNumber == 0;
            }
        }

        /**
         * Four columns: enabled flag, parent, daughter and branching ratio; only index 0, the
         * enabled flag, is editable.
         */
        private static class DecayBeanModel extends PropertyObjectBeanModel<NuclideDecayPair>
        {
            public DecayBeanModel()
            {
                super(new PropertyInfo[] { NuclideDecayPair.ENABLED,
                        NuclideDecayPair.PARENT_NUCLIDE,
                        NuclideDecayPair.DAUGHTER_NUCLIDE,
                        NuclideDecayPair.BRANCHING_RATIO
                });
            }

            @Override
            public boolean isEditable(int attributeNumber, NuclideDecayPair entry)
            {
                return attributeNumber == 0;
            }
        }
    }

    /**
     * This empty override makes the superclass's contaminant panel update do nothing in this view;
     * the decay panel is refreshed through notifyProjectChanged instead.
     */
    protected void updateContaminantsPanel(EcolegoProject newProject)
    {
    }

    /**
     * Six shared actions looked up by name in ActionRepository, followed by a help action built
     * for this class.
     */
    public Action[] createActions()
    {
        return new Action[]{ActionRepository.get("new-project"),
                ActionRepository.get("open-project"),
                ActionRepository.get("save-project"),
                ActionRepository.get("save-as-project"),
                ActionRepository.get("save-assessment"),
                ActionRepository.get("show-preferences"),
                new HelpAction(getClass())
        };
    }

    public static final String ACTION_ADD_DECAY_PAIR = "add-decay-pair";

    /**
     * Set only by buildMaterialPanel and null before that.
     */
    private DecayPanel decayP;

    public void notifyProjectChanged(EcolegoProject oldProject, EcolegoProject newProject)
    {
        // The superclass is notified first; then the decay panel reloads from the new project and
        // moves its listeners.
        super.notifyProjectChanged(oldProject, newProject);
        decayP.readValues(oldProject, newProject);
    }
}
