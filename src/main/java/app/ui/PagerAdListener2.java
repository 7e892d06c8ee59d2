package app.ui;

import c.d.b.b.a.c_2;
import c.d.b.b.a.k_2;

import com.elreto.premium_white.PagerFavouriteActivity;

/**
 * The overridden callback does nothing. The constructor argument is not kept.
 */
public class PagerAdListener2 extends c_2 {

    public PagerAdListener2(PagerFavouriteActivity favouriteActivity) {

    }

    @Override
    public void a(k_2 errorCode) {
    }
}
