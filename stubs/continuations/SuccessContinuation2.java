// Compile-only stand-in for a second copy of play-services-tasks' SuccessContinuation: reached by no job.
package continuations;

import com.google.android.gms.tasks.Task;

public interface SuccessContinuation2 {
    Task<Object> then(Object result);
}
