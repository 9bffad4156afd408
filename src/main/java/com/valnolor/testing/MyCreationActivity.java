/*
 * Lists every entry found in a folder named after the app under the storage base path, and opens
 * the chosen one in ShareVideoActivity. Listing the folder runs on a background task while a
 * dialog blocks the screen. Its result refills creationPaths in place, and that list is shared
 * with the adapter. A tap stores the path in selectedUrl, then asks AdNetwork to show an
 * interstitial. The player opens either when that ad is dismissed or at once when no ad is loaded.
 * setupContent must create adNetwork and the dialog before the task runs or any tap can arrive.
 */
package com.valnolor.testing;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.VideoAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnolor.testing.adsutil.AdNetwork;
import com.valnolor.testing.adsutil.AdsDismissInterface;
import com.valnolor.testing.adsutil.AdsNotLoaded;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listeners.OnCreationClickListener;
import storage.StorageUtil;

public class MyCreationActivity extends BaseActivity {

    /**
     * Shared with VideoAdapter by reference, so it is only cleared and refilled and never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    public ArrayList creationPaths = new ArrayList();
    private VideoAdapter adapter;
    /**
     * Written by the click listener before showInterstitialAd, and read by openVideoPlayer from
     * both ad callbacks, so it always holds the last tapped path.
     */
    private String selectedUrl;
    private AdNetwork adNetwork;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.rvMycreation)
    RecyclerView rvMycreation;
    @BindView(R.id.llErrorInfo)
    public LinearLayout llErrorInfo;
    @BindView(R.id.rlData)
    public RelativeLayout rlData;
    @BindView(R.id.imgError)
    ImageView imgError;
    public Dialog loadingDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        ButterKnife.bind(this);
        setupContent();
    }

    /**
     * The interstitial dismiss callback opens the player, so a shown ad leads to the same screen
     * as a missing one.
     */
    private void loadAds() {
        adNetwork = new AdNetwork(MyCreationActivity.this);
        adNetwork.loadBannerAdNetwork(1);
        adNetwork.loadInterstitialAdNetwork(1, new AdsDismissInterface() {
            @Override
            public void adsDismiss() {
                openVideoPlayer();
            }
        });
    }


    /**
     * Not cancelable, so it stays up until showCreations dismisses it after the folder listing
     * finishes.
     */
    private void initLoadingDialog() {
        loadingDialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View alertCustomDialog = inflater.inflate(R.layout.loading_layout, null);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(alertCustomDialog);
        if (loadingDialog.getWindow() != null) {
            loadingDialog
                    .getWindow()
                    .setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private void setupContent() {

        // Must come before the adapter is wired, because a click calls
        // adNetwork.showInterstitialAdNetwork and would fail on a null adNetwork.
        loadAds();

        txtTitle.setText("My Creation");
        initLoadingDialog();

        adapter = new VideoAdapter(this, creationPaths, new OnCreationClickListener() {
            @Override
            public void onCreationClick(String url) {
                selectedUrl = url;
                showInterstitialAd();
            }
        });

        rvMycreation.setLayoutManager(new LinearLayoutManager(this));
        rvMycreation.setHasFixedSize(true);
        rvMycreation.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        new LoadCreationsTask().execute();
    }

    private void openVideoPlayer() {
        Intent intentPlay = new Intent(this, ShareVideoActivity.class);
        intentPlay.putExtra("url", selectedUrl);
        startActivity(intentPlay);
    }

    /**
     * The interval comes from adsPref; when AdNetwork reports no loaded ad, the player opens
     * straight away instead.
     */
    private void showInterstitialAd() {

        adNetwork.showInterstitialAdNetwork(1, adsPref.getInterstitialAdInterval(), new AdsNotLoaded() {
            @Override
            public void adsNotLoaded() {
                openVideoPlayer();
            }
        });
    }

    @OnClick
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * onPreExecute shows the dialog and onPostExecute updates the views on the main thread; only
     * loadCreationPaths runs off it.
     */
    private class LoadCreationsTask extends AsyncTask<Void, Void, List> {

        @Override
        protected List doInBackground(Void... voids) {
            return loadCreationPaths(voids);
        }

        @Override
        protected void onPostExecute(List list) {
            showCreations(list);
        }

        @Override
        protected void onPreExecute() {
            loadingDialog.show();
        }

        protected List loadCreationPaths(Void... voids) {
            List pathList = new ArrayList();

            // For example, base "/storage/emulated/0" and app name "Demo" give
            // "/storage/emulated/0/Demo". A missing folder, or one that cannot be listed, yields an
            // empty list.
            String path = StorageUtil.getBasePath() + "/" +
                    getResources().getString(R.string.app_name);
            File creationDirectory = new File(path);
            if (creationDirectory.exists()) {
                File[] list = creationDirectory.listFiles();
                // listFiles returns null when the path is not a directory or cannot be read. Every
                // entry is added, folders included, as an absolute path.
                for (File file : list != null ? list : new File[0]) {
                    pathList.add(
                            file.getAbsolutePath()
                    );
                }
            }
            return pathList;
        }

        protected void showCreations(List list) {
            super.onPostExecute(list);
            loadingDialog.dismiss();
            // Sorting then reversing gives descending string order, not date order: "/a/1.mp4",
            // "/a/10.mp4", "/a/2.mp4" become "/a/2.mp4", "/a/10.mp4", "/a/1.mp4".
            Collections.sort(list);
            Collections.reverse(list);
            creationPaths.clear();
            creationPaths.addAll(list);
            adapter.notifyDataSetChanged();
            // An empty folder hides the list and shows the error block instead.
            if (creationPaths.size() > 0) {
                llErrorInfo.setVisibility(View.GONE);
                rlData.setVisibility(View.VISIBLE);
            } else {
                rlData.setVisibility(View.GONE);
                llErrorInfo.setVisibility(View.VISIBLE);
            }
        }
    }
}
