/*
 * Logs the Firebase instance ID token under "Token_id" once the asynchronous lookup completes; the
 * MainActivity passed to the constructor is not kept.
 */
package app.ui;

import android.util.Log;

import com.elreto.premium_white.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

public class FcmTokenListener implements OnCompleteListener<InstanceIdResult> {

    @Override
    public void onComplete(Task<InstanceIdResult> task) {

        // When task.isSuccessful() is false, logs task.getException() with the failure message and returns before
        // reading the result.
        if(!task.isSuccessful()) {
            Log.d("Token_id","getInstanceId failed", task.getException());
            return;
        }
        // getResult is read only after the success check, because on a failed task it throws
        // instead of returning a result.
        InstanceIdResult instanceIdResult = task.getResult();
        String token = instanceIdResult.getToken();

        Log.d("Token_id",token);
    }

    public FcmTokenListener(MainActivity activity) {
    }
}
