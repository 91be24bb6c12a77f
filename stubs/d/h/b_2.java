/*
 * Stand-in for RxJava 1's CompositeSubscription under its obfuscated name: the files only create
 * one.
 */
package d.h;

public final class b_2 {
}
