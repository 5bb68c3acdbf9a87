// Stand-in for androidx.lifecycle's process lifecycle owner: the counts of started (k) and
// resumed (l) activities, and whether the pause (m) and the stop (n) were sent through p.
package androidx.lifecycle;

public final class ProcessLifecycleOwner {
    public final LifecycleRegistry p = new LifecycleRegistry();
    public int k;
    public int l;
    public boolean m;
    public boolean n;
}
