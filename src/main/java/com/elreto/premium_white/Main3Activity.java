/*
 * Runs an image-editing screen built around a FrameLayout canvas. The canvas holds a top and a
 * bottom image, each paired with a label that is hidden once a gallery picture fills that slot,
 * plus a center image and four labels with their own touch listeners. The canvas can be flattened
 * into a bitmap and saved as a JPEG or shared. Menu items in onOptionsItemSelected open dialogs
 * whose buttons are wired to listener objects in app.ui, each constructed with this activity,
 * while the public fields here hold the shared state. Pictures arrive through onActivityResult:
 * gallery picks use request code 2 plus a stored slot name, and crops use the CropImage pick,
 * permission and crop round trip, steered by activeTarget.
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

import app.ui.BackgroundHighlightListener;
import app.ui.ClosePageDialogListener;
import app.ui.FinishActivityDialogListener;
import app.ui.Main3DialogListener;
import app.ui.TopTextClickListener;
import app.ui.Main3BottomClickListener;
import app.ui.AddTextClickListener;
import app.ui.DragTouchListener;
import app.ui.DragTextTouchListener;
import app.ui.DragTouchListener2;
import app.ui.AltDragTouchListener;
import app.ui.DragTouchListener3;
import app.ui.SelectImageOneListener;
import app.ui.SelectImageTwoListener;
import app.ui.SaveImageClickListener;
import app.ui.DialogConfirmListener;
import app.ui.DismissClearListener;
import app.ui.DismissResetListener;
import app.ui.DismissImageListener;
import app.ui.WindowBackgroundToggleListener2;
import app.ui.Main3ColorListener;
import app.ui.Main3DismissClickListener;
import app.ui.BottomMenuListener;
import app.ui.PickImageListener;
import app.ui.Main3ActionClickListener;
import app.ui.Main3AltActionClickListener;
import app.ui.DialogBackgroundListener2;
import app.ui.FontSizeSeekListener2;
import app.ui.TextSelectionListener2;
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

public class Main3Activity extends AppCompatActivity {


    /**
     * canvasLayout is the view that viewToBitmap and the share branch render, so whatever sits
     * inside it is what ends up in a saved or shared picture.
     */
    public FrameLayout canvasLayout;
    public ImageView topImage, bottomImage, centerImage;
    public ImageView addTextButton;
    public Button cropButton;
    public Button actionButton;
    public SeekBar seekBar;
    /**
     * Created during field initialization, before onCreate runs, so the listener holds this
     * activity from construction on; onCreate only attaches it to the bottom navigation.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomMenuListener(this);

    public float dragOffsetX, dragOffsetY;
    public FirebaseAnalytics analytics;
    public EditText editText;

    public TextView topLabel;
    public TextView bottomLabel;
    public ImageView cropImage1, cropImage2, cropImage3, cropImage4;
    public TextView label1, label2, label3, label4;
    /**
     * colorValue starts at 0 and is the initial color handed to each of the three AmbilWarnaDialog
     * pickers further down.
     */
    public int label1Size, label2Size, label3Size, label4Size, colorValue;
    /**
     * Picks which slot a finished crop replaces: "image1" means topImage, "image2" means
     * bottomImage, and any other value, including the default "nothing", makes onActivityResult
     * ignore the crop result.
     */
    public String activeTarget = "nothing";
    /**
     * Holds the Uri of the most recent gallery pick returned under request code 2, before it is
     * shown in the slot named by the stored "from" value.
     */
    public Uri selectedUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; the framework throws if window
        // features are requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main3);


        BottomNavigationView navigationView = (BottomNavigationView) findViewById(R.id.nav_view);
        navigationView.setOnNavigationItemSelectedListener(navListener);
        // Setting the listener does not select anything, so the edit item is checked here by hand.
        MenuItem menuItem = navigationView.getMenu().findItem(R.id.edit);
        menuItem.setChecked(true);



        // A VmPolicy built with no options has no detections or penalties, and setting it replaces
        // the VM policy that was active, so StrictMode VM checks such as file Uri exposure stop
        // reporting for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        // The analytics instance is used only at the end of a successful save, to log the running
        // save count.
        analytics = FirebaseAnalytics.getInstance(this);

        editText = (EditText) findViewById(R.id.edittext);
        addTextButton = (ImageView) findViewById(R.id.addtext);

        // START CODE FOR RELATIVELAYOUT AND FRAMELAYOUT

        canvasLayout = (FrameLayout) findViewById(R.id.frameLayout);
        topImage = (ImageView) findViewById(R.id.imageViewTop);
        bottomImage = (ImageView) findViewById(R.id.imageViewBottom);
        centerImage = (ImageView) findViewById(R.id.imageView2);

        label1 = (TextView) findViewById(R.id.tv1);
        label2 = (TextView) findViewById(R.id.tv2);
        label3 = (TextView) findViewById(R.id.tv3);
        label4 = (TextView) findViewById(R.id.tv4);


        topLabel = (TextView) findViewById(R.id.textViewtop);
        bottomLabel = (TextView) findViewById(R.id.textViewbottom);




        // Both labels get click listeners constructed with this activity. Later code treats a GONE
        // label as the sign that its slot holds a picture, which the palette and crop menu items
        // test for.
        topLabel.setOnClickListener(new TopTextClickListener(this));
        bottomLabel.setOnClickListener(new Main3BottomClickListener(this));


        addTextButton.setOnClickListener(new AddTextClickListener(this));


        // END CODE FOR RELATIVELAYOUT AND FRAMELAYOUT

        //START CODE TO MOVE TEXTVIEW AND IMAGE

        label1.setOnTouchListener(new DragTouchListener(this));

        // Each of the four labels gets its own touch listener class rather than one shared
        // instance, and the center image gets another; all are constructed with this activity.
        label2.setOnTouchListener(new DragTextTouchListener(this));

        label3.setOnTouchListener(new DragTouchListener2(this));

        label4.setOnTouchListener(new AltDragTouchListener(this));


        centerImage.setOnTouchListener(new DragTouchListener3(this));


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    //FUNCTION FOR SELECTING PHOTO FORM GALLERY
    public void onSelectImageClick(View view) {
        // Launches the library's image picker. Its answer returns to onActivityResult under
        // CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE, which starts the crop chain.
        CropImage.startPickImageActivity(this);
    }

    /**
     * Stores "bottom" under the key "from" in the FROM_VALUE preferences and then opens the
     * gallery. Both slot pickers use the same request code, so onActivityResult reads this value
     * back to know which slot the returned picture belongs to.
     */
    public final void pickBottomImage() {

        //store the value received from image dialog when multiple buttons are connected to activity
        SharedPreferences ru = getSharedPreferences("FROM_VALUE", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = ru.edit();
        editor2.putString("from", "bottom");
        // commit writes synchronously, so the slot name is already stored when the gallery starts
        // and when its result is read.
        editor2.commit();

        //intent for opening the gallery
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2 is also used for the storage permission requests below, but those answers
        // go to onRequestPermissionsResult rather than here, so the two uses do not collide.
        startActivityForResult(intent, 2);
    }

    /**
     * Works like pickBottomImage but stores "top", so the returned picture goes into topImage and
     * topLabel is hidden.
     */
    public final void pickTopImage() {

        //store the value received from image dialog when multiple buttons are connected to activity
        SharedPreferences ru = getSharedPreferences("FROM_VALUE", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = ru.edit();
        editor2.putString("from", "top");
        editor2.commit();

        //intent for opening the gallery
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    //ADD COLORPALETTE, SAVE AND SHARE TO MENUITEM
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Opens the image-source dialog only when storage access is already granted. Otherwise the
        // request is made with code 2, which onRequestPermissionsResult does not act on, so the
        // user has to choose the item again after granting.
        if (id == R.id.image) {
            checkImagePermission();
            return true;
        }
        if (id == R.id.palatte) {
            // The removal dialog opens when at least one slot holds a picture (its label is GONE)
            // or the center image is visible. For example, both labels visible and the center
            // image GONE leads to the toast instead.
            if (topLabel.getVisibility() == View.GONE || bottomLabel.getVisibility() == View.GONE || centerImage.getVisibility() == View.VISIBLE) {

                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.image_dialog);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed. Every
                // custom dialog in this class repeats these window steps.
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(wlp);


                Button btnremovetop = (Button) dialog.findViewById(R.id.btnremovetop);
                Button btnremovebottom = (Button) dialog.findViewById(R.id.btnremovebottom);

                Button btnimgremove = (Button) dialog.findViewById(R.id.btnimgremove);


                TextView tvbackgroung = (TextView) dialog.findViewById(R.id.tvbackground);
                TextView tvimage = (TextView) dialog.findViewById(R.id.tvimage);
                View view1 = dialog.findViewById(R.id.view1);

                SwitchCompat switchCompat = (SwitchCompat) dialog.findViewById(R.id.myswitch);


                // Only slots whose label is GONE get a remove button. For example, top GONE and
                // bottom visible reaches the second branch, which shows btnremovetop with the
                // background heading and divider, while btnremovebottom keeps the visibility set
                // in the layout.
                if (topLabel.getVisibility() == View.GONE && bottomLabel.getVisibility() == View.GONE) {

                    btnremovetop.setVisibility(View.VISIBLE);
                    btnremovebottom.setVisibility(View.VISIBLE);
                    tvbackgroung.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);


                } else if (topLabel.getVisibility() == View.GONE) {
                    btnremovetop.setVisibility(View.VISIBLE);

                    tvbackgroung.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);


                } else if (bottomLabel.getVisibility() == View.GONE) {

                    btnremovebottom.setVisibility(View.VISIBLE);
                    tvbackgroung.setVisibility(View.VISIBLE);

                    view1.setVisibility(View.VISIBLE);


                } else {
                    btnremovetop.setVisibility(View.GONE);
                    btnremovebottom.setVisibility(View.GONE);

                    tvbackgroung.setVisibility(View.GONE);

                    view1.setVisibility(View.GONE);
                }


                // The image-removal part shows only when centerImage has a drawable and is not
                // GONE. A drawable left on a hidden center image still keeps that part hidden.
                if (centerImage.getDrawable() == null) {

                    btnimgremove.setVisibility(View.GONE);

                   tvimage.setVisibility(View.GONE);

                } else if (centerImage.getVisibility() == View.GONE) {

                    btnimgremove.setVisibility(View.GONE);

                    tvimage.setVisibility(View.GONE);
                } else {
                    btnimgremove.setVisibility(View.VISIBLE);

                    tvimage.setVisibility(View.VISIBLE);
                }


                btnremovetop.setOnClickListener(new DismissClearListener(this, dialog));


                btnremovebottom.setOnClickListener(new DismissResetListener(this, dialog));


                btnimgremove.setOnClickListener(new DismissImageListener(this, dialog));
                switchCompat.setOnCheckedChangeListener(new WindowBackgroundToggleListener2(this, dialog));


                dialog.show();

                return true;
            } else {
                Toast.makeText(this, "Add image to delete!", Toast.LENGTH_LONG).show();
            }

            return true;

        }

        // This branch does not return, so control runs through the later id checks, none of which
        // match, and ends at super.onOptionsItemSelected.
        if (id == R.id.colorpalatte) {
            showColorPicker();
        }


        if (id == R.id.save) {

            showSaveDialog();

            return true;
        }

        if (id == R.id.share) {


            // Sharing renders through the drawing cache, not viewToBitmap. With UNSPECIFIED specs
            // the 800 and 600 values do not cap the size, so the layout reports its own desired
            // size and is laid out at the origin before the cache is built.
            FrameLayout frameLayout = canvasLayout;
            Bitmap bitmap = null;
            try {
                frameLayout.setDrawingCacheEnabled(true);
                frameLayout.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.UNSPECIFIED));

                frameLayout.layout(0, 0, frameLayout.getMeasuredWidth(), frameLayout.getMeasuredHeight());
                frameLayout.buildDrawingCache(true);

                // createBitmap copies the cache, so the bitmap stays valid after the cache is
                // turned off on the next step.
                bitmap = Bitmap.createBitmap(frameLayout.getDrawingCache());

                frameLayout.setDrawingCacheEnabled(false);
            } catch (Exception e) {
            }

            Log.i("MY_BITMAP", "B:" + bitmap);
            // Any exception during capture is swallowed and leaves bitmap null, which ends the
            // share here without sending anything.
            if (bitmap == null) {
                return true;
            }


            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
           // insertImage stores the bitmap in the shared media store and returns a content Uri
           // string, or null on failure. A null result stops the share with nothing sent.
           String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
            if (path == null) {
                return true;
            }
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));


            // The chooser lets the user pick the receiving app, and the image travels as
            // EXTRA_STREAM.
            startActivity(Intent.createChooser(share, "Select"));
            return true;
        }

        if (id == R.id.crop) {
            // Cropping is offered only for a slot that holds a gallery picture, meaning its image
            // has a drawable and its label is GONE; otherwise a toast is shown.
            if ((topImage.getDrawable() != null && topLabel.getVisibility() == View.GONE)
                    || (bottomImage.getDrawable() != null && bottomLabel.getVisibility() == View.GONE)) {

                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.crop_dialog);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(wlp);
                cropImage1 = (ImageView) dialog.findViewById(R.id.image1);
                cropImage2 = (ImageView) dialog.findViewById(R.id.image2);
                cropImage3 = (ImageView) dialog.findViewById(R.id.image3);
                cropImage4 = (ImageView) dialog.findViewById(R.id.image4);
                cropButton = (Button) dialog.findViewById(R.id.button);


                //setting the image to hidden


                cropImage3.setVisibility(View.GONE);
                // The crop dialog shows at most two candidates, one per slot, so the third and
                // fourth thumbnails stay hidden.
                cropImage4.setVisibility(View.GONE);

                cropImage1.setOnClickListener(new SelectImageOneListener(this));

                cropImage2.setOnClickListener(new SelectImageTwoListener(this));


                cropButton.setOnClickListener(new SaveImageClickListener(this, dialog));


                // Fills the thumbnails. Both slots filled shows both, only top filled hides
                // cropImage2, and only bottom filled hides cropImage1. The outer test already
                // requires at least one filled slot, so one of these three branches always runs.
                if (topImage.getDrawable() != null && topLabel.getVisibility() == View.GONE
                        && bottomImage.getDrawable() != null && bottomLabel.getVisibility() == View.GONE) {
                    cropImage1.setImageDrawable(topImage.getDrawable());
                    cropImage2.setImageDrawable(bottomImage.getDrawable());


                } else if (topImage.getDrawable() != null && topLabel.getVisibility() == View.GONE) {

                    cropImage1.setImageDrawable(topImage.getDrawable());

                    cropImage2.setVisibility(View.GONE);

                } else if (bottomImage.getDrawable() != null && bottomLabel.getVisibility() == View.GONE) {

                    cropImage1.setVisibility(View.GONE);

                    cropImage2.setImageDrawable(bottomImage.getDrawable());

                }


                dialog.show();

            } else {

                Toast.makeText(this, "Add Image to Crop", Toast.LENGTH_LONG).show();
            }


            return true;

        }


        // Items not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Guidelines are switched ON in the options before builder.start(this) starts the crop. The
     * result comes back in onActivityResult with request code 203.
     */
    public final void startCrop(Uri imageUri) {
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setMultiTouchEnabled(true);
        builder.start(this);

    }

    /**
     * Keeps a picked image Uri while READ_EXTERNAL_STORAGE is being requested. Nothing here clears
     * it, so it holds the last Uri that waited for permission.
     */
    public Uri pendingUri;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the answer to the crop's storage request (code 0) with a non-null pendingUri and a
        // first grant in grantResults leads to startCrop.
        if (requestCode == 0 && pendingUri != null) {
            // An empty grantResults array, as after a cancelled request, or a denial leaves the
            // picture uncropped with no message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCrop(pendingUri);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i("RESULT_CODE", "R:"+resultCode+"Q:"+requestCode);

        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            // When the check CropImage.isReadExternalStoragePermissionsRequired(this, imageUri) is
            // true, the crop waits. The Uri is kept in pendingUri and cropping resumes in
            // onRequestPermissionsResult after READ_EXTERNAL_STORAGE is granted. Below API 23 no
            // request is made, so no crop starts from this branch.
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                pendingUri = imageUri;
                // request permissions and handle the result in onRequestPermissionsResult()
                if (Build.VERSION.SDK_INT >= 23)
                    this.requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            0);
            } else {
                startCrop(imageUri);
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The CropResult is read from the returned intent, but its Uri is used only when the
            // crop ended with RESULT_OK and activeTarget names a slot.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                if (activeTarget.equals("image1")) {
                    topImage.setImageURI(result.getUri());

                    topImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Setting bottomImage to its own drawable leaves that picture unchanged. Only
                    // its scale type is set to FIT_XY, so both slots stretch the same way after a
                    // top crop.
                    bottomImage.setImageDrawable(bottomImage.getDrawable());
                    bottomImage.setScaleType(ImageView.ScaleType.FIT_XY);


                } else if (activeTarget.equals("image2")) {
                    // The mirror case: the top picture stays as it was, and the cropped Uri
                    // replaces the bottom one.
                    topImage.setImageDrawable(topImage.getDrawable());

                    topImage.setScaleType(ImageView.ScaleType.FIT_XY);

                    bottomImage.setImageURI(result.getUri());
                    bottomImage.setScaleType(ImageView.ScaleType.FIT_XY);

                }


            }

        }
        // Gallery picks from the two slot pickers need RESULT_OK and a non-null intent, so a
        // cancelled pick leaves every slot as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                if (data != null) {
                    selectedUri = data.getData();


                    SharedPreferences ru = getSharedPreferences("FROM_VALUE", MODE_PRIVATE);

                    // The default "" matches no branch, so a pick with no stored slot name changes
                    // nothing. For "top", both slot backgrounds become transparent, the picture
                    // loads into topImage, and topLabel is set to GONE.
                    String from  = ru.getString("from", "");
                    Log.i("FROM_VALUE", "F:"+from);

                    if (from.equals("top")) {
                        topImage.setBackgroundColor(Color.TRANSPARENT);
                        bottomImage.setBackgroundColor(Color.TRANSPARENT);
                        topImage.setImageURI(selectedUri);
                        topLabel.setVisibility(View.GONE);
                    } else if (from.equals("bottom")) {

                        topImage.setBackgroundColor(Color.TRANSPARENT);
                        bottomImage.setBackgroundColor(Color.TRANSPARENT);
                        bottomImage.setImageURI(selectedUri);
                        bottomLabel.setVisibility(View.GONE);
                    } else if (from.equals("image")) {
                        centerImage.setVisibility(View.VISIBLE);
                        centerImage.setImageURI(selectedUri);
                    }

                }


            }

        }

    }


    //METHOD FOR SAVE AND SAVE IMAGE QUIETLY
    public void saveCanvasImage() {
        // Renders canvasLayout at its current on-screen size and writes the result to a file; on
        // success the save method finishes this activity.
        Bitmap bitmap = viewToBitmap(canvasLayout);
        Log.i("MY_BITMAP", "V:"+bitmap);
        saveBitmapToFolder(bitmap);
    }

    public EditText fileNameEdit;

    /**
     * Builds the file-name prompt. A new EditText replaces fileNameEdit and is prefilled with
     * "MEMES_" plus a random number, for example "MEMES_48213", and the OK button goes to
     * DialogConfirmListener.
     */
    public void showSaveDialog() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle(Html.fromHtml("<font color='#000000'>  </font>"));
        fileNameEdit = new EditText(getApplicationContext());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        fileNameEdit.setLayoutParams(lp);
        Random rn = new Random();
        int randomNumber = rn.nextInt();
        randomNumber = Math.abs(randomNumber);
        fileNameEdit.setText("MEMES_" + randomNumber);
        lp.gravity = Gravity.TOP;
        lp.width = 100;
        lp.height = 100;

        alert.setView(fileNameEdit);

        alert.setPositiveButton(Html.fromHtml("<font color='#000000'>OK</font>"), new DialogConfirmListener(this));


        alert.show();
    }

    /**
     * On API 23 and above, both read and write storage must be granted. In that case the source
     * dialog opens and true is returned; otherwise both permissions are requested with code 2 and
     * false is returned. Below 23 the dialog always opens, and the return value tells whether
     * either permission is granted.
     */
    public boolean checkImagePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG_CHECK", "Permission is already granted");
                showImageSourceDialog();
                return true;
            } else {
                Log.v("TAG_CHECK", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG_CHECK", "Permission is granted");
            showImageSourceDialog();
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Uses the same permission gate as checkImagePermission, but passing it leads to
     * pickBottomImage.
     */
    public boolean checkBottomPickPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG_CHECK", "Permission is already granted");
                pickBottomImage();
                return true;
            } else {
                Log.v("TAG_CHECK", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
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
     * Uses the same permission gate again, this time leading to pickTopImage.
     */
    public boolean checkTopPickPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG_CHECK", "Permission is already granted");
                pickTopImage();
                return true;
            } else {
                Log.v("TAG_CHECK", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG_CHECK", "Permission is granted");
            pickTopImage();
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Builds the add-image dialog. The remove button shows only when centerImage has a drawable
     * and is not GONE, using the same test as the palette dialog. Each button and the switch get a
     * listener that receives both this activity and the dialog.
     */
    public final void showImageSourceDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.camera_dialog_two);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        Button brnimage = (Button) dialog.findViewById(R.id.btnimage);


        Button btnimgremove = (Button) dialog.findViewById(R.id.btnimgremove);
        Button btnaddtop = (Button) dialog.findViewById(R.id.btnaddtop);

        Button btnaddbottom = (Button) dialog.findViewById(R.id.btnaddbottom);

        SwitchCompat switchCompat = (SwitchCompat) dialog.findViewById(R.id.myswitch);



        if(centerImage.getDrawable() == null) {

            btnimgremove.setVisibility(View.GONE);
        }else if(centerImage.getVisibility() == View.GONE){
            btnimgremove.setVisibility(View.GONE);
        }else{
            btnimgremove.setVisibility(View.VISIBLE);
        }

        btnimgremove.setOnClickListener(new Main3DismissClickListener(this, dialog));


        brnimage.setOnClickListener(new PickImageListener(this, dialog));

        btnaddtop.setOnClickListener(new Main3ActionClickListener(this, dialog));
        btnaddbottom.setOnClickListener(new Main3AltActionClickListener(this, dialog));
        switchCompat.setOnCheckedChangeListener(new DialogBackgroundListener2(this, dialog));
        dialog.show();
    }


    /**
     * The three pickers all start from colorValue and differ only in the listener that receives
     * the chosen color.
     */
    public void showColorPicker() {
        AmbilWarnaDialog picker = new AmbilWarnaDialog(this, colorValue, new Main3ColorListener(this));
        picker.show();
    }

    public void showTopColorPicker() {
        AmbilWarnaDialog picker = new AmbilWarnaDialog(this, colorValue, new BackgroundHighlightListener(this));
        picker.show();
    }

    public void showBottomColorPicker() {
        AmbilWarnaDialog picker = new AmbilWarnaDialog(this, colorValue, new TextSelectionListener2(this));
        picker.show();
    }


    public String selectedText = "";
    /**
     * Like navListener, this is created during field initialization with this activity.
     */
    public SeekBar.OnSeekBarChangeListener seekListener = new FontSizeSeekListener2(this);
    /**
     * savedPath is the absolute path of the last file written by either save method; it is set
     * only after the write succeeds.
     */
    public String savedPath;

    //FUNCTION FOR ON BACK PRESSED WHEN THE USER WANTS TO EXIT
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back alone does not leave the screen; leaving
        // depends on the listener behind one of the two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to save image ? ");
        builder.setPositiveButton("yes", new ClosePageDialogListener(this));
        builder.setNegativeButton("No", new FinishActivityDialogListener(this));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Renders the same way as saveCanvasImage, but the quiet writer leaves the activity open
     * afterwards.
     */
    public void saveCanvasImageQuietly() {
        Bitmap bitmap = viewToBitmap(canvasLayout);
        Log.i("MY_BITMAP", "V:"+bitmap);
        saveBitmapToFolderQuietly(bitmap);
    }

    public Bitmap viewToBitmap(View view) {
        // Uses the view's current laid-out size, so Bitmap.createBitmap throws
        // IllegalArgumentException when the width or height is 0, as before the first layout.
        // ARGB_8888 takes 4 bytes per pixel, so a 1080×1350 canvas needs about 5.8 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public String saveBitmapToFolder(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The JPEG is encoded at quality 90 into memory first, and those bytes are what the file
        // receives below.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        // The target folder sits at the root of external storage, and mkdirs also creates any
        // missing parent folders.
        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + "/Memes Directory");
        Log.i("WALLPAPER_DIR", "W:"+wallpaperDirectory);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            Log.i("dirrrrrr", "" + wallpaperDirectory.mkdirs());

            wallpaperDirectory.mkdirs();
        }

        try {
            // fileNameEdit must already exist, which only the two name dialogs ensure. The name is
            // the typed text plus ".jpg", for example "MEMES_48213.jpg". If that file exists,
            // createNewFile returns false and FileOutputStream truncates it, so the old picture is
            // overwritten.
            File f = new File(wallpaperDirectory, fileNameEdit.getText() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            MediaScannerConnection.scanFile(this, new String[]{f.getPath()}, new String[]{"image/jpeg"}, null);
            fo.close();
            savedPath = f.getAbsolutePath();
            Log.i("TAG_IMAGE", "File Saved::--->" + f.getAbsolutePath());
            Toast toast = Toast.makeText(getApplicationContext(), "Saved to " + f.getAbsolutePath(), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 500);
            toast.show();
            AppUtils.scanMediaFile(this, new File(savedPath));

            // Count the saved images and log the event to Firebase Analytics
            SharedPreferences prefs = getSharedPreferences("SavedImage", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // The stored count is read, raised by one and committed; both branches do the same.
            // For example, a stored 4 becomes 5 and is logged as ITEM_ID "5", and a first save
            // stores 1.
            int count = prefs.getInt("ImageCount", 0);

            if (count == 0) {
                count += 1;
                editor.putInt("ImageCount", count);
            } else {
                count += 1;
                editor.putInt("ImageCount", count);

            }
            editor.commit();
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(count));
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Image_Saved");
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);


            // The activity closes only after a successful write. On IOException it stays open and
            // the method returns "".
            finish();

            // Callers get the path prefixed with "file:", or "" if writing failed.
            return "file:" + f.getAbsolutePath();

        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return "";
    }

    /**
     * Same steps as saveBitmapToFolder, including the toast, media scans and counter, but without
     * finish, so the screen stays open.
     */
    public String saveBitmapToFolderQuietly(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + "/Memes Directory");
        Log.i("WALLPAPER_DIR", "W:"+wallpaperDirectory);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            Log.i("dirrrrrr", "" + wallpaperDirectory.mkdirs());
            wallpaperDirectory.mkdirs();
        }

        try {
            File f = new File(wallpaperDirectory, fileNameEdit.getText() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            MediaScannerConnection.scanFile(this, new String[]{f.getPath()}, new String[]{"image/jpeg"}, null);
            fo.close();
            savedPath = f.getAbsolutePath();
            Log.i("TAG_IMAGE", "File Saved::--->" + f.getAbsolutePath());

            Toast toast = Toast.makeText(getApplicationContext(), "Saved to " + f.getAbsolutePath(), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 500);
            toast.show();
            AppUtils.scanMediaFile(this, new File(savedPath));

            // Count the saved images and log the event to Firebase Analytics
            SharedPreferences prefs = getSharedPreferences("SavedImage", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            int count = prefs.getInt("ImageCount", 0);

            if (count == 0) {
                count += 1;
                editor.putInt("ImageCount", count);
            } else {
                count += 1;
                editor.putInt("ImageCount", count);

            }
            editor.commit();
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(count));
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Image_Saved");
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

            return "file:" + f.getAbsolutePath();

        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return "";
    }

    /**
     * Inserts the bitmap into the media store under a random UUID title ending in ".png" with the
     * description "drawing", and returns the parsed Uri of the stored entry.
     */
    public Uri insertBitmapIntoMediaStore(Context context, final Bitmap source) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String uuid = UUID.randomUUID().toString();
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), source, uuid + ".png", "drawing");
        return Uri.parse(path);
    }

    /**
     * Builds the same name prompt as showSaveDialog and again replaces fileNameEdit, but its OK
     * button goes to Main3DialogListener instead.
     */
    public void showFileNameDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle(Html.fromHtml("<font color='#000000'>  </font>"));
        fileNameEdit = new EditText(getApplicationContext());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        fileNameEdit.setLayoutParams(lp);
        Random rn = new Random();
        int randomNumber = rn.nextInt();
        randomNumber = Math.abs(randomNumber);
        fileNameEdit.setText("MEMES_" + randomNumber);
        lp.gravity = Gravity.TOP;
        lp.width = 100;
        lp.height = 100;

        alert.setView(fileNameEdit);

        alert.setPositiveButton(Html.fromHtml("<font color='#000000'>OK</font>"), new Main3DialogListener(this));


        alert.show();
    }


}
