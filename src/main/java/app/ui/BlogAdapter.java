/*
 * RecyclerView adapter for a mixed feed of blog posts, banner AdViews, image ads and a loading
 * row. getItemViewType picks a type from each item's runtime class, onCreateViewHolder inflates
 * the matching card, and onBindViewHolder repeats the same class checks to fill it. Binding a post
 * also stores its title in postTitle, which the share action of the popup menu reads later.
 * showPopupMenu prepares dialogBuilder before showing the menu. MenuItemListener uses that builder
 * for the delete confirmation, whose listener reaches back to this adapter for its list, position
 * and request URL.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.elreto.premium_white.R;

import java.util.List;

import app.util.AppUtils;

public class BlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * postTitle is overwritten on every post bind, so it holds the title of whichever row was
     * bound last; postId is read by the delete request.
     */
    public String type, postId,postTitle;
    /**
     * Parsed comment count of the most recently bound post, used to pick the View Comment wording.
     */
    public int commentCount;
    /**
     * Created in showPopupMenu from the tapped view's context; it must be set before a delete
     * choice in MenuItemListener uses it.
     */
    public AlertDialog.Builder dialogBuilder;
    /**
     * Shared list of feed entries; DeleteConfirmListener removes from it directly, and
     * getItemCount treats null as empty.
     */
    public List<Object> items;
    public SharedPreferences prefs;
    public Activity activity;
    /**
     * Endpoint that DeleteConfirmListener posts the delete request to.
     */
    public String deleteUrl = "https://service.example/api/Deletepostinformation.ashx";
    public Marker listener;

    /**
     * Index of the row to delete; DeleteConfirmListener leaves the list unchanged while it is -1.
     */
    public int position = -1;
    /**
     * Reads Type from the private details preferences, falling back to the literal type when the
     * key is absent.
     */
    public BlogAdapter(Activity activity, List<Object> items, Marker listener) {
        this.activity = activity;
        prefs = activity.getSharedPreferences("details", Context.MODE_PRIVATE);
        type = prefs.getString("Type", null);
        if (type == null)
            type = "type";
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Requests a redraw of the RecyclerView as soon as the adapter is attached.
        recyclerView.invalidate();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view;
        // Types 0, 1 and 2 have a layout here, and a loading row (3) is a plain ProgressBar. Every
        // other type falls through to default.
        switch (viewType) {
            case 0:
                view = AppUtils.inflate(viewGroup, R.layout.regular_blog_card, viewGroup, false);
                return new BlogViewHolder(view);

            case 1:
                view = AppUtils.inflate(viewGroup, R.layout.regular_blog_google_card, viewGroup, false);
                return new GoogleAdViewHolder(view);

            case 2:
                view = AppUtils.inflate(viewGroup, R.layout.regular_blog_ad_card, viewGroup, false);
                return new OwnAdViewHolder(view);

            case 3:
                // A loading row needs no layout file: a bare ProgressBar created in code is the
                // item view, wrapped in an anonymous subclass because ViewHolder is abstract.
                return new RecyclerView.ViewHolder(new ProgressBar(viewGroup.getContext())) {
                };

            default:
                // getItemViewType in this class yields only 0 to 3, so this branch is not reached
                // through it.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Recomputes the type from the item instead of reading viewHolder.getItemViewType(). These
        // checks and their order must stay identical to getItemViewType, or the casts below meet a
        // holder of the wrong class.
        int viewType;
        try {
            // A Class prints as the word class, a space and the fully qualified name, so this
            // matches that exact class and not its subclasses.
            if (items.get(position).getClass().toString().trim().equals("class com.elreto.premium_white.RegularBlogModel"))
                viewType = 0;
            else if (items.get(position) instanceof AdView) {
                viewType = 1;
            } else if (items.get(position) instanceof ProgressBar)
                viewType = 3;
            else if (items.get(position) instanceof KeyValuePair)
                viewType = 2;
            else viewType = 0;
        } catch (Exception E) {
            // A null item (getClass throws) or a bad index falls back to the post layout.
            viewType = 0;
        }
        // Type 3 has no case, so a loading row keeps the ProgressBar it was created with.
        switch (viewType) {

            case 0:
                // Any exception below, such as a null field, a failed cast or a non-numeric
                // comment count, is swallowed, and the card keeps whatever its views already
                // showed.
                try {
                    BlogViewHolder holderItem = (BlogViewHolder) viewHolder;
                    ItemData item = (ItemData) items.get(position);

                    holderItem.descriptionView.setText(item.description);
                    // An empty description hides the view; a null one throws and ends the bind.
                    if (item.description.equals("")) {
                        holderItem.descriptionView.setVisibility(View.GONE);
                    } else {
                        holderItem.descriptionView.setVisibility(View.VISIBLE);
                    }
                    holderItem.descriptionView.getText().toString();
                    // Queued on the description view's message queue, so
                    // ToggleButtonVisibilityRunnable runs after this bind returns rather than
                    // inside it.
                    holderItem.descriptionView.post(new ToggleButtonVisibilityRunnable(this, holderItem));
                    holderItem.showMoreButton.setOnClickListener(new ShowMoreClickListener(this, holderItem, holderItem.descriptionView));

                    String imageUrl = item.imageUrl;
                    // Picasso loads the post image asynchronously into imageView with no callback.
                    Picasso.get().load(imageUrl).into(holderItem.imageView, null);
                    // An empty likes string shows a blank count.
                    if (item.likes.equals("")) {
                        holderItem.likeView.setText("");
                    } else {
                        holderItem.likeView.setText(item.likes);
                    }
                    holderItem.titleView.setText(item.title);
                    if (item.title.equals("")) {
                        holderItem.titleView.setVisibility(View.GONE);

                    } else {
                        holderItem.titleView.setVisibility(View.VISIBLE);
                    }
                    // Stores this row's title for the share action; the next post bind replaces
                    // it.
                    postTitle=holderItem.titleView.getText().toString();
                    holderItem.postIdView.setText(item.id);
                    holderItem.imageUrlView.setText(item.imageUrl);
                    holderItem.imageUrlView.getText().toString();
                    holderItem.dateView.setText(item.date);
                    // The item's comment count is shown in the comment-count view and parsed as an
                    // int. A non-numeric value throws here and skips the rest of the bind.
                    holderItem.commentCountView.setText(item.commentCount);
                    commentCount = Integer.parseInt(holderItem.commentCountView.getText().toString());
                    // Example: 0 gives a single space, 1 gives View 1 Comment, 5 gives View 5
                    // Comments.
                    if (commentCount == 0) {
                        holderItem.viewComment.setText(" ");
                    } else if (commentCount == 1) {
                        holderItem.viewComment.setText("View " + commentCount + " Comment");
                    } else {
                        holderItem.viewComment.setText("View " + commentCount + " Comments");
                    }

                    // The overflow listener gets this row's position, its post id view and the
                    // holder.
                    holderItem.overflowButton.setOnClickListener(new TextEditClickListener(this, position, holderItem.postIdView, holderItem));
                    // personImage gets the same fixed remote image on every post, cropped to a
                    // square by CropSquareTransformation.
                    RequestCreator r = Picasso.get().load("https://lh3.googleusercontent.com/yYGj8YJKNik3jer2RyU2X5LCofihU9oRC1ArH5Hq3Z3nSpwHg7yfpj6a47Ljpu6bmvY=s180-rw");
                    CropSquareTransformation w = new CropSquareTransformation();
                    r.transform(w);
                    r.into(holderItem.personImage, null);
                } catch (Exception ex) {

                }
                break;

            case 1:
                GoogleAdViewHolder googleViewHolder = (GoogleAdViewHolder) viewHolder;
                AdView ad = (AdView) items.get(position);
                ViewGroup adCardView = (ViewGroup) googleViewHolder.itemView;

                // A recycled ad card may still hold the AdView of another row, so it is emptied
                // before the new ad goes in.
                if (adCardView.getChildCount()>0){
                    adCardView.removeAllViews();
                }
                // A view can have just one parent, so the AdView is detached from the card it was
                // last shown in; addView would otherwise throw IllegalStateException.
                if(ad.getParent()!=null) {
                    ((ViewGroup) ad.getParent()).removeView(ad);
                }
                adCardView.addView(ad);
                // AdClickListener2 receives this adapter and the ad.
                adCardView.setOnClickListener(new AdClickListener2(this, ad));
                break;

            case 2:

                OwnAdViewHolder ownViewHolder = (OwnAdViewHolder) viewHolder;

                KeyValuePair adItem = (KeyValuePair) items.get(position);
                // The pair's name is used as the ad image URL.
                String image = adItem.name;

                Picasso.get().load(image).into(ownViewHolder.adImage, null);
                // OwnAdClickListener gets the whole pair for its click handling.
                ownViewHolder.adImage.setOnClickListener(new OwnAdClickListener(this, adItem));
                break;
        }
    }
    /**
     * Builds the popup anchored to the tapped view and, before showing it, a new dialog builder
     * that a later delete choice uses.
     */
    public final void showPopupMenu(View view) {
        // inflate menu
        PopupMenu popup = new PopupMenu(activity, view);
        dialogBuilder=new AlertDialog.Builder(view.getContext());
        popup.getMenuInflater().inflate(R.menu.card_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new MenuItemListener());
        popup.show();
    }

    /**
     * Non-static, so getAdapter can return the enclosing BlogAdapter to the dialog listeners.
     */
    class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int id = item.getItemId();
            switch (id){
                case R.id.delete:
                    // Delete only opens a confirmation; DeleteConfirmListener does the work when
                    // YES is pressed.
                    dialogBuilder.setTitle("Confirm").setMessage("Do you want to delete Post ? ").setPositiveButton("YES",new DeleteConfirmListener(this)).setNegativeButton("NO",new DialogCancelListener5(this)).create().show();
                    break;
                case R.id.edit:
                    // The edit item shares rather than edits: a plain-text chooser whose subject
                    // is a fixed phrase plus postTitle and whose text is the app's store page
                    // address.
                    Intent share=new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen share target open as its own
                    // entry in recents.
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    share.putExtra(Intent.EXTRA_SUBJECT,AppUtils.createBuilder("Check out this to view image ").append(postTitle).toString());
                    share.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.elreto.premium_white");
                    activity.startActivity(Intent.createChooser(share,"Share link!"));
                    return true;
            }
            // False marks the click as not consumed; the delete case also ends here.
            return false;
        }

        /**
         * Gives DeleteConfirmListener access to the enclosing adapter.
         */
        BlogAdapter getAdapter(){
            return BlogAdapter.this;
        }

        public MenuItemListener() {}
    }
    /**
     * The checks run in this order: class name, AdView, ProgressBar, KeyValuePair. Any other item,
     * a null item or an index error gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            // Blog posts are recognised by their class name
            if (items.get(position).getClass().toString().trim().equals("class com.elreto.premium_white.RegularBlogModel"))
                return 0;
            else if (items.get(position) instanceof AdView) {
                return 1;
            } else if (items.get(position) instanceof ProgressBar)
                return 3;
            else if (items.get(position) instanceof KeyValuePair)
                return 2;
        } catch (Exception E) {

        }
        return 0;
    }
    /**
     * Holds the views of one post card, looked up once per inflation so each bind reuses them.
     */
    public class BlogViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView;
        public TextView titleView;
        public Button showMoreButton;
        public TextView dateView;
        public TextView commentCountView;
        public TextView viewComment;
        public TextView postIdView;
        public TextView imageUrlView;
        public TextView likeView;
        public ImageView imageView;
        public ImageView overflowButton;
        public ImageView personImage;

        public BlogViewHolder(View v) {
            super(v);
            personImage=(ImageView)v.findViewById(R.id.person_imageView);
            titleView = (TextView) v.findViewById(R.id.title);
            descriptionView = (TextView) v.findViewById(R.id.desc);
            viewComment = (TextView) v.findViewById(R.id.viewComment);
            imageView = (ImageView) v.findViewById(R.id.imageView);
            likeView = (TextView) v.findViewById(R.id.txtLike);
            postIdView = (TextView) v.findViewById(R.id.postId);
            imageUrlView = (TextView) v.findViewById(R.id.txtImage);
            dateView = (TextView) v.findViewById(R.id.time);
            commentCountView = (TextView) v.findViewById(R.id.txtComment);
            overflowButton = (ImageView) v.findViewById(R.id.overflow);
            showMoreButton = (Button) v.findViewById(R.id.btShowmore);
        }
    }

    /**
     * Has no child lookups; onBindViewHolder adds the AdView straight into this holder's item
     * view.
     */
    public class GoogleAdViewHolder extends RecyclerView.ViewHolder {

        public GoogleAdViewHolder(View item_view) {
            super(item_view);
        }
    }

    /**
     * Holds the image view of an image ad card.
     */
    public class OwnAdViewHolder extends RecyclerView.ViewHolder {
        public ImageView adImage;
        public OwnAdViewHolder(View v) {
            super(v);
            adImage = (ImageView) itemView.findViewById(R.id.ad_image);
        }
    }
}
