package com.baidu.location;

/**
 * Stands in for com.baidu.location.LocationClientOption (location service, not rebuilt): the
 * settings of a LocationClient. The stand-in locates the same way whatever they are, so the
 * settings are accepted and not kept.
 */
public class LocationClientOption {
    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
