package com.baidu.location;

/**
 * Stands in for com.baidu.location.BDLocation (location service, not rebuilt): one location
 * result, with its result code (161 = located by network) and its city.
 */
public class BDLocation {
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final String city;

    public BDLocation(int locType, String city) {
        this.locType = locType;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }
}
