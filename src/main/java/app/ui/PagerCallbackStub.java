package app.ui;

import com.elreto.premium_white.PagerActivity;

/**
 * Ignores every result, and the activity passed to the constructor is not kept.
 */
public class PagerCallbackStub implements c.d.b.b.a.e.c_2 {

    public PagerCallbackStub(PagerActivity activity) {
    }

    public void a(c.d.b.b.a.e.b_2 canResult) {
    }
}
