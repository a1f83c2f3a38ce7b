/*
 * Stands in for iText 5 (com.itextpdf:itextpdf 5.5.x, not served here): a thin class handing on to
 * OpenPDF (com.lowagie.text), with only the members the app calls.
 */
package com.itextpdf.text;

/** A PDF document: open it, add elements, close it. */
public class Document {
    final com.lowagie.text.Document document = new com.lowagie.text.Document();

    public com.lowagie.text.Document toOpenPdf() {
        return document;
    }

    public void open() {
        document.open();
    }

    public boolean add(Element element) throws DocumentException {
        try {
            return document.add(element.toOpenPdf());
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public void close() {
        document.close();
    }
}
