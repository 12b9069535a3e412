/*
 * Abstract contract for an ad response that exposes its name, URL, config and version, plus close.
 * The nested Event and Payload are empty bases, and Listener receives b10 values.
 */
package ads;

import adsdk.AdConfig;

import com.google.android.gms.internal.ads.b10;

import version.VersionInfo;

public abstract class AdResponse {
    public abstract void close();

    public abstract String getName();

    public abstract String getUrl();

    public abstract AdConfig getConfig();

    public abstract VersionInfo getVersion();

    public abstract static class Event {
    }

    public interface Listener {
        void onEvent(b10 value);
    }

    public abstract static class Payload {
    }
}
