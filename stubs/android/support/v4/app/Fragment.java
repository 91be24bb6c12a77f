/*
 * Stand-in for the support library's Fragment. The fragment manager drives it: attach, create its
 * view, activity created, start, resume and pause, destroy its view and destroy; resume, pause and
 * destruction hand on to its child fragment manager.
 */
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Bundle arguments;
    FragmentActivity activity;
    View view;
    String tag;
    private FragmentManager childManager;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(activity);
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

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    void performResume() {
        onResume();
        if (childManager != null) {
            childManager.dispatchResume();
        }
    }

    public void onPause() {
    }

    void performPause() {
        onPause();
        if (childManager != null) {
            childManager.dispatchPause();
        }
    }

    public void onDestroyView() {
    }

    void performDestroyView() {
        if (childManager != null) {
            childManager.dispatchDestroy();
        }
        onDestroyView();
    }

    public void onDestroy() {
    }

    /** Told by the manager or a pager adapter when the user starts or stops seeing the page. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
