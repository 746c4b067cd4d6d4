package tmtemplate.tmUtils;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.JFileChooser;
import javax.swing.JTable;

import tmtemplate.Controller;

/**
 * Exports a table as shown to a CSV file.
 */
public final class TmExportTabelle {

    private TmExportTabelle() {
    }

    public static void export(Controller controller, JTable tabelle, String dateiName) {
        File datei = waehleDatei(tabelle, dateiName + ".csv");
        if (datei == null) {
            return;
        }
        try {
            schreibeCsv(tabelle, datei);
        } catch (IOException ex) {
            controller.showFehler(controller.s("datei_nicht_gespeichert") + "\n" + ex.getMessage());
        }
    }

    /**
     * A save dialog that proposes the file name; null on cancel.
     */
    public static File waehleDatei(Component parent, String vorschlag) {
        JFileChooser auswahl = new JFileChooser();
        auswahl.setSelectedFile(new File(vorschlag));
        return auswahl.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION ? auswahl.getSelectedFile() : null;
    }

    /**
     * UTF-8, fields separated by ";": a header line, then one line a row.
     */
    public static void schreibeCsv(JTable tabelle, File datei) throws IOException {
        List<String> text = new ArrayList<>();
        for (String[] zeile : getZeilen(tabelle)) {
            text.add(String.join(";", zeile));
        }
        Files.write(datei.toPath(), text, StandardCharsets.UTF_8);
    }

    /**
     * The table as shown: the headers of the shown columns, then the rows in their current order.
     */
    public static List<String[]> getZeilen(JTable tabelle) {
        List<String[]> zeilen = new ArrayList<>();
        String[] kopf = new String[tabelle.getColumnCount()];
        for (int spalte = 0; spalte < kopf.length; spalte++) {
            kopf[spalte] = tabelle.getColumnName(spalte);
        }
        zeilen.add(kopf);
        for (int zeile = 0; zeile < tabelle.getRowCount(); zeile++) {
            String[] werte = new String[kopf.length];
            for (int spalte = 0; spalte < kopf.length; spalte++) {
                werte[spalte] = Objects.toString(tabelle.getValueAt(zeile, spalte), "");
            }
            zeilen.add(werte);
        }
        return zeilen;
    }
}
