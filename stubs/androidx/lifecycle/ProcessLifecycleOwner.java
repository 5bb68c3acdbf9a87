// Stand-in for androidx.lifecycle's process lifecycle owner: the counts of started and resumed
// activities, and whether the pause and the stop were sent through its registry.
package androidx.lifecycle;

/**
 * Publicly constructible here, unlike androidx, which is reached through get().
 */
public final class ProcessLifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry();
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
}
