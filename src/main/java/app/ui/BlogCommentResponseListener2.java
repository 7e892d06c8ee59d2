/*
 * Volley success handler that parses the reply as JSON and walks data.applist, reading only its
 * first entry; nothing is stored and the RegularBlogComment passed in is not kept.
 */
package app.ui;

import com.android.volley.Response;
import com.elreto.premium_white.RegularBlogComment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlogCommentResponseListener2 implements Response.Listener {

    public BlogCommentResponseListener2(RegularBlogComment regularBlog) {
    }

    @Override
    public void onResponse(Object o) {

        String response = (String) o;

        try{
            JSONObject jsonObjectFirst = new JSONObject(response);
            JSONObject dataObj;
            dataObj = jsonObjectFirst.getJSONObject("data");
            JSONArray appListArray = dataObj.getJSONArray("applist");
            // getJSONObject(0) throws JSONException on an empty applist, which the catch below
            // only prints.
            for (int i = 0; i<1; i++){
                appListArray.getJSONObject(i);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
