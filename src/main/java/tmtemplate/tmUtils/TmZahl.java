/*
 * Formats whole numbers with German grouping, where "." separates thousands, so 1234 becomes
 * 1.234; the Controller is unused.
 */
package tmtemplate.tmUtils;

import java.text.NumberFormat;
import java.util.Locale;

import tmtemplate.Controller;

public final class TmZahl {

    private TmZahl() {
    }

    /**
     * The number as German text, such as 1.234.
     */
    public static String getZahlToString(Controller controller, int zahl) {
        return NumberFormat.getIntegerInstance(Locale.GERMANY).format(zahl);
    }
}
