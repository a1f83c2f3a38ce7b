/*
 * Holds a list of offices. Each office has an address, distance, coordinates, office code, name,
 * type, phone and weekly business hours, and the business-hours fields carry Gson annotations.
 * Every class here implements Serializable, so the whole object graph can be written with Java
 * serialization. A non-serializable element in either list would make that throw
 * NotSerializableException.
 */
package ir.nortetec.ecareapp.data.model.office_around_me;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OfficeLocationResult implements Serializable {

    /**
     * Null if the source had no items key, so callers should check it before iterating.
     */
    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public static class Items implements Serializable {

        private String Address;
        /**
         * Primitive doubles read as 0.0 when their key is absent, so a missing distance or
         * coordinate looks the same as a real zero; OfficeTypeCode likewise becomes 0.
         */
        private double Distance;
        private double Latitude;
        private double Longitude;
        private String OfficeCode;
        private String OfficeName;
        private String OfficeType;
        private int OfficeTypeCode;
        private String Phone;
        /**
         * Fixes the key as BusinessHours regardless of any naming policy, unlike the neighbouring
         * fields.
         */
        @SerializedName("BusinessHours")
        private List<BusinessHours> BusinessHours;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public double getDistance() {
            return Distance;
        }

        public void setDistance(double Distance) {
            this.Distance = Distance;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public String getOfficeCode() {
            return OfficeCode;
        }

        public void setOfficeCode(String OfficeCode) {
            this.OfficeCode = OfficeCode;
        }

        public String getOfficeName() {
            return OfficeName;
        }

        public void setOfficeName(String OfficeName) {
            this.OfficeName = OfficeName;
        }

        public String getOfficeType() {
            return OfficeType;
        }

        public void setOfficeType(String OfficeType) {
            this.OfficeType = OfficeType;
        }

        public int getOfficeTypeCode() {
            return OfficeTypeCode;
        }

        public void setOfficeTypeCode(int OfficeTypeCode) {
            this.OfficeTypeCode = OfficeTypeCode;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public List<BusinessHours> getBusinessHours() {
            return BusinessHours;
        }

        public void setBusinessHours(List<BusinessHours> BusinessHours) {
            this.BusinessHours = BusinessHours;
        }

        /**
         * One day's opening window. FromTime, ToTime and WeekDay are kept as raw strings, with no
         * parsing or validation here.
         */
        public static class BusinessHours implements Serializable {

            @SerializedName("FromTime")
            private String FromTime;
            @SerializedName("ToTime")
            private String ToTime;
            @SerializedName("WeekDay")
            private String WeekDay;

            public String getFromTime() {
                return FromTime;
            }

            public void setFromTime(String FromTime) {
                this.FromTime = FromTime;
            }

            public String getToTime() {
                return ToTime;
            }

            public void setToTime(String ToTime) {
                this.ToTime = ToTime;
            }

            public String getWeekDay() {
                return WeekDay;
            }

            public void setWeekDay(String WeekDay) {
                this.WeekDay = WeekDay;
            }
        }
    }
}
