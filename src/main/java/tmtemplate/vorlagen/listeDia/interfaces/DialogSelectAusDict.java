package tmtemplate.vorlagen.listeDia.interfaces;

import javax.swing.JDialog;

/**
 * The selection dialog, only a parameter type here.
 */
public class DialogSelectAusDict extends JDialog {
}
