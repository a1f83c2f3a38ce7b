package ir.nortetec.ecareapp.data.model;

import java.util.List;

/**
 * A state's network support area as GeoJSON: features whose polygon geometry holds rings of
 * [longitude, latitude] positions.
 */
public class SupportAreaGeoJson {

    private String type;
    private List<Features> features;

    public String getType() {
        return type;
    }

    public List<Features> getFeatures() {
        return features;
    }

    public static class Features {
        private String type;
        private Geometry geometry;

        public Geometry getGeometry() {
            return geometry;
        }

        public static class Geometry {
            private String type;
            /**
             * Polygon rings, each a list of [longitude, latitude] pairs, longitude first as
             * GeoJSON orders it. The first ring is the outer edge and later rings are holes.
             */
            private List<List<List<Double>>> coordinates;

            public List<List<List<Double>>> getCoordinates() {
                return coordinates;
            }
        }
    }
}
