/*
 * Replacement for the networking helper's error (not served).
 */
package c.b.c;

public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
