/*
 * Gives the rest of the program one access point to three things: the Databox over the given
 * folder, the texts of the tmtemplate.strings bundle, and error dialogs plus a wait cursor applied
 * to every window. An unknown text key throws MissingResourceException, as
 * ResourceBundle.getString does.
 */
package tmtemplate;

import java.awt.Cursor;
import java.awt.Window;
import java.io.File;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JOptionPane;

import tmtemplate.databox.Databox;

/**
 * Holds the data box over the data folder, the texts of the strings resource and the dialogs of
 * the program.
 */
public class Controller {

    private final ResourceBundle texte = ResourceBundle.getBundle("tmtemplate.strings");
    private final Databox data;

    public Controller(File datenOrdner) {
        data = new Databox(datenOrdner);
    }

    public String s(String key) {
        return texte.getString(key);
    }

    public Set<String> getTextKeys() {
        return texte.keySet();
    }

    public Databox getData() {
        return data;
    }

    public void showFehler(String text) {
        // With a null parent the dialog has no owner window; its title is the "fehler" text, so
        // that key must exist in the bundle.
        JOptionPane.showMessageDialog(null, text, s("fehler"), JOptionPane.ERROR_MESSAGE);
    }

    public void showUnerwartetenFehler() {
        showFehler(s("unerwarteter_fehler"));
    }

    public void setCursorWait() {
        setCursor(Cursor.WAIT_CURSOR);
    }

    public void setCursorDefault() {
        setCursor(Cursor.DEFAULT_CURSOR);
    }

    private void setCursor(int art) {
        for (Window fenster : Window.getWindows()) {
            fenster.setCursor(Cursor.getPredefinedCursor(art));
        }
    }
}
