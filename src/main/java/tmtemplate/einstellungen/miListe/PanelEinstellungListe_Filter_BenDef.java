package tmtemplate.einstellungen.miListe;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/**
 * Holds the user-defined filter conditions that a table model applies to its rows.
 */
public class PanelEinstellungListe_Filter_BenDef extends JPanel {

    private final List<Predicate<DataboxZeile>> bedingungen = new ArrayList<>();

    public PanelEinstellungListe_Filter_BenDef(Controller controller) {
    }

    public void removeAllBedingungen() {
        bedingungen.clear();
    }

    /**
     * True when the row meets every condition.
     */
    public boolean erfuellt(DataboxZeile zeile) {
        return bedingungen.stream().allMatch(bedingung -> bedingung.test(zeile));
    }
}
