/*
 * Pairs an iText PdfPTable with a text string; both are set once in the constructor and read
 * through getters.
 */
package ir.nortetec.ecareapp.Models_Main;

import android.content.Context;

import com.itextpdf.text.pdf.PdfPTable;

public class PdfModel {
    private PdfPTable table;
    private String text;

    public PdfModel(PdfPTable table, String text, Context context) {
        this.table = table;
        this.text = text;
    }

    public PdfPTable getTable() {
        return table;
    }

    public String getText() {
        return text;
    }
}
