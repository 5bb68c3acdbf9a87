/*
 * Callback that takes one item of any type and returns nothing.
 */
package util;

public interface ItemConsumer {
    void accept(Object item);
}
