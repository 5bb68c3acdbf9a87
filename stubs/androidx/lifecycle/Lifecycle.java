// Stand-in for androidx.lifecycle's Lifecycle: only the events that this project sends.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event { ON_PAUSE, ON_STOP }
}
