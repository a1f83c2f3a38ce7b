/*
 * Stands in for play-services-maps' TileOverlayOptions (not served by the registry here): the
 * tile provider of an overlay.
 */
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {

    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider provider) {
        this.tileProvider = provider;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
