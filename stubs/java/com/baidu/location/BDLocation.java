// Stand-in for the Baidu Location SDK (not served on Maven Central): only the members this app calls.
// A position fix with its reverse-geocoded address.
package com.baidu.location;

public class BDLocation {
    /** Result types: a fix from GPS, the network, the offline database or the cache; any other type is a failure. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeCacheLocation = 65;

    private int locType;
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNumber;

    public BDLocation() {
    }

    public int getLocType() {
        return locType;
    }

    void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    void setRadius(float radius) {
        this.radius = radius;
    }

    /** Heading in degrees. */
    public float getDirection() {
        // No setter fills direction, so this stub always returns 0 here, while the Baidu SDK
        // reports the heading it measured.
        return direction;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    /** The whole address, the parts above joined. */
    public String getAddrStr() {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{country, province, city, district, street, streetNumber}) {
            if (s != null) {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    void setAddress(String country, String province, String city, String district, String street, String streetNumber) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
    }
}
