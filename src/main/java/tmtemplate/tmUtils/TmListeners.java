/*
 * Links a text field's Enter key to a callback with an index, so one listener can tell several
 * fields apart.
 */
package tmtemplate.tmUtils;

import javax.swing.JTextField;

public final class TmListeners {

    private TmListeners() {
    }

    /**
     * Enter in the field calls listener.feldeGeaendert(index).
     */
    public static void initEnterListener(TmListenersInterface listener, JTextField feld, int index) {
        feld.addActionListener(evt -> listener.feldeGeaendert(index));
    }
}
