package tmtemplate.gui.andere;

/**
 * Switches the wait cursor on and off during long work.
 */
public interface InterfaceWaitCursor {

    void setCursorWait();

    void setCursorDefault();
}
