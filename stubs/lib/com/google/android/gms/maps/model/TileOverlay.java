/*
 * Stands in for play-services-maps' TileOverlay (not served by the registry here): an overlay
 * added to the map; the stand-in map draws no tiles, it only lists the overlay.
 */
package com.google.android.gms.maps.model;

public final class TileOverlay {

    private final TileProvider tileProvider;

    public TileOverlay(TileOverlayOptions options) {
        this.tileProvider = options.getTileProvider();
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
