/*
 * Replacement for the networking helper's request priority (not served).
 */
package c.b.a;

public enum o {
    MEDIUM
}
