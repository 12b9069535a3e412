// Stand-in for the ad SDK's native ad loader service (not rebuilt): keeps the loaded-ad listener and
// the ad listener that the loader answers. Its calls may throw RemoteException, as the callers expect;
// this local one never does.
package g6;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.bq;
import com.google.android.gms.internal.ads.d10;

public class f0_2 {
    public d10 loadedListener;
    public i3_2 adListener;

    public void x2(d10 loadedListener) throws RemoteException {
        this.loadedListener = loadedListener;
    }

    /** Native ad options: nothing is rendered here, so they are not kept. */
    public void q1(bq options) throws RemoteException {
    }

    public void S1(i3_2 adListener) throws RemoteException {
        this.adListener = adListener;
    }
}
