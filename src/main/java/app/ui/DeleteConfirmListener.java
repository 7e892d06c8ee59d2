/*
 * Handles the YES button of the delete confirmation. It sends the post id to the adapter's delete
 * URL through the shared Volley queue, then removes the row at the adapter's position and shows a
 * success toast. The list change and toast happen right after queuing, before any server reply,
 * and do not depend on its outcome.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.RequestQueueProvider;

public class DeleteConfirmListener implements DialogInterface.OnClickListener{
    public final BlogAdapter.MenuItemListener parentListener;

    public DeleteConfirmListener(BlogAdapter.MenuItemListener menuItemListener){
        parentListener=menuItemListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        BlogAdapter adapter = parentListener.getAdapter();
        RequestQueue queue = RequestQueueProvider.getRequestQueue(adapter.activity);
        JSONObject parameters = null;
        try {
            parameters = new JSONObject();
            // The request body is PostId from the adapter plus a fixed strmode of 1.
            parameters.put("PostId", adapter.postId);
            parameters.put("strmode", "1");
        } catch (JSONException e) {
            Log.i("JSONEXCEPTION", e.getMessage());
        }
        String requestBody=parameters.toString();
        JsonBodyRequest7 post = new JsonBodyRequest7(adapter,Request.Method.POST, adapter.deleteUrl, new EmptyResponseListener(adapter), new VolleyErrorLogger(adapter), requestBody);


        queue.add(post);
        BlogAdapter current = parentListener.getAdapter();
        int position = current.position;
        // Position -1 means no row is marked, so nothing is removed.
        if (position != -1) {
            current.items.remove(position);
            parentListener.getAdapter().notifyDataSetChanged();
        }
        Toast.makeText(parentListener.getAdapter().activity, "Post Deleted Successfully", Toast.LENGTH_SHORT).show();

    }
}
