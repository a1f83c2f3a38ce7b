/*
 * Stands in for iText 5 (com.itextpdf:itextpdf 5.5.x, not served here): a thin class handing on to
 * OpenPDF (com.lowagie.text), with only the members the app calls.
 */
package com.itextpdf.text;

/** An element (an image) could not be made from its data. */
public class BadElementException extends DocumentException {
    public BadElementException(Exception cause) {
        super(cause);
    }
}
