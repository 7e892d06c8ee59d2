/*
 * Holds a static helper that makes a bottom navigation bar always show every item's label, so
 * selecting an item shifts nothing.
 */
package app.view;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * Static view helpers of the app.
 */
public class ViewUtils {

    public static void disableShiftMode(BottomNavigationView navigation) {
        // Material 1.1.0 shows every item's label instead of shifting the selected one.
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }
}
