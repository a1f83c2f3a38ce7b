/*
 * Stands in for iText 5 (com.itextpdf:itextpdf 5.5.x, not served here): a thin class handing on to
 * OpenPDF (com.lowagie.text), with only the members the app calls.
 */
package com.itextpdf.text;

import java.io.IOException;

/** An image read from encoded bytes (PNG, JPEG ...). */
public class Image implements Element {
    private final com.lowagie.text.Image image;

    private Image(com.lowagie.text.Image image) {
        this.image = image;
    }

    public static Image getInstance(byte[] bytes) throws BadElementException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(bytes));
        } catch (com.lowagie.text.BadElementException e) {
            throw new BadElementException(e);
        }
    }

    public void setAlignment(int alignment) {
        image.setAlignment(alignment);
    }

    @Override
    public com.lowagie.text.Image toOpenPdf() {
        return image;
    }
}
