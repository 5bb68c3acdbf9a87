/*
 * Holds a single mutable enabled flag, false until set.
 */
package output;

public final class NoisyManager {
    public boolean enabled;
}
