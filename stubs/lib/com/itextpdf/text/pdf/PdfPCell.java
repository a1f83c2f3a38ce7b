/*
 * Stands in for iText 5 (com.itextpdf:itextpdf 5.5.x, not served here): a thin class handing on to
 * OpenPDF (com.lowagie.text), with only the members the app calls.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Phrase;

/** A table cell holding a phrase. */
public class PdfPCell {
    final com.lowagie.text.pdf.PdfPCell cell;

    public PdfPCell(Phrase phrase) {
        cell = new com.lowagie.text.pdf.PdfPCell(phrase.toOpenPdf());
    }

    public void setColspan(int colspan) {
        cell.setColspan(colspan);
    }

    public void setRunDirection(int runDirection) {
        cell.setRunDirection(runDirection);
    }

    public void setHorizontalAlignment(int alignment) {
        cell.setHorizontalAlignment(alignment);
    }

    public void setVerticalAlignment(int alignment) {
        cell.setVerticalAlignment(alignment);
    }

    public void setFixedHeight(float height) {
        cell.setFixedHeight(height);
    }

    public void setBorder(int border) {
        cell.setBorder(border);
    }

    public void setBorderWidth(float width) {
        cell.setBorderWidth(width);
    }

    public void setPadding(float padding) {
        cell.setPadding(padding);
    }
}
