package app.ui;

import com.elreto.premium_white.RegularAllVideo;

import java.io.UnsupportedEncodingException;

import a.a.a.a.c_2;

/**
 * The video argument is not stored.
 */
public class VideoErrorListener implements c.a.b.r.a_2 {

public VideoErrorListener(final RegularAllVideo video) {
        }
        @Override
        public void a(c.a.b.v error) {
                c.a.b.m response = error.a;
                // Only errors of type t that carry a response are looked at; all others are
                // ignored.
                if ((error instanceof c.a.b.t) && (response != null)) {
                        try {
                                // the decoded body is not used
                                new String(response.a, c_2.a(response.b, "utf-8"));
                        } catch (UnsupportedEncodingException e1) {
                                // An unsupported charset is only printed and is never rethrown.
                                e1.printStackTrace();
                        }
                }

        }


}
