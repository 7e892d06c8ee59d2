/*
 * Parses a Volley string response holding a JSON object into blog list items, appending each post
 * from data.applist to the RegularBlog's items list and rebuilding the RecyclerView adapter over
 * that list. Each row's fields are also written into the blog's shared per-post fields, so after
 * the loop those fields hold the last row. A missing or empty data object shows the empty view and
 * hides the fab. A full page bumps pageNumber and asks the blog to load again.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.elreto.premium_white.RegularBlog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.apache.commons.lang3.StringEscapeUtils;

public class BlogResponseListener implements Response.Listener {
    public final RegularBlog blog;

    public BlogResponseListener(RegularBlog blog) {
        this.blog = blog;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onResponse(Object o) {
        // The cast assumes a String response; any other type throws ClassCastException, which the
        // JSONException catch below does not handle.
        String response = (String) o;
        try {
            JSONObject object = new JSONObject(response);
            Log.i("JSON_RESPONSE", response);
            // optJSONObject returns null when "data" is absent or is not an object, so that case
            // goes to the else branch instead of throwing.
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                // An empty object such as {} counts as no posts.
                if (data.length() == 0) {
                    blog.emptyView.setVisibility(View.VISIBLE);
                    blog.fab.setVisibility(View.GONE);
                } else {
                    // getJSONArray throws if "applist" is missing; the catch only prints the
                    // trace, so the progress bar is not hidden on that path.
                    JSONArray array = data.getJSONArray("applist");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        blog.blogPostId = jsonObject.getString("postid");
                        blog.postTitle = jsonObject.getString("PostTitle");
                        String title = blog.postTitle;
                        if (blog.postTitle.contains("\\u")) {
                            title = StringEscapeUtils.unescapeJava(blog.postTitle);
                        }
                        // PageNumber arrives as a string; a non-numeric value throws
                        // NumberFormatException, which the JSONException catch does not handle.
                        blog.pageNumber = Integer.parseInt(jsonObject.getString("PageNumber"));
                        Integer.parseInt(jsonObject.getString("rowid"));
                        blog.postDescription = jsonObject.getString("PostDescription");
                        String description = blog.postDescription;
                        if (blog.postDescription.contains("\\u")) {
                            description = StringEscapeUtils.unescapeJava(blog.postDescription);
                        }
                        blog.imageUrl = jsonObject.getString("ImageURL");
                        blog.likes = jsonObject.getString("Likes");
                        blog.createdDate = jsonObject.getString("Createdate");

                        // Reformats to "dd MMM yyyy hh:mm a": hour 15 shows as 03 PM.
                        SimpleDateFormat preferredDate = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                        try {
                            // On a ParseException, formattedDate keeps whatever value it held
                            // before, so that row's item shows an earlier row's date.
                            Date date = preferredDate.parse(blog.createdDate);
                            SimpleDateFormat requiredDate = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                            blog.formattedDate = requiredDate.format(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        blog.commentCount = jsonObject.getString("commentscount");
                        // Items accumulate across responses, since this code appends to the list
                        // and never clears it.
                        blog.items.add(new ItemData(blog.blogPostId, blog.imageUrl, title, description, blog.likes, blog.commentCount, blog.formattedDate));
                    }
                    // A new adapter over the whole items list is built on every response and
                    // replaces the previous one once it is set below.
                    RecyclerView.Adapter adapter = new BlogAdapter(blog, blog.items, RegularBlog.getTextHook(blog));
                    blog.items.size();
                    adapter.notifyDataSetChanged();
                    RegularBlog.getRecyclerView(blog).setAdapter(adapter);
                    blog.progressBar.setVisibility(View.GONE);
                    // Exactly 15 rows counts as full. A last page of exactly 15 triggers one more
                    // request.
                    // a full page means more posts may follow
                    if (array.length() == 15) {
                        blog.pageNumber++;
                        RegularBlog.triggerLoadPosts(blog);
                    }
                    // Returning here skips the final hide at the end, which this branch has
                    // already done.
                    return;
                }
            } else {
                blog.emptyView.setVisibility(View.VISIBLE);
                blog.fab.setVisibility(View.GONE);
            }
            // Reached by both no-data paths, after the empty view is shown.
            blog.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
