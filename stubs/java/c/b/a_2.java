/*
 * Replacement for the networking helper that the app calls (not served): the entry point.
 */
package c.b;

public class a_2 {
    /**
     * A GET request builder for the given URL.
     */
    public static c.b.a.j.a_2 a(String url) {
        return new c.b.a.j.a_2(url);
    }
}
