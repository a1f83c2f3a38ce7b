/*
 * Stands in for the carrier's API server for runs and tests: the offices map. Offices around a
 * point (nearest first, with their distance), the place search over offices (name, address, city)
 * and each state's network support area as GeoJSON, over SubscriberState.offices. Paths are those
 * of the app's data.api OperatorService offices-map methods; the areas' addresses are listed in the
 * config (networkMap).
 */
package ir.nortetec.ecareapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ir.nortetec.ecareapp.backend.BackendServer.Reply;
import ir.nortetec.ecareapp.backend.BackendServer.Request;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MapEndpoints {

    private MapEndpoints() {
    }

    /**
     * POST /offices/around, form body _MciFacilitateAccess_lat/_lng/_serviceCode: {"items":[..]} of
     * the offices within aroundRadiusKm, nearest first. 400 without a point.
     */
    static Reply around(Request request) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : request.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String lat = form.get("_MciFacilitateAccess_lat"), lng = form.get("_MciFacilitateAccess_lng");
        if (lat == null || lng == null) return Reply.error(400, "no point");
        double pointLat = Double.parseDouble(lat), pointLon = Double.parseDouble(lng);
        MapState map = request.state().offices;
        List<Object[]> near = new ArrayList<>();
        for (MapState.Office o : map.offices) {
            double km = distanceKm(pointLat, pointLon, o.lat, o.lon);
            if (km <= map.aroundRadiusKm) near.add(new Object[]{o, km});
        }
        near.sort(Comparator.comparingDouble(e -> (double) e[1]));
        JsonArray items = new JsonArray();
        for (Object[] e : near) {
            MapState.Office o = (MapState.Office) e[0];
            JsonObject item = new JsonObject();
            item.addProperty("Address", o.address + ", " + o.city);
            item.addProperty("Distance", Math.round((double) e[1] * 1000) / 1000.0);
            item.addProperty("Latitude", o.lat);
            item.addProperty("Longitude", o.lon);
            item.addProperty("OfficeCode", o.code);
            item.addProperty("OfficeName", o.name);
            item.addProperty("OfficeType", o.type);
            item.addProperty("OfficeTypeCode", o.typeCode);
            item.addProperty("Phone", o.phone);
            JsonArray hours = new JsonArray();
            for (String[] h : o.hours) {
                JsonObject hour = new JsonObject();
                hour.addProperty("WeekDay", h[0]);
                hour.addProperty("FromTime", h[1]);
                hour.addProperty("ToTime", h[2]);
                hours.add(hour);
            }
            item.add("BusinessHours", hours);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return Reply.json(200, data);
    }

    /**
     * GET /offices/search?q&viewbox=lon1,lat1,lon2,lat2: places (a list, no envelope) of the offices
     * whose name, address or city contains q, inside the box when one is given. 400 without q.
     */
    static Reply search(Request request) {
        String q = request.queryParam("q");
        if (q == null || q.trim().isEmpty()) return Reply.error(400, "no query");
        String needle = q.trim().toLowerCase(Locale.US);
        double[] box = null;
        String viewbox = request.queryParam("viewbox");
        if (viewbox != null) {
            String[] v = viewbox.split(",");
            box = new double[]{Math.min(Double.parseDouble(v[0]), Double.parseDouble(v[2])), Math.max(Double.parseDouble(v[0]), Double.parseDouble(v[2])),
                    Math.min(Double.parseDouble(v[1]), Double.parseDouble(v[3])), Math.max(Double.parseDouble(v[1]), Double.parseDouble(v[3]))};
        }
        JsonArray places = new JsonArray();
        for (MapState.Office o : request.state().offices.offices) {
            String text = (o.name + " " + o.address + " " + o.city).toLowerCase(Locale.US);
            if (!text.contains(needle)) continue;
            if (box != null && (o.lon < box[0] || o.lon > box[1] || o.lat < box[2] || o.lat > box[3])) continue;
            JsonObject place = new JsonObject();
            place.addProperty("place_id", Long.parseLong(o.code));
            place.addProperty("lat", String.valueOf(o.lat));
            place.addProperty("lon", String.valueOf(o.lon));
            place.addProperty("display_name", o.name + ", " + o.address + ", " + o.city);
            place.addProperty("class", "office");
            place.addProperty("type", o.type);
            places.add(place);
        }
        return Reply.json(200, places);
    }

    /** GET /support-areas/{code}: the state's area as a GeoJSON FeatureCollection; 404 for an unknown state. */
    static Reply area(Request request) {
        for (MapState.Area a : request.state().offices.areas) {
            if (!a.code.equals(request.pathParam("code"))) continue;
            JsonArray rings = new JsonArray();
            for (List<double[]> ring : a.rings) {
                JsonArray positions = new JsonArray();
                for (double[] p : ring) {
                    JsonArray position = new JsonArray();
                    position.add(p[0]);
                    position.add(p[1]);
                    positions.add(position);
                }
                rings.add(positions);
            }
            JsonObject geometry = new JsonObject();
            geometry.addProperty("type", "Polygon");
            geometry.add("coordinates", rings);
            JsonObject feature = new JsonObject();
            feature.addProperty("type", "Feature");
            feature.add("geometry", geometry);
            JsonArray features = new JsonArray();
            features.add(feature);
            JsonObject collection = new JsonObject();
            collection.addProperty("type", "FeatureCollection");
            collection.add("features", features);
            return Reply.json(200, collection);
        }
        return Reply.error(404, "no such state");
    }

    /** config networkMap: each state with its centre and the address of its area. */
    static JsonObject networkMap(SubscriberState s, String baseUrl) {
        JsonArray states = new JsonArray();
        for (MapState.Area a : s.offices.areas) {
            JsonObject center = new JsonObject();
            center.addProperty("lat", String.valueOf(a.centerLat));
            center.addProperty("lon", String.valueOf(a.centerLon));
            JsonObject state = new JsonObject();
            state.add("center", center);
            state.addProperty("code", a.code);
            state.addProperty("faName", a.faName);
            state.addProperty("enName", a.enName);
            state.addProperty("url", baseUrl + "support-areas/" + a.code);
            states.add(state);
        }
        JsonObject networkMap = new JsonObject();
        networkMap.add("geoJsonURLsDetails", states);
        return networkMap;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
