/*
 * Volley success handler that turns a home-screen JSON response into blog cards on a RegularHome
 * screen. It reads the "channelvideo" object and its "four_item" array. For each item it writes
 * the fields into shared fields of home, builds a BlogItem from them and appends it to
 * home.blogItems. It then installs a fresh BlogCardAdapter on home.blogList. The loading bar,
 * section label, list and view-more button are shown or hidden according to whether data arrived.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.RegularHome;

import com.android.volley.Response;
import org.apache.commons.lang3.StringEscapeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeVideoResponseListener3 implements Response.Listener<String> {
    public final RegularHome home;

    public HomeVideoResponseListener3(final RegularHome home) {
        this.home = home;
    }

    @Override
    public void onResponse(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            Log.i("JSON_RESPONSE","R:" + response);

            // optJSONObject returns null when the key is missing or not an object; in that case,
            // or when the object is empty, nothing changes and the loading bar stays as it was.
            JSONObject channel = jsonObject.optJSONObject("channelvideo");
            if (channel != null && channel.length() != 0)
            {
                home.loadingBar.setVisibility(View.GONE);
                // getJSONArray throws JSONException if "four_item" is missing, which jumps to the
                // catch block after the loading bar has already been hidden.
                JSONArray jsonArray = channel.getJSONArray("four_item");
                // An empty array hides the whole section: label, list and view-more button.
                if (jsonArray.length() == 0){
                    home.recentBlogLabel.setVisibility(View.GONE);
                    home.blogList.setVisibility(View.GONE);
                    home.viewMoreButton.setVisibility(View.GONE);
                } else
                {
                    home.recentBlogLabel.setVisibility(View.VISIBLE);
                    home.blogList.setVisibility(View.VISIBLE);
                    home.viewMoreButton.setVisibility(View.VISIBLE);

                    // The per-item values pass through home's fields, so after the loop those
                    // fields hold the last item's values. Any missing key makes getString throw
                    // and ends the loop; items already added stay in blogItems, but no adapter is
                    // set.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        //Forming the JSON Object
                        JSONObject object = jsonArray.getJSONObject(i);



                        //Accessing the element posttitle from the JSON Object
                        home.postId = object.getString("postid");
                        home.postTitle = object.getString("posttitle");
                        if (home.postTitle.contains("\\u"))
                        {
                            StringEscapeUtils.unescapeJava(home.postTitle);
                        }

                        home.postDescription = object.getString("postdescription");
                        // The description goes through StringEscapeUtils.unescapeJava only when it contains a literal
                        // backslash-u sequence.
                        String description = home.postDescription.contains("\\u") ? StringEscapeUtils.unescapeJava(home.postDescription) : home.postDescription;


                        home.imageUrl = object.getString("imageurl");

                        home.likeCount = object.getString("likes");
                        home.commentCount = object.getString("commentscount");

                        // Only a count of exactly "0" is replaced by a single space; values such
                        // as "00" or "" are kept as they are.
                        if (home.likeCount.equals("0"))
                        {
                            home.likeCount = " ";
                        }
                        if (home.commentCount.equals("0"))
                        {
                            home.commentCount = " ";
                        }


                        home.categoryOne = object.getString("tcatone");
                        // A non-empty first category gets a trailing slash so it can be joined to
                        // the second: "News" and "Sports" give "News/Sports", while "" and
                        // "Sports" give "Sports".
                        if (!home.categoryOne.equals(""))
                        {
                            home.categoryOne = home.categoryOne + "/";
                        }


                        home.categoryTwo = object.getString("tcattwo");
                        if (!home.categoryTwo.equals(""))
                        {
                            home.categoryTwo = home.categoryTwo;
                        }


                        home.categoryThree = object.getString("tcatthree");
                        home.categoryFour = object.getString("tcatfour");
                        // categoryThree gains a trailing slash only when categoryFour is
                        // non-empty. Both stay on home, and the tcat label below is built from the
                        // first two categories only.
                        if (!home.categoryThree.equals("") || !home.categoryFour.equals(""))
                        {
                            home.categoryThree = home.categoryFour.equals("") ? home.categoryThree : home.categoryThree + "/";
                        }

                        // trim removes surrounding whitespace only, so "News/" followed by an
                        // empty second category keeps its trailing slash.
                        String tcat = (home.categoryOne + home.categoryTwo).trim();
                        Log.i("TCAT",tcat);
                        Log.i("MY_Image_URL","I:" + home.imageUrl + "PO:" + home.position);

                        // blogItems is only appended to here, so a second response adds its items
                        // after those already present. home.itemExtra is passed unchanged for
                        // every item.
                        home.blogItems.add(new BlogItem(home.postId,home.imageUrl,tcat,description,home.likeCount,home.commentCount,home.itemExtra));
                    }
                    //Finally initializing our adapter

                    RecyclerView.Adapter blogCardAdapter  = new BlogCardAdapter(home,home.blogItems,RegularHome.getMainAdapter(home));

                    // The adapter is notified before it is attached; setAdapter itself makes the
                    // list show the current items.
                    blogCardAdapter.notifyDataSetChanged();

                    home.blogList.setAdapter(blogCardAdapter);
                }
            }
        } catch (JSONException e) {
            // A JSON error only prints the stack trace; any visibility changes made before it stay
            // in effect.
            e.printStackTrace();
        }
    }
}
