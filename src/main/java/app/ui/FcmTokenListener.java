package app.ui;

import android.util.Log;

import com.elreto.premium_white.MainActivity;

public class FcmTokenListener implements c.d.b.b.k.d_2<c.d.d.g.a_2> {

    @Override
    public void a(c.d.b.b.k.h_2<c.d.d.g.a_2> task) {

        // When task.d() is false, logs task.a() with the failure message and returns before
        // reading the result.
        if(!task.d()) {
            Log.d("Token_id","getInstanceId failed", task.a());
            return;
        }
        c.d.d.g.c_2 mFirebaseUser = (c.d.d.g.c_2) task.b();
        String token = mFirebaseUser.b;

        // Only logs the value; nothing is stored.
        Log.d("Token_id",token);
    }

    public FcmTokenListener(MainActivity activity) {
    }
}
