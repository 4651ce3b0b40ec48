// Stand-in for a code generator's API (short names): a screen whose views can be looked up by id.
package a.a.a.a;

import android.view.View;

public interface a_2 {
    <T extends View> T findViewById(int id);
}
