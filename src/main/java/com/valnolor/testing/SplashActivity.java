/*
 * Startup screen that, on every resume, checks connectivity and then either shows a retry error or
 * reads the ad configuration from the Realtime Database node "lyricallyNewAds". Each data delivery
 * copies the values into static Config fields and saves them through adsPref. If the status is
 * "on", it starts the ad SDKs for the chosen type and the app-open manager. It then shows a
 * blocking update dialog or schedules a runnable that opens HomeActivity and finishes. The handler
 * and the single runnable r are shared by onDataChange, onStop and onDestroy, so at most one
 * navigation is pending at a time.
 */
package com.valnolor.testing;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.valnolor.testing.adsModels.AdmobAds;
import com.valnolor.testing.adsModels.AppLovinAds;
import com.valnolor.testing.adsModels.FbAds;
import com.valnolor.testing.adsModels.MyAds;
import com.valnolor.testing.adsModels.StartAppAds;
import com.valnolor.testing.adsModels.UnityAppAds;
import com.valnolor.testing.adsutil.Config;
import com.valnolor.testing.adsutil.GDPR;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.Map;

import com.thekhaeng.pushdownanim.PushDownAnim;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.process)
    ProgressBar process;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.imgError)
    ImageView imgError;
    @BindView(R.id.txtErrorInfo)
    TextView txtErrorInfo;
    @BindView(R.id.txtErrorAction)
    TextView txtErrorAction;
    @BindView(R.id.llErrorInfo)
    LinearLayout llErrorInfo;
    /**
     * r is the one pending navigation task. It is removed before a new one is assigned, and again
     * in onStop and onDestroy.
     */
    private Handler handler;
    private Runnable r;
    private Animation animFadein;
    private DatabaseReference rootRef;
    private MainApplication adsManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initViews();
    }


    /**
     * Only prepares the views; the network check and fetch start from onResume, and the error
     * action restarts them.
     */
    private void initViews() {

        com.startapp.sdk.adsbase.StartAppAd.disableSplash();
        adsManager = MainApplication.getInstance();

        rootRef = FirebaseDatabase.getInstance().getReference();

        handler = new Handler();

        //fade in animation
        animFadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ftslogoanimation);
        txtName.startAnimation(animFadein);

        // Scales the retry text to 0.8 over 30 ms on press and release; a click re-runs the
        // connectivity check and fetch.
        PushDownAnim.setPushDownAnimTo(txtErrorAction)
                .setScale(0.8f)
                .setDurationPush(30)
                .setDurationRelease(30)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.txtErrorAction) {
                            checkInternetAndLoad();
                        }
                    }
                });
    }

    /**
     * When connected, hides both the info and error blocks behind the progress bar until
     * onDataChange or onCancelled decides what comes next.
     */
    private void checkInternetAndLoad() {
        if (isNetworkConnected()) {
            process.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.GONE);
            fetchAdConfig();
        } else {
            txtErrorInfo.setText("No Internet Connection");
            process.setVisibility(View.GONE);
            llInfo.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Not cancelable and without a dismiss action, so the splash stays blocked behind it. Tapping
     * update opens Config.APP_UPDATE_LINK with ACTION_VIEW. Any exception thrown while starting
     * it, such as no handler for the link, is printed and the dialog stays.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity.this);
        alertDialog.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.update_custom_layout, null);
        alertDialog.setView(dialogLayout);
        final AlertDialog alert = alertDialog.create();
        TextView btnUpdate = dialogLayout.findViewById(R.id.txtUpdate);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent browerIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.APP_UPDATE_LINK));
                    startActivity(browerIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (alert.getWindow() != null) {
            alert.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
        }

        alert.show();
    }


    private void saveAdsToPrefs() {
        // Arguments are positional, so their order must match the parameters of adsPref.saveAds.
        // This runs after onDataChange has filled Config, so the freshly fetched values are
        // stored.
        adsPref.saveAds(
                Config.AD_STATUS,
                Config.AD_TYPE,
                Config.ADMOB_PUB_ID,
                Config.ADMOB_PUB_ID,
                Config.BANNER_ID,
                Config.INTER_ID,
                Config.NATIVE_ID,
                "",
                Config.FACEBOOK_BANNER_ID,
                Config.FACEBOOK_INTER_ID,
                Config.FACEBOOK_NATIVE_ID,
                Config.STARTAPP_ID,
                Config.UNITY_GAME_ID,
                Config.UNITY_BANNER_ID,
                Config.UNITY_INTER_ID,
                Config.APPLOVIN_BANNER_ID,
                Config.APPLOVIN_INTER_ID,
                Config.INTERSTITIAL_ADS_INTERVAL,
                Config.NATIVE_ADS_INTERVAL,
                Config.NATIVE_ADS_POSITION,
                "",
                ""
        );
    }

    private void fetchAdConfig() {
        // addValueEventListener keeps listening, so this callback runs again on every later change
        // of the node, and each call of this method adds another listener.
        rootRef.getRoot().child("lyricallyNewAds").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // The whole node maps onto MyAds and each named child onto its own model. The
                // child keys must match the database exactly, or getValue returns null for that
                // child.
                MyAds myAds = snapshot.getValue(MyAds.class);
                AdmobAds admobAds = snapshot.child("AdmobAds").getValue(AdmobAds.class);
                FbAds fbAds = snapshot.child("FbAds").getValue(FbAds.class);
                UnityAppAds unityAppAds = snapshot.child("UnityAppAds").getValue(UnityAppAds.class);
                AppLovinAds appLovinAds = snapshot.child("AppLovinAds").getValue(AppLovinAds.class);
                StartAppAds startAppAds = snapshot.child("StartAppAds").getValue(StartAppAds.class);


                // Copied into static Config fields so other classes read them;
                // AppOpenManager.adUnitId is set only after OPEN_ID has been assigned.
                Config.AD_STATUS = myAds.adSTATUS;
                Config.AD_TYPE = myAds.adType;
                Config.IS_FORCE_APP_UPDATE = myAds.isForceUpdate;
                Config.APP_UPDATE_LINK = myAds.updateAppLink;
                Config.NATIVE_ADS_POSITION = myAds.nativeAdsPosition;
                Config.NATIVE_ADS_INTERVAL = myAds.nativeAdsInterval;
                Config.INTERSTITIAL_ADS_INTERVAL = myAds.interstitialAdsInterval;

                Config.ADMOB_PUB_ID = admobAds.admobPubId;
                Config.BANNER_ID = admobAds.admobAdsBanner;
                Config.INTER_ID = admobAds.admobAdsInterstitial;
                Config.NATIVE_ID = admobAds.admobAdsNative;
                Config.OPEN_ID = admobAds.admobAdsOpen;
                Config.REWARD_ADS_ID = admobAds.admobAdsReward;

                Config.FACEBOOK_BANNER_ID = fbAds.fbAdsBanner;
                Config.FACEBOOK_INTER_ID = fbAds.fbAdsInterstitial;
                Config.FACEBOOK_NATIVE_ID = fbAds.fbAdsNative;

                Config.STARTAPP_ID = startAppAds.startAppId;

                Config.UNITY_GAME_ID = unityAppAds.unityGameId;
                Config.UNITY_BANNER_ID = unityAppAds.unityBanner;
                Config.UNITY_INTER_ID = unityAppAds.unityInterstitial;

                Config.APPLOVIN_BANNER_ID = appLovinAds.appLovinBanner;
                Config.APPLOVIN_INTER_ID = appLovinAds.appLovinInterstitial;

                AppOpenManager.adUnitId = Config.OPEN_ID;

                saveAdsToPrefs();

                // Reads status and type back from adsPref, so this relies on saveAdsToPrefs having
                // just stored them. Only the exact string "on" enables any SDK setup.
                if (adsPref.getAdStatus().equals("on")) {

                    // A type matching no case initializes no SDK here but still reaches
                    // initAppOpenManager.
                    switch (adsPref.getAdType()) {
                        // Starts Mobile Ads with adapter logging, updates GDPR consent, and starts
                        // Audience Network and AppLovin with MAX mediation. It then compares
                        // AppLovin's SDK key with the applovin_sdk_key string and logs an error on
                        // a mismatch.
                        case "admob":

                            MobileAds.initialize(getApplicationContext(), (InitializationStatus initializationStatus) -> {
                                logAdmobAdapterStatuses(initializationStatus);
                            });

                            GDPR.updateConsentStatus(SplashActivity.this);
                            AudienceNetworkAds.initialize(getApplicationContext());

                            AppLovinSdk.getInstance(getApplicationContext())
                                    .setMediationProvider(AppLovinMediationProvider.MAX);
                            AppLovinSdk.getInstance(getApplicationContext())
                                    .initializeSdk((AppLovinSdkConfiguration configuration) -> {onAdmobAppLovinInitialized(configuration);});

                            String sdkKey0 = AppLovinSdk.getInstance(getApplicationContext()).getSdkKey();

                            if (!sdkKey0.equals(getString(R.string.applovin_sdk_key))) {
                                Log.e("JTYVFGD", "AppLovin ERROR : Please update your sdk key in the manifest file.");
                            }

                            Log.d("JTYVFGD", "AppLovin SDK Key : " + sdkKey0);
                            break;
                        // The same SDKs as the admob case, but Audience Network is started before
                        // Mobile Ads.
                        case "fan":

                            AudienceNetworkAds.initialize(getApplicationContext());
                            MobileAds.initialize(getApplicationContext(), (InitializationStatus initializationStatus) -> {
                                logFanAdapterStatuses(initializationStatus);
                            });
                            GDPR.updateConsentStatus(SplashActivity.this);

                            AppLovinSdk.getInstance(getApplicationContext())
                                    .setMediationProvider(AppLovinMediationProvider.MAX);
                            AppLovinSdk.getInstance(getApplicationContext())
                                    .initializeSdk((AppLovinSdkConfiguration configuration) -> {onFanAppLovinInitialized(configuration);});

                            String sdkKey1 = AppLovinSdk.getInstance(getApplicationContext()).getSdkKey();

                            if (!sdkKey1.equals(getString(R.string.applovin_sdk_key))) {
                                Log.e("JTYVFGD", "AppLovin ERROR : Please update your sdk key in the manifest file.");
                            }

                            Log.d("JTYVFGD", "AppLovin SDK Key : " + sdkKey1);
                            break;
                        // Only records StartApp consent as false with the current time and turns
                        // off automatic interstitials; no other SDK is started in this branch.
                        case "startapp":

                            com.startapp.sdk.adsbase.StartAppSDK.setUserConsent(getApplicationContext(),
                                    "pas",
                                    System.currentTimeMillis(),
                                    false);
                            StartAppAd.disableAutoInterstitial();

                            break;
                        case "unity":
                            // Uses the game id stored in adsPref, with test mode off. Both
                            // callbacks only log the outcome.
                            UnityAds.initialize(getApplicationContext(), adsPref.getUnityGameId(), false, new IUnityAdsInitializationListener() {
                                @Override
                                public void onInitializationComplete() {
                                    Log.d("JTYVFGD", "Unity Ads Initialization Complete");
                                    Log.d("JTYVFGD", "Unity Ads Game ID : " + adsPref.getUnityGameId());
                                }

                                @Override
                                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                                    Log.d("JTYVFGD", "Unity Ads Initialization Failed: [" + error + "] " + message);
                                }
                            });

                            break;
                        // Starts only AppLovin with MAX mediation, with the same SDK key check as
                        // the other AppLovin branches.
                        case "applovin":

                            AppLovinSdk.getInstance(getApplicationContext())
                                    .setMediationProvider(AppLovinMediationProvider.MAX);
                            AppLovinSdk.getInstance(getApplicationContext())
                                    .initializeSdk((AppLovinSdkConfiguration configuration) -> {onApplovinInitialized(configuration);});

                            String sdkKey2 = AppLovinSdk.getInstance(getApplicationContext()).getSdkKey();

                            if (!sdkKey2.equals(getString(R.string.applovin_sdk_key))) {
                                Log.e("JTYVFGD", "AppLovin ERROR : Please update your sdk key in the manifest file.");
                            }

                            Log.d("JTYVFGD", "AppLovin SDK Key : " + sdkKey2);
                            break;
                    }

                    adsManager.initAppOpenManager();

                }

                // A value of 1 shows the update dialog and schedules nothing, so the splash never
                // moves on. Any other value schedules navigation.
                if (Config.IS_FORCE_APP_UPDATE == 1) {
                    showUpdateDialog();
                } else {
                    // Drops any runnable from an earlier delivery, so repeated config updates
                    // still lead to a single navigation.
                    handler.removeCallbacks(r);
                    r = new Runnable() {
                        @Override
                        public void run() {
                            // The ad status is checked again when the runnable fires. When it is
                            // "on", navigation waits for showAppOpenAd's callback. In both paths
                            // finish removes the splash from the back stack.
                            if (adsPref.getAdStatus().equals("on")) {
                                adsManager.showAppOpenAd(SplashActivity.this, new MainApplication.AdShownCallback() {
                                    @Override
                                    public void onAdShown() {
                                        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                                        finish();
                                    }
                                });
                            } else {
                                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                                finish();
                            }
                        }
                    };
                    // A 5000 ms delay, i.e. 5 s counted from when the config arrives, not from
                    // onCreate. A config that arrives after onStop schedules nothing, since the
                    // fetch that onResume starts schedules it again.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        handler.postDelayed(r, 5000);
                    }
                }
            }

            private void onFanAppLovinInitialized(AppLovinSdkConfiguration configuration) {
            }

            // Logs the name, description and latency of each adapter in Mobile Ads' initialization
            // status map, plus a fixed open bidding line for each one.
            private void logFanAdapterStatuses(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                    Log.d("Open Bidding", "FAN open bidding with AdMob as mediation partner selected");
                }
            }

            private void onAdmobAppLovinInitialized(AppLovinSdkConfiguration configuration) {
            }

            // Identical to logFanAdapterStatuses; it is the one the admob branch uses.
            private void logAdmobAdapterStatuses(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                    Log.d("Open Bidding", "FAN open bidding with AdMob as mediation partner selected");
                }
            }

            private void onApplovinInitialized(AppLovinSdkConfiguration configuration) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.d("JTYVFGD", "onCancelled: something went wrong " + error.getMessage());
                process.setVisibility(View.GONE);
                txtErrorInfo.setText("We'll be back soon");
                llInfo.setVisibility(View.GONE);
                llErrorInfo.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkInternetAndLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(r);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        txtName.clearAnimation();
        if (handler != null) {
            handler.removeCallbacks(r);
        }
    }


}
