package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * Stands in for cn.sharesdk.wechat.moments.WechatMoments (sharing service, not
 * rebuilt): the WechatMoments share target.
 */
public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";
}
