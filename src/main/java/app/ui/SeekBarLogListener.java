/*
 * Seek bar listener that only logs each progress value.
 */
package app.ui;

import android.util.Log;
import android.widget.SeekBar;

import com.elreto.premium_white.Main2Activity;

public class SeekBarLogListener implements SeekBar.OnSeekBarChangeListener {
    public SeekBarLogListener(final Main2Activity activity) {
    }

    /**
     * Logs every change, whether from a drag or set in code, since fromUser is not checked; touch
     * start and stop do nothing.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.i("yourDialogSeekBar", "Y:" + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
