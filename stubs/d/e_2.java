/*
 * Stand-in for RxJava 1's Observable with the obfuscated member names that the app's files call:
 * b(..) subscribeOn, a(Scheduler) observeOn, a(onNext, onError) subscribe. It hands each call on to
 * rx.Observable.
 */
package d;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

import d.c.b_2;

public final class e_2<T> {
    private final Observable<T> observable;

    public e_2(Observable<T> observable) {
        this.observable = observable;
    }

    public e_2<T> b(Scheduler scheduler) {
        return new e_2<>(observable.subscribeOn(scheduler));
    }

    public e_2<T> a(Scheduler scheduler) {
        return new e_2<>(observable.observeOn(scheduler));
    }

    public Subscription a(b_2<? super T> onNext, b_2<Throwable> onError) {
        return observable.subscribe(onNext, onError);
    }
}
