package tmtemplate.tmUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * An amount, stored as a decimal with "." in the data files.
 */
public final class TmBetrag {

    private final BigDecimal wert;

    private TmBetrag(BigDecimal wert) {
        this.wert = wert;
    }

    /**
     * Throws NumberFormatException for text that is no number.
     */
    public static TmBetrag getDbToTmbetrag(String text) {
        return new TmBetrag(new BigDecimal(text.trim()));
    }

    public TmBetrag plus(TmBetrag betrag) {
        return new TmBetrag(wert.add(betrag.wert));
    }

    /**
     * The stored form with two decimals, such as 12.50.
     */
    public String getTmbetragToDb() {
        return wert.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
