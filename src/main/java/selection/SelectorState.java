/*
 * Holds a final lock object created with each instance.
 */
package selection;

public final class SelectorState {
    public final Object lock = new Object();
}
