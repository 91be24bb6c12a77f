/*
 * Stand-in for the support library's FragmentActivity: a plain Activity that owns the fragment
 * manager p (n_() in the obfuscated build) and hands its resume, pause and destruction on to the
 * fragments.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final p fragmentManager = new p(this);

    public p n_() {
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragmentManager.dispatchPause();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatchDestroy();
        super.onDestroy();
    }
}
