// Stand-in for AndroidX's AppCompatActivity (on android.app.Activity): the activity result
// registry (r) with its request counter (q), and the lifecycle (k) that the activity's callbacks
// move; results coming to onActivityResult go to the registry first.
package h;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class d_2 extends Activity implements LifecycleOwner {
    public final LifecycleRegistry k = new LifecycleRegistry(this);
    public final AtomicInteger q = new AtomicInteger();
    public final e.f_2 r = new e.f_2(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k.moveTo(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        k.moveTo(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        k.moveTo(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        k.moveTo(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        k.moveTo(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        k.moveTo(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!r.dispatch(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return k;
    }
}
