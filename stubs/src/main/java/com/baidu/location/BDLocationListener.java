package com.baidu.location;

/**
 * Stands in for com.baidu.location.BDLocationListener (location service, not rebuilt): told each
 * location a LocationClient gets.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
