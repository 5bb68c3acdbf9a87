/*
 * Receives a work spec together with whether all its constraints are met now.
 */
package constraints;

public interface ConstraintsListener {
    void onConstraintsChanged(common.WorkSpec spec, boolean met);
}
