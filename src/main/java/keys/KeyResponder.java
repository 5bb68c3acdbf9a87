package keys;

import java.util.function.Consumer;

/** Hands the host's answer to whether a key event was handled to its callback. */
public final class KeyResponder {
    public final Consumer<Boolean> callback;

    public KeyResponder(Consumer<Boolean> callback) {
        this.callback = callback;
    }

    public void complete(boolean handled) {
        // Runs the callback on the thread calling complete, once per call.
        callback.accept(handled);
    }
}
