/*
 * Runs a four-slot collage editor. onCreate binds a frame that holds four image slots, the
 * placeholder texts over them, four draggable labels and one overlay image, and gives each view a
 * listener built with this activity. Images reach a slot by one of two routes. The gallery route
 * records the target slot in shared preferences and returns under request code 2. The cropper
 * route returns under the library's request codes and lands in the slot named by selectedSlot. A
 * slot counts as filled when its ImageView has a drawable and its placeholder TextView is GONE,
 * and the delete and crop dialogs build their rows from that state. The frame is then turned into
 * a bitmap, either shared through MediaStore or saved as a counted, analytics-logged JPEG.
 */
package com.elreto.premium_white;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.View.MeasureSpec;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import app.ui.AddTextClickListener3;
import app.ui.ActivityFinishClickListener;
import app.ui.DialogOkListener;
import app.ui.Main5SelectionListener;
import app.ui.Main5FirstClickListener;
import app.ui.Main5SecondClickListener;
import app.ui.BottomMenuItemListener;
import app.ui.ShareImageClickListener;
import app.ui.BackgroundSwitchClickListener;
import app.ui.MainBackgroundListener;
import app.ui.BackgroundHighlightClickListener;
import app.ui.CropSlot4ClickListener;
import app.ui.Main5DialogListener;
import app.ui.ColorResetCallback;
import app.ui.DragTouchListener6;
import app.ui.DragTouchListener7;
import app.ui.SecondDragTouchListener;
import app.ui.Main5DragListener;
import app.ui.Main5ClickListener;
import app.ui.Main5PlainDragListener;
import app.ui.DismissAfterActivityActionListenerTwo;
import app.ui.ConfirmDialogClickListener;
import app.ui.PickImageClickListener;
import app.ui.DismissAfterActivityActionListener;
import app.ui.DismissAfterFragmentActionListener;
import app.ui.ClearImageDismissListener;
import app.ui.ClearImageDismissListenerB;
import app.ui.WindowBackgroundToggleListener;
import app.ui.ClearImageHideListener;
import app.ui.ResetImageClickListener2;
import app.ui.ResetSecondImageClickListener;
import app.ui.Main5ActionClickListener;
import app.ui.Main5DialogClickListener;
import app.ui.TextSizeSeekListener;
import app.ui.DarkModeCheckListener;
import app.ui.ClearImageClickListener;
import app.ui.Main5ColorPickerListener;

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
 * State is kept in public fields, and every listener is built with this activity as its argument,
 * so that state is reachable from each of them. Most view fields are filled in onCreate or when a
 * dialog is built, so they are null before those points.
 */
public class Main5Activity extends AppCompatActivity {

    /**
     * cropImage1 to cropImage4 and cropApplyButton point into the crop dialog. They are reassigned
     * each time that dialog is built from the options menu, so they stay null until the first crop
     * dialog opens.
     */
    public ImageView cropImage1;
    public int labelOneSize;
    public int labelTwoSize;
    /**
     * Starting colour for all three AmbilWarna dialogs. As an int field it is 0 until something
     * assigns it, and 0 read as ARGB is fully transparent black.
     */
    public int selectedColor;
    /**
     * Set in onActivityResult only when the picked image needs the read-storage permission.
     * onRequestPermissionsResult reads it back. It keeps its value after the crop starts.
     */
    public Uri pendingUri;
    /**
     * Chooses which slot receives a finished crop in onActivityResult. Only "image1" to "image4"
     * match a case, so while it holds the default "nothing", a successful crop leaves every slot
     * unchanged.
     */
    public String selectedSlot = "nothing";
    /**
     * Uri from the last gallery pick under request code 2, written in onActivityResult and
     * overwritten on the next pick.
     */
    public Uri selectedUri;

    public int labelThreeSize;
    public int labelFourSize;
    /**
     * labelOne to labelFour each get a drag touch listener in onCreate. textLeft, textRight,
     * textBotLeft and textBotRight are the placeholders over the four slots; onActivityResult
     * hides one when its slot gets a gallery image, and the menu code treats GONE as "slot
     * filled".
     */
    public TextView labelFour,
            labelOne,
            labelThree,
            labelTwo,
            textBotLeft,
            textBotRight,
            textLeft,
            textRight;
    public float dragOffsetX;
    public float dragOffsetY;
    public SeekBar seekBar;

    /**
     * imageViewLeft, imageViewRight, imageViewBotLeft and imageViewBotRight are the four slots.
     * overlayImage is the separate overlay, and it is visible only once the "image" route has
     * loaded it in onActivityResult.
     */
    public ImageView imageViewLeft,
            imageViewRight,
            imageViewBotLeft,
            imageViewBotRight,
            addTextButton,
            overlayImage,
            cropImage2,
            cropImage3,
            cropImage4;
    public String selectedText = "";

    /**
     * The whole collage: share, saveCanvasBitmap and saveLayoutToFile all draw this frame into the
     * bitmap they output.
     */
    public FrameLayout canvasFrame;
    public Button cropApplyButton;
    public Button saveButton;
    public EditText textInput;

    /**
     * Replaced by a new EditText each time showFileNameDialog or showSaveDialog runs. Both save
     * methods read its text as the file name, so one of those dialogs must have been shown before
     * a save.
     */
    public EditText fileNameInput;
    /**
     * Set in onCreate; both save methods log through it, so they depend on onCreate having run.
     */
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Absolute path of the last JPEG written by either save method; it stays unchanged when a save
     * fails with an IOException.
     */
    public String savedPath;

    /**
     * Built while the activity object is constructed, before onCreate, so it receives this
     * activity before any view exists. onCreate attaches it to the bottom navigation view.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomMenuItemListener(this);

    /**
     * Built at construction with this activity, like navListener.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new TextSizeSeekListener(this);

    public void showFontDialog() {
        // All three style dialogs share selectedColor and differ only in the listener passed in.
        new AmbilWarnaDialog(Main5Activity.this,
                selectedColor,
                new ColorResetCallback(this))
                .show();
    }

    public void showStrokeDialog() {
        new AmbilWarnaDialog(Main5Activity.this,
                selectedColor,
                new Main5ColorPickerListener(this))
                .show();
    }

    public void showBackgroundDialog() {
        new AmbilWarnaDialog(Main5Activity.this,
                selectedColor,
                new Main5SelectionListener(this))
                .show();
    }

    /**
     * The finished crop comes back to onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, where selectedSlot decides which ImageView shows
     * it. Guidelines ON draws the grid inside the crop window, and multi-touch lets the user pinch
     * the window.
     */
    public final void startCrop(Uri imageUri) {
        // The setters change the options of the builder that builder.start(this)
        // then uses.
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setMultiTouchEnabled(true);
        builder.start(this);
    }

    // Lets the listener classes start a crop on this activity.
    public static void startCrop(Main5Activity activity, Uri imageUri) {
        activity.startCrop(imageUri);
    }

    /**
     * Writes the bitmap as a JPEG into the "Memes Directory" folder and stays on this screen. It
     * also scans the file into the media store, shows a toast, bumps the saved-image counter and
     * logs an analytics event. It returns a "file:" string on success and an empty string on an
     * IOException.
     */
    @SuppressLint("MissingPermission")
    public String saveBitmapAndStay(Bitmap bitmapImage) {
        // The whole JPEG is built in memory at quality 90 before any file is opened. Its size
        // therefore depends on the bitmap, not on the disk.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        // The folder sits directly under the external storage root and is created, with any
        // missing parents, if absent.
        File myimageFolder = new File(Environment.getExternalStorageDirectory()
                + "/Memes Directory");
        Log.i("WALLPAPER_DIR",
                "W:" + myimageFolder);
        if (!myimageFolder.exists()) {
            Log.i("dirrrrrr",
                    "" + myimageFolder.mkdirs());
            myimageFolder.mkdirs();
        }
        try {
            // The name is the dialog text plus ".jpg", so the default text MEMES_123 gives
            // MEMES_123.jpg. If that file already exists, createNewFile returns false and the
            // FileOutputStream truncates it, so the old image is overwritten.
            File myimageFile = new File(myimageFolder,
                    fileNameInput.getText()
                            + ".jpg");
            myimageFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(myimageFile);
            fos.write(baos.toByteArray());
            // A null callback makes the scan fire-and-forget; the method does not wait for the
            // media store to index the file.
            MediaScannerConnection.scanFile(this,
                    new String[]{myimageFile.getPath()},
                    new String[]{"image/jpeg"},
                    null);
            fos.close();
            savedPath = myimageFile.getAbsolutePath();
            Log.i("TAG_IMAGE",
                    "File Saved::--->" + myimageFile.getAbsolutePath());

            Toast save = Toast.makeText(getApplicationContext(),
                                        "Saved to " + myimageFile.getAbsolutePath(),
                                        Toast.LENGTH_LONG);
            // The toast is centred and then pushed 500 pixels down from the centre of the screen.
            save.setGravity(Gravity.CENTER,
                    0,
                    500);
            save.show();

            AppUtils.scanMediaFile(this,
                                    new File(savedPath));

            SharedPreferences sp = getSharedPreferences("SavedImage", MODE_PRIVATE);

            SharedPreferences.Editor editor = sp.edit();

            // Both branches add one, so the stored value always becomes the old value plus one. A
            // missing key reads as 0 and is stored as 1, and a stored 4 becomes 5.
            int count = sp.getInt("ImageCount", 0);
            if (count != 0) {
                count += 1;
            } else {
                ++count;
            }
            editor.putInt("ImageCount", count);
            // commit writes synchronously, so the new count is on disk before it is sent as
            // ITEM_ID below. Its boolean result is ignored.
            editor.commit();


            Bundle bundle = new Bundle();

            // The event is always SELECT_CONTENT with ITEM_NAME "Image_Saved"; only ITEM_ID
            // changes, carrying the running save count as a string.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(count));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Image_Saved");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

            // Only "file:" is prefixed, so an absolute path /a/b.jpg comes back as file:/a/b.jpg.
            return "file:" + myimageFile.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Opens a name prompt with a random default name. OK is handled by Main5DialogListener, which
     * gets this activity, and the name itself is read later from fileNameInput.
     */
    public void showFileNameDialog(){

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(Html.fromHtml("<font color='#000000'>  </font>"));
        String value;
        // The new EditText replaces fileNameInput, so a later save reads the box from the most
        // recently opened dialog.
        fileNameInput = new EditText(getApplicationContext());
        LinearLayout.LayoutParams lp1 =
                new LinearLayout.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        fileNameInput.setLayoutParams(lp1);
        Random r = new Random();

        // Example: nextInt() returning -42 gives MEMES_42. Math.abs leaves Integer.MIN_VALUE
        // negative, so that one draw yields MEMES_-2147483648.
        int i1=Math.abs(r.nextInt());


        value="MEMES_"+i1;
        fileNameInput.setText(value);

        // lp1 is the same object already handed to setLayoutParams, so these edits still reach the
        // EditText at its next layout. The width and height of 100 are in pixels.
        lp1.gravity = Gravity.TOP;
        lp1.width=100;
        lp1.height=100;

        alertDialogBuilder.setView(fileNameInput);

        alertDialogBuilder.setPositiveButton(Html.fromHtml("<font color='#000000'>OK</font>"),
                new Main5DialogListener(this));

        alertDialogBuilder.show();

    }

    /**
     * Same prompt as showFileNameDialog; the only difference is that OK goes to
     * Main5DialogClickListener.
     */
    public void showSaveDialog(){

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(Html.fromHtml("<font color='#000000'>  </font>"));
        String value;
        fileNameInput = new EditText(getApplicationContext());
        LinearLayout.LayoutParams lp1 =
                new LinearLayout.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        fileNameInput.setLayoutParams(lp1);
        Random r = new Random();

        int i1=Math.abs(r.nextInt());


        value="MEMES_"+i1;
        fileNameInput.setText(value);

        lp1.gravity = Gravity.TOP;
        lp1.width=100;
        lp1.height=100;

        alertDialogBuilder.setView(fileNameInput);

        alertDialogBuilder.setPositiveButton(Html.fromHtml("<font color='#000000'>OK</font>"),
                new Main5DialogClickListener(this));

        alertDialogBuilder.show();

    }

    /**
     * Sets up a full-screen layout without a title bar, marks the edit tab in the bottom
     * navigation, and binds every view field. It then attaches a listener built with this activity
     * to each placeholder, label, the add-text button and the overlay.
     */
    @SuppressLint({"ResourceType"})
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView; once content has been added, the
        // framework throws instead of applying the feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // to make full screen
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // to make full screen and top bar of phone will be invisible
        setContentView(R.layout.activity_main5);

        // The edit item is checked by hand so the bar shows this screen's tab as selected.
        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(navListener);
        navView.getMenu().
                findItem(R.id.edit)
                .setChecked(true);



        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // These lookups must all finish before the listeners below are attached, because each
        // listener gets this activity and can reach these fields.
        textInput = findViewById(R.id.edittext);
        addTextButton = findViewById(R.id.addtext);
        canvasFrame = findViewById(R.id.frameLayout);
        imageViewLeft = findViewById(R.id.imageViewleft);
        imageViewRight = findViewById(R.id.imageViewright);
        imageViewBotLeft = findViewById(R.id.imageViewbotleft);
        imageViewBotRight = findViewById(R.id.imageViewbotright);
        overlayImage = findViewById(R.id.imageView2);
        labelOne = findViewById(R.id.tv1);
        labelTwo = findViewById(R.id.tv2);
        labelThree = findViewById(R.id.tv3);
        labelFour = findViewById(R.id.tv4);
        textLeft = (TextView) findViewById(R.id.textViewleft);
        textRight = (TextView) findViewById(R.id.textViewright);
        textBotLeft = (TextView) findViewById(R.id.textViewbotleft);
        textBotRight = (TextView) findViewById(R.id.textViewbotright);

        // Each of the four placeholders gets its own listener class.
        textLeft.setOnClickListener(new Main5ClickListener(this));

        textRight.setOnClickListener(new Main5ActionClickListener(this));

        textBotLeft.setOnClickListener(new Main5FirstClickListener(this));

        textBotRight.setOnClickListener(new Main5SecondClickListener(this));

        addTextButton.setOnClickListener(new AddTextClickListener3(this));
        // Touch listeners rather than click listeners, so each label and the overlay receive the
        // full down, move and up sequence.
        labelOne.setOnTouchListener(new DragTouchListener6(this));
        labelTwo.setOnTouchListener(new DragTouchListener7(this));
        labelThree.setOnTouchListener(new SecondDragTouchListener(this));
        labelFour.setOnTouchListener(new Main5DragListener(this));
        overlayImage.setOnTouchListener(new Main5PlainDragListener(this));

    }


    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }


    @SuppressLint("ResourceType")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.image) {


            // The source dialog opens only once storage permissions are held or the SDK is below
            // 23. Otherwise this call only requests them, and the user has to tap again.
            checkPermissionsForCamera();


            return true;
        }

        if (id == R.id.palatte) {

            // The delete dialog opens if at least one placeholder is GONE, meaning a slot is
            // filled, or the overlay is visible. With nothing to delete, a toast shows instead.
            if (textLeft.getVisibility() == View.GONE || textRight.getVisibility() == View.GONE || textBotLeft.getVisibility() == View.GONE || textBotRight.getVisibility() == View.GONE || overlayImage.getVisibility() == View.VISIBLE) {

                // The dialog is titleless and centred, and clearing FLAG_DIM_BEHIND leaves the
                // screen behind it undimmed. The flag is cleared with AND NOT, so the window's
                // other flags are kept.
                Dialog dialog = new Dialog(Main5Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.image_dialog_four);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();

                wlp.gravity = Gravity.CENTER;
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(wlp);


                final Button btnremoveleft = dialog.findViewById(R.id.btnremoveleft);
                final Button btnremoveright = dialog.findViewById(R.id.btnremoveright);
                final Button btnremovebotleft = dialog.findViewById(R.id.btnremovebotleft);
                final Button btnremovebotright = dialog.findViewById(R.id.btnremovebotright);
                final Button btnremoveimage = dialog.findViewById(R.id.btnimgremove);

                TextView textBG = dialog.findViewById(R.id.tvbackground);
                TextView textIM = dialog.findViewById(R.id.tvimage);

                SwitchCompat switchCompat = dialog.findViewById(R.id.myswitch);


                View viewSeprator = dialog.findViewById(R.id.view1);

                // The chain lists all four placeholders, then each triple, each pair and each
                // single. Larger sets come first because a pair test would also match a triple. In
                // the end, exactly the remove buttons whose placeholder is GONE are set VISIBLE.
                // For example, with textLeft and textBotRight GONE, every earlier test fails and
                // the "left and botright" branch shows those two buttons. Buttons not set in a
                // branch keep the visibility from the layout.
                if (textLeft.getVisibility() == View.GONE && textRight.getVisibility() == View.GONE && textBotLeft.getVisibility() == View.GONE && textBotRight.getVisibility() == View.GONE) {

                    btnremoveleft.setVisibility(View.VISIBLE);
                    btnremoveright.setVisibility(View.VISIBLE);
                    btnremovebotleft.setVisibility(View.VISIBLE);
                    btnremovebotright.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);

                } else if (textLeft.getVisibility() == View.GONE && textRight.getVisibility() == View.GONE && textBotLeft.getVisibility() == View.GONE) {
                    btnremoveleft.setVisibility(View.VISIBLE);
                    btnremoveright.setVisibility(View.VISIBLE);
                    btnremovebotleft.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);
                } else if (textRight.getVisibility() == View.GONE && textBotLeft.getVisibility() == View.GONE && textBotRight.getVisibility() == View.GONE) {
                    btnremoveright.setVisibility(View.VISIBLE);
                    btnremovebotleft.setVisibility(View.VISIBLE);
                    btnremovebotright.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);
                } else if (textLeft.getVisibility() == View.GONE && textRight.getVisibility() == View.GONE && textBotRight.getVisibility() == View.GONE) {
                    btnremoveleft.setVisibility(View.VISIBLE);
                    btnremoveright.setVisibility(View.VISIBLE);
                    btnremovebotright.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);
                } else if (textLeft.getVisibility() == View.GONE && textBotLeft.getVisibility() == View.GONE && textBotRight.getVisibility() == View.GONE) {
                    btnremoveleft.setVisibility(View.VISIBLE);
                    btnremovebotleft.setVisibility(View.VISIBLE);
                    btnremovebotright.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);
                } else if (textLeft.getVisibility() == View.GONE && textRight.getVisibility() == View.GONE) {
                    btnremoveleft.setVisibility(View.VISIBLE);
                    btnremoveright.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);
                } else if (textLeft.getVisibility() == View.GONE && textBotLeft.getVisibility() == View.GONE) {
                    btnremoveleft.setVisibility(View.VISIBLE);
                    btnremovebotleft.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);
                } else if (textLeft.getVisibility() == View.GONE && textBotRight.getVisibility() == View.GONE) {
                    btnremoveleft.setVisibility(View.VISIBLE);
                    btnremovebotright.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);
                } else if (textRight.getVisibility() == View.GONE && textBotLeft.getVisibility() == View.GONE) {
                    btnremoveright.setVisibility(View.VISIBLE);
                    btnremovebotleft.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);
                } else if (textRight.getVisibility() == View.GONE && textBotRight.getVisibility() == View.GONE) {
                    btnremoveright.setVisibility(View.VISIBLE);
                    btnremovebotright.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);
                } else if (textBotLeft.getVisibility() == View.GONE && textBotRight.getVisibility() == View.GONE) {
                    btnremovebotleft.setVisibility(View.VISIBLE);
                    btnremovebotright.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);
                } else if (textLeft.getVisibility() == View.GONE) {
                    btnremoveleft.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);
                } else if (textRight.getVisibility() == View.GONE) {
                    btnremoveright.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);
                } else if (textBotLeft.getVisibility() == View.GONE) {
                    btnremovebotleft.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);
                } else if (textBotRight.getVisibility() == View.GONE) {
                    btnremovebotright.setVisibility(View.VISIBLE);
                    textBG.setVisibility(View.VISIBLE);
                    viewSeprator.setVisibility(View.VISIBLE);
                } else {
                    // Reached only when no placeholder is GONE, which, given the outer test, means
                    // only the overlay is showing. Only the overlay row then stays in the dialog.
                    btnremoveleft.setVisibility(View.GONE);
                    btnremoveright.setVisibility(View.GONE);
                    btnremovebotleft.setVisibility(View.GONE);
                    btnremovebotright.setVisibility(View.GONE);
                    textBG.setVisibility(View.GONE);
                    viewSeprator.setVisibility(View.GONE);
                }

                // The overlay remove row shows only when the overlay has a drawable and is not
                // GONE.
                if(overlayImage.getDrawable() == null || overlayImage.getVisibility() == View.GONE){
                    btnremoveimage.setVisibility(View.GONE);
                    textIM.setVisibility(View.GONE);
                }else {
                    btnremoveimage.setVisibility(View.VISIBLE);
                    textIM.setVisibility(View.VISIBLE);
                }

                // Each remove button's listener gets both this activity and the dialog.
                btnremoveleft.setOnClickListener(new ResetImageClickListener2(this,
                                                                                 dialog));
                btnremoveright.setOnClickListener(new ResetSecondImageClickListener(this,
                                                                                  dialog));
                btnremovebotleft.setOnClickListener(new ClearImageDismissListener(this,
                                                                                    dialog));
                btnremovebotright.setOnClickListener(new ClearImageDismissListenerB(this,
                                                                                     dialog));
                btnremoveimage.setOnClickListener(new ClearImageHideListener(this,
                                                         dialog));

                // The switch's listener gets the same activity and dialog pair as the buttons.
                switchCompat.setOnCheckedChangeListener(new WindowBackgroundToggleListener(this,
                                                               dialog));

                dialog.show();

            } else {

                // Reached when every placeholder is visible and the overlay is not.
                Toast.makeText(this,
                               "Add image to delete!",
                               Toast.LENGTH_LONG)
                     .show();

            }
            return true;
        }

         // With no return here, the checks below still run; none of them match this id, so the
         // method ends in the superclass call.
         if (id == R.id.colorpalatte) {
             showFontDialog();
            }

        // Opens only the name prompt; the file is written later from that prompt's OK listener.
        if (id == R.id.save) {

            showSaveDialog();

            return true;
        }

        // Renders canvasFrame to a bitmap, inserts it into MediaStore and opens a chooser with an
        // ACTION_SEND image/jpeg intent. If rendering fails or the insert returns null, the method
        // returns quietly without sharing.
        if (id == R.id.share) {

            // get a handle on the widget view

            Bitmap bitmap = null;
            try {
                FrameLayout drawView = canvasFrame;
                drawView.setDrawingCacheEnabled(true);
                // In UNSPECIFIED mode, 800 and 600 do not limit the size, so the frame measures to
                // what its children want. It is then laid out at 0,0 with that measured size
                // before the cache is built.
                drawView.measure(MeasureSpec.makeMeasureSpec(800,
                                                             MeasureSpec.UNSPECIFIED),
                                 MeasureSpec.makeMeasureSpec(600,
                                                             MeasureSpec.UNSPECIFIED));
                drawView.layout(0,
                                0,
                                drawView.getMeasuredWidth(),
                                drawView.getMeasuredHeight());
                // The cache is copied with createBitmap before caching is turned off, because
                // disabling the drawing cache destroys the cached bitmap.
                drawView.buildDrawingCache(true);
                bitmap = Bitmap.createBitmap(drawView.getDrawingCache());
                drawView.setDrawingCacheEnabled(false);

            } catch (Exception e) {
                // Any failure while measuring, drawing or copying leaves bitmap null, and the null
                // test below turns that into a silent return.
                bitmap = null;
            }


            Log.i("MY_BITMAP",
                  "B:" + bitmap);
            if (bitmap == null) {
                return true;
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG,
                                                 100,
                                                 bytes);
            // insertImage stores the bitmap under the title "Title" and returns the new content
            // URI as a string, or null if the insert fails.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(),
                                                              bitmap,
                                                              "Title",
                                                              null);
            if (path == null) {
                return true;
            }
            share.putExtra(Intent.EXTRA_STREAM,
                                                Uri.parse(path));

            // createChooser lets the user pick the target app; the only payload is the content URI
            // in EXTRA_STREAM.
            startActivity(Intent.createChooser(share,
                                                                    "Select"));

            return true;
        }

        // Opens the crop dialog showing a thumbnail for each filled slot, or shows a toast when
        // none is filled.
        if (id == R.id.crop) {

            // && binds tighter than ||, so this reads as four "slot has a drawable and its
            // placeholder is GONE" pairs joined by OR; any one filled slot is enough.
            if (imageViewLeft.getDrawable() != null && textLeft.getVisibility() == View.GONE || imageViewRight.getDrawable() != null && textRight.getVisibility() == View.GONE || imageViewBotLeft.getDrawable() != null && textBotLeft.getVisibility() == View.GONE || imageViewBotRight.getDrawable() != null && textBotRight.getVisibility() == View.GONE) {

                Dialog dialog = new Dialog(Main5Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.crop_dialog);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();

                wlp.gravity = Gravity.CENTER;
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(wlp);


                 // Stored in fields rather than locals, so the four thumbnail listeners and the
                 // apply listener can reach these views through the activity.
                 cropImage1 = (ImageView) dialog.findViewById(R.id.image1);
                 cropImage2 = (ImageView) dialog.findViewById(R.id.image2);
                 cropImage3 = (ImageView) dialog.findViewById(R.id.image3);
                 cropImage4 = (ImageView) dialog.findViewById(R.id.image4);
                 cropApplyButton = (Button) dialog.findViewById(R.id.button);

                cropImage1.setOnClickListener(new BackgroundSwitchClickListener(this));


                cropImage2.setOnClickListener(new MainBackgroundListener(this));


                cropImage3.setOnClickListener(new BackgroundHighlightClickListener(this));


                cropImage4.setOnClickListener(new CropSlot4ClickListener(this));


                cropApplyButton.setOnClickListener(new ShareImageClickListener(this, dialog));

                // Same ordering as the delete dialog: the full set, then triples, pairs and
                // singles. Each filled slot's drawable is copied into the matching thumbnail and
                // each empty slot's thumbnail is hidden. For example, with only the right and
                // bottom-right slots filled, the right and botright pair branch hides thumbnails 1
                // and 3. The outer test guarantees one of the fifteen branches matches.
                if (imageViewLeft.getDrawable() != null && textLeft.getVisibility() == View.GONE && imageViewRight.getDrawable() != null && textRight.getVisibility() == View.GONE && imageViewBotLeft.getDrawable() != null && textBotLeft.getVisibility() == View.GONE && imageViewBotRight.getDrawable() != null && textBotRight.getVisibility() == View.GONE) {

                     cropImage1.setImageDrawable(imageViewLeft.getDrawable());
                     cropImage2.setImageDrawable(imageViewRight.getDrawable());
                     cropImage3.setImageDrawable(imageViewBotLeft.getDrawable());
                     cropImage4.setImageDrawable(imageViewBotRight.getDrawable());
                } else if (imageViewLeft.getDrawable() != null && textLeft.getVisibility() == View.GONE && imageViewRight.getDrawable() != null && textRight.getVisibility() == View.GONE && imageViewBotLeft.getDrawable() != null && textBotLeft.getVisibility() == View.GONE) {

                     cropImage1.setImageDrawable(imageViewLeft.getDrawable());
                     cropImage2.setImageDrawable(imageViewRight.getDrawable());
                     cropImage3.setImageDrawable(imageViewBotLeft.getDrawable());
                     cropImage4.setVisibility(View.GONE);
                } else if (imageViewRight.getDrawable() != null && textRight.getVisibility() == View.GONE && imageViewBotLeft.getDrawable() != null && textBotLeft.getVisibility() == View.GONE && imageViewBotRight.getDrawable() != null && textBotRight.getVisibility() == View.GONE) {

                     cropImage1.setVisibility(View.GONE);
                     cropImage2.setImageDrawable(imageViewRight.getDrawable());
                     cropImage3.setImageDrawable(imageViewBotLeft.getDrawable());
                     cropImage4.setImageDrawable(imageViewBotRight.getDrawable());
                } else if (imageViewLeft.getDrawable() != null && textLeft.getVisibility() == View.GONE && imageViewRight.getDrawable() != null && textRight.getVisibility() == View.GONE && imageViewBotRight.getDrawable() != null && textBotRight.getVisibility() == View.GONE) {

                     cropImage1.setImageDrawable(imageViewLeft.getDrawable());
                     cropImage2.setImageDrawable(imageViewRight.getDrawable());
                     cropImage3.setVisibility(View.GONE);
                     cropImage4.setImageDrawable(imageViewBotRight.getDrawable());
                } else if (imageViewLeft.getDrawable() != null && textLeft.getVisibility() == View.GONE && imageViewBotLeft.getDrawable() != null && textBotLeft.getVisibility() == View.GONE && imageViewBotRight.getDrawable() != null && textBotRight.getVisibility() == View.GONE) {

                     cropImage1.setImageDrawable(imageViewLeft.getDrawable());
                     cropImage2.setVisibility(View.GONE);
                     cropImage3.setImageDrawable(imageViewBotLeft.getDrawable());
                     cropImage4.setImageDrawable(imageViewBotRight.getDrawable());
                } else if (imageViewLeft.getDrawable() != null && textLeft.getVisibility() == View.GONE && imageViewRight.getDrawable() != null && textRight.getVisibility() == View.GONE) {

                     cropImage1.setImageDrawable(imageViewLeft.getDrawable());
                     cropImage2.setImageDrawable(imageViewRight.getDrawable());
                     cropImage3.setVisibility(View.GONE);
                     cropImage4.setVisibility(View.GONE);
                } else if (imageViewLeft.getDrawable() != null && textLeft.getVisibility() == View.GONE && imageViewBotLeft.getDrawable() != null && textBotLeft.getVisibility() == View.GONE) {

                     cropImage1.setImageDrawable(imageViewLeft.getDrawable());
                     cropImage2.setVisibility(View.GONE);
                     cropImage3.setImageDrawable(imageViewBotLeft.getDrawable());
                     cropImage4.setVisibility(View.GONE);
                } else if (imageViewLeft.getDrawable() != null && textLeft.getVisibility() == View.GONE && imageViewBotRight.getDrawable() != null && textBotRight.getVisibility() == View.GONE) {

                     cropImage1.setImageDrawable(imageViewLeft.getDrawable());
                     cropImage2.setVisibility(View.GONE);
                     cropImage3.setVisibility(View.GONE);
                     cropImage4.setImageDrawable(imageViewBotRight.getDrawable());
                } else if (imageViewRight.getDrawable() != null && textRight.getVisibility() == View.GONE && imageViewBotLeft.getDrawable() != null && textBotLeft.getVisibility() == View.GONE) {

                     cropImage1.setVisibility(View.GONE);
                     cropImage2.setImageDrawable(imageViewRight.getDrawable());
                     cropImage3.setImageDrawable(imageViewBotLeft.getDrawable());
                     cropImage4.setVisibility(View.GONE);
                } else if (imageViewRight.getDrawable() != null && textRight.getVisibility() == View.GONE && imageViewBotRight.getDrawable() != null && textBotRight.getVisibility() == View.GONE) {

                     cropImage1.setVisibility(View.GONE);
                     cropImage2.setImageDrawable(imageViewRight.getDrawable());
                     cropImage3.setVisibility(View.GONE);
                     cropImage4.setImageDrawable(imageViewBotRight.getDrawable());
                } else if (imageViewBotLeft.getDrawable() != null && textBotLeft.getVisibility() == View.GONE && imageViewBotRight.getDrawable() != null && textBotRight.getVisibility() == View.GONE) {

                     cropImage1.setVisibility(View.GONE);
                     cropImage2.setVisibility(View.GONE);
                     cropImage3.setImageDrawable(imageViewBotLeft.getDrawable());
                     cropImage4.setImageDrawable(imageViewBotRight.getDrawable());
                } else if (imageViewLeft.getDrawable() != null && textLeft.getVisibility() == View.GONE) {

                     cropImage1.setImageDrawable(imageViewLeft.getDrawable());
                     cropImage2.setVisibility(View.GONE);
                     cropImage3.setVisibility(View.GONE);
                     cropImage4.setVisibility(View.GONE);
                } else if (imageViewRight.getDrawable() != null && textRight.getVisibility() == View.GONE) {

                     cropImage1.setVisibility(View.GONE);
                     cropImage2.setImageDrawable(imageViewRight.getDrawable());
                     cropImage3.setVisibility(View.GONE);
                     cropImage4.setVisibility(View.GONE);
                } else if (imageViewBotLeft.getDrawable() != null && textBotLeft.getVisibility() == View.GONE) {

                     cropImage1.setVisibility(View.GONE);
                     cropImage2.setVisibility(View.GONE);
                     cropImage3.setImageDrawable(imageViewBotLeft.getDrawable());
                     cropImage4.setVisibility(View.GONE);
                } else if (imageViewBotRight.getDrawable() != null && textBotRight.getVisibility() == View.GONE) {

                     cropImage1.setVisibility(View.GONE);
                     cropImage2.setVisibility(View.GONE);
                     cropImage3.setVisibility(View.GONE);
                     cropImage4.setImageDrawable(imageViewBotRight.getDrawable());
                }


                // The thumbnails share the drawables of the slot ImageViews rather than copies of
                // the images.
                dialog.show();

            } else {

                Toast.makeText(Main5Activity.this,
                               "Add Image to Crop",
                               Toast.LENGTH_LONG)
                     .show();

            }
            return true;
        }

        // Reached for any id not returned from above, including colorpalatte.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the image-source dialog, titleless, centred and undimmed like the others. It gives
     * each button and the switch a listener holding this activity and the dialog, and shows the
     * overlay remove button only when the overlay has a drawable and is visible.
     */
    public final void showImageSourceDialog() {
        Dialog dialog = new Dialog(Main5Activity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.camera_dialog_four);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        final Button imageButton = (Button) dialog.findViewById(R.id.btnimage);

        final Button removeImageButton = (Button) dialog.findViewById(R.id.btnimgremove);


        final Button topLeftButton = (Button) dialog.findViewById(R.id.btntopleft);
        final Button topRightButton = (Button) dialog.findViewById(R.id.btntopright);
        final Button botLeftButton = (Button) dialog.findViewById(R.id.btnbotleft);
        final Button botRightButton = (Button) dialog.findViewById(R.id.btnbotright);

        SwitchCompat switchCompat = dialog.findViewById(R.id.myswitch);

        // Same overlay test as in the delete dialog, so both dialogs agree on when the overlay can
        // be removed.
        if (overlayImage.getDrawable() == null || overlayImage.getVisibility() == View.GONE) {
            removeImageButton.setVisibility(View.GONE);
        }else{
            removeImageButton.setVisibility(View.VISIBLE);
        }

        // The four corner buttons each get a different listener class, all built with this
        // activity and the dialog.
        topLeftButton.setOnClickListener(new DismissAfterActivityActionListener(this,
                                                          dialog));
        topRightButton.setOnClickListener(new DismissAfterFragmentActionListener(this,
                                                          dialog));
        botLeftButton.setOnClickListener(new DismissAfterActivityActionListenerTwo(this,
                                                          dialog));
        botRightButton.setOnClickListener(new ConfirmDialogClickListener(this,
                                                          dialog));

        removeImageButton.setOnClickListener(new ClearImageClickListener(this,
                                                          dialog));

        imageButton.setOnClickListener(new PickImageClickListener(this,
                                                          dialog));

        // The switch uses a checked-change listener, so it acts on toggling rather than on a
        // click.
        switchCompat.setOnCheckedChangeListener(new DarkModeCheckListener(this,
                                                       dialog));

        dialog.show();

    }


    /**
     * Opens the gallery for the top-left slot when storage access is available. Below SDK 23 it
     * picks at once and returns whether read or write is granted, where 0 is PERMISSION_GRANTED.
     * From 23 on it needs both to be granted. Otherwise it requests both under code 2 and returns
     * false without picking.
     */
    @SuppressLint("WrongConstant")
    public boolean checkPermissionsForLeft() {
        if (Build.VERSION.SDK_INT < 23) {
            Log.v("TAG_CHECK",
                  "Permission is granted"); //permission is automatically granted on sdk<23 upon installation
            pickLeftImage();
            // On these versions the picker has already been launched before this result is worked
            // out, so a false return does not stop the pick.
            return ContextCompat.checkSelfPermission(Main5Activity.this,
                                        "android.permission.READ_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(Main5Activity.this,
                                                                                                                "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            Log.v("TAG_CHECK",
                  "Permission is already granted");
            pickLeftImage();
            return true;
        } else {
            Log.v("TAG_CHECK",
                  "Permission is revoked");
            // Code 2 does not reach the crop path in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(Main5Activity.this,
                                    new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                                    2);
            return false;
        }
    }


    /**
     * Same flow as checkPermissionsForLeft, but it opens the picker for the top-right slot.
     */
    @SuppressLint("WrongConstant")
    public boolean checkPermissionsForRight() {
        if (Build.VERSION.SDK_INT < 23) {
            Log.v("TAG_CHECK",
                  "Permission is granted"); //permission is automatically granted on sdk<23 upon installation
            pickRightImage();
            return ContextCompat.checkSelfPermission(Main5Activity.this,
                                        "android.permission.READ_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(Main5Activity.this,
                                                                                                                "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            Log.v("TAG_CHECK",
                  "Permission is already granted");
            pickRightImage();
            return true;
        } else {
            Log.v("TAG_CHECK",
                  "Permission is revoked");
            ActivityCompat.requestPermissions(Main5Activity.this,
                                    new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                                    2);
            return false;
        }
    }


    /**
     * Same flow as checkPermissionsForLeft, for the bottom-left slot.
     */
    @SuppressLint("WrongConstant")
    public boolean checkPermissionsForBotLeft() {
        if (Build.VERSION.SDK_INT < 23) {
            Log.v("TAG_CHECK",
                  "Permission is granted"); //permission is automatically granted on sdk<23 upon installation
            pickBotLeftImage();
            return ContextCompat.checkSelfPermission(Main5Activity.this,
                                        "android.permission.READ_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(Main5Activity.this,
                                                                                                                "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            Log.v("TAG_CHECK",
                  "Permission is already granted");
            pickBotLeftImage();
            return true;
        } else {
            Log.v("TAG_CHECK",
                  "Permission is revoked");
            ActivityCompat.requestPermissions(Main5Activity.this,
                                    new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                                    2);
            return false;
        }
    }

    /**
     * Same flow as checkPermissionsForLeft, for the bottom-right slot.
     */
    @SuppressLint("WrongConstant")
    public boolean checkPermissionsForBotRight() {
        if (Build.VERSION.SDK_INT < 23) {
            Log.v("TAG_CHECK",
                  "Permission is granted"); //permission is automatically granted on sdk<23 upon installation
            pickBotRightImage();
            return ContextCompat.checkSelfPermission(Main5Activity.this,
                                        "android.permission.READ_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(Main5Activity.this,
                                                                                                                "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            Log.v("TAG_CHECK",
                  "Permission is already granted");
            pickBotRightImage();
            return true;
        } else {
            Log.v("TAG_CHECK",
                  "Permission is revoked");
            ActivityCompat.requestPermissions(Main5Activity.this,
                                    new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                                    2);
            return false;
        }
    }


    /**
     * Records "left" under key "from" in the FROM_VALUE preferences, then opens the gallery
     * picker. onActivityResult reads the key back under request code 2 to choose the slot. Unlike
     * a field, the stored value survives if this activity is recreated while the picker is in
     * front.
     */
    public final void pickLeftImage() {
        SharedPreferences.Editor editor = getSharedPreferences("FROM_VALUE", MODE_PRIVATE).edit();
        editor.putString("from","left");
        // commit writes synchronously, so the key is saved before the picker starts.
        editor.commit();
        // Request code 2 is the one the last block of onActivityResult handles.
        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }

    /**
     * Same as pickLeftImage with "right", which onActivityResult routes to imageViewRight.
     */
    public final void pickRightImage() {
        SharedPreferences.Editor editor = getSharedPreferences("FROM_VALUE", MODE_PRIVATE).edit();
        editor.putString("from","right");
        editor.commit();
        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }

    /**
     * Same as pickLeftImage with "botleft", routed to imageViewBotLeft.
     */
    public final void pickBotLeftImage() {
        SharedPreferences.Editor editor = getSharedPreferences("FROM_VALUE", MODE_PRIVATE).edit();
        editor.putString("from","botleft");
        editor.commit();
        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }

    /**
     * Same as pickLeftImage with "botright", routed to imageViewBotRight.
     */
    public final void pickBotRightImage() {
        SharedPreferences.Editor editor = getSharedPreferences("FROM_VALUE", MODE_PRIVATE).edit();
        editor.putString("from","botright");
        editor.commit();
        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }

    /**
     * Every permission result lands here, including request code 2 from the slot and camera
     * checks. A crop starts only for the crop's storage request (code 0), when pendingUri is set
     * and the first result is granted (0). A grant from the slot checks therefore does not reopen
     * the picker; the user has to tap again.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Uri uri = pendingUri;
        if (requestCode == 0 && uri != null && grantResults.length > 0 && grantResults[0] == 0) {
            startCrop(uri);
        }
    }

    /**
     * Three independent if blocks handle the cropper's image chooser, the cropper's result and the
     * gallery pick (code 2). They are not chained with else, so each block tests the request code
     * on its own.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,
                               resultCode,
                               data);

        Log.i("RESULT_CODE",
              "R:" + resultCode + "Q:" + requestCode);

        // Result of the chooser opened by onSelectImageClick. If reading the chosen Uri needs a
        // storage permission, the Uri is kept in pendingUri and the crop waits for the grant under
        // code 0. Otherwise cropping starts at once.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this,
                                                             data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this,
                                         imageUri)) {
                pendingUri = imageUri;
                // Below SDK 23 no request is made, so in that case the crop does not start from
                // here.
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                                       0);
                }
            } else {
                startCrop(imageUri);
            }
        }


        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result is read before resultCode is checked; on cancel it is simply unused.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // The chosen slot gets the cropped Uri, and every slot is set to FIT_XY so the
                // four tiles stretch to their bounds. Any value other than the four cases falls
                // through the switch with no change.
                switch (selectedSlot) {
                    case "image1":

                         {
                            imageViewLeft.setImageURI(result.getUri());

                            imageViewLeft.setScaleType(ImageView.ScaleType.FIT_XY);

                            // Re-setting a slot's own drawable keeps its current image while its
                            // scale type is changed to match the cropped slot.
                            imageViewRight.setImageDrawable(imageViewRight.getDrawable());

                            imageViewRight.setScaleType(ImageView.ScaleType.FIT_XY);

                            imageViewBotLeft.setImageDrawable(imageViewBotLeft.getDrawable());

                            imageViewBotLeft.setScaleType(ImageView.ScaleType.FIT_XY);

                            imageViewBotRight.setImageDrawable(imageViewBotRight.getDrawable());

                            imageViewBotRight.setScaleType(ImageView.ScaleType.FIT_XY);

                            break;
                        }
                    case "image2":

                         {
                            imageViewLeft.setImageDrawable(imageViewLeft.getDrawable());

                            imageViewLeft.setScaleType(ImageView.ScaleType.FIT_XY);

                            imageViewRight.setImageURI(result.getUri());
                            imageViewRight.setScaleType(ImageView.ScaleType.FIT_XY);

                            imageViewBotLeft.setImageDrawable(imageViewBotLeft.getDrawable());

                            imageViewBotLeft.setScaleType(ImageView.ScaleType.FIT_XY);

                            imageViewBotRight.setImageDrawable(imageViewBotRight.getDrawable());

                            imageViewBotRight.setScaleType(ImageView.ScaleType.FIT_XY);

                            break;
                        }
                    case "image3":

                         {
                            imageViewLeft.setImageDrawable(imageViewLeft.getDrawable());

                            imageViewLeft.setScaleType(ImageView.ScaleType.FIT_XY);

                            imageViewRight.setImageDrawable(imageViewRight.getDrawable());

                            imageViewRight.setScaleType(ImageView.ScaleType.FIT_XY);

                            imageViewBotLeft.setImageURI(result.getUri());

                            imageViewBotLeft.setScaleType(ImageView.ScaleType.FIT_XY);

                            imageViewBotRight.setImageDrawable(imageViewBotRight.getDrawable());

                            imageViewBotRight.setScaleType(ImageView.ScaleType.FIT_XY);

                            break;
                        }
                    case "image4":

                         {
                            imageViewLeft.setImageDrawable(imageViewLeft.getDrawable());

                            imageViewLeft.setScaleType(ImageView.ScaleType.FIT_XY);

                            imageViewRight.setImageDrawable(imageViewRight.getDrawable());

                            imageViewRight.setScaleType(ImageView.ScaleType.FIT_XY);

                            imageViewBotLeft.setImageDrawable(imageViewBotLeft.getDrawable());

                            imageViewBotLeft.setScaleType(ImageView.ScaleType.FIT_XY);

                            imageViewBotRight.setImageURI(result.getUri());

                            imageViewBotRight.setScaleType(ImageView.ScaleType.FIT_XY);
                            break;

                        }
                }


            }
        }
        // Gallery result for the four pick methods. A null intent, or a result code other than OK,
        // changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {

            if (data != null) {
                selectedUri = data.getData();
                SharedPreferences pref = getSharedPreferences("FROM_VALUE",MODE_PRIVATE);
                // If the key is missing, the default "" matches none of the slot names below, so
                // nothing is loaded.
                String from = pref.getString("from","");

                Log.i("FROM_VALUE","F:"+from);

                if (from.equals("left")) {

                    // Every slot's background is cleared on any slot pick, not only the chosen
                    // slot's.
                    imageViewLeft.setBackgroundColor(Color.TRANSPARENT);

                    imageViewRight.setBackgroundColor(Color.TRANSPARENT);

                    imageViewBotLeft.setBackgroundColor(Color.TRANSPARENT);

                    imageViewBotRight.setBackgroundColor(Color.TRANSPARENT);

                    imageViewLeft.setImageURI(selectedUri);
                    // Hiding the placeholder is what marks this slot as filled for the delete and
                    // crop menus.
                    textLeft.setVisibility(View.GONE);
                } else if (from.equals("right")) {

                    imageViewLeft.setBackgroundColor(Color.TRANSPARENT);

                    imageViewRight.setBackgroundColor(Color.TRANSPARENT);

                    imageViewBotLeft.setBackgroundColor(Color.TRANSPARENT);

                    imageViewBotRight.setBackgroundColor(Color.TRANSPARENT);

                    imageViewRight.setImageURI(selectedUri);
                    textRight.setVisibility(View.GONE);
                } else if (from.equals("botleft")) {

                    imageViewLeft.setBackgroundColor(Color.TRANSPARENT);

                    imageViewRight.setBackgroundColor(Color.TRANSPARENT);

                    imageViewBotLeft.setBackgroundColor(Color.TRANSPARENT);

                    imageViewBotRight.setBackgroundColor(Color.TRANSPARENT);

                    imageViewBotLeft.setImageURI(selectedUri);
                    textBotLeft.setVisibility(View.GONE);
                } else if (from.equals("botright")) {

                    imageViewLeft.setBackgroundColor(Color.TRANSPARENT);

                    imageViewRight.setBackgroundColor(Color.TRANSPARENT);

                    imageViewBotLeft.setBackgroundColor(Color.TRANSPARENT);

                    imageViewBotRight.setBackgroundColor(Color.TRANSPARENT);

                    imageViewBotRight.setImageURI(selectedUri);
                    textBotRight.setVisibility(View.GONE);
                } else {
                    // "image" loads into the overlay and makes it visible; any other unmatched
                    // value does nothing.
                    if(from.equals("image")){
                        overlayImage.setVisibility(View.VISIBLE);
                        overlayImage.setImageURI(selectedUri);
                    }
                }
            }

        }
    }

    /**
     * Its View parameter fits the onClick signature. It opens the cropper's chooser, whose result
     * returns under PICK_IMAGE_CHOOSER_REQUEST_CODE.
     */
    public void onSelectImageClick(View view) {
        CropImage.startPickImageActivity(this);
    }


    /**
     * Captures canvasFrame at its on-screen size and saves it with saveBitmapToFile, which closes
     * this activity after a successful write.
     */
    public void saveCanvasBitmap(){

        Bitmap bitmap = captureView(canvasFrame);
        Log.i("MY_BITMAP",
                                "V:"+ bitmap);
        saveBitmapToFile(bitmap);

    }

    /**
     * Same capture as saveCanvasBitmap, but it saves with saveBitmapAndStay, so the editor stays
     * open.
     */
    public void saveLayoutToFile(){

        Bitmap bitmap = captureView(canvasFrame);
        Log.i("MY_BITMAP",
              "V:"+ bitmap);
        saveBitmapAndStay(bitmap);

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap at its current laid-out size, so the view must
     * already be measured. A width or height of 0 makes createBitmap throw. At 4 bytes per pixel,
     * a 1080 by 1350 frame needs 1080 × 1350 × 4 = 5,832,000 bytes.
     */
    public Bitmap captureView(View view){

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                                            Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Inserts the bitmap into MediaStore under a random UUID title with the description "drawing",
     * and returns the parsed content URI string that insertImage gives back.
     */
    public Uri insertBitmapToMediaStore(Context context, Bitmap bitmap){
        
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        
        bitmap.compress(Bitmap.CompressFormat.JPEG,
                        100,
                        bytes);

        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
                                                                bitmap,
                                                                UUID.randomUUID().toString()+".png",
                                                                "drawing"));
        return uri;
    }

    /**
     * Same write, media scan, toast, counter and analytics steps as saveBitmapAndStay. Only the
     * success path then finishes this activity before returning the "file:" string.
     */
    @SuppressLint("MissingPermission")
    public String saveBitmapToFile(Bitmap bitmapImage) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        File myimageFolder = new File(Environment.getExternalStorageDirectory()
                + "/Memes Directory");
        Log.i("WALLPAPER_DIR",
                "W:" + myimageFolder);
        if (!myimageFolder.exists()) {
            Log.i("dirrrrrr",
                    "" + myimageFolder.mkdirs());
            myimageFolder.mkdirs();
        }
        try {
            File myimageFile = new File(myimageFolder,
                    fileNameInput.getText()
                            + ".jpg");
            myimageFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(myimageFile);
            fos.write(baos.toByteArray());
            MediaScannerConnection.scanFile(this,
                    new String[]{myimageFile.getPath()},
                    new String[]{"image/jpeg"},
                    null);
            fos.close();
            savedPath = myimageFile.getAbsolutePath();
            Log.i("TAG_IMAGE",
                    "File Saved::--->" + myimageFile.getAbsolutePath());

            Toast save = Toast.makeText(getApplicationContext(),
                    "Saved to " + myimageFile.getAbsolutePath(),
                    Toast.LENGTH_LONG);
            save.setGravity(Gravity.CENTER,
                    0,
                    500);
            save.show();

            AppUtils.scanMediaFile(this,
                                    new File(savedPath));

            SharedPreferences sp = getSharedPreferences("SavedImage", MODE_PRIVATE);

            SharedPreferences.Editor editor = sp.edit();

            int count = sp.getInt("ImageCount", 0);
            if (count != 0) {
                count += 1;
            } else {
                ++count;
            }
            editor.putInt("ImageCount", count);
            editor.commit();


            Bundle bundle = new Bundle();

            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(count));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Image_Saved");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

            // finish is reached only after every step above has succeeded; an IOException returns
            // "" and leaves the editor open.
            finish();

            return "file:" + myimageFile.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same permission flow as checkPermissionsForLeft, but on success it opens
     * showImageSourceDialog instead of the picker.
     */
    @SuppressLint("WrongConstant")
    public boolean checkPermissionsForCamera() {
        if (Build.VERSION.SDK_INT < 23) {
            Log.v("TAG_CHECK",
                  "Permission is granted"); //permission is automatically granted on sdk<23 upon installation
            showImageSourceDialog();
            return ContextCompat.checkSelfPermission(Main5Activity.this,
                                        "android.permission.READ_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(Main5Activity.this,
                                                                                                                "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            Log.v("TAG_CHECK",
                  "Permission is already granted");
            showImageSourceDialog();
            return true;
        } else {
            Log.v("TAG_CHECK",
                  "Permission is revoked");
            ActivityCompat.requestPermissions(Main5Activity.this,
                                    new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                                    2);
            return false;
        }
    }

    /**
     * Replaces the default back action with a yes/no prompt. Because super.onBackPressed() is not
     * called, back alone never leaves this screen, and what happens next depends on the listener
     * of the button pressed.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder=new AlertDialog.Builder(this);

        builder.setMessage("Do you want to save image ? ");

        // Both buttons' listeners get this activity; "yes" goes to DialogOkListener and "No" to
        // ActivityFinishClickListener.
        builder.setPositiveButton("yes", new DialogOkListener(this));

        builder.setNegativeButton("No", new ActivityFinishClickListener(this));


        AlertDialog alartDialog=builder.create();

        alartDialog.show();
    }
}
