// Stand-in for a code generator's API (short names): the view-changed notifier. One is current at
// a time; listeners register on the current one and hear every change it is told of.
package a.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class c {
    private static c current;
    private final List<b> listeners = new ArrayList<b>();

    /** Makes replacement the current notifier and returns the one it replaces. */
    public static c a(c replacement) {
        c previous = current;
        current = replacement;
        return previous;
    }

    public static void a(b listener) {
        if (current != null) {
            current.listeners.add(listener);
        }
    }

    public void a(a_2 hasViews) {
        for (b listener : listeners) {
            listener.a(hasViews);
        }
    }
}
