/*
 * Posts delayed refresh and load-more messages and ends a PullToRefreshLayout's loading after a
 * failure. toRefresh sends what 256 and toLoadMore sends 257 to the caller's Handler after 1000
 * ms. operateFail accepts the same two codes, calls refreshFinish(1) for either one and ignores
 * any other value.
 */
package com.talvovia.apple.utils;

import android.os.Handler;
import android.os.Message;

import jason.pulltorefreshlib.PullToRefreshLayout;

/**
 * 刷新和加载更多工具类
 */
public class PullToRefreshUtil {
    /**
     * 刷新
     *
     * @param handler
     */
    public static void toRefresh(Handler handler) {
        handler.sendMessageDelayed(Message.obtain(handler, 256), 1000);
    }

    /**
     * 加载
     *
     * @param handler
     */
    public static void toLoadMore(Handler handler) {
        handler.sendMessageDelayed(Message.obtain(handler, 257), 1000);
    }

    /**
     * 加载和刷新失败操作
     *
     * @param operate
     * @param refreshLayout
     */
    public static void operateFail(int operate, PullToRefreshLayout refreshLayout) {
        if (operate == 256) {
            refreshLayout.refreshFinish(1);
        } else if (operate == 257) {
            refreshLayout.refreshFinish(1);
        }
    }
}
