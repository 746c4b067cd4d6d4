package tmtemplate.databox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One row; field 0 is its id. A field never set reads as "".
 */
public class DataboxZeile {

    final List<String> felder = new ArrayList<>();

    public DataboxZeile() {
    }

    DataboxZeile(String[] felder) {
        this.felder.addAll(Arrays.asList(felder));
    }

    public String get(int feld) {
        return feld < felder.size() ? felder.get(feld) : "";
    }

    public void set(int feld, String wert) {
        while (felder.size() <= feld) {
            felder.add("");
        }
        felder.set(feld, wert);
    }
}
