package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * Stands in for cn.sharesdk.wechat.friends.Wechat (sharing service, not
 * rebuilt): the Wechat share target.
 */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";
}
