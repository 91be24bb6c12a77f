package com.galderel.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import shop.ShopServer;

/**
 * Runs the app as a phone would, under Robolectric: starts the API stand-in on a data file, launches
 * activities (and each activity that the app starts in its turn), taps views by id name and reads
 * what the screen shows. The io scheduler runs in place, so a load has ended once the main looper
 * is idle.
 */
public final class Screen {
    private final ShopServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public Screen(String dataFile) throws Exception {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        server = ShopServer.start(dataFile);
        online(true);
    }

    /** Points the app at the stand-in, or at a port where nothing answers. */
    public void online(boolean online) {
        System.setProperty("api.base.url", online ? server.baseUrl() : "http://127.0.0.1:9/");
    }

    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        stack.add(controller);
        settle();
        return controller.get();
    }

    /** Hands an intent to the shown activity, as the phone does for a single-task one. */
    public void deliver(Intent intent) {
        stack.get(stack.size() - 1).newIntent(intent);
        settle();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until nothing is left to do, and follows activities that start or finish. */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            for (int frame = 0; frame < 3; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                draw(top().getWindow().getDecorView());
            }
            Activity top = top();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null) {
                try {
                    launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            } else if (top.isFinishing() && stack.size() > 1) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                stack.get(stack.size() - 1).restart().resume();
            } else if (top.isFinishing() && !top.isDestroyed()) {
                stack.get(0).pause().stop().destroy();
            } else {
                return;
            }
        }
    }

    /** Draws a frame, as the phone's screen does; scrolling views move on while they are drawn. */
    private static void draw(View decor) {
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Taps the shown view with this id name, as a user would. */
    public void click(String idName) {
        View view = find(idName);
        if (view == null) {
            throw new AssertionError("no shown view " + idName + " on " + top().getClass().getSimpleName());
        }
        view.performClick();
        settle();
    }

    /** Presses and releases the back key. */
    public void back() {
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    public View find(String idName) {
        return find(top().getWindow().getDecorView(), idName);
    }

    private View find(View view, String idName) {
        if (!onScreen(view)) {
            return null;
        }
        if (view.getId() != View.NO_ID && view.getId() == id(idName)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int id(String idName) {
        Activity activity = top();
        return activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    }

    /** The shown texts in order, and each list's item count. */
    public List<String> texts() {
        List<String> lines = new ArrayList<>();
        collect(top().getWindow().getDecorView(), lines);
        return lines;
    }

    private void collect(View view, List<String> lines) {
        if (view instanceof WebView && view.isShown()) { // a web view has no size under Robolectric
            lines.add("[web " + ((WebView) view).getUrl() + "]");
        }
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            String name = view.getId() == View.NO_ID ? "list" : view.getResources().getResourceEntryName(view.getId());
            lines.add("[" + name + ": " + ((RecyclerView) view).getAdapter().getItemCount() + " items]");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }

    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** Whether the garbage collector frees what the reference points at. */
    public static boolean freed(WeakReference<?> reference) throws InterruptedException {
        for (int i = 0; i < 10 && reference.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        return reference.get() == null;
    }

    public void close() {
        server.stop();
        System.clearProperty("api.base.url");
    }
}
