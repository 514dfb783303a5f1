package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/**
 * Stands in for cn.sharesdk.sina.weibo.SinaWeibo (sharing service, not
 * rebuilt): the SinaWeibo share target.
 */
public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public static class ShareParams extends Platform.ShareParams {
    }
}
