/*
 * Action that ListenerSet.sendEvent applies to each of its listeners in turn.
 */
package util;

public interface ListenerEvent {
    void onEvent(Object listener);
}
