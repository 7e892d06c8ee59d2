/*
 * Drives the meme maker end to end under Robolectric, playing both the user and the system around
 * the four editor activities. Each test reaches its editor the way a user does: Home, the FAB,
 * Create memes, a layout, then Next. It then answers whatever the editor started: permission
 * requests, gallery picks fed with generated PNG files, the cropper, the colour picker and share
 * intents. The helpers share Robolectric's per-activity queue of started-for-result requests and
 * consume it in order, so every answerPick takes the next pending request. Calling allowStorage
 * before openEditor decides whether the editor asks for storage at all.
 */
package com.elreto.premium_white;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Issue 14: the meme maker (J53-J63), from Home's "Create memes" into the four editors. The
 * editors show picked and cropped pictures with ImageView.setImageURI, which decodes the file
 * through ImageDecoder; {@link FileImageDecoder} is the platform's part Robolectric lacks there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MemeMakerJobsTest.FileImageDecoder.class)
public class MemeMakerJobsTest {

    /**
     * The platform's ImageDecoder for a file descriptor (how ImageView.setImageURI opens a file or
     * content uri from Android 9 on): Robolectric's legacy ImageDecoder decodes streams only, and
     * has no form of this call for Android 12 on, so the descriptor is read as a stream.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 28)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Only the descriptor form of nCreate is replaced, and only from API 31; the descriptor is
         * wrapped as a stream and handed to the stream decoder, which does the actual decoding.
         */
        @Implementation(minSdk = 31)
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) {
            // The length and preferAnimation arguments are not used, because the stream is read
            // from the descriptor's current position to its end. The byte array is the scratch
            // buffer the stream decoder reads through.
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[16384], source);
        }
    }

    /**
     * Every test needs AppHost started before its first startApp or openEditor call.
     */
    @Before
    public void setUp() {
        AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.stop();
    }

    /** J53: the FAB shows "Create memes"; Next without a layout asks for one, with one opens its editor. */
    @Test
    public void createMemesOpensChosenLayout() {
        RegularHome home = AppHost.startApp();
        // The Create memes button stays hidden until the FAB is pressed; pressing the FAB is what
        // reveals it.
        assertEquals(View.GONE, home.createMemesButton.getVisibility());
        home.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, home.createMemesButton.getVisibility());
        home.createMemesButton.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // Pressing Next with no layout selected only shows a toast; the chooser stays open and
        // nothing is started.
        chooser.findViewById(R.id.button).performClick();
        assertEquals("Please Select Layout", ShadowToast.getTextOfLatestToast());
        assertTrue(chooser.isShowing());
        assertNull(AppHost.nextStarted());
        // Two layouts are tapped in turn and the later one wins: image3 leads to Main4Activity,
        // which is the three-slot editor.
        chooser.findViewById(R.id.image1).performClick();
        chooser.findViewById(R.id.image3).performClick();
        chooser.findViewById(R.id.button).performClick();
        assertFalse(chooser.isShowing());
        assertNotNull(AppHost.follow(Main4Activity.class));
    }

    /**
     * J54: single image. The first visit asks for storage; once allowed, the toolbar's image item
     * and "background image" open the gallery, and the pick fills the image. With storage allowed
     * the editor opens the gallery on its own.
     */
    @Test
    public void singleImageMeme() {
        Main2Activity editor = openEditor(R.id.image1, Main2Activity.class);
        // This test grants nothing beforehand, so on a first visit the editor's first action is to
        // request storage.
        ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        allow(editor, asked);
        // The permission request was consumed inside allow. The null shows that once storage is
        // granted the editor starts nothing further on its own; the gallery opens only through the
        // toolbar in the next steps.
        assertNull(startedForResult(editor));

        shadowOf(editor).clickMenuItem(R.id.image);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnbackground).performClick();
        answerPick(editor, image("one", 40, 30));
        // Each picture gets a different width, so the width of the shown bitmap tells which pick
        // reached which view: 40 here means "one" filled mainImage.
        assertEquals(40, bitmapOf(editor.mainImage).getWidth());

        // Storage is now granted from the earlier request, so the second editor opens the gallery
        // by itself; answerPick can answer it without any click first.
        Main2Activity again = openEditor(R.id.image1, Main2Activity.class);
        answerPick(again, image("two", 50, 20));
        assertEquals(50, bitmapOf(again.mainImage).getWidth());
    }

    /** J55: top and bottom; tapping a slot's placeholder picks its image and hides the placeholder. */
    @Test
    public void topBottomMeme() {
        // Granting storage before the editor opens means no permission request sits in the queue
        // ahead of the gallery requests.
        allowStorage();
        Main3Activity editor = openEditor(R.id.image2, Main3Activity.class);
        // Each placeholder click starts its own pick, and answerPick answers that pick before the
        // next placeholder is clicked, so each answer goes to the slot that asked for it.
        editor.topLabel.performClick();
        answerPick(editor, image("top", 40, 30));
        editor.bottomLabel.performClick();
        answerPick(editor, image("bottom", 50, 20));
        // The widths 40 and 50 identify the pictures: top got "top" and bottom got "bottom", not
        // the reverse.
        assertEquals(40, bitmapOf(editor.topImage).getWidth());
        assertEquals(50, bitmapOf(editor.bottomImage).getWidth());
        assertEquals(View.GONE, editor.topLabel.getVisibility());
        assertEquals(View.GONE, editor.bottomLabel.getVisibility());
    }

    /** J56: left, right and bottom, each from its placeholder. */
    @Test
    public void leftRightBottomMeme() {
        allowStorage();
        Main4Activity editor = openEditor(R.id.image3, Main4Activity.class);
        editor.leftLabel.performClick();
        answerPick(editor, image("left", 40, 30));
        editor.rightLabel.performClick();
        answerPick(editor, image("right", 50, 20));
        editor.bottomLabel.performClick();
        answerPick(editor, image("bottom", 60, 20));
        // Widths 40, 50 and 60 map one to one onto left, right and bottom, so a swapped slot would
        // fail here.
        assertEquals(40, bitmapOf(editor.leftImage).getWidth());
        assertEquals(50, bitmapOf(editor.rightImage).getWidth());
        assertEquals(60, bitmapOf(editor.bottomImage).getWidth());
        assertEquals(View.GONE, editor.leftLabel.getVisibility());
        assertEquals(View.GONE, editor.rightLabel.getVisibility());
        assertEquals(View.GONE, editor.bottomLabel.getVisibility());
    }

    /** J57: the 2x2 grid; the four placeholders, and a slot again through the image dialog. */
    @Test
    public void twoByTwoMeme() {
        allowStorage();
        Main5Activity editor = openEditor(R.id.image4, Main5Activity.class);
        editor.textLeft.performClick();
        answerPick(editor, image("left", 40, 30));
        editor.textRight.performClick();
        answerPick(editor, image("right", 50, 20));
        editor.textBotLeft.performClick();
        answerPick(editor, image("botleft", 60, 20));
        editor.textBotRight.performClick();
        answerPick(editor, image("botright", 70, 20));
        assertEquals(40, bitmapOf(editor.imageViewLeft).getWidth());
        assertEquals(50, bitmapOf(editor.imageViewRight).getWidth());
        assertEquals(60, bitmapOf(editor.imageViewBotLeft).getWidth());
        assertEquals(70, bitmapOf(editor.imageViewBotRight).getWidth());

        // The dialog's btntopright button refills a slot that is already filled. Width 80 lands in
        // imageViewRight while imageViewLeft keeps 40, which shows only the chosen slot changed.
        shadowOf(editor).clickMenuItem(R.id.image);
        ShadowDialog.getLatestDialog().findViewById(R.id.btntopright).performClick();
        answerPick(editor, image("right2", 80, 20));
        assertEquals(80, bitmapOf(editor.imageViewRight).getWidth());
        assertEquals(40, bitmapOf(editor.imageViewLeft).getWidth());
    }

    /**
     * J58: the single image's dialog puts, replaces and removes the picture and sets and clears a
     * plain background colour (AmbilWarna's OK and Cancel).
     */
    @Test
    public void slotImagesAndBackgroundColour() {
        allowStorage();
        Main2Activity editor = openEditor(R.id.image1, Main2Activity.class);
        answerPick(editor, image("first", 40, 30));
        // The remove button is shown only while mainImage holds a picture, and at this point it
        // does.
        Dialog dialog = imageDialog(editor);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnbgremove).getVisibility());
        dialog.findViewById(R.id.btnbackground).performClick();
        answerPick(editor, image("second", 50, 20));
        assertEquals(50, bitmapOf(editor.mainImage).getWidth());

        // Every imageDialog call opens a fresh dialog from the toolbar, so each one reflects the
        // state at that moment: after the removal, its remove button is hidden.
        imageDialog(editor).findViewById(R.id.btnbgremove).performClick();
        assertNull(editor.mainImage.getDrawable());
        assertEquals(View.GONE, imageDialog(editor).findViewById(R.id.btnbgremove).getVisibility());

        // This is the dialog opened at the previous assertion, so it needs no further menu click.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnbackgroundcolor).performClick();
        AlertDialog picker = pickColour(Color.RED);
        press(picker, DialogInterface.BUTTON_POSITIVE);
        // A colour chosen with OK is set as mainImage's background, not as its drawable.
        assertEquals(Color.RED, backgroundOf(editor.mainImage));

        // Clearing the colour leaves no red background; backgroundOf reports a null background as
        // TRANSPARENT.
        imageDialog(editor).findViewById(R.id.btnbgremovecolor).performClick();
        assertEquals(Color.TRANSPARENT, backgroundOf(editor.mainImage));

        // When the palette item's picker is closed with Cancel, the background stays TRANSPARENT
        // even though red was touched in the picker.
        shadowOf(editor).clickMenuItem(R.id.colorpalatte);
        press(pickColour(Color.RED), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Color.TRANSPARENT, backgroundOf(editor.mainImage));
    }

    /**
     * J58 on the grid: the remove dialog offers and removes the filled slots; the palette colours
     * all four slots in place of their pictures.
     */
    @Test
    public void gridRemoveAndSlotColours() {
        allowStorage();
        Main5Activity editor = openEditor(R.id.image4, Main5Activity.class);
        // On the grid with no picture, this item shows a toast instead of the remove dialog.
        shadowOf(editor).clickMenuItem(R.id.palatte);
        assertEquals("Add image to delete!", ShadowToast.getTextOfLatestToast());
        editor.textLeft.performClick();
        answerPick(editor, image("left", 40, 30));
        editor.textBotRight.performClick();
        answerPick(editor, image("botright", 50, 20));

        shadowOf(editor).clickMenuItem(R.id.palatte);
        Dialog remove = ShadowDialog.getLatestDialog();
        // The remove dialog offers a button only for filled slots: left and bottom-right were
        // filled, right was not.
        assertEquals(View.VISIBLE, remove.findViewById(R.id.btnremoveleft).getVisibility());
        assertEquals(View.GONE, remove.findViewById(R.id.btnremoveright).getVisibility());
        assertEquals(View.VISIBLE, remove.findViewById(R.id.btnremovebotright).getVisibility());
        // Removing the left picture brings back its placeholder, while the bottom-right picture
        // (width 50) stays in place.
        remove.findViewById(R.id.btnremoveleft).performClick();
        assertEquals(View.VISIBLE, editor.textLeft.getVisibility());
        assertEquals(50, bitmapOf(editor.imageViewBotRight).getWidth());

        // Choosing a colour clears every slot's drawable and paints all four backgrounds red, the
        // filled slot included.
        shadowOf(editor).clickMenuItem(R.id.colorpalatte);
        press(pickColour(Color.RED), DialogInterface.BUTTON_POSITIVE);
        for (ImageView slot : new ImageView[]{editor.imageViewLeft, editor.imageViewRight, editor.imageViewBotLeft, editor.imageViewBotRight}) {
            assertNull(slot.getDrawable());
            assertEquals(Color.RED, backgroundOf(slot));
        }
    }

    /** J59: crop the right image of three: choose it in the crop dialog, crop, the result replaces it. */
    @Test
    public void cropOneImage() {
        allowStorage();
        Main4Activity editor = openEditor(R.id.image3, Main4Activity.class);
        editor.leftLabel.performClick();
        answerPick(editor, image("left", 40, 30));
        editor.rightLabel.performClick();
        answerPick(editor, image("right", 60, 40));

        shadowOf(editor).clickMenuItem(R.id.crop);
        Dialog choose = ShadowDialog.getLatestDialog();
        // With only left and right filled, the choice image3 is hidden from the crop dialog.
        assertEquals(View.GONE, choose.findViewById(R.id.image3).getVisibility());
        choose.findViewById(R.id.image2).performClick();
        choose.findViewById(R.id.button).performClick();
        // 203 is the request code the cropper is started with; permission requests and gallery
        // picks use other codes.
        ShadowActivity.IntentForResult started = startedForResult(editor);
        assertEquals(203, started.requestCode);
        // The cropper is launched from the intent the editor really built, so the crop options
        // come from the app itself.
        CropImageActivity cropper = AppHost.launch(started.intent);
        // The cropper has to be laid out before its Crop button exists and can crop.
        settle();
        // The cropper's button is found by its label, because its view id is not used here.
        findButton(cropper.getWindow().getDecorView(), "Crop").performClick();
        assertTrue(cropper.isFinishing());
        // The cropper's own result code and data are handed back to the editor as if the system
        // had delivered them.
        shadowOf(editor).receiveResult(started.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Bitmap cropped = bitmapOf(editor.rightImage);
        // A 60x40 picture yields a square that is narrower than 60, so the width shows that the
        // cropped result, not the original, now fills rightImage.
        assertTrue(cropped.getWidth() < 60);
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertEquals(40, bitmapOf(editor.leftImage).getWidth());
    }

    /**
     * J59's rules: no image gives "Add Image to Crop"; the crop dialog's button before a picture is
     * chosen does nothing.
     */
    @Test
    public void cropNeedsAnImageAndAChoice() {
        allowStorage();
        Main2Activity single = openEditor(R.id.image1, Main2Activity.class);
        // The editor is checked for a picture before the crop dialog opens, so nothing opens here.
        shadowOf(single).clickMenuItem(R.id.crop);
        assertEquals("Add Image to Crop", ShadowToast.getTextOfLatestToast());

        Main3Activity two = openEditor(R.id.image2, Main3Activity.class);
        shadowOf(two).clickMenuItem(R.id.crop);
        assertEquals("Add Image to Crop", ShadowToast.getTextOfLatestToast());
        two.bottomLabel.performClick();
        answerPick(two, image("bottom", 40, 30));
        shadowOf(two).clickMenuItem(R.id.crop);
        Dialog choose = ShadowDialog.getLatestDialog();
        // With only the bottom picture, image1's choice is hidden.
        assertEquals(View.GONE, choose.findViewById(R.id.image1).getVisibility());
        // Pressing the button before any choice leaves the dialog open and starts no crop.
        choose.findViewById(R.id.button).performClick();
        assertTrue(choose.isShowing());
        assertNull(startedForResult(two));

        Main5Activity grid = openEditor(R.id.image4, Main5Activity.class);
        grid.textRight.performClick();
        answerPick(grid, image("right", 40, 30));
        shadowOf(grid).clickMenuItem(R.id.crop);
        choose = ShadowDialog.getLatestDialog();
        // On the grid with one filled slot, pressing the button straight away still starts
        // nothing.
        choose.findViewById(R.id.button).performClick();
        assertTrue(choose.isShowing());
        assertNull(startedForResult(grid));
    }

    /**
     * J59's rule: a crop that waits for storage (a gallery picture the app may not read) starts on
     * the answer to its own request only, not on the answer to the editor's earlier one.
     */
    @Test
    public void cropWaitsForItsOwnPermissionAnswer() {
        // Any content uri under this authority now reaches RefusingProvider, whose openFile throws
        // SecurityException, so a pick from this gallery cannot be read.
        Robolectric.setupContentProvider(RefusingProvider.class, "gallery.example");
        Main2Activity editor = openEditor(R.id.image1, Main2Activity.class);
        ShadowActivity.PermissionsRequest storage = shadowOf(editor).getLastRequestedPermission();
        // Storage is not granted here, so the editor's first start is its permission request, and
        // it is consumed before the pick.
        assertEquals(storage.requestCode, startedForResult(editor).requestCode);
        // The click is on the editor's image view, the toolbar item's view, and not through
        // clickMenuItem.
        editor.findViewById(R.id.image).performClick();
        ShadowActivity.IntentForResult pick = startedForResult(editor);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.example/7")));
        // When the picked content uri cannot be read, the editor makes a second storage request of
        // its own, with request code 0.
        ShadowActivity.PermissionsRequest cropAsk = shadowOf(editor).getLastRequestedPermission();
        assertEquals(0, cropAsk.requestCode);
        // The crop's request is denied, so the crop must not start from this answer.
        editor.onRequestPermissionsResult(0, cropAsk.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage.requestedPermissions);
        // new int[n] holds only zeros, and zero is PERMISSION_GRANTED, so this answers the
        // editor's earlier request with every permission allowed. The null afterwards shows the
        // crop did not start on an answer to a different request code.
        editor.onRequestPermissionsResult(storage.requestCode, storage.requestedPermissions, new int[storage.requestedPermissions.length]);
        assertNull(startedForResult(editor));
    }

    /** J63's rules: share with no picture to send, or with a media store that takes no image, sends nothing. */
    @Test
    public void shareNeedsAPictureAndTheMediaStore() {
        allowStorage();
        Main2Activity single = openEditor(R.id.image1, Main2Activity.class);
        // The loop body is empty because nextStarted is called only to throw away whatever is
        // queued.
        while (AppHost.nextStarted() != null) {
            // the gallery the editor opened on its own is not answered
        }
        // With no picture in the editor, share starts nothing, not even a chooser.
        shadowOf(single).clickMenuItem(R.id.share);
        assertNull(AppHost.nextStarted());

        // Registering the provider for the media store's authority makes insert return null, so
        // the share has no uri for the picture.
        Robolectric.setupContentProvider(RefusingProvider.class, MediaStore.AUTHORITY);
        Main4Activity three = openEditor(R.id.image3, Main4Activity.class);
        three.leftLabel.performClick();
        answerPick(three, image("left", 40, 30));
        while (AppHost.nextStarted() != null) {
            // the gallery is done with
        }
        // With a picture present but the media store refusing it, share again starts nothing.
        shadowOf(three).clickMenuItem(R.id.share);
        assertNull(AppHost.nextStarted());
    }

    /** A provider that refuses: it stores no row and opens no file (a full media store, a gallery the app may not read). */
    public static class RefusingProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true tells the platform that the provider loaded, so calls reach the
            // methods below.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A null cursor means no row can ever be found.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A null uri from insert means no row was stored.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            // Every file open fails with SecurityException, whatever uri or mode is asked for.
            throw new SecurityException("no access to " + uri);
        }
    }

    /** J60: an overlay image added from the image dialog, dragged, and removed. */
    @Test
    public void overlayImageAddDragRemove() {
        allowStorage();
        Main3Activity editor = openEditor(R.id.image2, Main3Activity.class);
        shadowOf(editor).clickMenuItem(R.id.image);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The overlay's remove button is hidden until an overlay exists.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnimgremove).getVisibility());
        dialog.findViewById(R.id.btnimage).performClick();
        answerPick(editor, image("sticker", 30, 30));
        // Picking through btnimage makes centerImage visible and gives it the 30-pixel sticker.
        assertEquals(View.VISIBLE, editor.centerImage.getVisibility());
        assertEquals(30, bitmapOf(editor.centerImage).getWidth());

        // The view is laid out before its x is read; drag depends on screen positions that exist
        // only after layout.
        settle();
        float x = editor.centerImage.getX();
        drag(editor.centerImage, 40, 25);
        // A drag of 40 along x moves the overlay by 40, within half a pixel.
        assertEquals(x + 40, editor.centerImage.getX(), 0.5f);

        shadowOf(editor).clickMenuItem(R.id.image);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnimgremove).performClick();
        assertEquals(View.GONE, editor.centerImage.getVisibility());
    }

    /**
     * J61: four labels (a fifth refused), drag to select one, then edit its text, size, rotation,
     * colour, background (whole line) and delete it.
     */
    @Test
    public void textLabels() {
        allowStorage();
        Main2Activity editor = openEditor(R.id.image1, Main2Activity.class);
        // Every add fills the next free label, so "four" ends up in textView4.
        for (String text : new String[]{"one", "two", "three", "four"}) {
            editor.editTextInput.setText(text);
            editor.addTextIcon.performClick();
        }
        assertEquals("four", editor.textView4.getText().toString());
        assertEquals(View.VISIBLE, editor.textView4.getVisibility());
        editor.editTextInput.setText("five");
        editor.addTextIcon.performClick();
        assertEquals("You can able to add only four text", ShadowToast.getTextOfLatestToast());
        // A refused fifth label leaves "five" in the input field.
        assertEquals("five", editor.editTextInput.getText().toString());

        settle();
        float y = editor.textView2.getY();
        // The drag also selects textView2 for the bottom navigation. Only the y of 50 is checked,
        // so a drag of 10 on x is tolerated either way.
        drag(editor.textView2, 10, 50);
        assertEquals(y + 50, editor.textView2.getY(), 0.5f);

        navigate(editor, R.id.edit);
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = (EditText) shadowOf(edit).getView();
        // The edit dialog is an AlertDialog whose view is the EditText, and it opens filled with
        // the selected label's text.
        assertEquals("two", field.getText().toString());
        field.setText("second");
        press(edit, DialogInterface.BUTTON_POSITIVE);
        assertEquals("second", editor.textView2.getText().toString());
        // Only the selected label changes; textView1 keeps "one".
        assertEquals("one", editor.textView1.getText().toString());

        // A drag of zero reselects textView2 without moving it.
        drag(editor.textView2, 0, 0);
        navigate(editor, R.id.size);
        Dialog size = ShadowDialog.getLatestDialog();
        ((SeekBar) size.findViewById(R.id.dialog_seekbar)).setProgress(30);
        assertEquals(30f, editor.textView2.getTextSize(), 0.5f);
        size.findViewById(R.id.rotateleft).performClick();
        // On this editor, rotateleft adds 90 degrees and rotateright takes 90 away: 0 + 90 = 90,
        // then 90 − 90 − 90 = −90.
        assertEquals(90f, editor.textView2.getRotation(), 0.1f);
        size.findViewById(R.id.rotateright).performClick();
        size.findViewById(R.id.rotateright).performClick();
        assertEquals(-90f, editor.textView2.getRotation(), 0.1f);
        size.findViewById(R.id.dialog_ok).performClick();
        assertFalse(size.isShowing());

        // The colour picker recolours the selected label's text.
        navigate(editor, R.id.color);
        press(pickColour(Color.RED), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, editor.textView2.getCurrentTextColor());

        navigate(editor, R.id.background);
        press(pickColour(Color.RED), DialogInterface.BUTTON_POSITIVE);
        // After the colour is chosen, an AlertDialog asks whether it should cover the entire line.
        AlertDialog whole = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Set Background to entire line ? ", shadowOf(whole).getMessage().toString());
        press(whole, DialogInterface.BUTTON_POSITIVE);
        // Yes stretches the label to MATCH_PARENT and sets the chosen colour as its background.
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, editor.textView2.getLayoutParams().width);
        assertEquals(Color.RED, backgroundOf(editor.textView2));

        navigate(editor, R.id.delete);
        AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete text ? ", shadowOf(delete).getMessage().toString());
        press(delete, DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, editor.textView2.getVisibility());
        // Deleting hides the selected label and clears its text, while the other labels stay
        // visible.
        assertEquals("", editor.textView2.getText().toString());
        assertEquals(View.VISIBLE, editor.textView1.getVisibility());
    }

    /** J61's rules: without a label, each text item asks for text; the wrap-width background. */
    @Test
    public void textItemsNeedText() {
        allowStorage();
        Main5Activity editor = openEditor(R.id.image4, Main5Activity.class);
        // With no label on the screen, each of these items shows its own toast and opens nothing.
        navigate(editor, R.id.edit);
        assertEquals("Add Text to Edit", ShadowToast.getTextOfLatestToast());
        navigate(editor, R.id.size);
        assertEquals("Add Text to Change Size", ShadowToast.getTextOfLatestToast());
        navigate(editor, R.id.color);
        assertEquals("Add Text to Change Color", ShadowToast.getTextOfLatestToast());
        navigate(editor, R.id.background);
        assertEquals("Add text to set background", ShadowToast.getTextOfLatestToast());
        // Delete with no label shows no toast at all, so only the toast count can show that
        // nothing appeared.
        int toasts = ShadowToast.shownToastCount();
        navigate(editor, R.id.delete);
        assertEquals(toasts, ShadowToast.shownToastCount());

        editor.textInput.setText("hello");
        editor.addTextButton.performClick();
        navigate(editor, R.id.background);
        press(pickColour(Color.RED), DialogInterface.BUTTON_POSITIVE);
        // No on the entire-line question keeps labelOne at WRAP_CONTENT but still applies the red
        // background.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, editor.labelOne.getLayoutParams().width);
        assertEquals(Color.RED, backgroundOf(editor.labelOne));
    }

    /** J61's rule: the size dialog's two rotate buttons turn a selected label opposite ways. */
    @Test
    public void rotateButtonsTurnOppositeWays() {
        allowStorage();
        Main3Activity editor = openEditor(R.id.image2, Main3Activity.class);
        for (String text : new String[]{"one", "two"}) {
            editor.editText.setText(text);
            editor.addTextButton.performClick();
        }
        settle();
        // A drag of zero selects label2 without moving it, so only label2 is rotated.
        drag(editor.label2, 0, 0);
        navigate(editor, R.id.size);
        Dialog size = ShadowDialog.getLatestDialog();
        size.findViewById(R.id.rotateleft).performClick();
        // On Main3Activity the direction is the reverse of Main2Activity's: rotateleft gives −90,
        // then two rotateright presses give −90 + 90 + 90 = 90.
        assertEquals(-90f, editor.label2.getRotation(), 0.1f);
        size.findViewById(R.id.rotateright).performClick();
        size.findViewById(R.id.rotateright).performClick();
        assertEquals(90f, editor.label2.getRotation(), 0.1f);
        // label1 was never selected, so its rotation stays at 0.
        assertEquals(0f, editor.label1.getRotation(), 0.1f);
    }

    /**
     * J62: save names the meme, writes a JPEG in "Memes Directory", counts it and says where; Back
     * offers to save again and closes after saving.
     */
    @Test
    public void saveMeme() {
        allowStorage();
        Main4Activity editor = openEditor(R.id.image3, Main4Activity.class);
        editor.leftLabel.performClick();
        answerPick(editor, image("left", 40, 30));

        shadowOf(editor).clickMenuItem(R.id.save);
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = (EditText) shadowOf(name).getView();
        // The name dialog opens with a default name that starts with MEMES_; the test overwrites
        // it.
        assertTrue(field.getText().toString().startsWith("MEMES_"));
        field.setText("my meme");
        press(name, DialogInterface.BUTTON_POSITIVE);
        // The JPEG goes under the external storage root, in "Memes Directory", using the typed
        // name plus ".jpg".
        File saved = new File(Environment.getExternalStorageDirectory(), "Memes Directory/my meme.jpg");
        assertTrue(saved.length() > 0);
        assertEquals("Saved to " + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // The count lives in the SavedImage preferences and goes up by one for each save.
        assertEquals(1, savedCount());
        // Saving from the toolbar leaves the editor open.
        assertFalse(editor.isFinishing());

        // Back first asks for confirmation instead of closing.
        editor.onBackPressed();
        AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to save image ? ", shadowOf(back).getMessage().toString());
        // Yes on Back opens the same name dialog again.
        press(back, DialogInterface.BUTTON_POSITIVE);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(again).getView()).setText("second");
        press(again, DialogInterface.BUTTON_POSITIVE);
        assertTrue(new File(saved.getParentFile(), "second.jpg").length() > 0);
        // The second save adds to the count, 1 + 1 = 2, and only saving after Back finishes the
        // editor.
        assertEquals(2, savedCount());
        assertTrue(editor.isFinishing());
    }

    /** J62's rule: Back, then No, closes without saving. */
    @Test
    public void backWithoutSaving() {
        allowStorage();
        Main3Activity editor = openEditor(R.id.image2, Main3Activity.class);
        editor.onBackPressed();
        // No on Back finishes the editor without writing a file or raising the count above 0.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(editor.isFinishing());
        assertEquals(0, savedCount());
    }

    /** J63: share sends the finished image (a JPEG in the media store) through a chooser. */
    @Test
    public void shareMeme() {
        allowStorage();
        Main5Activity editor = openEditor(R.id.image4, Main5Activity.class);
        editor.textLeft.performClick();
        answerPick(editor, image("left", 40, 30));
        shadowOf(editor).clickMenuItem(R.id.share);
        // Share starts a chooser rather than a plain send intent.
        Intent chooser = AppHost.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent, which holds a JPEG type and a stream uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        // The stream uri lies under the media store's external images uri, which means the image
        // was inserted there before sending.
        assertTrue(stream.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    // --- the user's and the system's part ---

    /** Home, the FAB, "Create memes", a layout, Next: the editor the app starts. */
    private static <T extends Activity> T openEditor(int layout, Class<T> editor) {
        // Plain starts left over from earlier steps are thrown away, so AppHost.follow at the end
        // finds the editor and not a stale gallery.
        while (AppHost.nextStarted() != null) {
            // what earlier steps started (galleries, cropper) is not followed here
        }
        RegularHome home = AppHost.startApp();
        // Requests Home started for a result are drained too, so the tests' later startedForResult
        // calls on the editor see only the editor's own requests.
        while (startedForResult(home) != null) {
            // nor answered
        }
        home.findViewById(R.id.fab).performClick();
        home.createMemesButton.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(layout).performClick();
        chooser.findViewById(R.id.button).performClick();
        // follow receives the editor class Next is expected to start, and its result is returned
        // typed as that class.
        return AppHost.follow(editor);
    }

    /** Storage allowed earlier, as a user would have. */
    private static void allowStorage() {
        // Both read and write storage are granted on the application, so the editor skips its
        // request and saving can write the JPEG.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The user presses Allow on the permission request. */
    private static void allow(Activity activity, ShadowActivity.PermissionsRequest request) {
        // The request is checked first, because the permission request also sits in the
        // started-for-result queue, and answering it here consumes it.
        assertEquals(request.requestCode, startedForResult(activity).requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A fresh int array is all zeros, which is PERMISSION_GRANTED for each permission
        // requested.
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** A picture in the gallery: a PNG of the given size in the app's pictures dir. */
    private static Uri image(String name, int width, int height) {
        Application app = RuntimeEnvironment.getApplication();
        // The file goes in the app's own external pictures directory and is named after the
        // picture, so equal names overwrite each other.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Only the size matters to the tests; the fill just gives the PNG real pixels.
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The result is a file uri, which the editors open through ImageView.setImageURI and, in
        // turn, FileImageDecoder.
        return Uri.fromFile(file);
    }

    /** The gallery the editor started (ACTION_PICK, request 2) answers with the user's pick. */
    private static void answerPick(Activity editor, Uri picked) {
        ShadowActivity.IntentForResult started = startedForResult(editor);
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        // Request code 2 is the gallery pick; a permission request or the cropper (203) at the
        // head of the queue fails here instead of being answered as a pick.
        assertEquals(2, started.requestCode);
        // The picked uri travels as the result data, the way a gallery returns a choice.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** A dialog button as the user presses it; the dialog handles the press on the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        settle();
    }

    /** Lets the main looper run what the last step posted (layout, animations, dialog button messages). */
    private static void settle() {
        // The condition is already true, so this call waits for nothing beyond AppHost's own
        // idling of the main looper.
        AppHost.idleUntil(() -> true, 100);
    }

    /** What the activity last started for a result (a gallery, the cropper, a permission request). */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Entries with a negative request code, as from a plain startActivity (which passes −1),
        // are skipped. Only real requests for a result are returned, or null once the queue is
        // empty.
        while (started != null && started.requestCode < 0) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        return started;
    }

    /** The toolbar's image item and the dialog it opens. */
    private static Dialog imageDialog(Activity editor) {
        shadowOf(editor).clickMenuItem(R.id.image);
        return ShadowDialog.getLatestDialog();
    }

    /** The colour picker the app opened, with a colour touched on its square (hue 0: red at the top right). */
    private static AlertDialog pickColour(int expected) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker must be laid out first. Before that its square's measured width is 0, and the
        // touch would land at the top left instead of the top right.
        settle();
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // Touching at the square's full width and at y = 0 gives full saturation and full
        // brightness, which with hue 0 is pure red.
        float x = square.getMeasuredWidth();
        long now = SystemClock.uptimeMillis();
        square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 0, 0));
        square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 0, 0));
        // The picker's new-colour swatch is checked straight away, so a touch that missed fails
        // here and not later in the editor.
        assertEquals(expected, ((ColorDrawable) picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_newColor).getBackground()).getColor());
        return picker;
    }

    /** A bottom-navigation item as the user taps it. */
    private static void navigate(Activity editor, int item) {
        editor.findViewById(item).performClick();
    }

    /** One finger down on the view, moved by (dx, dy), and lifted. */
    private static void drag(View view, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        int[] at = new int[2];
        // Screen coordinates are used because the drag listeners read raw positions.
        view.getLocationOnScreen(at);
        // The extra pixel puts the touch just inside the view's top-left corner instead of on its
        // edge.
        float x = at[0] + 1;
        float y = at[1] + 1;
        view.dispatchTouchEvent(rawEvent(now, MotionEvent.ACTION_DOWN, x, y));
        // A single move goes straight to the target point; a move of (0, 0) still counts as a
        // touch, which the tests use to select a label.
        view.dispatchTouchEvent(rawEvent(now, MotionEvent.ACTION_MOVE, x + dx, y + dy));
        view.dispatchTouchEvent(rawEvent(now, MotionEvent.ACTION_UP, x + dx, y + dy));
        // Settling lets the listeners' layout changes take effect before the caller reads getX or
        // getY.
        settle();
    }

    /** A touch at screen point (rawX, rawY); the editors' drag listeners read the raw coordinates. */
    private static MotionEvent rawEvent(long time, int action, float rawX, float rawY) {
        // No offset is applied, so the event's raw coordinates equal the x and y passed in.
        return MotionEvent.obtain(time, time, action, rawX, rawY, 0);
    }

    /**
     * Searches depth first from the given view and returns the first Button whose label equals the
     * text, or null if none matches.
     */
    private static Button findButton(View view, String text) {
        // contentEquals compares the label whatever CharSequence type getText returns, such as a
        // spanned string.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Callers use this only on a view whose drawable is a BitmapDrawable; an empty view or another
     * drawable type throws instead.
     */
    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Reads a plain colour background, so the tests can compare colours as ints.
     */
    private static int backgroundOf(View view) {
        // A null background counts as TRANSPARENT, so a cleared background and a transparent one
        // compare equal; any drawable that is not a ColorDrawable throws.
        return view.getBackground() == null ? Color.TRANSPARENT : ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Reads the saved-image count that saving keeps in the SavedImage preferences; the default of
     * 0 covers a run where nothing was saved.
     */
    private static int savedCount() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SavedImage", Context.MODE_PRIVATE).getInt("ImageCount", 0);
    }
}
