/*
 * Builds a composite image on one screen: three image slots (left, right, bottom), each with a
 * placeholder label, plus a movable center image and four text labels, all inside one FrameLayout
 * that is rendered to a bitmap for saving or sharing. A slot is marked as filled by hiding its
 * placeholder label, and the menu handlers read those label visibilities to decide which remove
 * and crop options to offer. Gallery picks go out with request code 2 after a "from" value naming
 * the target slot is committed to shared preferences, and onActivityResult reads that value back
 * to route the chosen image. Crops go through CropImage, and the currentTarget string picks the
 * slot that receives the result. When a picked image needs read permission, the URI waits in
 * pendingUri until onRequestPermissionsResult sees request code 0 granted.
 */
package com.elreto.premium_white;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import app.ui.FontSizeSeekListener;
import app.ui.TextSizeSelectListener;
import app.ui.Main4ActionClickListener;
import app.ui.ColorPickerListener;
import app.ui.MainDialogClickListener;
import app.ui.FinishActivityListener;
import app.ui.Main4ActionListener;
import app.ui.Main4ButtonClickListener;
import app.ui.Main4SecondaryClickListener;
import app.ui.AddTextClickListener2;
import app.ui.DragTouchListener4;
import app.ui.ElementDragListener;
import app.ui.DragTextOneTouchListener;
import app.ui.DragTextTwoTouchListener;
import app.ui.DragTouchListener5;
import app.ui.HighlightBackgroundListener;
import app.ui.ImageTabTwoClickListener;
import app.ui.ImageTabThreeClickListener;
import app.ui.ShareImageListener2;
import app.ui.Main4ClickListener;
import app.ui.ResetImageClickListener3;
import app.ui.ResetImageAltClickListener;
import app.ui.ClearImageClickListener2;
import app.ui.CloseImageClickListener;
import app.ui.Main4MenuItemListener;
import app.ui.DialogCheckedChangeListener;
import app.ui.PanelStateListener;
import app.ui.DismissImageListener2;
import app.ui.ImagePickClickListener;
import app.ui.DialogActionClickListener;
import app.ui.CloseDialogClickListener;
import app.ui.MainCancelListener;
import app.ui.WindowToggleListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.UUID;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Fields are public, and every listener is constructed with a reference to this activity, so the
 * views and values held here are reachable from those listener classes as well as from the methods
 * below.
 */
public class Main4Activity extends AppCompatActivity {

    public int label3Size;
    public int label4Size;
    public int label1Size;
    /**
     * Set by both save methods to the absolute path of the most recently written JPEG file.
     */
    public String savedImagePath;
    public String selectedText="";
    /**
     * fileNameInput is created anew each time showSaveDialog or showSaveNameDialog runs, and both
     * save methods read its text as the file name, so one of those dialogs must have been opened
     * before any save method is called.
     */
    public EditText textInput, fileNameInput;
    public ImageView addTextButton;
    public ImageView leftImage, rightImage, bottomImage, centerImage,cropImage1,cropImage2,cropImage3,cropImage4;
    public TextView label1, label2, label3, label4, leftLabel, rightLabel, bottomLabel;
    public SeekBar seekBar;
    public int label2Size;
    public int selectedColor;
    public float dragOffsetX, dragOffsetY;
    public FrameLayout canvasLayout;
    public FirebaseAnalytics analytics;
    /**
     * Only "image1", "image2" and "image3" are matched when a crop result arrives; with any other
     * value, including this default, a successful crop result is not applied to any slot.
     */
    public String currentTarget="nothing";
    public Button confirmButton,cropButton;
    /**
     * pendingUri holds a chooser result while the read-permission request with code 0 is pending;
     * pickedUri is the last URI returned by the gallery pick with request code 2.
     */
    public Uri pendingUri, pickedUri;

    /**
     * Created as a field initializer, which runs before onCreate, so the listener already exists
     * when onCreate attaches it to the bottom navigation view.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new Main4MenuItemListener(this);

    public SeekBar.OnSeekBarChangeListener seekBarListener = new FontSizeSeekListener(this);

    /**
     * The three dialog methods differ only in the listener. Each passes the current selectedColor.
     */
    public void showColorDialog() {

        new AmbilWarnaDialog(this, selectedColor, new PanelStateListener(this)).show();


    }

    public void showFontDialog() {
        new AmbilWarnaDialog(this, selectedColor, new ColorPickerListener(this)).show();
    }

    public void showStyleDialog() {
        new AmbilWarnaDialog(this, selectedColor, new TextSizeSelectListener(this)).show();
    }
   /**
    * Settings go into the builder's options, and must all be set before the final
    * call on builder.
    */
   public final void cropImage(Uri uri) {
        CropImage.ActivityBuilder builder = CropImage.activity(uri);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setMultiTouchEnabled(true);
        // The crop screen reports back through onActivityResult with
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE, where currentTarget decides which slot shows the
        // cropped image.
        builder.start(this);

    }

    /**
     * The three request-code checks are separate ifs rather than else-ifs; because their codes
     * differ, at most one branch acts on a given result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("RESULT_CODE", "R:" + resultCode + "Q:" + requestCode);
        // A chooser result whose URI needs read permission is parked in pendingUri and a request
        // with code 0 is made; below API 23 no request is sent, so the URI is only stored and no
        // crop starts.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                pendingUri = imageUri;
                if (Build.VERSION.SDK_INT >= 23)
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            } else {
                cropImage(imageUri);
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read before resultCode is checked, but it is used only on
            // RESULT_OK, so a cancelled crop leaves every slot unchanged.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                // The targeted slot gets the cropped URI, and the other two are given back their
                // own drawables with FIT_XY, so all three stay stretched to their bounds. For
                // example, currentTarget "image2" replaces only the right image.
                if (currentTarget.equals("image1")) {
                    leftImage.setImageURI(result.getUri());
                    leftImage.setScaleType(ImageView.ScaleType.FIT_XY);

                    rightImage.setImageDrawable(rightImage.getDrawable());
                    rightImage.setScaleType(ImageView.ScaleType.FIT_XY);

                    bottomImage.setImageDrawable(bottomImage.getDrawable());
                    bottomImage.setScaleType(ImageView.ScaleType.FIT_XY);
                } else if (currentTarget.equals("image2")) {

                    leftImage.setImageDrawable(leftImage.getDrawable());
                    leftImage.setScaleType(ImageView.ScaleType.FIT_XY);

                    rightImage.setImageURI(result.getUri());
                    rightImage.setScaleType(ImageView.ScaleType.FIT_XY);


                    bottomImage.setImageDrawable(bottomImage.getDrawable());
                    bottomImage.setScaleType(ImageView.ScaleType.FIT_XY);
                } else if (currentTarget.equals("image3")) {
                    leftImage.setImageDrawable(leftImage.getDrawable());
                    leftImage.setScaleType(ImageView.ScaleType.FIT_XY);

                    rightImage.setImageDrawable(rightImage.getDrawable());
                    rightImage.setScaleType(ImageView.ScaleType.FIT_XY);

                    bottomImage.setImageURI(result.getUri());
                    bottomImage.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }
        }

        // Request code 2 is the one used by pickLeftImage, pickRightImage and pickBottomImage; a
        // null data intent is skipped even when the result is OK.
        if (resultCode == RESULT_OK
                && requestCode == 2
                && data != null) {

            pickedUri = data.getData();

            // The "from" value was committed before the picker started, so it is read back here to
            // find the target; an unknown or empty value matches no branch and the picked image is
            // ignored.
            SharedPreferences preferences = getSharedPreferences("FROM_VALUE", MODE_PRIVATE);

            String F = preferences.getString("from", "");

            Log.i("FROM_VALUE", "F:" + F);

            // Hiding the slot's label is what marks it as filled for the remove and crop menus.
            // All three backgrounds are cleared whichever slot receives the image.
            if (F.equals("left")) {
                leftLabel.setVisibility(View.GONE);
                leftImage.setBackgroundColor(Color.TRANSPARENT);
                rightImage.setBackgroundColor(Color.TRANSPARENT);
                bottomImage.setBackgroundColor(Color.TRANSPARENT);

                leftImage.setImageURI(pickedUri);

            } else if (F.equals("right")) {
                rightLabel.setVisibility(View.GONE);

                leftImage.setBackgroundColor(Color.TRANSPARENT);
                rightImage.setBackgroundColor(Color.TRANSPARENT);
                bottomImage.setBackgroundColor(Color.TRANSPARENT);

                rightImage.setImageURI(pickedUri);

            } else if (F.equals("bottom")) {
                bottomLabel.setVisibility(View.GONE);
                leftImage.setBackgroundColor(Color.TRANSPARENT);
                rightImage.setBackgroundColor(Color.TRANSPARENT);
                bottomImage.setBackgroundColor(Color.TRANSPARENT);

                bottomImage.setImageURI(pickedUri);
            } else if (F.equals("image")) {
                centerImage.setVisibility(View.VISIBLE);
                centerImage.setImageURI(pickedUri);

            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.image) {
            // The add-image dialog opens only if the storage permissions are already held;
            // otherwise they are requested and the user has to choose the item again.
            checkPermissionForCamera();
            return true;
        }
        if (id == R.id.palatte) {
            // The removal dialog is offered only when at least one slot label is GONE, that is, a
            // slot holds an image, or when the center image is visible; otherwise a toast is shown
            // instead.
            if (leftLabel.getVisibility() == View.GONE || rightLabel.getVisibility() == View.GONE
                    || bottomLabel.getVisibility() == View.GONE || centerImage.getVisibility() == View.VISIBLE) {
                final Dialog dialog = new Dialog(Main4Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.image_dialog_three);
                final Window window = dialog.getWindow();
                final WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                // Clearing FLAG_DIM_BEHIND with a bitwise AND of its complement leaves the other
                // window flags intact while keeping the canvas behind the dialog undimmed.
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(wlp);

                final Button removeLeftImage = (Button) dialog.findViewById(R.id.btnremoveleft);
                final Button removeRightImage = (Button) dialog.findViewById(R.id.btnremoveright);
                final Button removeBottomImage = (Button) dialog.findViewById(R.id.btnremovebottom);
                final Button removeImage = (Button) dialog.findViewById(R.id.btnimgremove);
                final TextView backgroundHeader = (TextView) dialog.findViewById(R.id.tvbackground);
                final TextView IImage = (TextView) dialog.findViewById(R.id.tvimage);
                final View V = dialog.findViewById(R.id.view1);
                final SwitchCompat CheckedChange = (SwitchCompat) dialog.findViewById(R.id.myswitch);


                // The branches are ordered from three filled slots down to one, and each shows a
                // remove button for every filled slot. For example, with left and bottom filled,
                // the fourth branch shows the left and bottom buttons. Buttons a branch does not
                // touch keep their layout visibility.
                if (leftLabel.getVisibility() == View.GONE && rightLabel.getVisibility() == View.GONE
                        && bottomLabel.getVisibility() == View.GONE) {
                    removeLeftImage.setVisibility(View.VISIBLE);
                    removeRightImage.setVisibility(View.VISIBLE);
                    removeBottomImage.setVisibility(View.VISIBLE);


                } else if (leftLabel.getVisibility() == View.GONE && rightLabel.getVisibility() == View.GONE) {
                    removeLeftImage.setVisibility(View.VISIBLE);

                    removeRightImage.setVisibility(View.VISIBLE);


                } else if (rightLabel.getVisibility() == View.GONE && bottomLabel.getVisibility() == View.GONE) {
                    removeRightImage.setVisibility(View.VISIBLE);

                    removeBottomImage.setVisibility(View.VISIBLE);

                } else if (leftLabel.getVisibility() == View.GONE && bottomLabel.getVisibility() == View.GONE) {
                    removeLeftImage.setVisibility(View.VISIBLE);

                    removeBottomImage.setVisibility(View.VISIBLE);


                } else if (leftLabel.getVisibility() == View.GONE) {
                    removeLeftImage.setVisibility(View.VISIBLE);


                } else if (rightLabel.getVisibility() == View.GONE) {
                    removeRightImage.setVisibility(View.VISIBLE);

                } else if (bottomLabel.getVisibility() == View.GONE) {
                    removeBottomImage.setVisibility(View.VISIBLE);


                } else {
                    removeLeftImage.setVisibility(View.GONE);
                    removeRightImage.setVisibility(View.GONE);
                    removeBottomImage.setVisibility(View.GONE);
                    backgroundHeader.setVisibility(View.GONE);
                    V.setVisibility(View.GONE);

                }

                // The negated condition is true when any label is GONE, so the background header
                // and divider are shown whenever some slot is filled, matching the branches above.
                if (!(leftLabel.getVisibility() != View.GONE && rightLabel.getVisibility() != View.GONE
                        && bottomLabel.getVisibility() != View.GONE)) {
                    backgroundHeader.setVisibility(View.VISIBLE);
                    V.setVisibility(View.VISIBLE);

                }


                // The center remove row appears only when the center image has a drawable and is
                // not GONE.
                if (centerImage.getDrawable() == null || centerImage.getVisibility() == View.GONE) {
                    removeImage.setVisibility(View.GONE);
                    IImage.setVisibility(View.GONE);


                } else {
                    removeImage.setVisibility(View.VISIBLE);
                    IImage.setVisibility(View.VISIBLE);

                }
                // Each button listener is constructed with both this activity and the dialog.
                removeLeftImage.setOnClickListener(new ResetImageClickListener3(this, dialog));
                removeRightImage.setOnClickListener(new ResetImageAltClickListener(this, dialog));
                removeBottomImage.setOnClickListener(new ClearImageClickListener2(this, dialog));
                removeImage.setOnClickListener(new CloseImageClickListener(this, dialog));
                CheckedChange.setOnCheckedChangeListener(new DialogCheckedChangeListener(this, dialog));
                dialog.show();
            } else {
                Toast.makeText(this, "Add image to delete!", Toast.LENGTH_LONG).show();

            }
            return true;
        }

        if (id == R.id.colorpalatte) {

            showColorDialog();
        }

        if (id == R.id.save) {
            showSaveDialog();
            return true;
        }

        if (id == R.id.share) {
            // The share branch renders canvasLayout itself, so the shared image is whatever the
            // frame currently shows.
            Bitmap bitmap = null;
            FrameLayout layout = canvasLayout;
            try {
                layout.setDrawingCacheEnabled(true);
                // With UNSPECIFIED mode, 800 and 600 are only hints, and the layout may measure to
                // any size; it is then laid out at the origin with that measured size before the
                // drawing cache is built.
                layout.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.UNSPECIFIED));
                layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
                layout.buildDrawingCache(true);
                bitmap = Bitmap.createBitmap(layout.getDrawingCache());
                layout.setDrawingCacheEnabled(false); // clear drawing cache
            } catch (Exception e) {
                bitmap = null;
            }

            Log.i("MY_BITMAP", "B:" + bitmap);
            if (bitmap == null) {
                return true;
            }
            Intent share = new Intent(Intent.ACTION_SEND);

            share.setType("image/jpeg");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // insertImage stores the bitmap in the shared image collection and returns its content
            // URI as a string, or null on failure, in which case nothing is shared.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
            if (path == null) {
                return true;
            }
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));


            // The chooser lets the user pick the receiving app for the image/jpeg ACTION_SEND
            // intent.
            startActivity(Intent.createChooser(share, "Select"));

            return true;
        }
        if (id == R.id.crop) {

            // Because && binds tighter than ||, this reads as: some slot has a drawable and its
            // label is GONE. Only then is the crop dialog offered.
            if (leftImage.getDrawable() != null && leftLabel.getVisibility() == View.GONE
                    || rightImage.getDrawable() != null && rightLabel.getVisibility() == View.GONE
                    || bottomImage.getDrawable() != null && bottomLabel.getVisibility() == View.GONE) {
                final Dialog dialog = new Dialog(Main4Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.crop_dialog);
                final Window window = dialog.getWindow();
                final WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(wlp);
                // The thumbnail fields are reassigned each time the dialog opens, so the tab
                // listeners built below see the views of the dialog currently shown.
                cropImage1 = (ImageView) dialog.findViewById(R.id.image1);
                cropImage2 = (ImageView) dialog.findViewById(R.id.image2);
                cropImage3 = (ImageView) dialog.findViewById(R.id.image3);
                cropImage4 = (ImageView) dialog.findViewById(R.id.image4);
                cropButton = (Button) dialog.findViewById(R.id.button);
                // The layout has four thumbnails, but only three slots exist, so the fourth is
                // always hidden.
                cropImage4.setVisibility(View.GONE);

                cropImage1.setOnClickListener(new HighlightBackgroundListener(this));
                cropImage2.setOnClickListener(new ImageTabTwoClickListener(this));
                cropImage3.setOnClickListener(new ImageTabThreeClickListener(this));
                cropButton.setOnClickListener(new ShareImageListener2(this, dialog));


                // Each filled slot's drawable is copied into its matching thumbnail, and
                // thumbnails for empty slots are hidden. For example, with right and bottom
                // filled, the third branch hides the first thumbnail and fills the second and
                // third.
                if (leftImage.getDrawable() != null && leftLabel.getVisibility() == View.GONE &&
                        rightImage.getDrawable() != null && rightLabel.getVisibility() == View.GONE &&
                        bottomImage.getDrawable() != null && bottomLabel.getVisibility() == View.GONE) {
                    cropImage1.setImageDrawable(leftImage.getDrawable());
                    cropImage2.setImageDrawable(rightImage.getDrawable());
                    cropImage3.setImageDrawable(bottomImage.getDrawable());

                } else if (leftImage.getDrawable() != null && leftLabel.getVisibility() ==View.GONE &&
                        rightImage.getDrawable() != null && rightLabel.getVisibility() ==View.GONE) {
                    cropImage1.setImageDrawable(leftImage.getDrawable());
                    cropImage2.setImageDrawable(rightImage.getDrawable());
                    cropImage3.setVisibility(View.GONE);


                } else if (rightImage.getDrawable() != null && rightLabel.getVisibility() ==View.GONE &&
                        bottomImage.getDrawable() != null && bottomLabel.getVisibility() ==View.GONE) {
                    cropImage1.setVisibility(View.GONE);
                    cropImage2.setImageDrawable(rightImage.getDrawable());
                    cropImage3.setImageDrawable(bottomImage.getDrawable());


                } else if (leftImage.getDrawable() != null && leftLabel.getVisibility() ==View.GONE) {
                    cropImage1.setImageDrawable(leftImage.getDrawable());
                    cropImage2.setVisibility(View.GONE);
                    cropImage3.setVisibility(View.GONE);

                } else if (rightImage.getDrawable() != null && rightLabel.getVisibility() ==View.GONE) {
                    cropImage1.setVisibility(View.GONE);
                    cropImage2.setImageDrawable(rightImage.getDrawable());
                    cropImage3.setVisibility(View.GONE);


                } else if (bottomImage.getDrawable() != null && bottomLabel.getVisibility() ==View.GONE) {
                    cropImage1.setVisibility(View.GONE);
                    cropImage2.setVisibility(View.GONE);
                    cropImage3.setImageDrawable(bottomImage.getDrawable());

                }


                dialog.show();


            } else {
                Toast.makeText(this,"Add Image to Crop",Toast.LENGTH_LONG).show();

            }

            return true;
        }


        return super.onOptionsItemSelected(item);

    }

    /**
     * Static entry point that lets callers holding only an activity reference start a crop of the
     * given URI.
     */
    public static void cropImageOf(Main4Activity activity, Uri uri) {
       activity.cropImage(uri);
    }


    /**
     * Captures the frame at its current on-screen size and saves it; the save path then finishes
     * the activity once the file is written.
     */
    public void saveCanvasAndFinish() {
        Bitmap bitmap = captureView(canvasLayout);
        Log.i("MY_BITMAP", "V:" + bitmap);
        saveBitmapAndFinish(bitmap);
    }

    /**
     * Same capture as saveCanvasAndFinish, but the save method it calls leaves the activity open.
     */
    public void saveCanvas() {
        Bitmap bitmap = captureView(canvasLayout);
        Log.i("MY_BITMAP", "V:" + bitmap);
        saveBitmapKeepOpen(bitmap);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back by itself only shows this prompt; any further
        // step is left to the two button listeners.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Do you want to save image ? ");
        builder1.setPositiveButton("yes", new MainDialogClickListener(this));
        builder1.setNegativeButton("No", new FinishActivityListener(this));
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current width and height; a view that has
     * not been laid out has a zero size, and Bitmap.createBitmap throws for a zero width or
     * height.
     */
    public Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;

    }

    /**
     * The image title is a random UUID with a ".png" suffix and its description is "drawing"; the
     * returned Uri is parsed from the string that insertImage gives back.
     */
    public Uri insertBitmapToMediaStore(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(),
                bitmap, UUID.randomUUID().toString() + ".png", "drawing");
        return Uri.parse(path);
    }

    /**
     * Compresses to JPEG at quality 90 in memory, writes the bytes to a file named after
     * fileNameInput in a folder under the external storage root, and registers the file with the
     * media scanner. It then bumps the saved-image counter, logs an analytics event and finishes.
     * It returns "file:" plus the path, or "" on IOException.
     */
    public String saveBitmapAndFinish(Bitmap bitmap) {


        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File WALLPAPER_DIR = new File(Environment.getExternalStorageDirectory() + "/Memes Directory");
        Log.i("WALLPAPER_DIR", "W:" + WALLPAPER_DIR);
        if (!WALLPAPER_DIR.exists()) {
            Log.i("dirrrrrr", "" + WALLPAPER_DIR.mkdirs());
            WALLPAPER_DIR.mkdirs();
        }
        try {
            // The name is the user's text plus ".jpg"; for example, "MEMES_42" becomes
            // "MEMES_42.jpg" in that folder.
            File f = new File(WALLPAPER_DIR, fileNameInput.getText() + ".jpg");
            // createNewFile does nothing when the file already exists, and the FileOutputStream
            // then truncates it, so saving under an existing name replaces that file.
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);

            fo.write(bytes.toByteArray());
            MediaScannerConnection.scanFile(this,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fo.close();
            savedImagePath = f.getAbsolutePath();
            Log.i("TAG_IMAGE", "File Saved::--->" + f.getAbsolutePath());
            Toast toast = Toast.makeText(getApplicationContext(), "Saved to " + f.getAbsolutePath(), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 500);
            toast.show();
            AppUtils.scanMediaFile(this, new File(savedImagePath));
            SharedPreferences sp = getSharedPreferences("SavedImage", MODE_PRIVATE);
            SharedPreferences.Editor saveImage = sp.edit();
            // A missing counter reads as 0 and becomes 1; any other value grows by one, so a
            // stored 4 becomes 5.
            int counter = sp.getInt("ImageCount", 0);
            if (counter != 0) {
                counter += 1;
            } else {
                counter = 1;
            }
            saveImage.putInt("ImageCount", counter);
            // commit writes synchronously, so the new count is stored before the analytics event
            // and before finish.
            saveImage.commit();
            Bundle params = new Bundle();
            // The updated counter is sent as the item id, so each analytics event carries the
            // running number of saved images.
            params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(counter));
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Image_Saved");
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            // finish is reached only on the success path; an IOException is printed and the
            // activity stays open.
            finish();

            return "file:" + f.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * Performs the same write, scan, counter and analytics steps as saveBitmapAndFinish, but does
     * not finish the activity, so the user can keep editing after saving.
     */
    public String saveBitmapKeepOpen(Bitmap bitmap) {


        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File WALLPAPER_DIR = new File(Environment.getExternalStorageDirectory() + "/Memes Directory");
        Log.i("WALLPAPER_DIR", "W:" + WALLPAPER_DIR);
        if (!WALLPAPER_DIR.exists()) {
            Log.i("dirrrrrr", "" + WALLPAPER_DIR.mkdirs());
            WALLPAPER_DIR.mkdirs();
        }
        try {
            File f = new File(WALLPAPER_DIR, fileNameInput.getText() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);

            fo.write(bytes.toByteArray());
            MediaScannerConnection.scanFile(this,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fo.close();
            savedImagePath = f.getAbsolutePath();
            Log.i("TAG_IMAGE", "File Saved::--->" + f.getAbsolutePath());
            Toast toast = Toast.makeText(getApplicationContext(), "Saved to " + f.getAbsolutePath(), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 500);
            toast.show();
            AppUtils.scanMediaFile(this, new File(savedImagePath));
            SharedPreferences sp = getSharedPreferences("SavedImage", MODE_PRIVATE);
            SharedPreferences.Editor saveImage = sp.edit();
            int counter = sp.getInt("ImageCount", 0);
            if (counter != 0) {
                counter += 1;
            } else {
                counter = 1;
            }
            saveImage.putInt("ImageCount", counter);
            saveImage.commit();
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(counter));
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Image_Saved");
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            return "file:" + f.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds a fresh name field, so any earlier fileNameInput is replaced, and pre-fills it with a
     * random name; the OK listener is constructed with this activity.
     */
    public void showSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Html.fromHtml(("<font color='#000000'>" + "  " + "</font>")));
        fileNameInput = new EditText(this.getApplicationContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fileNameInput.setLayoutParams(layoutParams);

        // The random int is made non-negative before use; for example, -123 becomes 123 and the
        // field shows "MEMES_123".
        int r = new Random().nextInt();
        r = Math.abs(r);
        fileNameInput.setText("MEMES_" + r);

        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = 100;
        layoutParams.height = 100;
        builder.setView(fileNameInput);
        builder.setPositiveButton(Html.fromHtml("<font color='#000000'>" + "OK" + "</font>"), new Main4ClickListener(this));
        builder.show();
    }



    /**
     * On API 23 and above, both READ and WRITE external storage must already be granted for the
     * dialog to open and true to be returned; otherwise both are requested with code 2 and false
     * is returned. onRequestPermissionsResult acts only on code 0, so a grant here does not reopen
     * the dialog.
     */
    public boolean checkPermissionForCamera() {

        if (Build.VERSION.SDK_INT >= 23) {


            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG_CHECK", "Permission is already granted");
                showCameraDialog();
                return true;
            } else {
                Log.v("TAG_CHECK", "Permission is revoked");

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);

                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG_CHECK", "Permission is granted");
            showCameraDialog();
            // Below API 23 the dialog opens unconditionally, and the return value reports whether
            // either permission is held.
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

    }
    /**
     * Follows the same permission pattern as checkPermissionForCamera, but on success it starts
     * the gallery pick for the bottom slot.
     */
    public boolean checkPermissionForBottom() {

        if (Build.VERSION.SDK_INT >= 23) {


            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG_CHECK", "Permission is already granted");
                pickBottomImage();
                return true;
            } else {
                Log.v("TAG_CHECK", "Permission is revoked");

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);

                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG_CHECK", "Permission is granted");
            pickBottomImage();
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

    }
    /**
     * Follows the same permission pattern, and on success it starts the gallery pick for the left
     * slot.
     */
    public boolean checkPermissionForLeft() {

        if (Build.VERSION.SDK_INT >= 23) {


            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG_CHECK", "Permission is already granted");
                pickLeftImage();
                return true;
            } else {
                Log.v("TAG_CHECK", "Permission is revoked");

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);

                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG_CHECK", "Permission is granted");
            pickLeftImage();
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

    }

    /**
     * Follows the same permission pattern, and on success it starts the gallery pick for the right
     * slot.
     */
    public boolean checkPermissionForRight() {

        if (Build.VERSION.SDK_INT >= 23) {


            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG_CHECK", "Permission is already granted");
                pickRightImage();
                return true;
            } else {
                Log.v("TAG_CHECK", "Permission is revoked");

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);

                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG_CHECK", "Permission is granted");
            pickRightImage();
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }


    }
    /**
     * Shows the undimmed add-image dialog; its center-image remove button is visible only while
     * the center image has a drawable and is not GONE, and each button listener is constructed
     * with this activity and the dialog.
     */
    public final void showCameraDialog() {


        final Dialog dialog = new Dialog(Main4Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.camera_dialog_three);
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        final Button bnP = (Button) dialog.findViewById(R.id.btnimage);
        final Button bnR = (Button) dialog.findViewById(R.id.btnimgremove);
        final Button bnLeft = (Button) dialog.findViewById(R.id.btnaddleft);
        final Button bnRight = (Button) dialog.findViewById(R.id.btnaddright);
        final Button bnBottom = (Button) dialog.findViewById(R.id.btnaddbottom);
        final SwitchCompat CheckedChange = (SwitchCompat) dialog.findViewById(R.id.myswitch);
        if (centerImage.getDrawable() == null || centerImage.getVisibility() == View.GONE) {
            bnR.setVisibility(View.GONE);
        } else {
            bnR.setVisibility(View.VISIBLE);

        }
        bnR.setOnClickListener(new DismissImageListener2(this, dialog));
        bnP.setOnClickListener(new ImagePickClickListener(this, dialog));
        bnLeft.setOnClickListener(new DialogActionClickListener(this, dialog));
        bnRight.setOnClickListener(new CloseDialogClickListener(this, dialog));
        bnBottom.setOnClickListener(new MainCancelListener(this, dialog));
        CheckedChange.setOnCheckedChangeListener(new WindowToggleListener(this, dialog));

        dialog.show();
    }

    /**
     * The slot name is committed synchronously before the picker launches, so onActivityResult can
     * read it back under request code 2 to decide where the image goes.
     */
    public final void pickBottomImage() {

        SharedPreferences preferences = getSharedPreferences("FROM_VALUE", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("from", "bottom");
        editor.commit();
        Intent S = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(S, 2);
    }

    /**
     * Same flow as pickBottomImage, with "left" as the stored target.
     */
    public final void pickLeftImage() {

        SharedPreferences preferences = getSharedPreferences("FROM_VALUE", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("from", "left");
        editor.commit();
        Intent S = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(S, 2);

    }

    /**
     * Same flow as pickBottomImage, with "right" as the stored target.
     */
    public final void pickRightImage() {

        SharedPreferences preferences = getSharedPreferences("FROM_VALUE", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("from", "right");
        editor.commit();
        Intent S = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(S, 2);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // requestWindowFeature must come before setContentView, because Android rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_main4);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(navListener);
        // Marks the edit item as the current tab in the bottom navigation.
        navView.getMenu().findItem(R.id.edit).setChecked(true);



        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);
        textInput = (EditText) findViewById(R.id.edittext);
        addTextButton = (ImageView) findViewById(R.id.addtext);
        canvasLayout = (FrameLayout) findViewById(R.id.frameLayout);

        leftImage = (ImageView) findViewById(R.id.imageViewleft);
        rightImage = (ImageView) findViewById(R.id.imageViewright);
        bottomImage = (ImageView) findViewById(R.id.imageViewBottom);
        centerImage = (ImageView) findViewById(R.id.imageView2);

        label1 = (TextView) findViewById(R.id.tv1);
        label2 = (TextView) findViewById(R.id.tv2);
        label3 = (TextView) findViewById(R.id.tv3);
        label4 = (TextView) findViewById(R.id.tv4);

        leftLabel = (TextView) findViewById(R.id.textViewleft);
        rightLabel = (TextView) findViewById(R.id.textViewright);
        bottomLabel = (TextView) findViewById(R.id.textViewbottom);
        // Each placeholder label gets its own click listener, constructed with this activity.
        leftLabel.setOnClickListener(new Main4ActionClickListener(this));

        rightLabel.setOnClickListener(new Main4ButtonClickListener(this));

        bottomLabel.setOnClickListener(new Main4SecondaryClickListener(this));

        addTextButton.setOnClickListener(new AddTextClickListener2(this));

        // The four text labels and the center image each get a separate touch listener constructed
        // with this activity.
        label1.setOnTouchListener(new DragTouchListener4(this));
        label2.setOnTouchListener(new ElementDragListener(this));

        label3.setOnTouchListener(new DragTextOneTouchListener(this));
        label4.setOnTouchListener(new DragTextTwoTouchListener(this));
        centerImage.setOnTouchListener(new DragTouchListener5(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only code 0, the chooser's read-permission request, is handled here; an empty
        // grantResults, as when the request is cancelled, fails the length check, and a crop
        // starts only if a URI is waiting.
        if (requestCode == 0 && pendingUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cropImage(pendingUri);

        }
    }

    /**
     * The View parameter matches the android:onClick signature; the chosen image returns with
     * PICK_IMAGE_CHOOSER_REQUEST_CODE and then goes to cropping.
     */
    public void onSelectImageClick(View view) {
        CropImage.startPickImageActivity(this);
    }

    /**
     * Same name dialog as showSaveDialog, including its random "MEMES_" default, but the OK button
     * gets a Main4ActionListener instead.
     */
    public void showSaveNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Html.fromHtml(("<font color='#000000'>" + "  " + "</font>")));
        fileNameInput = new EditText(this.getApplicationContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fileNameInput.setLayoutParams(layoutParams);

        int r = new Random().nextInt();
        r = Math.abs(r);
        fileNameInput.setText("MEMES_" + r);

        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = 100;
        layoutParams.height = 100;
        builder.setView(fileNameInput);
        builder.setPositiveButton(Html.fromHtml("<font color='#000000'>" + "OK" + "</font>"), new Main4ActionListener(this));
        builder.show();
    }




}
