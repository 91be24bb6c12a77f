/*
 * Stand-in for the support library's fragment manager. It runs a fragment's lifecycle at once:
 * attach, create its view into a container, tell it when it is visible, show and hide it, and take
 * it out again.
 */
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity activity;
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean resumed;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Adds the fragment to the view with this id in the activity, shown and visible. */
    public void add(int containerViewId, Fragment fragment, String tag) {
        add((ViewGroup) activity.findViewById(containerViewId), fragment, tag);
        fragment.setUserVisibleHint(true);
    }

    /** Adds the fragment's view to the container; the caller tells it when it is visible. */
    public void add(ViewGroup container, Fragment fragment, String tag) {
        fragment.activity = activity;
        fragment.tag = tag;
        fragments.add(fragment);
        fragment.onAttach(activity);
        fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        container.addView(fragment.view);
        fragment.onActivityCreated(null);
        fragment.onStart();
        if (resumed) {
            fragment.performResume();
        }
    }

    public void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.setUserVisibleHint(false);
            fragment.performPause();
            fragment.performDestroyView();
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            fragment.view = null;
            fragment.onDestroy();
        }
    }

    public void show(Fragment fragment) {
        fragment.view.setVisibility(View.VISIBLE);
        fragment.setUserVisibleHint(true);
    }

    public void hide(Fragment fragment) {
        fragment.view.setVisibility(View.GONE);
        fragment.setUserVisibleHint(false);
    }

    void dispatchResume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.performResume();
        }
    }

    void dispatchPause() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.performPause();
        }
    }

    void dispatchDestroy() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
    }
}
