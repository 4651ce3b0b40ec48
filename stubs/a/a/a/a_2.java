// Stand-in for a code generator's API (short names): runs a background task through the real
// BackgroundExecutor of androidannotations-api.
package a.a.a;

import org.androidannotations.api.BackgroundExecutor;

public final class a_2 {
    private a_2() {
    }

    public static void a(BackgroundExecutor.Task task) {
        BackgroundExecutor.execute(task);
    }
}
