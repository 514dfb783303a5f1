package com.talvovia.apple.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Locates the device through the Baidu location client; the home page uses the city it reports
 * to look up the weather.
 */
public class LocationService {
    private LocationClient client;
    //最近一次设置的定位参数
    private LocationClientOption mOption;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void setLocationOption(LocationClientOption option) {
        mOption = option;
        client.setLocOption(option);
    }

    /**
     * The default parameters: the reply carries the address, so the city name is known.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        return option;
    }

    /**
     * The parameters set last, or the default ones when none has been set.
     */
    public LocationClientOption getOption() {
        return mOption != null ? mOption : getDefaultLocationClientOption();
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
