/*
 * Declares one callback that receives a message object.
 */
package messaging;

public interface Reply {
    void onJsonMessage(Object message);
}
