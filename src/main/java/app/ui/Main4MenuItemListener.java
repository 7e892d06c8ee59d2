/*
 * Handles bottom navigation selections in Main4Activity's text editor. Every handled item first
 * checks that at least one of label1 to label4 is visible and otherwise shows a toast, except
 * delete, which then does nothing. Background and color hand off to the activity's showFontDialog
 * and showStyleDialog. Size opens a bottom seekbar dialog with rotate buttons and a switch; delete
 * asks for confirmation with a listener pair chosen by which label's text equals selectedText;
 * edit opens a text input prefilled from the selection or from label1. Listeners created here
 * receive this, so they reach the activity through the activity field.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elreto.premium_white.Main4Activity;
import com.elreto.premium_white.R;

public class Main4MenuItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * The activity whose labels, sizes, selectedText, seekBar and confirmButton this menu reads
     * and writes; helper listeners reach it through this field.
     */
    public final Main4Activity activity;

    public Main4MenuItemListener(Main4Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true for the five handled ids after turning off the activity transition animation,
     * and false for any other id, so BottomNavigationView marks only handled items as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // This four-way visibility test is repeated in each case; it passes when any one label
            // is shown, whether or not that label holds the selection.
            case R.id.background:
                if (activity.label1.getVisibility() == View.VISIBLE || activity.label2.getVisibility() == View.VISIBLE || activity.label3.getVisibility() == View.VISIBLE || activity.label4.getVisibility() == View.VISIBLE) {
                    activity.showFontDialog();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Add text to set background", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.color:
                if (activity.label1.getVisibility() == View.VISIBLE || activity.label2.getVisibility() == View.VISIBLE || activity.label3.getVisibility() == View.VISIBLE || activity.label4.getVisibility() == View.VISIBLE) {
                    activity.showStyleDialog();
                } else {

                    Toast.makeText(activity.getApplicationContext(), "Add Text to Change Color", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.size:
                // Logged before the visibility test, so the selection is logged even when no label
                // is visible; a null value prints as "S:null".
                Log.i("SELECTED_TEXT", "S:" + activity.selectedText);

                if (activity.label1.getVisibility() == View.VISIBLE || activity.label2.getVisibility() == View.VISIBLE || activity.label3.getVisibility() == View.VISIBLE || activity.label4.getVisibility() == View.VISIBLE) {

                    // selectedText must be non-null on entry, because equals is called on it before
                    // any null test. This branch runs only when it holds at least one character.
                    if (!activity.selectedText.equals(null) && activity.selectedText != null && activity.selectedText != "" && activity.selectedText.length() != 0) {

                        // The dialog is built fresh on every selection, with no title and anchored
                        // to the bottom of the screen; clearing FLAG_DIM_BEHIND from the existing
                        // flags keeps the labels behind it at full brightness while the slider
                        // moves.
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.seekbar_dialog);
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams wlp = window.getAttributes();
                        wlp.gravity = Gravity.BOTTOM;
                        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                        window.setAttributes(wlp);

                        // seekBar and confirmButton on the activity are replaced by this dialog's
                        // views, so after several openings they refer to the newest dialog.
                        activity.seekBar = (SeekBar) dialog.findViewById(R.id.dialog_seekbar);
                        activity.confirmButton = (Button) dialog.findViewById(R.id.dialog_ok);
                        // The listener is attached before setProgress below, so the starting value
                        // reaches seekBarListener as a change with fromUser false when it differs
                        // from the bar's current progress.
                        activity.seekBar.setOnSeekBarChangeListener(activity.seekBarListener);
                        SwitchCompat mySwitch = (SwitchCompat) dialog.findViewById(R.id.myswitch);
                        ImageButton rotateLeftButton=(ImageButton) dialog.findViewById(R.id.rotateleft);
                        ImageButton rotateRightButton=(ImageButton) dialog.findViewById(R.id.rotateright);
                        // This branch uses RotateViewListener, RotateClickListener6,
                        // CheckedChangeLogger3 and DismissDialogClickListener; the no-selection
                        // branch below uses a separate set.
                        rotateLeftButton.setOnClickListener(new RotateViewListener(this));
                        rotateRightButton.setOnClickListener(new RotateClickListener6(this));
                        mySwitch.setOnCheckedChangeListener(new CheckedChangeLogger3(this));
                        activity.confirmButton.setOnClickListener(new DismissDialogClickListener(this, dialog));

                        // The start value comes from the first label whose text equals
                        // selectedText, checked in order label1, label2, label3, label4. The values
                        // used are label1Size, label2Size, label3Size and label4Size. If no label
                        // matches, label1Size is used. Two labels with the same text resolve
                        // to the earlier one.
                        if (activity.label1.getText().toString().equals(activity.selectedText)) {

                            activity.seekBar.setProgress(activity.label1Size);

                        } else if (activity.label2.getText().toString().equals(activity.selectedText)) {

                            activity.seekBar.setProgress(activity.label2Size);

                        } else if (activity.label3.getText().toString().equals(activity.selectedText)) {

                            activity.seekBar.setProgress(activity.label3Size);

                        } else if (activity.label4.getText().toString().equals(activity.selectedText)) {

                            activity.seekBar.setProgress(activity.label4Size);

                        } else {

                            activity.seekBar.setProgress(activity.label1Size);

                        }

                        // Shown only after the starting progress is chosen, so the slider opens at
                        // the matched label's size.
                        dialog.show();
                    } else {

                        // With no selected text, the same dialog opens at label1Size, but
                        // with different rotate and switch listener classes.
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.seekbar_dialog);
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams wlp = window.getAttributes();
                        wlp.gravity = Gravity.BOTTOM;
                        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                        window.setAttributes(wlp);

                        activity.seekBar = (SeekBar) dialog.findViewById(R.id.dialog_seekbar);
                        activity.confirmButton = (Button) dialog.findViewById(R.id.dialog_ok);
                        // Here setProgress runs before seekBarListener is attached, so the
                        // starting label1Size is not delivered to that listener.
                        activity.seekBar.setProgress(activity.label1Size);
                        activity.seekBar.setOnSeekBarChangeListener(activity.seekBarListener);
                        SwitchCompat mySwitch = (SwitchCompat) dialog.findViewById(R.id.myswitch);
                        ImageButton rotateLeftButton=(ImageButton) dialog.findViewById(R.id.rotateleft);
                        ImageButton rotateRightButton=(ImageButton) dialog.findViewById(R.id.rotateright);
                        rotateLeftButton.setOnClickListener(new RotateClickListener5(this));
                        rotateRightButton.setOnClickListener(new RotateToggleClickListener(this));

                        mySwitch.setOnCheckedChangeListener(new CheckedChangeLogListener(this));
                        activity.confirmButton.setOnClickListener(new DismissDialogListener(this, dialog));
                        dialog.show();

                    }

                } else {


                    Toast.makeText(activity.getApplicationContext(), "Add Text to Change Size", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.delete:

                // One builder variable serves all five branches; each branch creates and shows its
                // own AlertDialog with the same message.
                AlertDialog.Builder deleteDialogBuilder;

                // Unlike the other cases, no toast is shown when no label is visible, and the item
                // is still reported as handled.
                if (activity.label1.getVisibility() == View.VISIBLE || activity.label2.getVisibility() == View.VISIBLE || activity.label3.getVisibility() == View.VISIBLE || activity.label4.getVisibility() == View.VISIBLE) {


                    if (!activity.selectedText.equals(null) && activity.selectedText != null && activity.selectedText != "" && activity.selectedText.length() != 0) {

                        // The yes/no listener pair is picked by the first label, in order label1
                        // to label4, whose text equals selectedText; a selection that matches no
                        // label gets ClearTextListener2 and NoopDialogListener.
                        if (activity.label1.getText().toString().equals(activity.selectedText)) {

                            deleteDialogBuilder = new AlertDialog.Builder(activity);
                            deleteDialogBuilder.setMessage("Do you want to delete text ? ");
                            deleteDialogBuilder.setPositiveButton("yes", new ResetSecondLineDialogListener(this));
                            deleteDialogBuilder.setNegativeButton("No", new NoOpDialogClickListener2(this));
                            AlertDialog alertDialog = deleteDialogBuilder.create();
                            alertDialog.show();

                        } else if (activity.label2.getText().toString().equals(activity.selectedText)) {

                            deleteDialogBuilder = new AlertDialog.Builder(activity);
                            deleteDialogBuilder.setMessage("Do you want to delete text ? ");
                            deleteDialogBuilder.setPositiveButton("yes", new ResetTextViewListener(this));
                            deleteDialogBuilder.setNegativeButton("No", new NoOpDialogListener4(this));
                            AlertDialog alertDialog = deleteDialogBuilder.create();
                            alertDialog.show();

                        } else if (activity.label3.getText().toString().equals(activity.selectedText)) {

                            deleteDialogBuilder = new AlertDialog.Builder(activity);
                            deleteDialogBuilder.setMessage("Do you want to delete text ? ");
                            deleteDialogBuilder.setPositiveButton("yes", new ResetTextDialogListener2(this));
                            deleteDialogBuilder.setNegativeButton("No", new EmptyDialogClickListener2(this));
                            AlertDialog alertDialog = deleteDialogBuilder.create();
                            alertDialog.show();

                        } else if (activity.label4.getText().toString().equals(activity.selectedText)) {

                            deleteDialogBuilder = new AlertDialog.Builder(activity);
                            deleteDialogBuilder.setMessage("Do you want to delete text ? ");
                            deleteDialogBuilder.setPositiveButton("yes", new ResetTextDialogListener3(this));
                            deleteDialogBuilder.setNegativeButton("No", new DialogCancelListener2(this));
                            AlertDialog alertDialog = deleteDialogBuilder.create();
                            alertDialog.show();

                        } else {

                            deleteDialogBuilder = new AlertDialog.Builder(activity);
                            deleteDialogBuilder.setMessage("Do you want to delete text ? ");
                            deleteDialogBuilder.setPositiveButton("yes", new ClearTextListener2(this));
                            deleteDialogBuilder.setNegativeButton("No", new NoopDialogListener(this));
                            AlertDialog alertDialog = deleteDialogBuilder.create();
                            alertDialog.show();

                        }

                    } else {

                        // Without a selection, yes goes to ResetSecondLabelClickListener and no to
                        // NoOpDialogListener3.
                        deleteDialogBuilder = new AlertDialog.Builder(activity);
                        deleteDialogBuilder.setMessage("Do you want to delete text ? ");
                        deleteDialogBuilder.setPositiveButton("yes", new ResetSecondLabelClickListener(this));
                        deleteDialogBuilder.setNegativeButton("No", new NoOpDialogListener3(this));
                        AlertDialog alertDialog = deleteDialogBuilder.create();
                        alertDialog.show();

                    }

                }
                break;
            case R.id.edit:

                // message1 is the shared prefix for the three log lines in this case.
                String message1 = "S:";
                Log.i("SELECTED_TEXT", message1 + activity.selectedText);

                if (activity.label1.getVisibility() == View.VISIBLE || activity.label2.getVisibility() == View.VISIBLE || activity.label3.getVisibility() == View.VISIBLE || activity.label4.getVisibility() == View.VISIBLE) {

                    // Both branches below assign alert2, so it is never null when shown after
                    // them.
                    AlertDialog.Builder alert2 = null;
                    // The input is pre-filled with selectedText when a selection exists, and
                    // otherwise with label1's current text.
                    if (!activity.selectedText.equals(null) && activity.selectedText != null && activity.selectedText != "" && activity.selectedText.length() != 0) {
                        Log.i("SELECTED_TEXT_1", message1 + activity.selectedText);
                        alert2 = new AlertDialog.Builder(activity);
                        alert2.setTitle(Html.fromHtml("<font color='#000000'>Enter Text Here</font>"));
                        // Set an EditText view to get user input
                        final EditText input = new EditText(activity.getApplicationContext());
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        input.setLayoutParams(lp);
                        input.setHint("Enter text here...");
                        input.setText(activity.selectedText);
                        // lp was already passed to setLayoutParams, and these assignments change
                        // that same object; width and height are in pixels.
                        lp.gravity = Gravity.TOP;
                        lp.width = 100;
                        lp.height = 100;
                        alert2.setView(input);
                        alert2.setIcon(R.drawable.ic_text_fields_black_24dp);
                        // TextSelectListener receives the input so it can read the edited text
                        // when OK is pressed; no negative button is set, so the dialog closes
                        // through OK, back or an outside touch.
                        alert2.setPositiveButton(Html.fromHtml("<font color='#000000'>OK</font>"), new TextSelectListener(this, input));
                    } else {
                        Log.i("SELECTED_TEXT_In", message1 + activity.selectedText);
                        alert2 = new AlertDialog.Builder(activity);
                        alert2.setTitle(Html.fromHtml("<font color='#000000'>Enter Text Here</font>"));
                        // Set an EditText view to get user input
                        final EditText input = new EditText(activity.getApplicationContext());
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        input.setLayoutParams(lp);
                        input.setHint("Enter text here...");
                        input.setText(activity.label1.getText());
                        lp.gravity = Gravity.TOP;
                        lp.width = 100;
                        lp.height = 100;
                        alert2.setView(input);
                        alert2.setIcon(R.drawable.ic_text_fields_black_24dp);
                        // With no selection, EditTextApplyListener handles OK instead, reading the
                        // input prefilled with label1's text.
                        alert2.setPositiveButton(Html.fromHtml("<font color='#000000'>OK</font>"), new EditTextApplyListener(this, input));
                    }
                    alert2.show();
                } else {

                    Toast.makeText(activity.getApplicationContext(), "Add Text to Edit", Toast.LENGTH_SHORT).show();

                }
                break;
            default:
                // Unknown ids return here and skip the transition override below.
                return false;
        }
        // Passing 0 for both animations removes the transition for any activity change the handled
        // item triggers.
        activity.overridePendingTransition(0, 0);
        return true;
    }
}
