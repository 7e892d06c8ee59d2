/*
 * Edits one meme: an image goes onto a canvas frame as a background or as a movable overlay, with
 * draggable text views on top, and the result can be cropped, shared or saved as a JPEG. Images
 * come in through onActivityResult from the gallery picker, the crop library's chooser, or the
 * crop screen, and land in mainImage or overlayImage. Saving renders canvasLayout with captureView
 * and writes it to "Memes Directory" on external storage. The file name is taken from
 * fileNameInput, so one of the two name dialogs must have run before any save. A successful save
 * raises a stored counter and logs an analytics event.
 */
package com.elreto.premium_white;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.AddTextClickListener4;
import app.ui.ExitDialogListener2;
import app.ui.Main2DialogClickListener2;
import app.ui.BackgroundButtonListener;
import app.ui.Main2DialogClickListener;
import app.ui.ColorPickListener;
import app.ui.SeekBarLogListener;
import app.ui.RetryDialogListener;
import app.ui.LineBackgroundListener;
import app.ui.PickImageClickListener2;
import app.ui.ExitDialogListener;
import app.ui.EditorMenuListener;
import app.ui.MainTouchListener2;
import app.ui.DialogDismissListener;
import app.ui.RemoveBackgroundListener;
import app.ui.ClearImageDialogListener;
import app.ui.ProgressTextSizeListener;
import app.ui.TextSelectionListener;
import app.ui.DialogBackgroundListener;
import app.ui.Main2XDragListener;
import app.ui.Main2YDragListener;
import app.ui.DragTouchListener8;
import app.ui.MainTouchListener;
import app.util.AppUtils;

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

public class Main2Activity extends AppCompatActivity {
    /**
     * paletteColor is the starting colour given to each of the three AmbilWarnaDialog pickers
     * below.
     */
    public int textView3Size, textView4Size, paletteColor;
    public float dragOffsetX, dragOffsetY;
    public String selectedText = "";
    public Uri picUri;
    /**
     * Request code for the gallery pick in pickBackgroundImage. The value 2 is also the permission
     * request code in the check methods, but permission answers and activity results arrive
     * through different callbacks, so the two do not meet.
     */
    private static final int SELECT_PHOTO = 2;
    /**
     * Replaced by a new EditText each time a name dialog opens. Both save methods read its text as
     * the file's base name, so it is null until a dialog has been shown.
     */
    public EditText fileNameInput;
    public ImageView mainImage, overlayImage;
    public ImageView addTextIcon;

    public EditText editTextInput;

    public FrameLayout canvasLayout;
    public TextView textView1;
    public TextView textView2;
    public TextView textView3;
    public TextView textView4;

    /**
     * Absolute path of the most recently saved JPEG, set only after the bytes are written.
     */
    public String filepath;

    public SeekBar seekBar;
    public Button actionButton;
    public int textView1Size = 0;
    public int textView2Size = 0;
    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Built while the field is initialised, before onCreate, and attached to nav_view in onCreate.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new EditorMenuListener(this);


    public SeekBar.OnSeekBarChangeListener seekListener = new ProgressTextSizeListener(this);

    public Main2Activity() {
        // The instance is created but not kept
        new SeekBarLogListener(this);
    }

    /**
     * Renders the canvas at its current on-screen size, saves it, and closes the activity through
     * saveBitmapAndFinish.
     */
    public void saveCanvasAndFinish() {
        Bitmap finalBitmap = captureView(this.canvasLayout);
        Log.i("MY_BITMAP", "V:" + finalBitmap);
        saveBitmapAndFinish(finalBitmap);
    }

    /**
     * The EditText starts as "MEMES_" plus a random number, e.g. "MEMES_48213". For
     * Integer.MIN_VALUE, Math.abs returns the value unchanged, so that draw gives
     * "MEMES_-2147483648". OK hands control to RetryDialogListener.
     */
    public void showFileNameDialog() {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);

        // The title is an HTML font tag that holds only spaces, so the dialog shows a blank black
        // title line.
        ad.setTitle(Html.fromHtml("<font color='#000000'>"
                + "  </font>"));

        this.fileNameInput = new EditText(getApplicationContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.fileNameInput.setLayoutParams(lp);
        int randomNumber = Math.abs(new Random().nextInt());
        this.fileNameInput.setText("MEMES_" + randomNumber);
        // lp was already set on the field, so these later changes edit that
        // same object.
        lp.gravity = Gravity.TOP;
        lp.width = 100;
        lp.height = 100;
        ad.setView(this.fileNameInput);
        ad.setPositiveButton(Html.fromHtml("<font color='#000000'>" + "OK</font>"), new RetryDialogListener(this));

        ad.show();
    }

    /**
     * The three colour dialogs differ only in the listener that receives the chosen colour. Each
     * starts from paletteColor.
     */
    public void showColorDialog() {
        new AmbilWarnaDialog(this, this.paletteColor, new ColorPickListener(this)).show();
    }

    public void showFontDialog() {
        new AmbilWarnaDialog(this, this.paletteColor, new LineBackgroundListener(this)).show();
    }

    public void showStrokeDialog() {
        new AmbilWarnaDialog(this, this.paletteColor, new TextSelectionListener(this)).show();
    }

    /**
     * Opens the crop library's screen with guidelines and multi-touch turned on. Its answer
     * returns to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public final void startCrop(Uri imageUri) {

        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setMultiTouchEnabled(true);

        builder.start(this);
    }

    public Uri pendingUri;

    /**
     * Opens the crop library's image chooser. Its answer returns under
     * PICK_IMAGE_CHOOSER_REQUEST_CODE.
     */
    public void onSelectImageClick(View view) {
        CropImage.startPickImageActivity(this);
    }

    /**
     * Three separate ifs each test their own request code, so for a given result only the matching
     * block acts. A result that is not RESULT_OK changes nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("RESULT_CODE", "R:" + resultCode + "Q:" + requestCode);

        // When CropImage.isReadExternalStoragePermissionsRequired
        // returns true for the uri, the crop waits for the storage permission result. Otherwise the
        // crop starts at once.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri uri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, uri)) {
                // Stored for onRequestPermissionsResult, which starts the crop from it when
                // request code 0 is granted. Below API 23 no request is made, so the uri is only
                // stored.
                this.pendingUri = uri;
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 0);
                }
            } else {
                startCrop(uri);
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // On success the cropped uri replaces the main image. Any background colour on the
            // view is cleared so that only the image shows.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                mainImage.setBackgroundColor(Color.TRANSPARENT);
                mainImage.setImageURI(result.getUri());
            }
        }


        // The "from" preference is written before the picker
        // opens, and it decides where the picked image goes: "background" fills the main image,
        // "image" shows the overlay, and any other value drops the picked image.
        if (resultCode == RESULT_OK && requestCode == SELECT_PHOTO) {
            // A picker that returns no Intent leaves both images untouched.
            if (null != data) {
                this.picUri = data.getData();
                SharedPreferences pref = this.getSharedPreferences("FROM_VALUE", MODE_PRIVATE);
                String from = pref.getString("from", "");
                Log.i("FROM_VALUE", "F:" + from);

                if (from.equals("background")) {
                    this.mainImage.setBackgroundColor(Color.TRANSPARENT);
                    this.mainImage.setImageURI(this.picUri);
                } else {
                    if (from.equals("image")) {
                        this.overlayImage.setVisibility(View.VISIBLE);
                        this.overlayImage.setImageURI(this.picUri);
                    }

                }


            }
        }

    }

    /**
     * Each handled item returns true except colorpalatte, which opens its dialog and then falls
     * through to the final super call.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.image) {

            // The image options dialog opens only when the permission check passes.
            checkImagePermission();


            return true;

        }

        if (id == R.id.colorpalatte) {
            showColorDialog();

        }

        if (id == R.id.save) {
            showFileNameDialog();


            return true;
        }

        // Sharing renders the canvas through the drawing cache, stores the bitmap in the shared
        // image collection, and offers the resulting content URI to a chooser.
        if (id == R.id.share) {
            Bitmap b = null;
            FrameLayout v = this.canvasLayout;
            try {

                v.setDrawingCacheEnabled(true);


                // With UNSPECIFIED, 800 and 600 are only hints. The layout call then
                // resizes the on-screen canvas to whatever size it measured.
                v.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.UNSPECIFIED));

                v.layout(0, 0, v.getMeasuredWidth(),
                        v.getMeasuredHeight());


                v.buildDrawingCache(true);

                // getDrawingCache can return null. createBitmap then throws, the catch sets b to
                // null, and the item returns without sharing anything.
                b = Bitmap.createBitmap(v.getDrawingCache());
                v.setDrawingCacheEnabled(false); // clear drawing cache


            } catch (Exception e) {
                b = null;
            }
            Log.i("MY_BITMAP", "B:" + b);
            if (b == null) {
                return true;
            }
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/jpeg");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();


            b.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            // insertImage returns a content URI string, or null when the insert fails. On null the
            // share ends silently.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Title", null);
            if (path == null) {
                return true;
            }
            intent.putExtra("android.intent.extra.STREAM", Uri.parse(path));
            startActivity(Intent.createChooser(intent, "Select"));
            return true;
        }

        if (id == R.id.crop) {

            // Crop needs an existing image. The cast requires the drawable to be a BitmapDrawable.
            // The bitmap is added to the gallery so the crop screen gets a uri it can open, and
            // each crop therefore adds one more gallery entry.
            if (mainImage.getDrawable() == null) {

                Toast.makeText(this, "Add Image to Crop", Toast.LENGTH_LONG).show();
            } else {

                Log.i("IMAGE_DRAWABLE", "I:" + mainImage.getDrawable());

                Bitmap b = ((BitmapDrawable) mainImage.getDrawable()).getBitmap();
                Uri uri = insertImageToGallery(getApplicationContext(), b);
                startCrop(uri);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * On API 23 and up, both read and write storage must be granted for the dialog to open. If
     * not, they are requested under code 2, and onRequestPermissionsResult acts only on code 0, so
     * after a grant the user has to choose the item again.
     */
    public boolean checkImagePermission() {
        boolean z = false;
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                Log.v("TAG_CHECK", "Permission is already granted");


                showImageOptionsDialog();

                return true;
            } else {
                Log.v("TAG_CHECK", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                return false;
            }
        } else {
            // Below API 23 the dialog opens no matter what. The return value is true if either
            // permission is granted.
            Log.v("TAG_CHECK", "Permission is granted");


            showImageOptionsDialog();

            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                z = true;
            }
            return z;
        }
    }

    /**
     * Builds the image options dialog from camera_dialog, centred and without dimming. Each
     * button's listener receives both this activity and the dialog.
     */
    public final void showImageOptionsDialog() {

        Button btnbackground, btnbgremove, btnbackgroundcolor, btnbgremovecolor, btnremoveimage;

        Button btngallery;
        SwitchCompat myswitch;
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.camera_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog undimmed.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        btnbackground = (Button) dialog.findViewById(R.id.btnbackground);
        btnbgremove = (Button) dialog.findViewById(R.id.btnbgremove);
        btnbackgroundcolor = (Button) dialog.findViewById(R.id.btnbackgroundcolor);
        btnbgremovecolor = (Button) dialog.findViewById(R.id.btnbgremovecolor);
        btngallery = (Button) dialog.findViewById(R.id.btnimage);
        btnremoveimage = (Button) dialog.findViewById(R.id.btnimgremove);
        myswitch = (SwitchCompat) dialog.findViewById(R.id.myswitch);

        // The background remove button appears only when mainImage has a drawable.
        if (this.mainImage.getDrawable() == null) {

            btnbgremove.setVisibility(View.GONE);
        } else {
            btnbgremove.setVisibility(View.VISIBLE);
        }

        // The image remove button appears only when the overlay has a drawable and is not GONE, so
        // a hidden overlay counts as absent.
        if (this.overlayImage.getDrawable() != null
                && this.overlayImage.getVisibility() != View.GONE) {

            btnremoveimage.setVisibility(View.VISIBLE);
        } else {
            btnremoveimage.setVisibility(View.GONE);

        }


        btnbackground.setOnClickListener(new BackgroundButtonListener(this, dialog));

        btnbgremove.setOnClickListener(new RemoveBackgroundListener(this, dialog));


        btnremoveimage.setOnClickListener(new ClearImageDialogListener(this, dialog));

        btngallery.setOnClickListener(new PickImageClickListener2(this, dialog));
        btnbackgroundcolor.setOnClickListener(new Main2DialogClickListener(this, dialog));
        btnbgremovecolor.setOnClickListener(new DialogDismissListener(this, dialog));
        myswitch.setOnCheckedChangeListener(new DialogBackgroundListener(this, dialog));


        dialog.show();
    }

    /**
     * Same permission logic as checkImagePermission, but on success it goes straight to the
     * gallery picker. onCreate calls it, so a launch with both permissions already granted opens
     * the picker at once.
     */
    public boolean checkBackgroundPermission() {
        boolean z = false;
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                Log.v("TAG_CHECK", "Permission is already granted");


                pickBackgroundImage();

                return true;
            } else {
                Log.v("TAG_CHECK", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                return false;
            }
        } else {
            Log.v("TAG_CHECK", "Permission is granted");


            pickBackgroundImage();

            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                z = true;
            }
            return z;
        }
    }


    /**
     * commit writes "from" synchronously before the picker starts, so onActivityResult reads
     * "background" and puts the picked image into mainImage.
     */
    public final void pickBackgroundImage() {
        SharedPreferences pref = getSharedPreferences("FROM_VALUE", MODE_PRIVATE);
        SharedPreferences.Editor edt = pref.edit();
        edt.putString("from", "background");
        edt.commit();
        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_PHOTO);
    }


    /**
     * Compresses to JPEG at quality 90 in memory, then writes <external storage>/Memes
     * Directory/<name>.jpg. An existing file with that name is overwritten, because
     * FileOutputStream truncates it. Returns "file:" followed by the absolute path, or "" on
     * IOException. It needs fileNameInput and mFirebaseAnalytics to be set already.
     */
    public String saveBitmapAndFinish(Bitmap bmp) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        File wallpaperDirectory = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append("/Memes Directory").toString());

        Log.i("WALLPAPER_DIR", "W:" + wallpaperDirectory);


        if (!wallpaperDirectory.exists()) {
            // The mkdirs call inside the log message is the one that creates the directory. The
            // next call finds it already there.
            Log.i("dirrrrrr", new StringBuilder(String.valueOf("")).append(wallpaperDirectory.mkdirs()).toString());
            wallpaperDirectory.mkdirs();
        }
        try {
            // The typed text is used as it stands, with ".jpg" appended.
            File f = new File(wallpaperDirectory, this.fileNameInput.getText() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(byteArrayOutputStream.toByteArray());
            MediaScannerConnection.scanFile(this, new String[]{f.getPath()}, new String[]{"image/jpeg"}, null);
            fo.close();

            filepath = f.getAbsolutePath();
            Log.i("TAG_IMAGE", "File Saved::--->" + f.getAbsolutePath());
            Toast toast = Toast.makeText(getApplicationContext(), "Saved to " + f.getAbsolutePath(), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 500);
            toast.show();


            AppUtils.scanMediaFile(this, new File(filepath));


            //******************Count saved Images ***********
            SharedPreferences sharepref = getSharedPreferences("SavedImage",
                    Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharepref.edit();

            // Both branches add one to the stored count, e.g. 0 becomes 1 and 4 becomes 5. The new
            // count is sent as the analytics item id.
            int savedCount = sharepref.getInt("ImageCount", 0);
            if (savedCount == 0) {
                savedCount=savedCount+1;
            } else {

                savedCount = savedCount + 1;
            }
            editor.putInt("ImageCount", savedCount);
            editor.commit();
            ///****************** Analytics************************
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(savedCount));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Image_Saved");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);


            //**********close activity****************
            finish();

            return new StringBuilder(String.valueOf("file:")).append(f.getAbsolutePath()).toString();

        } catch (IOException e) {
            // On IOException there is no toast, no count or analytics, and no finish, so the
            // activity stays open.
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Identical to saveBitmapAndFinish, including the toast, counter and analytics event, except
     * that the activity stays open afterwards.
     */
    public String saveBitmapQuietly(Bitmap bmp) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        File wallpaperDirectory = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append("/Memes Directory").toString());

        Log.i("WALLPAPER_DIR", "W:" + wallpaperDirectory);


        if (!wallpaperDirectory.exists()) {
            Log.i("dirrrrrr", new StringBuilder(String.valueOf("")).append(wallpaperDirectory.mkdirs()).toString());
            wallpaperDirectory.mkdirs();
        }
        try {
            File f = new File(wallpaperDirectory, this.fileNameInput.getText() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(byteArrayOutputStream.toByteArray());
            MediaScannerConnection.scanFile(this, new String[]{f.getPath()}, new String[]{"image/jpeg"}, null);
            fo.close();

             filepath = f.getAbsolutePath();
            Log.i("TAG_IMAGE", "File Saved::--->" + filepath);
            Toast toast = Toast.makeText(getApplicationContext(), "Saved to " + f.getAbsolutePath(), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 500);
            toast.show();


            AppUtils.scanMediaFile(this, new File(filepath));


            //************count save images *************
            SharedPreferences sharepref = getSharedPreferences("SavedImage",
                    Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharepref.edit();

            int savedCount = sharepref.getInt("ImageCount", 0);
            if (savedCount == 0) {
                savedCount=savedCount+1;
            } else {

                savedCount = savedCount + 1;
            }
            editor.putInt("ImageCount", savedCount);
            editor.commit();

            //************analytics**************
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(savedCount));
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Image_Saved");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

            return new StringBuilder(String.valueOf("file:")).append(f.getAbsolutePath()).toString();

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Renders and saves the canvas like saveCanvasAndFinish, but without closing the activity.
     */
    public void saveCanvasQuietly() {
        Bitmap finalBitmap = captureView(this.canvasLayout);
        Log.i("MY_BITMAP", "V:" + finalBitmap);
        saveBitmapQuietly(finalBitmap);


    }

    /**
     * Draws the view into an ARGB_8888 bitmap at its current width and height, which takes four
     * bytes per pixel. For example, 1080 × 1080 needs 4,665,600 bytes. A view that has not been
     * laid out has zero size, and createBitmap rejects that.
     */
    public Bitmap captureView(View view) {
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp;
    }

    /**
     * Adds the bitmap to the shared image collection under a random UUID title and returns its
     * content URI. startCrop uses that URI as input.
     */
    public Uri insertImageToGallery(Context context, Bitmap source) {


        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), source, UUID.randomUUID().toString() + ".png", "drawing");
        return Uri.parse(path);
    }

    /**
     * Back does not close the screen directly. It asks whether to save, and the two listeners
     * decide what happens next.
     */
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to save image ? ");
        builder.setPositiveButton("yes", new Main2DialogClickListener2(this));

        builder.setNegativeButton("No", new ExitDialogListener2(this));

        builder.create().show();
    }

    public void onCreate(Bundle savedInstanceState) {

        // The title request and the fullscreen flags have to come before setContentView, which
        // follows.
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main2);

        BottomNavigationView navView = (BottomNavigationView) findViewById(R.id.nav_view);
        // Marks the edit item as selected, since this screen is the editor.
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navView.getMenu().findItem(R.id.edit).setChecked(true);



        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The views are looked up before checkBackgroundPermission, so they are already bound when
        // a picker result writes into mainImage.
        this.editTextInput = (EditText) findViewById(R.id.edittext);
        this.addTextIcon = (ImageView) findViewById(R.id.addtext);
        this.canvasLayout = (FrameLayout) findViewById(R.id.frameLayout);
        this.mainImage = (ImageView) findViewById(R.id.image);
        this.overlayImage = (ImageView) findViewById(R.id.imageView2);
        this.textView1 = (TextView) findViewById(R.id.tv1);
        this.textView2 = (TextView) findViewById(R.id.tv2);
        this.textView3 = (TextView) findViewById(R.id.tv3);
        this.textView4 = (TextView) findViewById(R.id.tv4);

        checkBackgroundPermission();

        this.addTextIcon.setOnClickListener(new AddTextClickListener4(this));
        // Each of the four text views and the overlay image gets its own touch listener, which
        // receives this activity.
        this.textView1.setOnTouchListener(new Main2XDragListener(this));

        this.textView2.setOnTouchListener(new Main2YDragListener(this));

        this.textView3.setOnTouchListener(new DragTouchListener8(this));

        this.textView4.setOnTouchListener(new MainTouchListener(this));

        this.overlayImage.setOnTouchListener(new MainTouchListener2(this));

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The palatte item is inflated from the menu but always hidden on this screen.
        menu.findItem(R.id.palatte).setVisible(false);
        return true;
    }

    /**
     * The answer to the crop's storage request (code 0) starts the crop once pendingUri is set.
     * Only the first entry of grantResults is checked, and pendingUri is not cleared here.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0 && this.pendingUri != null && grantResults.length > 0 && grantResults[0] == 0) {
            startCrop(this.pendingUri);
        }
    }

    /**
     * Same as showFileNameDialog, except the OK button runs ExitDialogListener.
     */
    public void showNameDialog() {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);

        ad.setTitle(Html.fromHtml("<font color='#000000'>"
                + "  </font>"));


        this.fileNameInput = new EditText(getApplicationContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        this.fileNameInput.setLayoutParams(lp);
        int randomNumber = Math.abs(new Random().nextInt());
        this.fileNameInput.setText("MEMES_" + randomNumber);
        // These changes alter the LayoutParams object already set on the EditText.
        lp.gravity = Gravity.TOP;
        lp.width = 100;
        lp.height = 100;
        ad.setView(this.fileNameInput);
        ad.setPositiveButton(Html.fromHtml("<font color='#000000'>"
                + "OK</font>"), new ExitDialogListener(this));

        ad.show();
    }
}
