// Stand-in for a code generator's API (short names): the running SDK level.
package a.a.a;

import android.os.Build;

public final class c {
    private c() {
    }

    public static int a() {
        return Build.VERSION.SDK_INT;
    }
}
