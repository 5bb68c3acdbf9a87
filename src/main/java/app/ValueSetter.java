/*
 * Carries one int to a listener or transform: kind 0 records a discontinuity reason on a metrics
 * listener, kind 1 reports a state change, and other kinds report a value change.
 */
package app;

import media.PlayerListener;
import media.Position;

public final class ValueSetter implements util.ListenerEvent,transforms.Transform {

    public final int kind;
    public final int value;

    public ValueSetter(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onEvent(Object  target) {
        switch(kind) {
            // A value of 1 also sets seeking, which this branch never clears.
            case 0: MetricsListener ux = (MetricsListener)target; if(value == 1) {
                ux.seeking = true;
            }
            ux.discontinuityReason = value;
            break;
            case 1: ((PlayerListener)target).onStateChanged(value); break;
            default: ((PlayerListener)target).onValueChanged(value); break;
        }

    }

    @Override
    public Object apply(Object ax) {
        // Returns the stored value whatever the input, which must still be an Integer or the cast
        // throws.
        Integer num = (Integer)ax;
        return value;
    }

    public ValueSetter(EventTime eventTime, int value, Position oldPosition, Position newPosition) {
        kind = 0;
        this.value = value;
    }
}
