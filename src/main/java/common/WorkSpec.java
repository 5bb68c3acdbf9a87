package common;

import java.util.Set;

public final class WorkSpec {
    public String id;
    /** The names of the conditions that the work needs. */
    public Set<String> constraints;
}
