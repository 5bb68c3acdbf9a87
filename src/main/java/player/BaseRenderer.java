/*
 * Base renderer with a final lock object and a mutable selector state reference.
 */
package player;

public class BaseRenderer {
    public final Object lock = new Object();
    public selection.SelectorState selectorState;
}
