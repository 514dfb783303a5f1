package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stands in for cn.sharesdk.framework.PlatformActionListener (sharing service, not rebuilt): told
 * how a share ended.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
