/*
 * Adapts a tagged value to the at0 and uo1 interfaces, where kind picks what e does with its
 * argument.
 */
package ads;

import com.google.android.gms.internal.ads.at0;
import com.google.android.gms.internal.ads.jq0;
import com.google.android.gms.internal.ads.kw0;
import com.google.android.gms.internal.ads.ox1;
import com.google.android.gms.internal.ads.p03;
import com.google.android.gms.internal.ads.uo1;

public final class CallbackAdapter implements at0, uo1 {
    public final int kind;

    public final Object value;

    public CallbackAdapter(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override // com.google.android.gms.internal.ads.at0
    public final void e(Object e) {
        // Only kind 1 acts: it wraps the kw0 message with ox1.d(12, ..., null) and hands it to the
        // jq0's g. Kinds 0 and 2 return at once.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                ((jq0) e).g(ox1.d(12, ((kw0) this.value).getMessage(), null));
                return;
            default:
                return;
        }
    }

    public CallbackAdapter(p03 value) {
        this.kind = 2;
        this.value = value;
    }
}
