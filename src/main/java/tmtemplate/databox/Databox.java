package tmtemplate.databox;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The tables of the data folder: table N is the file N.csv, read on first use.
 */
public class Databox {

    private final File ordner;
    private final Map<Integer, DataboxTabelle> tabellen = new HashMap<>();

    public Databox(File ordner) {
        this.ordner = ordner;
    }

    /**
     * There is one table per id; nr is always 0.
     */
    public DataboxTabelle getTabelle(int tabId, int nr) {
        return tabellen.computeIfAbsent(tabId, id -> new DataboxTabelle(new File(ordner, id + ".csv")));
    }

    public void add(int tabId, DataboxZeile zeile) {
        DataboxTabelle tabelle = getTabelle(tabId, 0);
        tabelle.zeilen.add(zeile);
        tabelle.speichern();
    }

    public void remove(int tabId, DataboxZeile zeile) {
        DataboxTabelle tabelle = getTabelle(tabId, 0);
        tabelle.zeilen.remove(zeile);
        tabelle.speichern();
    }
}
