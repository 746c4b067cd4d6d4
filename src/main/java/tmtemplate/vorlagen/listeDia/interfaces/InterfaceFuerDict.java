/*
 * Members a selection dialog calls on a list panel it shows: detail panel, current entry, title,
 * size, focus, parent dialog and selection mode.
 */
package tmtemplate.vorlagen.listeDia.interfaces;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * A list panel shown in the selection dialog.
 */
public interface InterfaceFuerDict {

    JPanel getDetailPanel();

    Object getCurrentEintrag();

    String getTitle();

    void setFocusToFilter();

    Dimension getDialogSize();

    void setParentDialog(DialogSelectAusDict parentDialog);

    void setFocus();

    void setSelectionMode(int selectionMode);
}
