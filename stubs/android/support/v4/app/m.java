/*
 * Stand-in for an obfuscated support-library type that the app's files return a Fragment as: the
 * holder of a child fragment manager.
 */
package android.support.v4.app;

public interface m {
    p m();
}
