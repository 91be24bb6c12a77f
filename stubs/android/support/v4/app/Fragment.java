/*
 * Stand-in for the support library's Fragment, under the obfuscated member names that the app's
 * files call (g/h arguments, j activity, E_ context, m child manager, a/f view creation and
 * destruction, s/G_ resume and pause, b activity created, B_ start, N destroy). The fragment
 * manager p drives it; a plain name and its obfuscated twin share one body.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment implements m {
    private Bundle arguments;
    FragmentActivity activity;
    View view;
    String tag;
    private p childManager;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Bundle h() {
        return getArguments();
    }

    public FragmentActivity j() {
        return activity;
    }

    public Activity getActivity() {
        return j();
    }

    public Context E_() {
        return activity;
    }

    @Override
    public p m() {
        if (childManager == null) {
            childManager = new p(activity);
        }
        return childManager;
    }

    public View getView() {
        return view;
    }

    public String getTag() {
        return tag;
    }

    public void onAttach(Context context) {
    }

    public void a(Context context) {
        onAttach(context);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    /** The host activity has been created. */
    public void b(Bundle savedInstanceState) {
    }

    /** Started. */
    public void B_() {
    }

    public void onResume() {
    }

    public void s() {
        onResume();
        if (childManager != null) {
            childManager.dispatchResume();
        }
    }

    public void onPause() {
    }

    public void G_() {
        onPause();
        if (childManager != null) {
            childManager.dispatchPause();
        }
    }

    public void onDestroyView() {
    }

    public void f() {
        if (childManager != null) {
            childManager.dispatchDestroy();
        }
        onDestroyView();
    }

    /** Destroyed. */
    public void N() {
    }

    /** Told by the manager or a pager adapter when the user starts or stops seeing the page. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
