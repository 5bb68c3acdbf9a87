package constraints

import common.WorkSpec
import coroutines.Dispatcher
import coroutines.Job

/** Tells the listener on the dispatcher whether the spec's constraints are met, unless the job is cancelled first. */
fun listen(tracker: ConstraintsTracker, spec: WorkSpec, dispatcher: Dispatcher, listener: ConstraintsListener): Job {
    val job = Job()
    dispatcher.executor.execute {
        // The check runs on the dispatcher, so a cancel made before it starts stops the call; one
        // made after cannot.
        if (!job.cancelled) listener.onConstraintsChanged(spec, tracker.areAllMet(spec))
    }
    return job
}
