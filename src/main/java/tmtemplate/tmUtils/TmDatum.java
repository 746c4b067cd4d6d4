/*
 * Converts between Date and two text forms, dd.MM.yyyy on screen and yyyy-MM-dd in the data files,
 * and moves dates by Calendar fields. Each call builds its own SimpleDateFormat, so no formatter
 * is shared between calls. All parsing goes through one strict parse that returns null instead of
 * throwing. The Controller parameters are not read.
 */
package tmtemplate.tmUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import tmtemplate.Controller;

/**
 * Dates on screen (dd.MM.yyyy) and in the data files (yyyy-MM-dd).
 */
public final class TmDatum {

    private static final String GUI_FORMAT = "dd.MM.yyyy";
    private static final String DB_FORMAT = "yyyy-MM-dd";

    private TmDatum() {
    }

    public static Date getCurDatum() {
        return new Date();
    }

    /**
     * Today as screen text.
     */
    public static String getCurDatum(Controller controller) {
        return dateToGui(controller, getCurDatum());
    }

    public static String getMM_ausDate(Date datum) {
        return new SimpleDateFormat("MM").format(datum);
    }

    public static String getYYYY_ausDate(Date datum) {
        return new SimpleDateFormat("yyyy").format(datum);
    }

    public static Date getDateFrom_String(String dd, String mm, String yyyy) {
        // The parts are joined with dots, so "1", "2" and "2026" parse as 1 February 2026; the
        // pattern's letter count does not force two digits when parsing.
        return parse(GUI_FORMAT, dd + "." + mm + "." + yyyy);
    }

    /**
     * The date moved by the amount in the Calendar field, such as Calendar.MONTH.
     */
    public static Date getDatum_Plus(Date datum, int feld, int anzahl) {
        Calendar kalender = Calendar.getInstance();
        kalender.setTime(datum);
        kalender.add(feld, anzahl);
        return kalender.getTime();
    }

    public static String dateToGui(Controller controller, Date datum) {
        return new SimpleDateFormat(GUI_FORMAT).format(datum);
    }

    /**
     * Null for text that is no valid date, such as 31.02.2026.
     */
    public static Date guiToDate(Controller controller, String text) {
        return parse(GUI_FORMAT, text);
    }

    public static Date dbToDate(String text) {
        return parse(DB_FORMAT, text);
    }

    private static Date parse(String format, String text) {
        SimpleDateFormat datumFormat = new SimpleDateFormat(format);
        // Non-lenient parsing rejects out-of-range fields, so 31.02.2026 gives null instead of
        // rolling over into March.
        datumFormat.setLenient(false);
        // The ParsePosition overload returns null on failure instead of throwing ParseException; a
        // null text throws NullPointerException at trim.
        return datumFormat.parse(text.trim(), new ParsePosition(0));
    }
}
