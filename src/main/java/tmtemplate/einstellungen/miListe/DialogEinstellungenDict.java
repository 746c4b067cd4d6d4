package tmtemplate.einstellungen.miListe;

import javax.swing.JDialog;

/**
 * The settings dialog, only a parameter type here.
 */
public class DialogEinstellungenDict extends JDialog {
}
