/*
 * Routes the five bottom-bar actions of Main5Activity. Delete and edit open AlertDialogs, color
 * and background call activity dialog methods directly, and size builds a seek-bar dialog anchored
 * at the bottom of the screen. Each dialog button gets a small listener object constructed with
 * this instance. The size dialog shares state with the activity by writing its seek bar and save
 * button into activity.seekBar and activity.saveButton, where activity.seekBarListener is
 * attached. Handled items return true after the transition override, and unknown ids return false.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elreto.premium_white.Main5Activity;
import com.elreto.premium_white.R;

/**
 * Handles the editor's bottom navigation. Every action needs at least one of the four labels to be
 * visible. Delete, edit and size then pick the label whose text equals activity.selectedText.
 */
public class BottomMenuItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * The editor screen whose labels, selectedText, stored sizes and dialog fields this listener
     * reads and replaces; the dialog button listeners get this instance and so can reach it.
     */
    public final Main5Activity activity;

    public BottomMenuItemListener(Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every handled case breaks out to the shared overridePendingTransition and return true,
        // even when no dialog was shown; only an unknown id returns false.
        switch (item.getItemId()) {

            // Delete with no visible label returns true silently, with no toast, unlike edit,
            // color, background and size.
            case R.id.delete:
                if (activity.labelOne.getVisibility() == View.VISIBLE || activity.labelTwo.getVisibility() == View.VISIBLE ||
                        activity.labelThree.getVisibility() == View.VISIBLE || activity.labelFour.getVisibility() == View.VISIBLE) {


                    // activity.selectedText must be non-null here, because equals is called on it
                    // first. An empty selection takes this branch.
                    if (activity.selectedText.equals(null) || activity.selectedText == null || activity.selectedText == "" || activity.selectedText.length() == 0) {
                        // With an empty selection, yes goes to ResetTextClickListener2 and no goes
                        // to EmptyDialogClickListener3; no label is picked here.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                        dialog.setMessage("Do you want to delete text ? ");
                        dialog.setPositiveButton("yes", new ResetTextClickListener2(this));
                        dialog.setNegativeButton("No", new EmptyDialogClickListener3(this));

                        AlertDialog dialog1 = dialog.create();
                        dialog1.show();

                    } else {

                        // Labels are compared by full text in order one to four, so when two
                        // labels hold the same text the lower-numbered one wins. For example,
                        // labelOne and labelThree both reading "Hi" with selectedText "Hi" opens
                        // the labelOne dialog.
                        if (activity.labelOne.getText().toString().equals(activity.selectedText)) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                            dialog.setMessage("Do you want to delete text ? ");
                            dialog.setPositiveButton("yes", new ClearTextClickListener(this));
                            dialog.setNegativeButton("No", new NoOpDialogListener5(this));
                            AlertDialog dialog1 = dialog.create();
                            dialog1.show();
                        } else if (activity.labelTwo.getText().toString().equals(activity.selectedText)) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                            dialog.setMessage("Do you want to delete text ? ");
                            dialog.setPositiveButton("yes", new ResetTextListener(this));
                            dialog.setNegativeButton("No", new NoOpDialogListener6(this));
                            AlertDialog dialog1 = dialog.create();
                            dialog1.show();
                        } else if (activity.labelThree.getText().toString().equals(activity.selectedText)) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                            dialog.setMessage("Do you want to delete text ? ");
                            dialog.setPositiveButton("yes", new ClearViewClickListener(this));
                            dialog.setNegativeButton("No", new NoOpDialogListener7(this));
                            AlertDialog dialog1 = dialog.create();
                            dialog1.show();
                        } else if (activity.labelFour.getText().toString().equals(activity.selectedText)) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                            dialog.setMessage("Do you want to delete text ? ");
                            dialog.setPositiveButton("yes", new ResetTextListener2(this));
                            dialog.setNegativeButton("No", new NoOpDialogListener8(this));
                            AlertDialog dialog1 = dialog.create();
                            dialog1.show();
                        } else {
                            // A selection that matches no label text still gets a confirmation
                            // dialog, whose yes button goes to ClearTextListener3.
                            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                            dialog.setMessage("Do you want to delete text ? ");
                            dialog.setPositiveButton("yes", new ClearTextListener3(this));
                            dialog.setNegativeButton("No", new EmptyDialogListener2(this));
                            AlertDialog dialog1 = dialog.create();
                            dialog1.show();
                        }
                    }
                }
                break;
            case R.id.edit:
                // String concatenation turns a null selectedText into "S:null", so this log line
                // itself never throws.
                String selectedText = "S:";
                selectedText = selectedText + activity.selectedText;
                Log.i("SELECTED_TEXT", selectedText);

                if (activity.labelOne.getVisibility() == View.VISIBLE || activity.labelTwo.getVisibility() == View.VISIBLE ||
                        activity.labelThree.getVisibility() == View.VISIBLE || activity.labelFour.getVisibility() == View.VISIBLE) {

                    // Same rule as for delete: activity.selectedText must be non-null, and an empty
                    // selection takes this branch.
                    if (activity.selectedText.equals(null) || activity.selectedText == null || activity.selectedText == "" || activity.selectedText.length() == 0) {
                        // The separate tag SELECTED_TEXT_In marks the empty-selection branch in
                        // the log.
                        String selectedTextInner = "S:";
                        selectedTextInner = selectedTextInner + activity.selectedText;
                        Log.i("SELECTED_TEXT_In", selectedTextInner);

                        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                        dialog.setTitle(Html.fromHtml("<font color='#000000'>Enter Text Here</font>"));
                        // With no selection, the field starts with labelOne's text, and OK hands
                        // this EditText to EditTextApplyListener2.
                        final EditText mEt = new EditText(activity.getApplicationContext());

                        // Set the LayoutParams for EditText
                        LinearLayout.LayoutParams mSVLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.FILL_PARENT);

                        // set the layout params for EditText
                        mEt.setLayoutParams(mSVLayoutParams);

                        // set the hint for EditText
                        mEt.setHint("Enter text here...");
                        // set text from the first label
                        mEt.setText(activity.labelOne.getText());
                        // set gravity for the EditText
                        mSVLayoutParams.gravity = Gravity.TOP;
                        // LayoutParams sizes are raw pixels, so 100 means 100 px at any screen
                        // density; they are changed on the same object already passed to
                        // setLayoutParams.
                        mSVLayoutParams.width = 100;
                        mSVLayoutParams.height = 100;
                        // set the EditText as the dialog view
                        dialog.setView(mEt);
                        dialog.setIcon(R.drawable.ic_text_fields_black_24dp);
                        // Only an OK button is set, so closing the dialog any other way runs no
                        // listener from here and leaves the labels as they were.
                        dialog.setPositiveButton(Html.fromHtml("<font color='#000000'>OK</font>"), new EditTextApplyListener2(this, mEt));
                        dialog.show();
                    } else {

                        // SELECTED_TEXT_1 marks the branch where a selection exists.
                        Log.i("SELECTED_TEXT_1", "S:" + activity.selectedText);

                        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                        dialog.setTitle(Html.fromHtml("<font color='#000000'>Enter Text Here</font>"));
                        final EditText mEt = new EditText(activity.getApplicationContext());

                        // Set the LayoutParams for EditText
                        LinearLayout.LayoutParams mSVLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.FILL_PARENT);

                        // set the layout params for EditText
                        mEt.setLayoutParams(mSVLayoutParams);

                        // set the hint for EditText
                        mEt.setHint("Enter text here...");
                        // set the selected text
                        mEt.setText(activity.selectedText);
                        // set gravity for the EditText
                        mSVLayoutParams.gravity = Gravity.TOP;
                        mSVLayoutParams.width = 100;
                        mSVLayoutParams.height = 100;
                        // set the EditText as the dialog view
                        dialog.setView(mEt);
                        // The OK button just below goes to TextSelectionDialogListener, not
                        // EditTextApplyListener2, and the field starts with the selected text
                        // rather than labelOne's.
                        dialog.setIcon(R.drawable.ic_text_fields_black_24dp);
                        // set positive button (OK)
                        dialog.setPositiveButton(Html.fromHtml("<font color='#000000'>OK</font>"), new TextSelectionDialogListener(this, mEt));

                        dialog.show();
                    }
                } else {
                    // Edit with no visible label only shows this toast and still returns true.
                    Toast.makeText(activity.getApplicationContext(), "Add Text to Edit", Toast.LENGTH_SHORT).show();
                }
                break;
            // Color and background share the visibility check but skip all selection logic: color
            // calls showBackgroundDialog and background calls showStrokeDialog.
            case R.id.color:
                if (activity.labelOne.getVisibility() == View.VISIBLE || activity.labelTwo.getVisibility() == View.VISIBLE ||
                        activity.labelThree.getVisibility() == View.VISIBLE || activity.labelFour.getVisibility() == View.VISIBLE) {
                    activity.showBackgroundDialog();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Add Text to Change Color", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.background:
                if (activity.labelOne.getVisibility() == View.VISIBLE || activity.labelTwo.getVisibility() == View.VISIBLE ||
                        activity.labelThree.getVisibility() == View.VISIBLE || activity.labelFour.getVisibility() == View.VISIBLE) {
                    activity.showStrokeDialog();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Add text to set background", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.size:
                // Size logs under the same SELECTED_TEXT tag as edit, so the two lines look alike
                // in the log.
                String selectedText1 = "S:";
                selectedText1 = selectedText1 + activity.selectedText;
                Log.i("SELECTED_TEXT", selectedText1);

                if (activity.labelOne.getVisibility() == View.VISIBLE || activity.labelTwo.getVisibility() == View.VISIBLE ||
                        activity.labelThree.getVisibility() == View.VISIBLE || activity.labelFour.getVisibility() == View.VISIBLE) {

                    // The two size branches build the same dialog. They differ in the starting
                    // seek-bar value, in the rotate and switch listener classes, and in whether
                    // setProgress runs before or after the change listener is attached.
                    if (activity.selectedText.equals(null) || activity.selectedText == null || activity.selectedText == "" || activity.selectedText.length() == 0) {

                        final Dialog dialog = new Dialog(activity);
                        // requestWindowFeature has to come before setContentView; the framework
                        // throws an AndroidRuntimeException if a feature is requested after
                        // content is added.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.seekbar_dialog);

                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams wlp = window.getAttributes();

                        // The window is pinned to the bottom and the dim flag is cleared, so the
                        // labels above stay fully visible while the bar moves.
                        wlp.gravity = Gravity.BOTTOM;
                        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                        window.setAttributes(wlp);

                        //SET SEEK BAR AND BUTTON
                        activity.seekBar = dialog.findViewById(R.id.dialog_seekbar);
                        // Each opening replaces the activity's seekBar and saveButton with this
                        // dialog's views.
                        activity.saveButton = dialog.findViewById(R.id.dialog_ok);
                        // Here progress is set before the listener is attached, so restoring
                        // labelOneSize does not fire seekBarListener.
                        activity.seekBar.setProgress(activity.labelOneSize);
                        activity.seekBar.setOnSeekBarChangeListener(activity.seekBarListener);
                        //SET SWITCH AND BUTTONS TO ROTATE

                        SwitchCompat MySwt = dialog.findViewById(R.id.myswitch);
                        ImageButton rotateLeft = dialog.findViewById(R.id.rotateleft);
                        ImageButton rotateRight = dialog.findViewById(R.id.rotateright);
                        // The empty-selection branch uses RotateClickListener7,
                        // RotateClickListener8 and CheckedChangeListener2; the branch below uses
                        // RotateClickListener9, RotateClickListener10 and CheckChangeListener.
                        rotateLeft.setOnClickListener(new RotateClickListener7(this));
                        rotateRight.setOnClickListener(new RotateClickListener8(this));
                        MySwt.setOnCheckedChangeListener(new CheckedChangeListener2(this));

                        // The save button's listener receives this dialog instance, which is local
                        // to this branch and is held nowhere else.
                        activity.saveButton.setOnClickListener(new DialogCancelListener4(this, dialog));
                        dialog.show();
                    } else {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.seekbar_dialog);

                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams wlp = window.getAttributes();

                        wlp.gravity = Gravity.BOTTOM;
                        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                        window.setAttributes(wlp);


                        //SET SEEK BAR AND BUTTON
                        activity.seekBar = dialog.findViewById(R.id.dialog_seekbar);
                        activity.saveButton = dialog.findViewById(R.id.dialog_ok);
                        // the listener is set first so that the progress below is applied to the label
                        activity.seekBar.setOnSeekBarChangeListener(activity.seekBarListener);

                        // Each label restores its own stored value: labelOneSize, labelTwoSize,
                        // labelThreeSize or labelFourSize. Unmatched text falls back to
                        // labelOneSize. SeekBar fires the listener only when the value differs from
                        // its current progress.
                        if (activity.labelOne.getText().toString().equals(activity.selectedText)) {
                            activity.seekBar.setProgress(activity.labelOneSize);
                        } else if (activity.labelTwo.getText().toString().equals(activity.selectedText)) {
                            activity.seekBar.setProgress(activity.labelTwoSize);
                        } else if (activity.labelThree.getText().toString().equals(activity.selectedText)) {
                            activity.seekBar.setProgress(activity.labelThreeSize);
                        } else if (activity.labelFour.getText().toString().equals(activity.selectedText)) {
                            activity.seekBar.setProgress(activity.labelFourSize);
                        } else {
                            activity.seekBar.setProgress(activity.labelOneSize);
                        }
                        //SET SWITCH AND BUTTONS TO ROTATE
                        SwitchCompat MySwt = dialog.findViewById(R.id.myswitch);
                        ImageButton rotateLeft = dialog.findViewById(R.id.rotateleft);
                        ImageButton rotateRight = dialog.findViewById(R.id.rotateright);
                        rotateLeft.setOnClickListener(new RotateClickListener9(this));
                        rotateRight.setOnClickListener(new RotateClickListener10(this));
                        MySwt.setOnCheckedChangeListener(new CheckChangeListener(this));

                        // DialogCancelListener3 is paired with this branch, as
                        // DialogCancelListener4 is with the one above.
                        activity.saveButton.setOnClickListener(new DialogCancelListener3(this, dialog));
                        dialog.show();
                    }

                } else {
                    Toast.makeText(activity.getApplicationContext(), "Add Text to Change Size", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                return false;
        }
        // Passing 0 for both enter and exit means no animation for any activity transition pending
        // at this point.
        activity.overridePendingTransition(0, 0);
        return true;
    }
}
