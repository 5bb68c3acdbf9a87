/*
 * Treats a work spec as ready when every condition name it lists is in the trackers' met set.
 */
package constraints;

public final class ConstraintsTracker {
    public final common.Trackers trackers;

    public ConstraintsTracker(common.Trackers trackers) {
        this.trackers = trackers;
    }

    /**
     * A spec with an empty constraints set is always met, since containsAll of nothing is true.
     */
    public boolean areAllMet(common.WorkSpec spec) {
        return trackers.met.containsAll(spec.constraints);
    }
}
