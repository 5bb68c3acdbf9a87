/*
 * Pairs a Context with a NoisyReceiver; both fields are mutable.
 */
package tasks;

import android.content.Context;

public final class ReceiverBinding {
    public Context context;
    public output.NoisyReceiver receiver;
}
