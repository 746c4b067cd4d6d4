package tmtemplate.databox.tabelle;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

/**
 * The rows of one data box table that pass the filter panel's conditions. For table N, each field
 * f with a text "tabN_f" is a column, in field order, headed by that text.
 */
public class TabellenModell extends AbstractTableModel {

    private final DataboxTabelle tabelle;
    private final int[] felder;
    private final String[] namen;
    PanelEinstellungListe_Filter_BenDef filterPanel;
    private List<DataboxZeile> zeilen = new ArrayList<>();

    TabellenModell(Controller controller, int tabId, int nr, PanelEinstellungListe_Filter_BenDef filterPanel) {
        String praefix = "tab" + tabId + "_";
        this.tabelle = controller.getData().getTabelle(tabId, nr);
        this.felder = controller.getTextKeys().stream().filter(key -> key.startsWith(praefix))
                .mapToInt(key -> Integer.parseInt(key.substring(praefix.length()))).sorted().toArray();
        this.namen = new String[felder.length];
        for (int i = 0; i < felder.length; i++) {
            namen[i] = controller.s(praefix + felder[i]);
        }
        this.filterPanel = filterPanel;
        refresh();
    }

    /**
     * Re-reads the rows from the data box table.
     */
    void refresh() {
        zeilen = new ArrayList<>();
        for (DataboxZeile zeile : tabelle.getZeilen()) {
            if (filterPanel.erfuellt(zeile)) {
                zeilen.add(zeile);
            }
        }
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return zeilen.size();
    }

    @Override
    public int getColumnCount() {
        return felder.length;
    }

    @Override
    public String getColumnName(int spalte) {
        return namen[spalte];
    }

    @Override
    public Object getValueAt(int zeile, int spalte) {
        return zeilen.get(zeile).get(felder[spalte]);
    }
}
