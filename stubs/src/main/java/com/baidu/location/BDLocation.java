// Stand-in for the Baidu location SDK (com.baidu.location, not served): a location result. Without the service the
// only result there is: "no location basis" (type 62), no coordinates, no address.
package com.baidu.location;

public class BDLocation {
    public static final int TypeCriteriaException = 62;

    private int locType = TypeCriteriaException;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNumber;
    private String buildingName;
    private String locationDescribe;

    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNumber() { return streetNumber; }
    public String getBuildingName() { return buildingName; }
    public String getLocationDescribe() { return locationDescribe; }
}
