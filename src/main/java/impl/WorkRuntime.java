/*
 * Lazily creates one shared WorkRuntime holding a work database, condition trackers and a serial
 * task executor.
 */
package impl;

import android.content.Context;

/** The one work runtime, made on first use. */
public final class WorkRuntime {
    private static WorkRuntime instance;

    public final WorkDatabase database = new WorkDatabase();
    public final common.Trackers trackers = new common.Trackers();
    public final TaskExecutor taskExecutor = new TaskExecutor();

    /**
     * Synchronized so that concurrent first calls still create only one instance; the context is
     * not used.
     */
    public static synchronized WorkRuntime getInstance(Context context) {
        if (instance == null) {
            instance = new WorkRuntime();
        }
        return instance;
    }
}
