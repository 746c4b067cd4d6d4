package tmtemplate.databox.tabelle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

/**
 * Binds a data box table to a JTable and wires its settings popup and mouse events.
 */
public final class TmTabelle {

    private TmTabelle() {
    }

    /**
     * Builds the model of table tabId and sets it on the JTable.
     */
    public static TabellenModell setTabMod(Controller controller, int tabId, int nr, JTable tabelle, PanelEinstellungListe_Filter_BenDef filterPanel) {
        TabellenModell modell = new TabellenModell(controller, tabId, nr, filterPanel);
        tabelle.setModel(modell);
        return modell;
    }

    /**
     * Re-reads the model's rows; a filter panel given replaces the model's.
     */
    public static void refreshTabelle(TabellenModell modell, PanelEinstellungListe_Filter_BenDef filterPanel, JTable tabelle) {
        if (filterPanel != null) {
            modell.filterPanel = filterPanel;
        }
        modell.refresh();
    }

    /**
     * The settings popup: one check item per column, ticked while the column shows. Where btn is
     * not null, the button opens it.
     */
    public static JPopupMenu initEinstPopup(Controller controller, JButton btn, int tabId, int nr, TabellenModell modell, JTable tabelle) {
        JPopupMenu popup = new JPopupMenu();
        for (int i = 0; i < modell.getColumnCount(); i++) {
            TableColumn spalte = tabelle.getColumn(modell.getColumnName(i));
            JCheckBoxMenuItem eintrag = new JCheckBoxMenuItem(modell.getColumnName(i), true);
            eintrag.addActionListener(evt -> zeigeSpalte(tabelle, spalte, eintrag.isSelected()));
            popup.add(eintrag);
            // Another popup of the same table may have changed the column since.
            popup.addPopupMenuListener(new PopupMenuListener() {
                @Override
                public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
                    eintrag.setSelected(Collections.list(tabelle.getColumnModel().getColumns()).contains(spalte));
                }

                @Override
                public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                }

                @Override
                public void popupMenuCanceled(PopupMenuEvent evt) {
                }
            });
        }
        if (btn != null) {
            btn.addActionListener(evt -> popup.show(btn, 0, btn.getHeight()));
        }
        return popup;
    }

    /**
     * Hides the column, or shows it again at its place among the shown columns.
     */
    private static void zeigeSpalte(JTable tabelle, TableColumn spalte, boolean zeigen) {
        TableColumnModel spalten = tabelle.getColumnModel();
        List<TableColumn> sichtbar = Collections.list(spalten.getColumns());
        if (!zeigen) {
            spalten.removeColumn(spalte);
        } else if (!sichtbar.contains(spalte)) {
            spalten.addColumn(spalte);
            int ziel = (int) sichtbar.stream().filter(s -> s.getModelIndex() < spalte.getModelIndex()).count();
            spalten.moveColumn(spalten.getColumnCount() - 1, ziel);
        }
    }

    /**
     * A right click on the table opens the popup; each action that is not null gets an entry
     * under its name there.
     */
    public static void setButtons_Event(JTable tabelle, JPopupMenu popup,
            ActionListener aktion1, String name1,
            ActionListener aktion2, String name2,
            ActionListener aktion3, String name3,
            JButton btn, String btnName) {
        ActionListener[] aktionen = {aktion1, aktion2, aktion3};
        String[] namen = {name1, name2, name3};
        for (int i = 0; i < aktionen.length; i++) {
            if (aktionen[i] != null) {
                JMenuItem eintrag = new JMenuItem(namen[i]);
                eintrag.addActionListener(aktionen[i]);
                popup.add(eintrag);
            }
        }
        tabelle.setComponentPopupMenu(popup);
        // So that a right click below the last row reaches the table too.
        tabelle.setFillsViewportHeight(true);
    }

    /**
     * A double click on a row runs the action where it is not null.
     */
    public static MouseListener setDoppelClick_Event(JTable tabelle, ActionListener aktion) {
        MouseListener listener = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2 && aktion != null && tabelle.rowAtPoint(evt.getPoint()) >= 0) {
                    aktion.actionPerformed(new ActionEvent(tabelle, ActionEvent.ACTION_PERFORMED, "doppelClick"));
                }
            }
        };
        tabelle.addMouseListener(listener);
        return listener;
    }
}
