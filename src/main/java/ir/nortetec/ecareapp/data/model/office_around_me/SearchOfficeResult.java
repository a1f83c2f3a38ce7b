/*
 * Holds one place-search result: ids, a bounding box, coordinates, display name, class, type,
 * importance and an icon. The snake_case field names match the incoming keys, so Gson can map them
 * directly. It implements Serializable so that a result can be stored or passed as one object.
 */
package ir.nortetec.ecareapp.data.model.office_around_me;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchOfficeResult implements Serializable {
    private long place_id;
    private String licence;
    private String osm_type;
    private long osm_id;
    /**
     * Kept as strings, like lat and lon. Callers must parse them, for example with
     * Double.parseDouble, and handle a NumberFormatException on bad text.
     */
    private List<String> boundingbox;
    private String lat;
    private String lon;
    private String display_name;
    /**
     * class is a Java keyword, so the field is named classX and the annotation maps it to the
     * "class" key.
     */
    @SerializedName("class")
    private String classX;
    private String type;
    private double importance;
    private String icon;

    public List<String> getBoundingbox() {
        return boundingbox;
    }

    public String getClassX() {
        return classX;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getIcon() {
        return icon;
    }

    public double getImportance() {
        return importance;
    }

    public String getLat() {
        return lat;
    }

    public String getLicence() {
        return licence;
    }

    public String getLon() {
        return lon;
    }

    public long getOsm_id() {
        return osm_id;
    }

    public String getOsm_type() {
        return osm_type;
    }

    public long getPlace_id() {
        return place_id;
    }

    public String getType() {
        return type;
    }

    public void setBoundingbox(List<String> boundingbox) {
        this.boundingbox = boundingbox;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImportance(double importance) {
        this.importance = importance;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * Takes an int and widens it into the long field, so through this setter the id is limited to
     * the int range, at most 2147483647.
     */
    public void setOsm_id(int osm_id) {
        this.osm_id = osm_id;
    }

    public void setOsm_type(String osm_type) {
        this.osm_type = osm_type;
    }

    /**
     * Same int-to-long widening as setOsm_id.
     */
    public void setPlace_id(int place_id) {
        this.place_id = place_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
