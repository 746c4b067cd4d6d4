/*
 * Builds a Controller over the data folder given as the first argument, else "daten". Then, on the
 * Swing event thread, it sets up the orders overview panel and shows it in a frame that ends the
 * program when closed.
 */
package talrodor;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import talrodor.bestellungen.BestellungenUebersichtPanel;
import tmtemplate.Controller;

/**
 * Starts the orders overview over the data folder given as argument (default "daten").
 */
public final class Start {

    private Start() {
    }

    public static void main(String[] args) {
        Controller controller = new Controller(new File(args.length > 0 ? args[0] : "daten"));
        // Only the window work goes to the event thread; the controller and its data box are
        // created on the main thread first.
        SwingUtilities.invokeLater(() -> {
            BestellungenUebersichtPanel panel = new BestellungenUebersichtPanel(controller);
            panel.initialisiereForm();
            JFrame fenster = new JFrame(BestellungenUebersichtPanel.titel);
            fenster.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            fenster.add(panel);
            fenster.pack();
            fenster.setVisible(true);
        });
    }
}
