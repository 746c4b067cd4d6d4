/*
 * Members a settings panel provides: whether its form is set up, a refresh, its Swing panel and
 * icon name, the dialog link, and save.
 */
package tmtemplate.einstellungen;

import javax.swing.JPanel;

import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/**
 * A panel shown in the settings dialog.
 */
public interface InterfaceEinstellungPanel {

    boolean isFormInitialisiert();

    void refreshForm();

    JPanel getPanel();

    String getPanelIconName();

    void setmDialog(DialogEinstellungenDict modalDialog);

    int save();
}
