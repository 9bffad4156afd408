/*
 * Fragment base that finishes and removes its activity's task when a VPN network is found or the
 * VPN check throws. The check runs once in onCreate and again on each onResume. onCreate then
 * builds a LoadingDialogHelper and a non-cancelable progress dialog with a transparent window
 * background, and calls onReady. onReady is empty here and can be overridden. The dialog is built
 * but not shown by this code.
 */
package com.valnolor.testing;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import helper.LoadingDialogHelper;

public class NetworkCheckFragment extends Fragment {
    public LoadingDialogHelper loadingHelper;
    /**
     * Replaced with a new Dialog each time showLoadingDialog runs.
     */
    public Dialog progressDialog;

    // Also reports true when the check itself fails.
    private boolean isVpnActive() {
        boolean connected = false;
        try {
            ConnectivityManager
                    cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Reports false without a VPN entry, and without a ConnectivityManager or an active
            // network even if the VPN entry is connected.
            if (cm != null
                    && cm.getActiveNetworkInfo() != null
                    && cm.getNetworkInfo(ConnectivityManager.TYPE_VPN) != null
                    && cm.getNetworkInfo(ConnectivityManager.TYPE_VPN).isConnectedOrConnecting()) {
                connected = true;
            } else {
                connected = false;
            }
            return connected;

        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

    }

    private void finishActivity() {
        getActivity().finishAndRemoveTask();
    }

    /**
     * The order matters: loadingHelper and progressDialog exist before onReady runs, so an
     * override of onReady can use both.
     */
    private void initHelpers() {
        loadingHelper = new LoadingDialogHelper(getActivity());
        showLoadingDialog();
        onReady();
    }

    // Closes the app while a VPN connection is active.
    private void checkVpnAndExit() {
        if (isVpnActive()) {
            finishActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVpnAndExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finishAndRemoveTask does not end this method, so initHelpers still runs after a VPN is
        // found.
        checkVpnAndExit();
        initHelpers();
    }

    public void showLoadingDialog() {
        progressDialog = new Dialog(getActivity());
        // Inflated without a parent, because setContentView attaches the view to the dialog.
        View progressBar = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null);

        progressDialog.setCancelable(false);
        progressDialog.setContentView(progressBar);
        // getWindow can return null, so the background is set only when a window exists.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow()
                    .setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void onReady() {

    }

}
