/*
 * Stand-in for RxJava 1's Action1 under its obfuscated name.
 */
package d.c;

import rx.functions.Action1;

public interface b_2<T> extends Action1<T> {
}
