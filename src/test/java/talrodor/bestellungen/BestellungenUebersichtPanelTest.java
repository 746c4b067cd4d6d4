/*
 * Tests the orders overview against a temporary data folder. Before each test, CSV files for
 * tables 10000, 10001, 780 and 700 are written, and a fresh panel is opened with a controller that
 * only records error texts. The tests drive the panel through its text fields and popup and read
 * the JTable back as "|"-joined lines. They check grouping, sums, search, bad input, column
 * hiding, and PDF and CSV output.
 */
package talrodor.bestellungen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import tmtemplate.Controller;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.tmUtils.TmExportTabelle;

class BestellungenUebersichtPanelTest {

    @TempDir
    File ordner;
    final List<String> fehler = new ArrayList<>();
    Controller controller;
    BestellungenUebersichtPanel panel;
    List<JTextField> felder;

    /**
     * K3 is dated two years back, so the default view leaves it out; P5 points to K9, which has no
     * order row, so it never shows.
     */
    @BeforeEach
    void schreibeDaten() throws IOException {
        String heute = LocalDate.now().toString();
        schreibe("10000.csv",
                zeile(0, "K1", 6, heute, 28, "KU1", 29, "Müller", 36, "Berlin", 33, "Z1"),
                zeile(0, "K2", 6, heute, 28, "KU2", 29, "Schmidt", 36, "Hamburg"),
                zeile(0, "K3", 6, LocalDate.now().minusYears(2).toString(), 28, "KU1"),
                zeile(0, "K4", 6, heute, 28, "KU1"));
        // P1 and P2 belong to K1 and K4 of customer KU1: 2 + 3.5 gives 5.50 units and 3.00 + 5.25
        // gives 8.25, the KU1 totals expected below.
        schreibe("10001.csv",
                zeile(0, "P1", 3, "K1", 5, "Schraube", 6, "A1", 9, "2", 10, "1.50", 14, "3.00"),
                zeile(0, "P2", 3, "K4", 5, "Schraube", 6, "A1", 9, "3.5", 10, "1.50", 14, "5.25"),
                zeile(0, "P3", 3, "K2", 5, "Mutter", 6, "A2", 9, "1", 10, "0.20", 14, "0.20"),
                zeile(0, "P4", 3, "K3", 5, "Schraube", 6, "A1", 9, "10", 10, "1.50", 14, "15.00"),
                zeile(0, "P5", 3, "K9", 5, "Schraube", 6, "A1", 9, "7", 10, "1.50", 14, "7.00"));
        // Lookup rows for article A1 and customer KU1 fill the Bezeichnung and Name columns; A2
        // and KU2 have none, so those cells stay empty.
        schreibe("780.csv", zeile(4, "A1", 12, "Bezeichnung A1"));
        schreibe("700.csv", zeile(11, "KU1", 7, "Name KU1"));
        oeffne();
    }

    void oeffne() {
        // Error texts are collected instead of opening a modal dialog, so the tests can assert on
        // them without blocking.
        controller = new Controller(ordner) {
            @Override
            public void showFehler(String text) {
                fehler.add(text);
            }
        };
        panel = new BestellungenUebersichtPanel(controller);
        panel.initialisiereForm();
        felder = alle(panel, JTextField.class);
    }

    @Test
    void laedtUndGruppiertMitSummen() {
        // Rows are grouped per customer and article: quantity and amount are summed, while the
        // price 1.50 shows once.
        assertEquals(List.of(
                "KU1|Müller|Bezeichnung A1|Z1|A1|Schraube|Name KU1|5.50|1.50|8.25",
                "KU2|Schmidt|||A2|Mutter||1|0.20|0.20"), zeilen());
        assertTrue(alle(panel, JLabel.class).stream().anyMatch(label -> label.getText().equals("[2]")));
        // Loading the overview must not create 798.csv in the folder.
        assertFalse(new File(ordner, "798.csv").exists());
        assertEquals(List.of(), fehler);
    }

    @Test
    void suchtNachKundeArtikelUndDatum() {
        // "hamb" matches the city Hamburg regardless of case, so only KU2 remains.
        suche(2, "hamb");
        assertEquals(List.of("KU2|Schmidt|||A2|Mutter||1|0.20|0.20"), zeilen());
        // The field is emptied without an Enter event; the next search must still read it as
        // empty, or "hamb" plus "SCHRAUBE" would match nothing.
        felder.get(2).setText("");
        suche(3, "SCHRAUBE");
        assertEquals(1, zeilen().size());
        assertTrue(zeilen().get(0).startsWith("KU1|"));
        // A from-date three years back brings in K3, whose P4 adds 10 units and 15.00: 5.50 + 10 =
        // 15.50 and 8.25 + 15.00 = 23.25.
        suche(0, LocalDate.now().minusYears(3).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
        assertTrue(zeilen().get(0).endsWith("|15.50|1.50|23.25"));
        assertTrue(alle(panel, JLabel.class).stream().anyMatch(label -> label.getText().equals("[1]")));
    }

    @Test
    void falscheEingabeZeigtFehlerEinmalUndLaesstTabelle() throws IOException {
        List<String> vorher = zeilen();
        // The inputs are a day and month out of range, 31 February, which strict parsing rejects,
        // no date at all, and a valid date in 2100 that the panel refuses; each one records one
        // error.
        for (String ab : new String[] {"32.13.2026", "31.02.2026", "abc", "01.01.2100"}) {
            suche(0, ab);
        }
        assertEquals(Collections.nCopies(4, "Bitte überprüfen Sie Ihre Angaben."), fehler);
        assertEquals(vorher, zeilen());

        // A position whose quantity is "x" must lead, on reopening, to the single unexpected-error
        // text and not to an uncaught exception.
        Files.writeString(new File(ordner, "10001.csv").toPath(), zeile(0, "P6", 3, "K2", 6, "A2", 9, "x", 14, "1") + "\n",
                StandardOpenOption.APPEND);
        fehler.clear();
        oeffne();
        assertEquals(List.of("Ein unerwarteter Fehler ist aufgetreten."), fehler);
    }

    @Test
    void einstellungenBlendenSpalteAusUndWiederEin() {
        // Entry 3 of the right-click popup is the check item for the fourth column, "Zusatz".
        JMenuItem zusatz = (JMenuItem) panel.tabelle.getComponentPopupMenu().getComponent(3);
        assertEquals("Zusatz", zusatz.getText());
        zusatz.doClick();
        // Hiding leaves 9 of the 10 columns, and the export header no longer contains the hidden
        // one.
        assertEquals(9, panel.tabelle.getColumnCount());
        assertEquals("Artikel-Nr.", panel.tabelle.getColumnName(3));
        assertFalse(List.of(TmExportTabelle.getZeilen(panel.tabelle).get(0)).contains("Zusatz"));
        zusatz.doClick();
        assertEquals(10, panel.tabelle.getColumnCount());
        // Shown again, the column goes back to index 3, its place by model order, not to the end.
        assertEquals("Zusatz", panel.tabelle.getColumnName(3));
    }

    @Test
    void speichertPdf() throws IOException {
        File datei = new File(ordner, "aus.pdf");
        // The panel serves as the wait cursor; calling schreibePdf directly skips the file dialog.
        new DialogPrintPdf(controller, panel.tabelle, BestellungenUebersichtPanel.titel, panel).schreibePdf(datei);
        // A PDF starts with the bytes "%PDF"; ISO-8859-1 maps each byte to one char.
        assertEquals("%PDF", new String(Files.readAllBytes(datei.toPath()), 0, 4, StandardCharsets.ISO_8859_1));
        String text = new PdfTextExtractor(new PdfReader(datei.getPath())).getTextFromPage(1);
        assertTrue(text.contains("Bestellungen (Details)"));
        assertTrue(text.contains("8.25"));
    }

    @Test
    void exportiertCsv() throws IOException {
        File datei = new File(ordner, "aus.csv");
        TmExportTabelle.schreibeCsv(panel.tabelle, datei);
        assertEquals(List.of(
                "Kunden-Nr.;Kunde;Bezeichnung;Zusatz;Artikel-Nr.;Artikel;Name;Menge;Preis;Betrag",
                "KU1;Müller;Bezeichnung A1;Z1;A1;Schraube;Name KU1;5.50;1.50;8.25",
                "KU2;Schmidt;;;A2;Mutter;;1;0.20;0.20"), Files.readAllLines(datei.toPath()));
    }

    /**
     * Setting the text and posting an action event acts like pressing Enter in the field.
     */
    void suche(int feld, String text) {
        felder.get(feld).setText(text);
        felder.get(feld).postActionEvent();
    }

    List<String> zeilen() {
        List<String> zeilen = new ArrayList<>();
        for (int z = 0; z < panel.tabelle.getRowCount(); z++) {
            StringBuilder text = new StringBuilder();
            for (int s = 0; s < panel.tabelle.getColumnCount(); s++) {
                text.append(s > 0 ? "|" : "").append(panel.tabelle.getValueAt(z, s));
            }
            zeilen.add(text.toString());
        }
        return zeilen;
    }

    void schreibe(String name, String... zeilen) throws IOException {
        Files.write(new File(ordner, name).toPath(), List.of(zeilen), StandardCharsets.UTF_8);
    }

    /** One data line from pairs of field number and value. */
    static String zeile(Object... paare) {
        // The 37 fields cover indices 0 to 36, the highest used being 36; a larger index throws
        // ArrayIndexOutOfBoundsException.
        String[] werte = new String[37];
        Arrays.fill(werte, "");
        for (int i = 0; i < paare.length; i += 2) {
            werte[(Integer) paare[i]] = (String) paare[i + 1];
        }
        return String.join(";", werte);
    }

    /**
     * Searches nested containers depth first; a component that matches is not searched further
     * inside.
     */
    static <T> List<T> alle(Container container, Class<T> art) {
        List<T> gefunden = new ArrayList<>();
        for (Component teil : container.getComponents()) {
            if (art.isInstance(teil)) {
                gefunden.add(art.cast(teil));
            } else if (teil instanceof Container) {
                gefunden.addAll(alle((Container) teil, art));
            }
        }
        return gefunden;
    }
}
