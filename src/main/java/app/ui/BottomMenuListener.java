/*
 * Handles the bottom navigation menu of Main3Activity's text editor: edit, delete, color,
 * background and size. Each action first checks that at least one of label1 to label4 is visible;
 * if none is, it shows a toast, except delete, which does nothing. It then branches on
 * activity.selectedText. When nothing is selected, the dialogs fall back to label1. Otherwise the
 * selected text is compared with each label's text in the order label1 to label4, which picks the
 * helper listener or starting size. Each helper listener gets this object and reaches the activity
 * through it.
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
import com.elreto.premium_white.Main3Activity;
import com.elreto.premium_white.R;

public class BottomMenuListener  implements BottomNavigationView.OnNavigationItemSelectedListener {
    public BottomMenuListener(Main3Activity activity) {
        this.activity = activity;
    }

    /**
     * The editor whose labels, sizes, seek bar and pickers every branch reads or writes; the
     * helper listeners reach it through this field.
     */
    public final Main3Activity activity;
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The five handled ids break out of the switch and return true, which BottomNavigationView
        // takes as the item being selected; any other id returns false at once and skips the
        // transition override.
        switch (item.getItemId()) {
            case R.id.edit:

                Log.i("SELECTED_TEXT", "S:" + activity.selectedText);

                // The check passes if any one label is visible, so text counts as present as long
                // as at least one of the four is showing.
                if (activity.label1.getVisibility() == View.VISIBLE || activity.label2.getVisibility() == View.VISIBLE || activity.label3.getVisibility() == View.VISIBLE || activity.label4.getVisibility() == View.VISIBLE )
                {
                    // Nothing is selected, so the input is prefilled with label1's text and OK
                    // goes to CopyTextClickListener.
                    if(activity.selectedText.equals(null) || (activity.selectedText == null) || (activity.selectedText == "") || (activity.selectedText.length() == 0))
                    {
                        Log.i("SELECTED_TEXT_In",    "S:" + activity.selectedText);

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(Html.fromHtml("<font color='#000000'>Enter Text Here</font>"));

                        final EditText input = new EditText(activity.getApplicationContext());
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        input.setLayoutParams(lp);
                        input.setHint("Enter text here...");
                        input.setText(activity.label1.getText());
                        lp.gravity = Gravity.TOP;
                        lp.height = 100;
                        lp.width = 100;
                        builder.setView(input);

                        builder.setIcon(R.drawable.ic_text_fields_black_24dp);
                        // The listener gets the EditText so it can read what was typed when OK is
                        // pressed.
                        builder.setPositiveButton(Html.fromHtml("<font color='#000000'>OK</font>"), new CopyTextClickListener(this, input));

                        builder.show();

                    }else {
                        // A selection exists, so the input is prefilled with the selected text
                        // itself and OK goes to SelectedTextLogListener.
                        Log.i("SELECTED_TEXT_1",    "S:" + activity.selectedText);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(Html.fromHtml("<font color='#000000'>Enter Text Here</font>"));

                        final EditText input = new EditText(activity.getApplicationContext());
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        input.setLayoutParams(lp);
                        input.setHint("Enter text here...");
                        input.setText(activity.selectedText);
                        lp.gravity = Gravity.TOP;
                        lp.height = 100;
                        lp.width = 100;
                        builder.setView(input);

                        builder.setIcon(R.drawable.ic_text_fields_black_24dp);
                        builder.setPositiveButton(Html.fromHtml("<font color='#000000'>OK</font>"), new SelectedTextLogListener(this, input));

                        builder.show();
                    }
                }
                else {
                    Toast.makeText(activity.getApplicationContext(), "Add Text to Edit", Toast.LENGTH_SHORT).show();
                }

                break;
            // Each case below picks its own yes/no listener pair. The labels are tested in order,
            // so if two labels hold the same text as selectedText, the earlier label wins. For
            // example, if label2 and label3 both read "Hi" and "Hi" is selected, the label2 branch
            // is taken.
            case R.id.delete:
                if (activity.label1.getVisibility() == View.VISIBLE || activity.label2.getVisibility() == View.VISIBLE  || activity.label3.getVisibility() == View.VISIBLE || activity.label4.getVisibility() == View.VISIBLE )
                {
                    AlertDialog.Builder builder;
                    // With nothing selected, yes goes to ResetViewDialogListener.
                    if(activity.selectedText.equals(null) || (activity.selectedText == null) || (activity.selectedText == "") || (activity.selectedText.length() == 0))
                    {
                        builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Do you want to delete text ? ");
                        builder.setPositiveButton("yes", new ResetViewDialogListener(this));
                        builder.setNegativeButton("No", new BottomMenuSilentDialogListener(this));
                    }
                    else if(activity.label1.getText().toString().equals(activity.selectedText))
                        {
                            builder = new AlertDialog.Builder(activity);
                            builder.setMessage("Do you want to delete text ? ");
                            builder.setPositiveButton("yes", new ClearSecondTextListener(this));
                            builder.setNegativeButton("No", new NoOpDialogListener(this));
                        }
                        else if(activity.label2.getText().toString().equals(activity.selectedText))
                        {
                            builder = new AlertDialog.Builder(activity);
                            builder.setMessage("Do you want to delete text ? ");
                            builder.setPositiveButton("yes", new HolderClearTextDialogListener(this));
                            builder.setNegativeButton("No", new PlaceholderHolderDialogListener(this));
                        }
                        else if(activity.label3.getText().toString().equals(activity.selectedText))
                        {
                            builder = new AlertDialog.Builder(activity);
                            builder.setMessage("Do you want to delete text ? ");
                            builder.setPositiveButton("yes", new ResetTextClickListener(this));
                            builder.setNegativeButton("No", new NoOpDialogListener2(this));
                        }

                        else if(activity.label4.getText().toString().equals(activity.selectedText))
                        {
                            builder = new AlertDialog.Builder(activity);
                            builder.setMessage("Do you want to delete text ? ");
                            builder.setPositiveButton("yes", new ClearLabelClickListener(this));
                            builder.setNegativeButton("No", new NoOpDialogClickListener(this));

                        }
                        else
                        {
                            // Reached when the selected text matches none of the four labels.
                            builder = new AlertDialog.Builder(activity);
                            builder.setMessage("Do you want to delete text ? ");
                            builder.setPositiveButton("yes", new ResetFirstLineDialogListener(this));
                            builder.setNegativeButton("No", new EmptyDialogListener(this));
                        }
                        // Every branch above assigns builder, so it is always set by this point.
                        builder.create().show();
                    }

                // Unlike the other actions, delete shows no toast when no label is visible; it
                // just breaks.
                break;
            case R.id.color:
                if (activity.label1.getVisibility() == View.VISIBLE || activity.label2.getVisibility() == View.VISIBLE  || activity.label3.getVisibility() == View.VISIBLE || activity.label4.getVisibility() == View.VISIBLE )
                {
                    // Text color goes to the bottom picker and background color to the top picker;
                    // both need at least one visible label.
                    activity.showBottomColorPicker();
                }
                else {
                    Toast.makeText(activity.getApplicationContext(), "Add Text to Change Color", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.background:
                if (activity.label1.getVisibility() == View.VISIBLE || activity.label2.getVisibility() == View.VISIBLE  || activity.label3.getVisibility() == View.VISIBLE || activity.label4.getVisibility() == View.VISIBLE )
                {
                    activity.showTopColorPicker();

                }else {
                    Toast.makeText(activity.getApplicationContext(), "Add text to set background", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.size:

                Log.i("SELECTED_TEXT", "S:" + activity.selectedText);
                if (activity.label1.getVisibility() == View.VISIBLE || activity.label2.getVisibility() == View.VISIBLE  || activity.label3.getVisibility() == View.VISIBLE || activity.label4.getVisibility() == View.VISIBLE )
                {
                    // With nothing selected, the slider starts at label1Size and the rotate
                    // buttons get the clockwise and counterclockwise listeners.
                    if(activity.selectedText.equals(null) || (activity.selectedText == null) || (activity.selectedText == "") || activity.selectedText.length() == 0 )
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setIcon(R.drawable.ic_text_fields_black_24dp);
                        // The slider opens in an untitled Dialog pinned to the bottom edge.
                        // FLAG_DIM_BEHIND is cleared with &= ~ so the labels behind it stay
                        // undimmed while they are resized.
                        final Dialog dialog1 = new Dialog(activity);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.seekbar_dialog);
                        Window window = dialog1.getWindow();
                        WindowManager.LayoutParams wlp = window.getAttributes();
                        wlp.gravity = Gravity.BOTTOM;
                        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                        window.setAttributes(wlp);
                        // The dialog's seek bar and OK button are stored on the activity, so
                        // activity.seekListener and later code work on this dialog's views. Each
                        // time the size action opens, it replaces them.
                        activity.seekBar = (SeekBar)dialog1.findViewById(R.id.dialog_seekbar);
                        activity.actionButton = (Button) dialog1.findViewById(R.id.dialog_ok);
                        activity.seekBar.setProgress(activity.label1Size);
                        activity.seekBar.setOnSeekBarChangeListener(activity.seekListener);
                        SwitchCompat switchCompat = (SwitchCompat) dialog1.findViewById(R.id.myswitch);

                        ImageButton left = (ImageButton) dialog1.findViewById(R.id.rotateleft);
                        ImageButton right = (ImageButton) dialog1.findViewById(R.id.rotateright);
                        left.setOnClickListener(new RotateClockwiseListener(this) );
                        right.setOnClickListener(new RotateCounterclockwiseListener(this));
                        switchCompat.setOnCheckedChangeListener(new CheckedChangeLogger2(this));
                        // The listener gets dialog1 so the OK button can close this dialog.
                        activity.actionButton.setOnClickListener(new DismissDialogClickListener2(this, dialog1));
                        dialog1.show();
                    }
                    else {
                        // Same seek-bar layout as the empty case, but with a different set of
                        // listeners: RotateClickListener4 on the left button, RotateButtonListener
                        // on the right, CheckedChangeListener on the switch and
                        // CancelDialogClickListener on OK.
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.seekbar_dialog);
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams wlp = window.getAttributes();
                        wlp.gravity = Gravity.BOTTOM;
                        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                        window.setAttributes(wlp);
                        activity.seekBar = (SeekBar)dialog.findViewById(R.id.dialog_seekbar);
                        activity.actionButton = (Button) dialog.findViewById(R.id.dialog_ok);
                        activity.seekBar.setOnSeekBarChangeListener(activity.seekListener);
                        SwitchCompat switchCompat = (SwitchCompat) dialog.findViewById(R.id.myswitch);

                        ImageButton left = (ImageButton) dialog.findViewById(R.id.rotateleft);
                        ImageButton right = (ImageButton) dialog.findViewById(R.id.rotateright);
                        left.setOnClickListener(new RotateClickListener4(this));
                        right.setOnClickListener(new RotateButtonListener(this));
                        switchCompat.setOnCheckedChangeListener(new CheckedChangeListener(this));
                        activity.actionButton.setOnClickListener(new CancelDialogClickListener(this, dialog));
                        // The progress is set after the listener, so the listener sees the initial value
                        if(activity.label1.getText().toString().equals(activity.selectedText))
                        {
                            activity.seekBar.setProgress(activity.label1Size);
                        }
                        else if(activity.label2.getText().toString().equals(activity.selectedText))
                        {
                            activity.seekBar.setProgress(activity.label2Size);
                        }
                        else if(activity.label3.getText().toString().equals(activity.selectedText))
                        {
                            activity.seekBar.setProgress(activity.label3Size);
                        }
                        else if(activity.label4.getText().toString().equals(activity.selectedText))
                        {
                            activity.seekBar.setProgress(activity.label4Size);
                        }
                        else
                        {
                            activity.seekBar.setProgress(activity.label1Size);
                        }
                        dialog.show();
                    }
                }
                else {
                    Toast.makeText(activity.getApplicationContext(), "Add Text to Change Size", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                return false;
        }
        // Runs for every handled id after the switch and turns off the transition animation.
        activity.overridePendingTransition(0,0);
        return true;
    }

}
