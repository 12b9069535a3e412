// Stand-in for the media player library's DRM session manager provider (a renderer, not rebuilt):
// the stand-in plays no protected content, so every configuration gets the manager without DRM.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.MediaItem;

public final class DefaultDrmSessionManagerProvider {
    public static DrmSessionManager createManager(MediaItem.DrmConfiguration drmConfiguration) {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}
