/*
 * Handles the editor's bottom navigation bar by turning each menu item into a dialog or action on
 * Main2Activity's four text views. Each action first checks that at least one of textView1 to
 * textView4 is visible, and otherwise shows a toast; delete shows nothing in that case. Where an
 * action depends on selectedText, a non-empty selection and an empty one get different listeners.
 * For size and delete, the text view whose content equals selectedText picks the starting value or
 * the handler. The size dialog stores its seek bar and OK button in the activity's fields. Each
 * listener built here receives this object.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elreto.premium_white.Main2Activity;
import com.elreto.premium_white.R;

import app.util.AppUtils;

/**
 * Holds only the activity; all state it reads or writes lives in Main2Activity's fields.
 */
public class EditorMenuListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final Main2Activity activity;

    public EditorMenuListener(Main2Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true for the five handled item ids, which the bottom bar uses to mark the item as
     * selected. Any other id returns false and skips the transition override.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.size:
                AppUtils.appendAndLog(AppUtils.createBuilder("S:"), activity.selectedText, "SELECTED_TEXT");
                // A text view that is INVISIBLE or GONE fails this check, so size opens only when
                // at least one of the four is fully visible.
                if(activity.textView1.getVisibility()==View.VISIBLE||activity.textView2.getVisibility()==View.VISIBLE||activity.textView3.getVisibility()==View.VISIBLE||activity.textView4.getVisibility()==View.VISIBLE){
                    final Dialog dialog;
                    // A selection counts only when selectedText passes all four checks; a
                    // zero-length selection goes to the else branch.
                    if (!activity.selectedText.equals(null) && activity.selectedText != null && activity.selectedText != "" && activity.selectedText.length() != 0) {
                        dialog = new Dialog(activity);
                        Window window = dialog.getWindow();
                        // requestWindowFeature has to run before setContentView, because
                        // requesting a window feature after content is added throws. That is why
                        // the title is removed first.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.seekbar_dialog);
                        WindowManager.LayoutParams wlp = window.getAttributes();
                        // Anchors the dialog to the bottom of the screen and clears the dim flag,
                        // so the canvas behind it is not darkened while the size changes.
                        wlp.gravity = Gravity.BOTTOM;
                        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND; // Remove the behind dim
                        window.setAttributes(wlp);
                        // The seek bar and button go into the activity's fields instead of locals,
                        // so other code reading those fields sees the views of the most recently
                        // opened dialog.
                        activity.seekBar = (SeekBar) dialog.findViewById(R.id.dialog_seekbar);
                        activity.actionButton = (Button) dialog.findViewById(R.id.dialog_ok);
                        // The change listener is attached before the starting progress is set
                        // below. A starting value that differs from the bar's current progress
                        // therefore reaches seekListener once, with fromUser false.
                        activity.seekBar.setOnSeekBarChangeListener(activity.seekListener);
                        CompoundButton switchCompat = (SwitchCompat) dialog.findViewById(R.id.myswitch);
                        ImageButton imageButton = dialog.findViewById(R.id.rotateleft);
                        ImageButton imageButton2 = dialog.findViewById(R.id.rotateright);
                        // With a selection, the rotate, switch and OK listeners are different
                        // classes from those used without one. The OK listener also receives the
                        // dialog.
                        imageButton.setOnClickListener(new RotateClickListener3(this));
                        imageButton2.setOnClickListener(new RotateArrowClickListener(this));
                        switchCompat.setOnCheckedChangeListener(new CheckStateLogger(this));
                        activity.actionButton.setOnClickListener(new DialogCancelClickListener(this, dialog));
                        // The starting progress depends on which text view holds selectedText.
                        // Each text view has its own size field; no match uses textView1Size.
                        if (!activity.textView1.getText().toString().equals(activity.selectedText)) {
                            if (activity.textView2.getText().toString().equals(activity.selectedText)) {
                                activity.seekBar.setProgress(activity.textView2Size);
                            } else if (activity.textView3.getText().toString().equals(activity.selectedText)) {
                                activity.seekBar.setProgress(activity.textView3Size);
                            } else if (activity.textView4.getText().toString().equals(activity.selectedText)) {
                                activity.seekBar.setProgress(activity.textView4Size);
                            } else {
                                activity.seekBar.setProgress(activity.textView1Size);
                            }
                        } else {
                            activity.seekBar.setProgress(activity.textView1Size);
                        }
                    } else {
                        // Without selected text, a different set of rotate, switch and OK
                        // listeners is wired, and the seek bar starts from textView1Size.
                        dialog = new Dialog(activity);
                        Window window = dialog.getWindow();
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.seekbar_dialog);
                        WindowManager.LayoutParams wlp = window.getAttributes();
                        wlp.gravity = Gravity.BOTTOM;
                        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND; // Remove the behind dim
                        window.setAttributes(wlp);
                        activity.seekBar = (SeekBar) dialog.findViewById(R.id.dialog_seekbar);
                        CompoundButton switchCompat = (SwitchCompat) dialog.findViewById(R.id.myswitch);
                        ImageButton imageButton = dialog.findViewById(R.id.rotateleft);
                        ImageButton imageButton2 = dialog.findViewById(R.id.rotateright);
                        imageButton.setOnClickListener(new RotateClickListener(this));
                        imageButton2.setOnClickListener(new RotateClickListener2(this));
                        switchCompat.setOnCheckedChangeListener(new CheckedChangeLogger(this));
                        activity.actionButton = (Button) dialog.findViewById(R.id.dialog_ok);
                        // Here the progress is set before seekListener is attached on the next
                        // step, so the initial textView1Size value does not reach seekListener.
                        activity.seekBar.setProgress(activity.textView1Size);
                        activity.seekBar.setOnSeekBarChangeListener(activity.seekListener);
                        activity.actionButton.setOnClickListener(new DialogCancelListener(this, dialog));
                    }
                    // Shows the dialog from whichever branch ran; dialog is final and is assigned
                    // exactly once in each branch.
                    dialog.show();
                }else{
                    Toast.makeText(activity.getApplicationContext(),"Add Text to Change Size",Toast.LENGTH_SHORT).show();
                }
                break;
            // Color only checks that a text view is visible and leaves the rest to the activity's
            // showStrokeDialog.
            case R.id.color:
                if(activity.textView1.getVisibility()==View.VISIBLE||activity.textView2.getVisibility()==View.VISIBLE||activity.textView3.getVisibility()==View.VISIBLE||activity.textView4.getVisibility()==View.VISIBLE){
                    activity.showStrokeDialog();
                }else{
                    Toast.makeText(activity.getApplicationContext(),"Add text to change color",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.edit:
                AppUtils.appendAndLog(AppUtils.createBuilder("S:"), activity.selectedText, "SELECTED_TEXT");
                if(activity.textView1.getVisibility()==View.VISIBLE||activity.textView2.getVisibility()==View.VISIBLE||activity.textView3.getVisibility()==View.VISIBLE||activity.textView4.getVisibility()==View.VISIBLE){
                    AlertDialog.Builder alert;
                    // With selected text, the field is prefilled with selectedText and confirmed by
                    // LogSelectedTextListener. Otherwise it shows textView1's text and is
                    // confirmed by TextEditConfirmListener.
                    if (!activity.selectedText.equals(null) && activity.selectedText != null && activity.selectedText != "" && activity.selectedText.length() != 0) {
                        // The log tags SELECTED_TEXT_1 here and SELECTED_TEXT_In in the other
                        // branch show which branch ran.
                        Log.i("SELECTED_TEXT_1", AppUtils.createBuilder("S:").append(activity.selectedText).toString());
                        alert = new AlertDialog.Builder(activity);
                        // The font tag becomes a color span, so the title and the OK label render
                        // in black.
                        alert.setTitle(Html.fromHtml("<font color='#000000'>Enter Text Here</font>"));
                        // The EditText is created with the application context, not the activity.
                        EditText mEdittext = new EditText(activity.getApplicationContext());
                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                        mEdittext.setLayoutParams(ll);
                        mEdittext.setHint("Enter text here...");
                        // Prefills the field with the selection, so the chosen text is edited
                        // instead of typed again.
                        mEdittext.setText(activity.selectedText);
                        ll.gravity = Gravity.TOP;
                        ll.width = 100;
                        ll.height = 100;
                        alert.setView(mEdittext);
                        // Set an icon in the title bar of the alert dialog
                        alert.setIcon(R.drawable.ic_text_fields_black_24dp);
                        // LogSelectedTextListener receives the EditText itself, so it can read
                        // whatever is typed when OK is pressed. No negative button is set on this
                        // dialog.
                        alert.setPositiveButton(Html.fromHtml("<font color='#000000'>OK</font>"), new LogSelectedTextListener(this, mEdittext));
                        alert.show();
                    } else {
                        Log.i("SELECTED_TEXT_In", AppUtils.createBuilder("S:").append(activity.selectedText).toString());
                        alert = new AlertDialog.Builder(activity);
                        alert.setTitle(Html.fromHtml("<font color='#000000'>Enter Text Here</font>"));
                        final EditText mEdittext = new EditText(activity.getApplicationContext());
                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                        mEdittext.setLayoutParams(ll);
                        mEdittext.setHint("Enter text here...");
                        // Without a selection, the field always starts from textView1's text,
                        // whatever the other views hold.
                        mEdittext.setText(activity.textView1.getText());
                        ll.gravity = Gravity.TOP;
                        ll.width = 100;
                        ll.height = 100;
                        alert.setView(mEdittext);
                        // Set an icon in the title bar of the alert dialog
                        alert.setIcon(R.drawable.ic_text_fields_black_24dp);
                        // TextEditConfirmListener gets the same EditText, so the confirmed value
                        // is the edited field content.
                        alert.setPositiveButton(Html.fromHtml("<font color='#000000'>OK</font>"), new TextEditConfirmListener(this, mEdittext));
                        alert.show();
                    }
                }else{
                    Toast.makeText(activity.getApplicationContext(),"Add Text to Edit",Toast.LENGTH_SHORT).show();
                }break;
            // Background runs the activity's showFontDialog once a visible text view is found.
            case R.id.background:
                if(activity.textView1.getVisibility()==View.VISIBLE||activity.textView2.getVisibility()==View.VISIBLE||activity.textView3.getVisibility()==View.VISIBLE||activity.textView4.getVisibility()==View.VISIBLE){
                    activity.showFontDialog();
                }else{
                    Toast.makeText(activity.getApplicationContext(),"Add text to set background",Toast.LENGTH_SHORT).show();
                }
               break;
            case R.id.delete:
                // Delete has no else branch, so when all four text views are hidden, pressing it
                // shows nothing.
                if(activity.textView1.getVisibility()==View.VISIBLE||activity.textView2.getVisibility()==View.VISIBLE||activity.textView3.getVisibility()==View.VISIBLE||activity.textView4.getVisibility()==View.VISIBLE){
                    AlertDialog.Builder alert;
                    // Delete always asks first. The "yes" handler is chosen by the first text view
                    // whose text equals selectedText, checked from textView1 to textView4, so with
                    // duplicate texts the lowest-numbered view is used.
                    if (!activity.selectedText.equals(null) && activity.selectedText != null && activity.selectedText != "" && activity.selectedText.length() != 0) {
                        if (activity.textView1.getText().toString().equals(activity.selectedText)) {
                            alert = new AlertDialog.Builder(activity);
                            alert.setMessage("Do you want to delete text ? ");
                            alert.setPositiveButton("yes", new ResetClickListener(this));
                            alert.setNegativeButton("No", new EditorNoOpDialogListener(this));
                        } else if (activity.textView2.getText().toString().equals(activity.selectedText)) {
                            alert = new AlertDialog.Builder(activity);
                            alert.setMessage("Do you want to delete text ? ");
                            alert.setPositiveButton("yes", new ClearTextDialogListener(this));
                            alert.setNegativeButton("No", new EditorNoOpDialogListener(this));
                        } else if (activity.textView3.getText().toString().equals(activity.selectedText)) {
                            alert = new AlertDialog.Builder(activity);
                            alert.setMessage("Do you want to delete text ? ");
                            alert.setPositiveButton("yes", new ResetTextDialogListener(this));
                            // The No handlers also vary per matched view. Each yes and No listener
                            // gets only this object, not the dialog.
                            alert.setNegativeButton("No", new EditorSilentDialogListener(this));
                        } else if (activity.textView4.getText().toString().equals(activity.selectedText)) {
                            alert = new AlertDialog.Builder(activity);
                            alert.setMessage("Do you want to delete text ? ");
                            alert.setPositiveButton("yes", new ClearTextListener(this));
                            alert.setNegativeButton("No", new PlaceholderDialogListener(this));
                        } else {
                            alert = new AlertDialog.Builder(activity);
                            alert.setMessage("Do you want to delete text ? ");
                            alert.setPositiveButton("yes", new ClearTextDialogListener2(this));
                            alert.setNegativeButton("No", new PlaceholderDialogListener2(this));
                        }
                        // Builds and shows the confirmation chosen above; alert is assigned in all
                        // five branches.
                        alert.create().show();
                    } else {
                        // With no selection, yes always goes to ClearTextClickListener2, whatever
                        // the text views contain.
                        alert = new AlertDialog.Builder(activity);
                        alert.setMessage("Do you want to delete text ? ");
                        alert.setPositiveButton("yes", new ClearTextClickListener2(this));
                        alert.setNegativeButton("No", new NoOpDialogListener9(this));
                        alert.create().show();
                    }
                }
                break;
            default:
                // Unknown ids leave here, skip the transition override, and tell the bottom bar
                // not to mark the item as selected.
                return false;
        }
        // Passing 0 for both enter and exit animations replaces the pending activity transition
        // with no animation.
        activity.overridePendingTransition(0, 0);
        return true;
    }
}
