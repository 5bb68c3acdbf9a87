package tasks;

/** Background work; a worker class has a (Context, WorkerParameters) constructor. */
public abstract class ListenableTask {
    public abstract futures.PendingResult startWork();
}
