package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/**
 * Stands in for cn.sharesdk.tencent.qzone.QZone (sharing service, not
 * rebuilt): the QZone share target.
 */
public class QZone extends Platform {
    public static final String NAME = "QZone";

    public static class ShareParams extends Platform.ShareParams {
    }
}
