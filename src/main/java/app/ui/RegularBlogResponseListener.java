/*
 * Handles a Volley response holding a page of blog posts and appends one ItemData to blog.items
 * for each entry of data.applist. For each entry, the fields are read into RegularBlog, the title
 * and description get their Java escape sequences decoded, and the creation date is reformatted
 * for display. The RecyclerView then gets a new BlogAdapter over all items loaded so far. A full
 * page of 15 entries bumps pageNumber and asks RegularBlog to load the next page, so pages keep
 * chaining until a shorter one arrives. A missing or empty data object hides the fab.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.RegularBlog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.apache.commons.lang3.StringEscapeUtils;

public class RegularBlogResponseListener implements com.android.volley.Response.Listener<String> {
    /**
     * The blog screen, whose fields hold each entry's values while it is read and whose items list
     * gathers rows across pages.
     */
    public final RegularBlog blog;

    @Override
    @SuppressLint("RestrictedApi")
    public void onResponse(String response) {
        try {
            JSONObject outJsonObject = new JSONObject(response);
            JSONObject dataObject = outJsonObject.optJSONObject("data");
            if (dataObject == null) {
                blog.fab.setVisibility(View.GONE);
            } else {
                if (dataObject.length() != 0) {
                    JSONArray jsonArray = dataObject.optJSONArray("applist");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        blog.postIdText = jsonObject.getString("postid");
                        blog.postTitle = jsonObject.getString("PostTitle");
                        String unicodeReceivedTitle;
                        // Only text that contains a literal backslash-u goes through
                        // StringEscapeUtils.unescapeJava. Other titles are used as they are.
                        if (blog.postTitle.contains("\\u")) {
                            unicodeReceivedTitle = StringEscapeUtils.unescapeJava(blog.postTitle);
                        } else {
                            unicodeReceivedTitle = blog.postTitle;
                        }

                        // pageNumber is overwritten by each entry, so after the loop it holds the
                        // last entry's PageNumber, and the increment below builds on that value.
                        blog.pageNumber = Integer.parseInt(jsonObject.getString("PageNumber"));
                        int rowId = Integer.parseInt(jsonObject.getString("rowid"));
                        blog.postDescription = jsonObject.getString("PostDescription");
                        String unicodeReceivedDescription;
                        if (blog.postDescription.contains("\\u")) {
                            unicodeReceivedDescription = StringEscapeUtils.unescapeJava(blog.postDescription);
                        } else {
                            unicodeReceivedDescription = blog.postDescription;
                        }

                        blog.imageUrl = jsonObject.getString("ImageURL");
                        blog.likeCount = jsonObject.getString("Likes");
                        blog.createDate = jsonObject.getString("Createdate");
                        // Input uses a 24-hour clock (HH), the output hh with AM/PM, so 14:05
                        // shows as 02:05 PM. Month names follow the default locale.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                        try {
                            Date postedDate = sdf.parse(blog.createDate);
                            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                            blog.displayDate = format.format(postedDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        blog.commentCount = jsonObject.getString("commentscount");
                        // Arguments in order: post id, image URL, decoded title, decoded
                        // description, likes, comment count and formatted date.
                        ItemData singleRow = new ItemData(
                                blog.postIdText,
                                blog.imageUrl,
                                unicodeReceivedTitle,
                                unicodeReceivedDescription,
                                blog.likeCount,
                                blog.commentCount,
                                blog.displayDate);
                        blog.items.add(singleRow);
                    }
                    // The adapter is built over all rows gathered so far, not only this page's
                    // rows, and replaces the previous adapter.
                    RecyclerView.Adapter<?> adapter = new BlogAdapter(blog, blog.items, RegularBlog.getTextHook(blog));
                    adapter.notifyDataSetChanged();
                    RegularBlog.getRecyclerView(blog).setAdapter(adapter);
                    blog.progressBar.setVisibility(View.GONE);
                    int mUnlimitedSize = 15;
                    // Example: 15 entries whose last PageNumber is 2 set pageNumber to 3 and start
                    // the next request, while 14 entries end the chain.
                    if (jsonArray.length() == mUnlimitedSize) {
                        blog.pageNumber += 1;
                        RegularBlog.triggerLoadPosts(blog);
                    }
                } else {
                    blog.fab.setVisibility(View.GONE);
                }
            }
            // Reached on every path where the outer JSON parsed, including both no-data cases, so
            // the progress bar is hidden in each of them.
            blog.progressBar.setVisibility(View.GONE);
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    public RegularBlogResponseListener(RegularBlog regularBlog) {
        blog = regularBlog;
    }
}
