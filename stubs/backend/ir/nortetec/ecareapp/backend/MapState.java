/*
 * Stands in for the carrier's API server for runs and tests: the offices map's state, held by
 * SubscriberState.offices. The carrier's offices (where they are, opening hours) and the network
 * support area of each state (config networkMap, one polygon ring list per state).
 */
package ir.nortetec.ecareapp.backend;

import java.util.ArrayList;
import java.util.List;

public class MapState {

    /** Offices further than this from the asked point are not "around" it. */
    public double aroundRadiusKm = 25;

    public final List<Office> offices = new ArrayList<>();
    public final List<Area> areas = new ArrayList<>();

    public MapState() {
        addOffice("1101", "Central office", "Main office", 1, "Valiasr St. 12", "Tehran", "02155550101", 35.7219, 51.4100);
        addOffice("1102", "North office", "Agency", 2, "Pasdaran Ave. 40", "Tehran", "02155550102", 35.7700, 51.4600);
        addOffice("1103", "West office", "Agency", 2, "Azadi Sq. 3", "Tehran", "02155550103", 35.6997, 51.3380);
        addOffice("3101", "Isfahan office", "Main office", 1, "Chaharbagh St. 8", "Isfahan", "03155550101", 32.6539, 51.6660);
        Area tehran = new Area("23", "Tehran", "Tehran", 35.6892, 51.3890);
        tehran.rings.add(ring(35.55, 51.15, 35.85, 51.60));
        tehran.rings.add(ring(35.40, 51.60, 35.55, 51.75));
        areas.add(tehran);
        Area isfahan = new Area("10", "Isfahan", "Isfahan", 32.6546, 51.6680);
        isfahan.rings.add(ring(32.55, 51.55, 32.75, 51.80));
        areas.add(isfahan);
    }

    public Office addOffice(String code, String name, String type, int typeCode, String address, String city,
                            String phone, double lat, double lon) {
        Office office = new Office();
        office.code = code;
        office.name = name;
        office.type = type;
        office.typeCode = typeCode;
        office.address = address;
        office.city = city;
        office.phone = phone;
        office.lat = lat;
        office.lon = lon;
        office.hours.add(new String[]{"Saturday", "08:00", "16:00"});
        office.hours.add(new String[]{"Thursday", "08:00", "12:00"});
        offices.add(office);
        return office;
    }

    /** A closed rectangle ring of [lon, lat] positions. */
    static List<double[]> ring(double south, double west, double north, double east) {
        List<double[]> ring = new ArrayList<>();
        ring.add(new double[]{west, south});
        ring.add(new double[]{east, south});
        ring.add(new double[]{east, north});
        ring.add(new double[]{west, north});
        ring.add(new double[]{west, south});
        return ring;
    }

    public static class Office {
        public String code, name, type, address, city, phone;
        public int typeCode;
        public double lat, lon;
        /** weekday, from, to */
        public final List<String[]> hours = new ArrayList<>();
    }

    public static class Area {
        public final String code, faName, enName;
        public final double centerLat, centerLon;
        public final List<List<double[]>> rings = new ArrayList<>();

        public Area(String code, String faName, String enName, double centerLat, double centerLon) {
            this.code = code;
            this.faName = faName;
            this.enName = enName;
            this.centerLat = centerLat;
            this.centerLon = centerLon;
        }
    }
}
