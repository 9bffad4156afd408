package com.valnolor.testing;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valnolor.testing.adsutil.AdsPref;

/**
 * Base of the app's activities: the saved ad settings and a network check.
 */
public class BaseActivity extends AppCompatActivity {

    protected AdsPref adsPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsPref = new AdsPref(this);
    }

    /**
     * True while the active network is connected.
     */
    protected boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
