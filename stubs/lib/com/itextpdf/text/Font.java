/*
 * Stands in for iText 5 (com.itextpdf:itextpdf 5.5.x, not served here): a thin class handing on to
 * OpenPDF (com.lowagie.text), with only the members the app calls.
 */
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

/** A font: a base font at the default size. */
public class Font {
    final com.lowagie.text.Font font;

    public Font() {
        font = new com.lowagie.text.Font();
    }

    public Font(BaseFont baseFont) {
        font = new com.lowagie.text.Font(baseFont.toOpenPdf());
    }

    public Font(BaseFont baseFont, float size) {
        font = new com.lowagie.text.Font(baseFont.toOpenPdf(), size);
    }
}
