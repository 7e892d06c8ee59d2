package app.ui;

import android.util.Log;

import com.elreto.premium_white.RegularHome;

import java.io.UnsupportedEncodingException;

/**
 * Logs every error. The body is decoded and logged only for c.a.b.t errors with a response.
 */
public class HomeErrorListener3 implements c.a.b.r.a_2 {


    public HomeErrorListener3(RegularHome content){

    }
    @Override
    public void a(c.a.b.v error) {

        Log.e("VOLLEYERROR", error.toString());
        c.a.b.m response = error.a;
        if(error instanceof c.a.b.t && response!=null){
            try {
                String res = new String(response.a,
                        a.a.a.a.c_2.a(response.b, "utf-8"));

                // If decoding fails, only the stack trace is printed and nothing is rethrown.
                Log.i("VOLLEYRESPOSNSEERROR", res);
            } catch (UnsupportedEncodingException e1) {
                // Couldn't properly decode data to string
                e1.printStackTrace();
            }

        }
    }
}
