// Stand-in for a code generator's API (short names): told when a screen's views have changed.
package a.a.a.a;

public interface b {
    void a(a_2 hasViews);
}
