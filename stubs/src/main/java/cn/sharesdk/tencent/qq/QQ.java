package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/**
 * Stands in for cn.sharesdk.tencent.qq.QQ (sharing service, not
 * rebuilt): the QQ share target.
 */
public class QQ extends Platform {
    public static final String NAME = "QQ";

    public static class ShareParams extends Platform.ShareParams {
    }
}
