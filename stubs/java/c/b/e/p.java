/*
 * Replacement for the networking helper's string answer listener (not served).
 */
package c.b.e;

public interface p {
    void a(String response);

    void a(c.b.c.a_2 error);
}
