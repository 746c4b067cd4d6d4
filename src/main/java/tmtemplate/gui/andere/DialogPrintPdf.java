/*
 * Outputs one JTable under a title in two ways. speichernAlsPdf asks for a file, proposing the
 * title plus ".pdf", and writes the PDF with the com.lowagie library. It takes the header and rows
 * from TmExportTabelle.getZeilen, so hidden columns and the on-screen row order carry over.
 * drucken hands the table to Swing printing. Both wrap the work in the wait cursor and report
 * failures through the controller's error dialog.
 */
package tmtemplate.gui.andere;

import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.JTable;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmExportTabelle;

/**
 * Prints a table as shown, or saves it as a PDF file, under a title.
 */
public class DialogPrintPdf {

    private final Controller controller;
    private final JTable tabelle;
    private final String titel;
    private final InterfaceWaitCursor waitCursor;

    public DialogPrintPdf(Controller controller, JTable tabelle, String titel, InterfaceWaitCursor waitCursor) {
        this.controller = controller;
        this.tabelle = tabelle;
        this.titel = titel;
        this.waitCursor = waitCursor;
    }

    public void speichernAlsPdf() {
        File datei = TmExportTabelle.waehleDatei(tabelle, titel + ".pdf");
        if (datei == null) {
            // A cancelled file dialog returns before the cursor changes or any file is opened.
            return;
        }
        waitCursor.setCursorWait();
        try {
            schreibePdf(datei);
        } catch (IOException ex) {
            controller.showFehler(controller.s("datei_nicht_gespeichert") + "\n" + ex.getMessage());
        } finally {
            // The finally block restores the cursor even when writing throws an unchecked
            // exception that the catch does not handle.
            waitCursor.setCursorDefault();
        }
    }

    /**
     * A landscape A4 PDF with the title, then the table with its header.
     */
    public void schreibePdf(File datei) throws IOException {
        Document dokument = new Document(PageSize.A4.rotate());
        // try-with-resources closes the file stream on every path, also when adding content to the
        // document throws.
        try (FileOutputStream aus = new FileOutputStream(datei)) {
            PdfWriter.getInstance(dokument, aus);
            dokument.open();
            dokument.add(new Paragraph(titel, FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14)));
            // One PDF column per shown column; addCell fills the table row by row, so each array
            // from getZeilen supplies exactly one full row.
            PdfPTable pdfTabelle = new PdfPTable(tabelle.getColumnCount());
            pdfTabelle.setWidthPercentage(100);
            pdfTabelle.setSpacingBefore(10);
            // The first row, the headers, repeats at the top of each page the table spans.
            pdfTabelle.setHeaderRows(1);
            Font font = FontFactory.getFont(FontFactory.HELVETICA, 8);
            for (String[] zeile : TmExportTabelle.getZeilen(tabelle)) {
                for (String zelle : zeile) {
                    pdfTabelle.addCell(new Phrase(zelle, font));
                }
            }
            dokument.add(pdfTabelle);
            dokument.close();
        }
    }

    /**
     * Java's print dialog, then the table fitted to the page width with the title as header.
     */
    public void drucken() {
        waitCursor.setCursorWait();
        try {
            // A null footer prints no footer; when the user cancels the print dialog, print
            // returns false without an exception, so no error shows.
            tabelle.print(JTable.PrintMode.FIT_WIDTH, new MessageFormat(titel), null);
        } catch (PrinterException ex) {
            controller.showFehler(controller.s("drucken_fehlgeschlagen"));
        } finally {
            waitCursor.setCursorDefault();
        }
    }
}
