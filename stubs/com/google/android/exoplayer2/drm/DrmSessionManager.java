// Stand-in for the media player library's DRM session manager (a renderer, not rebuilt):
// DRM_UNSUPPORTED is the manager for content without DRM.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager {
    DrmSessionManager DRM_UNSUPPORTED = new DrmSessionManager() {
    };
}
