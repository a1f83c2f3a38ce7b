/*
 * Stands in for iText 5 (com.itextpdf:itextpdf 5.5.x, not served here): a thin class handing on to
 * OpenPDF (com.lowagie.text), with only the members the app calls.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;

/** A table of cells filled row by row. */
public class PdfPTable implements Element {
    private final com.lowagie.text.pdf.PdfPTable table;

    public PdfPTable(int columns) {
        table = new com.lowagie.text.pdf.PdfPTable(columns);
    }

    public void setWidths(int[] relativeWidths) throws DocumentException {
        try {
            table.setWidths(relativeWidths);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public void setWidths(float[] relativeWidths) throws DocumentException {
        try {
            table.setWidths(relativeWidths);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public void setWidthPercentage(float percent) {
        table.setWidthPercentage(percent);
    }

    public void setHorizontalAlignment(int alignment) {
        table.setHorizontalAlignment(alignment);
    }

    public void setRunDirection(int runDirection) {
        table.setRunDirection(runDirection);
    }

    public void setHeaderRows(int rows) {
        table.setHeaderRows(rows);
    }

    public void addCell(PdfPCell cell) {
        table.addCell(cell.cell);
    }

    public void addCell(Phrase phrase) {
        table.addCell(phrase.toOpenPdf());
    }

    public void addCell(String text) {
        table.addCell(text);
    }

    /** Fills the row being built with empty cells. */
    public void completeRow() {
        table.completeRow();
    }

    /** The number of complete rows. */
    public int size() {
        return table.size();
    }

    @Override
    public com.lowagie.text.pdf.PdfPTable toOpenPdf() {
        return table;
    }
}
