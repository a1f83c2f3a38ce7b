/*
 * Stands in for play-services-maps (not served by the registry here): the source of a tile overlay's
 * images.
 */
package com.google.android.gms.maps.model;

/** Gives the image of the tile at (x, y) of a zoom level, or NO_TILE. */
public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
