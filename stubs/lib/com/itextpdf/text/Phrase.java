/*
 * Stands in for iText 5 (com.itextpdf:itextpdf 5.5.x, not served here): a thin class handing on to
 * OpenPDF (com.lowagie.text), with only the members the app calls.
 */
package com.itextpdf.text;

/** A piece of text in a font. */
public class Phrase implements Element {
    final com.lowagie.text.Phrase phrase;

    public Phrase(String text) {
        phrase = new com.lowagie.text.Phrase(text);
    }

    public Phrase(String text, Font font) {
        phrase = new com.lowagie.text.Phrase(text, font.font);
    }

    @Override
    public com.lowagie.text.Phrase toOpenPdf() {
        return phrase;
    }
}
