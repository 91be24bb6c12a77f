/*
 * Stand-in for RxAndroid's AndroidSchedulers under its obfuscated name: a() runs work on the main
 * looper.
 */
package d.a.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class a_2 {
    private static final Scheduler MAIN = Schedulers.from(new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    });

    private a_2() {
    }

    public static Scheduler a() {
        return MAIN;
    }
}
