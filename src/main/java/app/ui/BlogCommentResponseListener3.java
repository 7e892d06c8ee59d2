/*
 * Turns the comment-list JSON from the server into the RegularBlogComment screen's state. When
 * there is no data, it shows the empty view and hides the floating button. Otherwise it appends
 * one CommentItem per array entry to the screen's comment list. Each entry's fields are first
 * written into the screen's shared fields, and the item is built from them. In the end it always
 * builds a new CommentAdapter over that list and puts it on the screen's RecyclerView.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.elreto.premium_white.RegularBlogComment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.apache.commons.lang3.StringEscapeUtils;

public class BlogCommentResponseListener3 implements Response.Listener{

    public final RegularBlogComment comment;

    public BlogCommentResponseListener3(RegularBlogComment comment) {
        this.comment = comment;
    }

            @SuppressLint("RestrictedApi")
            @Override
            public void onResponse(Object response) {
                // The listener type is raw, so the response arrives as an Object; a StringRequest
                // delivers a String.
                String jsonString = (String) response;
                //getting the whole json object from the response
                try {

                    Log.i("Inside_Comment",jsonString);
                    JSONObject obj = new JSONObject(jsonString);
                    // optJSONObject returns null instead of throwing when "data" is missing or is
                    // not an object, and that selects the empty branch.
                    JSONObject jsonObject=obj.optJSONObject("data");
                    if(jsonObject==null) {
                        comment.emptyView.setVisibility(View.VISIBLE);
                        comment.fab.setVisibility(View.GONE);
                        RegularBlogComment.getRecyclerView(comment).setAdapter(comment.adapter);}
                    else{
                        if(jsonObject.length()!=0) {
                            comment.emptyView.setVisibility(View.GONE);
                            // getJSONArray and getString throw when a key is missing. That jumps
                            // to the catch: entries already added stay in the list, and the
                            // adapter lines at the end are skipped.
                            JSONArray applist = jsonObject.getJSONArray("applist");
                            for (int i = 0; i < applist.length(); i++) {
                                JSONObject applistobject = applist.getJSONObject(i);
                                comment.replyCount = applistobject.getString("replycount");
                                comment.respId = applistobject.getString("respid");
                                comment.displayName = applistobject.getString("displayname");
                                comment.description = applistobject.getString("commentsdescription");
                                // Unescapes Java-style sequences such as \n for the displayed item
                                // only; the shared description field keeps the raw text.
                                String Description=StringEscapeUtils.unescapeJava(comment.description);
                                comment.likeCount = applistobject.getString("likes");
                                comment.imageUrl = applistobject.getString("imageurl");


                                // Items are appended, so calling this again on the same screen
                                // adds to the comments already in the list.
                                comment.comments.add(new CommentItem(comment.respId,comment.displayName,Description,comment.imageUrl,comment.likeCount,comment.replyCount));
                            }
                        }

                        else {
                            comment.emptyView.setVisibility(View.VISIBLE);
                            comment.fab.setVisibility(View.GONE);
                            RegularBlogComment.getRecyclerView(comment).setAdapter(comment.adapter);
                        }
                    }
                    // The adapter is rebuilt even when there is no data, and it replaces the one
                    // set in the empty branches.
                    comment.adapter = new CommentAdapter(comment.getApplicationContext(),comment.comments);
                    RegularBlogComment.getRecyclerView(comment).setAdapter(comment.adapter);


                } catch (JSONException e) {
                    e.printStackTrace();
                }




            }
        }
