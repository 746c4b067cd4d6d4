/*
 * Builds a Swing panel that merges the rows of data table 10001 by customer key and article key
 * over a date range and shows the sums in a table. The constructor creates the components and
 * presets the filter fields. initialisiereForm must then be called once to create the filter
 * panel, load the data and bind the table model. ladeDaten is the one data path. It checks the
 * range, empties table 798 in the controller's data store, joins each row of table 10001 to its
 * row in table 10000, filters the matches and merges them into table 798, and then refreshes the
 * view. The refresh button, feldeGeaendert(0) and the print, PDF and export buttons all work on
 * that shared table and on the static title.
 */
package talrodor.bestellungen;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.InterfaceEinstellungPanel;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.vorlagen.listeDia.interfaces.DialogSelectAusDict;
import tmtemplate.vorlagen.listeDia.interfaces.InterfaceFuerDict;

public final class BestellungenUebersichtPanel extends JPanel implements InterfaceEinstellungPanel, InterfaceWaitCursor, TmListenersInterface, InterfaceFuerDict {

    /**
     * Supplies translated texts through s, the data store through getData, the error dialogs and
     * the wait cursor. It is assigned in the constructor after initComponents, so initComponents
     * must not use it.
     */
    Controller controller;
    /**
     * Guards initialisiereForm so that its setup, including the listeners it attaches to the
     * table, runs only once per panel.
     */
    private boolean initialisiert = false;
    /**
     * Table 798: the rows are written and read, and the table model is bound, through this id.
     */
    private static int tabellenId = 798;
    /**
     * Returned by getPanelIconName and shared by all instances, because the field is static.
     */
    private static String iconName = "16_16/status2_16.png";
    /**
     * Created in initialisiereForm before the first ladeDaten, which calls removeAllBedingungen on
     * it at the end. It is also handed to TmTabelle.setTabMod.
     */
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    /**
     * Null until initialisiereForm binds it. While it is null, aktualisiereTabelle does nothing.
     */
    private TabellenModell tabellenModell;
    /**
     * Kept from setDoppelClick_Event, which is given a null handler here.
     */
    private MouseListener doppelClickListener;

    /**
     * Creates new form BestellungenUebersichtPanel
     */
    public BestellungenUebersichtPanel(Controller controller) {
        // Must come first, because it creates every component that the following lines write to.
        // The placeholder field texts it sets are cleared right after.
        initComponents();
        this.controller = controller;
        // The field is static, so each new panel overwrites the title used by the print, PDF and
        // export actions of every instance.
        titel = controller.s("bestellungen") + " (" + controller.s("details") + ")";
        this.abTextField.setText("");
        this.bisTextField.setText("");
        this.kundeTextField.setText("");
        this.artikelTextField.setText("");

        this.abLabel.setText(controller.s("ab") + ":");
        this.bisLabel.setText(controller.s("bis") + ":");
        this.kundeLabel.setText(controller.s("kunde") + ":");
        this.artikelLabel.setText(controller.s("artikel") + ":");

        Date curDatum = TmDatum.getCurDatum();
        Date monatsErster = TmDatum.getDateFrom_String("01", TmDatum.getMM_ausDate(curDatum), TmDatum.getYYYY_ausDate(curDatum));
        // The default range runs from the first of the current month twelve months back to the
        // first of the next month. For example, if today is in month 3 of year Y, ab becomes the
        // first of month 3 of year Y-1 and bis the first of month 4 of year Y.
        Date datumAb = TmDatum.getDatum_Plus(monatsErster, Calendar.MONTH, -12);
        Date datumBis = TmDatum.getDatum_Plus(monatsErster, Calendar.MONTH, 1);

        this.abTextField.setText(TmDatum.dateToGui(controller, datumAb));
        this.bisTextField.setText(TmDatum.dateToGui(controller, datumBis));

        // These translated tooltips replace the fixed texts set in initComponents.
        // aktualisierenButton keeps its empty tooltip.
        druckenButton.setToolTipText(controller.s("tabelle_ausdrucken"));
        exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
        pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        einstellungenButton.setToolTipText(controller.s("tabelleneinstellungen"));

        initEnterListeners();
    }

    /**
     * All four fields are registered with index 0. feldeGeaendert reacts only to that index, and
     * for it calls ladeDaten.
     */
    private void initEnterListeners() {

        int index = 0;

        TmListeners.initEnterListener(this, abTextField, index);
        TmListeners.initEnterListener(this, bisTextField, index);
        TmListeners.initEnterListener(this, kundeTextField, index);
        TmListeners.initEnterListener(this, artikelTextField, index);
    }

    /**
     * Call once after construction, before the panel is shown. Later calls return at once because
     * initialisiert is set.
     */
    public final void initialisiereForm() {

        if (!initialisiert) {
            String hinzufuegenName = controller.s("hinzufuegen");
            String loeschenName = controller.s("loeschen");
            String aendernName = controller.s("aendern");
            String einstellungenName = controller.s("einstellungen");

            // Must exist before ladeDaten runs, since ladeDaten clears its conditions after
            // rebuilding the rows.
            filterPanel = new PanelEinstellungListe_Filter_BenDef(controller);
            // Runs before tabellenModell is assigned, so the aktualisiereTabelle call inside it
            // returns early. That is why the count label is set by hand just below.
            ladeDaten();
            // Binds tabelle to table 798 together with the filter panel. The rows loaded just
            // above are already in the store when this runs.
            tabellenModell = TmTabelle.setTabMod(controller, tabellenId, 0, tabelle, filterPanel);
            if (anzahlLabel != null) {
                anzahlLabel.setText("[" + TmZahl.getZahlToString(controller, tabelle.getRowCount()) + "]");
            }

            // Attaches the settings popup for table 798 to einstellungenButton.
            TmTabelle.initEinstPopup(controller, einstellungenButton, tabellenId, 0, tabellenModell, tabelle);

            // No add, delete or rename actions are supplied. Only these null listeners are passed
            // on, each with its translated label.
            ActionListener btn_hinzufuegenAktion = null;
            ActionListener btn_loeschenAktion = null;
            ActionListener btn_nameAendernAktion = null;

            // A second popup, built without a button, is handed to setButtons_Event together with
            // the labels and the settings button.
            TmTabelle.setButtons_Event(tabelle, TmTabelle.initEinstPopup(controller, null, tabellenId, 0, tabellenModell, tabelle),
                    btn_hinzufuegenAktion, hinzufuegenName,
                    btn_loeschenAktion, loeschenName,
                    btn_nameAendernAktion, aendernName,
                    einstellungenButton, einstellungenName);

            doppelClickListener = TmTabelle.setDoppelClick_Event(tabelle, null);

            // Set last, so an exception in any step above leaves the form marked as not
            // initialised.
            initialisiert = true;
        }
    }

    /**
     * Rebuilds table 798 from scratch on each call, using the current filter fields. It is called
     * by initialisiereForm, by the refresh button and by feldeGeaendert(0).
     */
    final void ladeDaten() {
        // Hole die Suchdaten
        Date von = TmDatum.guiToDate(controller, abTextField.getText());
        // A null result for either date shows an error and returns. Table 798 and the view then
        // stay as they were, and nothing is cleared.
        Date bis = TmDatum.guiToDate(controller, bisTextField.getText());
        
        if (von == null || bis == null) {
            controller.showFehler(controller.s("bitte_ueberpruefen_sie_ihre_angaben."));
            return;
        }
        
        // A start after the end is rejected the same way. Equal dates are allowed and select a
        // single day.
        if (von.after(bis)) {
            controller.showFehler(controller.s("bitte_ueberpruefen_sie_ihre_angaben."));
            return;
        }
        
        // An empty filter, after trimming, switches its check off, so input made only of spaces
        // counts as empty.
        String kunde = kundeTextField.getText().trim();
        String artikel = artikelTextField.getText().trim();

        // Gruppiere die Daten nach Artikel und Kunde
        controller.getData().getTabelle(tabellenId, 0).setNichtPersistieren(true);
        // The table is flagged with setNichtPersistieren(true) on each call. Every previous row is
        // then removed, so results never pile up across reloads.
        for (DataboxZeile zeile : controller.getData().getTabelle(tabellenId, 0).getZeilenForUpdate()) {
            controller.getData().remove(tabellenId, zeile);
        }
        
        // Durchlaufe alle Positionen
        for (DataboxZeile positionZeile : controller.getData().getTabelle(10001, 0).getZeilen()) {
            // Finde den Kopf
            DataboxZeile kopfZeile = controller.getData().getTabelle(10000, 0).getObjById(positionZeile.get(3));
            // Each row of table 10001 is joined to the row of table 10000 whose id equals its
            // column 3. Rows without such a match are skipped.
            if (kopfZeile == null) {
                continue;
            }
            // The header date from column 6 is kept when von ≤ date ≤ bis. Both bounds are
            // inclusive because only dates strictly before von or strictly after bis are skipped.
            Date datumKopf = TmDatum.dbToDate(kopfZeile.get(6));
            // Filtere nach Datum
            if (von.after(datumKopf)) {
                continue;
            }
            if (bis.before(datumKopf)) {
                continue;
            }
            // Case-insensitive substring search over header columns 28, 29 and 36 joined with '#'.
            // For example, the input 'mei' matches a header whose column 29 holds 'Meier'.
            if (!kunde.isEmpty()) {
                String all = kopfZeile.get(28) + "#" + kopfZeile.get(29) + "#" + kopfZeile.get(36);
                if (!all.toLowerCase().contains(kunde.toLowerCase())) {
                    continue;
                }
            }
            // The same case-insensitive substring search, here over position columns 5 and 6.
            if (!artikel.isEmpty()) {
                String all = positionZeile.get(5) + "#" + positionZeile.get(6);
                if (!all.toLowerCase().contains(artikel.toLowerCase())) {
                    continue;
                }
            }
            // Prüfe ob bereits vorhanden
            DataboxZeile vorhanden = findeZeile(kopfZeile.get(28), positionZeile.get(6));
            // The first position of a pair defines the row. Columns 1, 2 and 4 come from the
            // header and columns 6, 7, 9, 10 and 11 from the position. Columns 3 and 8 are looked
            // up in tables 780 and 700, and column 5 stays unset.
            if (vorhanden == null) {
                // Neu anlegen
                DataboxZeile neu = new DataboxZeile();
                neu.set(1, kopfZeile.get(28));
                neu.set(2, kopfZeile.get(29));
                neu.set(3, holeArtikelBezeichnung(positionZeile.get(6)));
                neu.set(4, kopfZeile.get(33));
                neu.set(6, positionZeile.get(6));
                neu.set(7, positionZeile.get(5));
                neu.set(8, holeKundenName(kopfZeile.get(28)));
                neu.set(9, positionZeile.get(9));
                neu.set(10, positionZeile.get(10));
                neu.set(11, positionZeile.get(14));
                controller.getData().add(tabellenId, neu);
            } else {
                // Addiere
                try {
                    TmBetrag vorher_1 = TmBetrag.getDbToTmbetrag(vorhanden.get(9));
                    TmBetrag plus_1 = TmBetrag.getDbToTmbetrag(positionZeile.get(9));
                    vorhanden.set(9, vorher_1.plus(plus_1).getTmbetragToDb());
                    TmBetrag vorher_2 = TmBetrag.getDbToTmbetrag(vorhanden.get(11));
                    TmBetrag plus_2 = TmBetrag.getDbToTmbetrag(positionZeile.get(14));
                    vorhanden.set(11, vorher_2.plus(plus_2).getTmbetragToDb());                    
                } catch (Exception ex) {
                    controller.showUnerwartetenFehler();
                }
            }
        }
        
        // The filter panel's conditions are cleared after every rebuild, before the table is
        // redrawn.
        this.filterPanel.removeAllBedingungen();

        String ab = abTextField.getText().trim();
        if (!ab.isEmpty()) {
        }
        
        // Shows the rebuilt rows. During the first call from initialisiereForm it does nothing.
        aktualisiereTabelle();
    }

    /**
     * Linear scan of table 798 for the first row whose column 1 and column 6 equal the keys,
     * returning null if there is none. It runs once per matching position, so load time grows with
     * positions times result rows.
     */
    private DataboxZeile findeZeile(String kuId, String artId) {
        for (DataboxZeile zeile : controller.getData().getTabelle(tabellenId, 0).getZeilen()) {
            if (zeile.get(1).equals(kuId) && zeile.get(6).equals(artId)) {
                return zeile;
            }
        }
        return null;
    }
    
    /**
     * Returns column 12 of the first row in table 780 whose column 4 equals artId. Returns an
     * empty string when no row matches.
     */
    private String holeArtikelBezeichnung(String artId) {
        for (DataboxZeile zeile : controller.getData().getTabelle(780, 0).getZeilen()) {
            if (zeile.get(4).equals(artId)) {
                return zeile.get(12);
            }
        }
        return "";
    }

    /**
     * Returns column 7 of the first row in table 700 whose column 11 equals kuId. Returns an empty
     * string when no row matches.
     */
    private String holeKundenName(String kuId) {
        for (DataboxZeile zeile : controller.getData().getTabelle(700, 0).getZeilen()) {
            if (zeile.get(11).equals(kuId)) {
                return zeile.get(7);
            }
        }
        return "";
    }

    /**
     * Redraws tabelle from its model and rewrites the count label, for example '[12]' for twelve
     * rows as formatted by TmZahl.
     */
    private void aktualisiereTabelle() {

        if (tabellenModell == null) {
            return;
        }
        TmTabelle.refreshTabelle(tabellenModell, null, tabelle);
        anzahlLabel.setText("[" + TmZahl.getZahlToString(controller, tabelle.getRowCount()) + "]");
    }
    /**
     * Written by each constructor call and read by the print, PDF and export actions.
     */
    public static String titel;

    @Override
    public final boolean isFormInitialisiert() {
        return initialisiert;
    }

    @Override
    public final void feldeGeaendert(int index) {
        if (index == 0) {
            ladeDaten();
        }
    }

    @Override
    public final void setCursorWait() {
        // Delegates to the controller, so the wait cursor is shown wherever the controller shows
        // it.
        controller.setCursorWait();
    }

    @Override
    public final void setCursorDefault() {
        controller.setCursorDefault();
    }

    @Override
    public final void refreshForm() {
    }

    @Override
    public final JPanel getPanel() {
        return this;
    }

    @Override
    public final String getPanelIconName() {
        return iconName;
    }

    @Override
    public final JPanel getDetailPanel() {
        // Returns a new empty panel on each call.
        return new JPanel();
    }

    @Override
    public final Object getCurrentEintrag() {
        return null;
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final void setmDialog(DialogEinstellungenDict modalDialog) {
    }

    @Override
    public final void setFocusToFilter() {
    }

    @Override
    public final Dimension getDialogSize() {
        // Throws UnsupportedOperationException, so callers must not ask this panel for a dialog
        // size.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public final void setParentDialog(DialogSelectAusDict parentDialog) {
    }

    @Override
    public final int save() {
        // Stores nothing and always returns 0.
        return 0;
    }

    @Override
    public final void setFocus() {
    }

    @Override
    public final void setSelectionMode(int selectionMode) {
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
                                   
        // Creates the filter row above a scrollable table. The field texts and most tooltips set
        // below are overwritten by the constructor.
        kopfPanel = new JPanel();
        einstellungenButton = new JButton();
        pdfButton = new JButton();
        exportButton = new JButton();
        druckenButton = new JButton();
        anzahlLabel = new JLabel();
        leerLabel = new JLabel();
        aktualisierenButton = new JButton();
        artikelTextField = new JTextField();
        artikelLabel = new JLabel();
        kundeTextField = new JTextField();
        kundeLabel = new JLabel();
        bisTextField = new JTextField();
        bisLabel = new JLabel();
        abTextField = new JTextField();
        abLabel = new JLabel();
        tabellenScrollPane = new JScrollPane();
        tabelle = new JTable();

        // Icons are loaded from the classpath root. getResource returns null for a missing file,
        // and the ImageIcon constructor then throws, so each icon file must be present.
        einstellungenButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        einstellungenButton.setToolTipText("");
        einstellungenButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                einstellungenButtonActionPerformed(evt);
            }
        });

        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pdfButtonActionPerformed(evt);
            }
        });

        exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exportButtonActionPerformed(evt);
            }
        });

        druckenButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        druckenButton.setToolTipText("");
        druckenButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                druckenButtonActionPerformed(evt);
            }
        });

        anzahlLabel.setText("[0]");

        leerLabel.setText(" ");

        aktualisierenButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        aktualisierenButton.setToolTipText("");
        aktualisierenButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                aktualisierenButtonActionPerformed(evt);
            }
        });

        artikelTextField.setText("jTextField4");

        artikelLabel.setText("Artikel:");

        kundeTextField.setText("jTextField3");

        kundeLabel.setText("Kunde:");

        bisTextField.setText("jTextField2");
        // Minimum and preferred sizes of 90 by 22 for the date fields, matching the 90-pixel width
        // the layout gives all four fields.
        bisTextField.setMinimumSize(new Dimension(90, 22));
        bisTextField.setPreferredSize(new Dimension(90, 22));

        bisLabel.setText("Bis:");

        abTextField.setText("jTextField1");
        abTextField.setMinimumSize(new Dimension(90, 22));
        abTextField.setPreferredSize(new Dimension(90, 22));

        abLabel.setText("Ab:");

        GroupLayout kopfPanelLayout = new GroupLayout(kopfPanel);
        kopfPanel.setLayout(kopfPanelLayout);
        // One row from left to right: the four label and field pairs, the refresh button, then a
        // stretchable gap. The gap pushes the count label and the print, export, PDF and settings
        // buttons to the right edge.
        kopfPanelLayout.setHorizontalGroup(
            kopfPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, kopfPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(abLabel)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(abTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(bisLabel)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(bisTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(kundeLabel)
                    .addGap(18, 18, 18)
                    .addComponent(kundeTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(artikelLabel)
                    .addGap(18, 18, 18)
                    .addComponent(artikelTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(leerLabel)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(aktualisierenButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(anzahlLabel)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(druckenButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(einstellungenButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        // Labels and fields share a baseline 6 pixels below the top of the 34-pixel refresh
        // button. The count label sits 9 pixels below the top of the print button, so the text
        // lines up with the icon buttons.
        kopfPanelLayout.setVerticalGroup(
            kopfPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(kopfPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(kopfPanelLayout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(kopfPanelLayout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(aktualisierenButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addGroup(kopfPanelLayout.createSequentialGroup()
                                .addGap(6, 6, 6)
                                .addGroup(kopfPanelLayout.createParallelGroup(Alignment.BASELINE)
                                    .addComponent(leerLabel)
                                    .addComponent(artikelTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(artikelLabel)
                                    .addComponent(kundeTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(kundeLabel)
                                    .addComponent(abLabel)
                                    .addComponent(abTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(bisLabel)
                                    .addComponent(bisTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                        .addGroup(kopfPanelLayout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(druckenButton, GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE)
                            .addGroup(kopfPanelLayout.createSequentialGroup()
                                .addGap(9, 9, 9)
                                .addComponent(anzahlLabel)))
                        .addComponent(einstellungenButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addGroup(kopfPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                            .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Four empty rows under generic headers. tabelle is later handed to TmTabelle.setTabMod
        // together with table 798.
        tabelle.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tabelle.setRowHeight(20);
        tabellenScrollPane.setViewportView(tabelle);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The header row spans the full width. The scroll pane is inset by container gaps and
        // stretches horizontally.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(kopfPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(tabellenScrollPane, GroupLayout.DEFAULT_SIZE, 939, Short.MAX_VALUE)
                    .addContainerGap())
        );
        // The header keeps its preferred height, and the scroll pane takes all remaining vertical
        // space, preferring 200 pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(kopfPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(tabellenScrollPane, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                    .addContainerGap())
        );
    }

    private void pdfButtonActionPerformed(ActionEvent evt) {                                          
        // A new dialog is built on each click with the current table and the static title, then
        // saved as a PDF file.
        DialogPrintPdf pdf = new DialogPrintPdf(controller, tabelle, titel, this);
        pdf.speichernAlsPdf();
    }                                         

    private void exportButtonActionPerformed(ActionEvent evt) {                                             
        // The file name is the title, a space and the current date as TmDatum formats it for the
        // controller.
        String dateiName = titel + " " + TmDatum.getCurDatum(controller);
        TmExportTabelle.export(controller, tabelle, dateiName);
    }                                            

    private void einstellungenButtonActionPerformed(ActionEvent evt) {                                                    
    }                                                   

    private void druckenButtonActionPerformed(ActionEvent evt) {                                              
        // Like the PDF action, this builds a new dialog on each click, but sends the table to the
        // printer.
        DialogPrintPdf pdf = new DialogPrintPdf(controller, tabelle, titel, this);
        pdf.drucken();
    }                                             

    private void aktualisierenButtonActionPerformed(ActionEvent evt) {                                                    
        // Reloads with the current filter values, the same path as feldeGeaendert(0).
        ladeDaten();
    }                                                   

    private JButton aktualisierenButton;
    private JLabel abLabel;
    private JTextField abTextField;
    private JLabel anzahlLabel;
    private JLabel artikelLabel;
    private JTextField artikelTextField;
    private JLabel bisLabel;
    private JTextField bisTextField;
    private JButton druckenButton;
    private JButton einstellungenButton;
    private JButton exportButton;
    private JLabel kundeLabel;
    private JTextField kundeTextField;
    private JPanel kopfPanel;
    private JLabel leerLabel;
    private JButton pdfButton;
    private JScrollPane tabellenScrollPane;
    /**
     * Package-private, unlike the other components here, so code in the same package can reach it.
     */
    JTable tabelle;
}
