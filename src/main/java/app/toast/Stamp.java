/*
 * Mutable holder for one long millisecond value, which is 0 until set.
 */
package app.toast;

public final class Stamp {
    public long millis;
}
