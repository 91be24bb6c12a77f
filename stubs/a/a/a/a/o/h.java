/*
 * Stand-in for an obfuscated string helper that the app's files call as a.a.a.a.o.h.a(text):
 * true when the text is null, empty or only whitespace.
 */
package a.a.a.a.o;

public final class h {
    private h() {
    }

    public static boolean a(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
