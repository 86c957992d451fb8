/* Stand-in for the completion listener of Google's Tasks, under the name the project calls. */
package M0;

import com.google.android.gms.tasks.Task;

public interface e_2<T> {
    void onComplete(Task<T> task);
}
