/*
 * Stands in for play-services-maps (not served by the registry here): one tile image.
 */
package com.google.android.gms.maps.model;

/** A tile's size in pixels and its encoded image (PNG or JPEG). */
public final class Tile {
    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
