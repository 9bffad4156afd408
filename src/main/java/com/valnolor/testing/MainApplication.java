/*
 * Holds process-wide state for building a photo slideshow: the selected frame, music and seconds
 * per photo, the theme and transition style, and the photo and frame path lists, plus static
 * default screen sizes. attachBaseContext installs MultiDex, then onCreate publishes the instance
 * through static fields and starts Firebase, Firebase Analytics and OneSignal. resetSettings and
 * clearCache return this state to its defaults, and theme names are stored in SharedPreferences.
 * initAppOpenManager must run before showAppOpenAd, because the static appOpenManager starts out
 * null.
 */
package com.valnolor.testing;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.multidex.MultiDex;

import model.MusicItem;

import com.google.firebase.FirebaseApp;

import state.SelectionState;

import theme.ThemeCallback;
import theme.ThemeStyle;

import transition.TransitionStyle;

public class MainApplication extends Application {
    public static AppOpenManager appOpenManager;
    public static int screenHeight;
    public static int screenWidth;
    private static MainApplication appContext = null;
    private static MainApplication currentInstance;
    private static MainApplication sharedInstance;
    public static boolean isPlayingLocked = false;
    public static boolean isResetFlag = false;
    public final ArrayList itemsA;
    public final ArrayList photoPaths;
    int selectedFrame;
    public boolean isAdShowing;
    public HashMap cacheMap;
    private FirebaseAnalytics analytics;
    public boolean isLoading;
    public int maxCount;
    private MusicItem selectedMusic;
    private float secondsPerPhoto;
    private String lastTheme;
    public ArrayList framePaths;
    public ThemeStyle themeStyle;
    public TransitionStyle transitionStyle;
    private ThemeCallback themeCallback;

    static {
        // These sizes stay in place until something assigns the public static fields.
        screenWidth = 720;
        screenHeight = 1280;
    }

    /**
     * appContext is set here, at construction, while currentInstance waits for onCreate, so
     * getAppContext works earlier than getInstance, which returns null until then.
     */
    public MainApplication() {
        selectedFrame = -1;
        isAdShowing = false;
        itemsA = new ArrayList();
        photoPaths = new ArrayList();
        isLoading = false;
        maxCount = Integer.MAX_VALUE;
        secondsPerPhoto = 4.0f;
        lastTheme = "";
        themeStyle = ThemeStyle.Shine;
        transitionStyle = TransitionStyle.HORIZONTAL_RECT;
        framePaths = new ArrayList();
        appContext = this;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static MainApplication getInstance() {
        return currentInstance;
    }

    /**
     * Asks for every running service (Integer.MAX_VALUE as the limit) and compares fully qualified
     * class names, returning true at the first match and false when nothing matches.
     */
    public static boolean isServiceRunning(Context context, Class cls) {
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Restores the constructor defaults for the playback and selection fields and both static
     * flags; themeStyle, selectedMusic, lastTheme and the path lists keep their values.
     */
    public void resetSettings() {
        transitionStyle = TransitionStyle.HORIZONTAL_RECT;
        isPlayingLocked = false;
        isLoading = false;
        maxCount = Integer.MAX_VALUE;
        secondsPerPhoto = 4.0f;
        selectedFrame = -1;
        isAdShowing = false;
        isResetFlag = false;
    }

    @Override // android.app.Application
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installing here, before onCreate, lets classes from secondary dex files load during
        // application startup.
        MultiDex.install(this);
    }

    /**
     * photoPaths is final, so both lists are emptied in place, while cacheMap is dropped to null
     * and must be rebuilt before its next use; System.gc() is only a request to the runtime.
     */
    public void clearCache() {
        framePaths.clear();
        cacheMap = null;
        photoPaths.clear();
        System.gc();
    }

    public String getSavedTheme() {
        // Vertical mode reads the "vertical_rect" file with a transition-style default, and other
        // modes read the "theme" file with a theme-style default; saveTheme only ever writes to
        // "vertical_rect".
        if (SelectionState.isVertical) {
            return getSharedPreferences("vertical_rect", MODE_PRIVATE).getString("current_theme", TransitionStyle.HORIZONTAL_RECT.toString());
        }
        return getSharedPreferences("theme", MODE_PRIVATE).getString("current_theme", ThemeStyle.Shine.toString());
    }

    public int getSelectedFrame() {
        return selectedFrame;
    }

    public MusicItem getSelectedMusic() {
        return selectedMusic;
    }

    public ThemeCallback getThemeCallback() {
        return themeCallback;
    }

    public float getSecondsPerPhoto() {
        return secondsPerPhoto;
    }

    public void resetFramePaths() {
        // A new list replaces the old one instead of clearing it, so anyone still holding the
        // previous list keeps its contents.
        framePaths = new ArrayList();
    }

    public void initAppOpenManager() {
        appOpenManager = new AppOpenManager(this);
    }

    public void saveTheme(String str) {
        SharedPreferences.Editor edit = getSharedPreferences("vertical_rect", MODE_PRIVATE).edit();
        edit.putString("current_theme", str);
        // commit() writes synchronously and returns a success flag, which is ignored here.
        edit.commit();
    }

    public void setSelectedFrame(int frameId) {
        selectedFrame = frameId;
    }

    public void setSelectedMusic(MusicItem selectedMusic) {
        // Choosing a track also clears isAdShowing.
        isAdShowing = false;
        this.selectedMusic = selectedMusic;
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        // Both instance fields are set before FirebaseApp initializes, so code it calls can use
        // getInstance().
        currentInstance = this;
        sharedInstance = this;
        FirebaseApp.initializeApp(this);
        analytics = FirebaseAnalytics.getInstance(this);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }

    public void setThemeCallback(ThemeCallback themeCallback) {
        this.themeCallback = themeCallback;
    }

    public void setSecondsPerPhoto(float seconds) {
        secondsPerPhoto = seconds;
    }

    public void showAppOpenAd(Activity activity, AdShownCallback callback) {
        // appOpenManager is static and null until initAppOpenManager runs, so calling this first
        // throws a NullPointerException.
        appOpenManager.showAdIfAvailableWithCallback(activity, callback);
    }

    public interface AdShownCallback {
        void onAdShown();
    }
}
