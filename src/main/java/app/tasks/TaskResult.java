package app.tasks;

/** A waiting step that a successful task completes. */
public interface TaskResult {
    void complete();
}
