/*
 * Shows a full-screen notice asking the user to check the connection; other screens open it when
 * their network check fails. A tap on buttonClick scans every network the system reports and opens
 * RegularHome only if a Wi-Fi or mobile network is fully connected. Otherwise it shows a toast and
 * the user stays on this screen.
 */
package com.elreto.premium_white;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

public class RegularNetworkError extends Activity {

    public TextView networkText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, because the framework rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.regular_network_error);

        networkText = (TextView) findViewById(R.id.text_network);
        networkText.setText("Check your internet connection");
    }

    public void buttonClick(View view) {
        boolean isWifi = false;
        boolean isMob = false;
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Type names are matched without regard to case, and only isConnected counts. A network
        // that is still connecting leaves both flags false and ends in the toast, unlike the
        // CONNECTING state that the other screens' checks accept.
        for(NetworkInfo netInf: connectivityManager.getAllNetworkInfo()){

            if (netInf.getTypeName().equalsIgnoreCase("WIFI")){

                if (netInf.isConnected()){
                    isWifi = true;
                }
            }
            if (netInf.getTypeName().equalsIgnoreCase("MOBILE")){

                if (netInf.isConnected()){
                    isMob = true;
                }
            }

        }

        // This screen is not finished, so it stays beneath RegularHome in the back stack.
        if (isWifi || isMob) {
            Intent regularHomeIntent = new Intent(RegularNetworkError.this, RegularHome.class);
            startActivity(regularHomeIntent);
        } else {
            Toast.makeText(RegularNetworkError.this, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }
}
