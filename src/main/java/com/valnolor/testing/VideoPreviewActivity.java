/*
 * Plays a preview of a theme slideshow. onCreate starts ThemeService to fill
 * themeStore.framePaths, and setupUi wires the tabs, seek bar and ad callbacks. startPlayback then
 * either plays at once or first copies the theme's music to a temp file on a worker thread. A
 * PlaybackController posted on the main-thread handler ticks updateFrame, which advances the
 * shared frameIndex, loads the matching frame into ivPreview and waits whenever progress has
 * caught up with the frames produced so far. Audio runs through one MediaPlayer field that
 * AudioLoadThread and prepareAudioPlayer replace, and that play, pause and rewind keep in step
 * with the ticks. Save and a confirmed exit both show an interstitial ad, and exitRequested
 * decides whether its dismissal exports or finishes.
 */
package com.valnolor.testing;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.MediaStoreSignature;
import com.thekhaeng.pushdownanim.PushDownAnim;

import A1.FilterFragment;
import A1.FrameFragment;
import A1.ThemeFramgnet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnolor.testing.ServiceContainer.ExportService;
import com.valnolor.testing.ServiceContainer.ThemeService;
import com.valnolor.testing.customviews.LockableViewPager;
import com.valnolor.testing.UYTHEECA.FrameRateFragment;
import com.valnolor.testing.UYTHEECA.ModeSelectFragment;
import com.valnolor.testing.adsutil.AdNetwork;
import com.valnolor.testing.adsutil.AdsDismissInterface;
import com.valnolor.testing.adsutil.AdsNotLoaded;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import storage.StorageUtil;
import model.MusicItem;
import app.gallery.TabPagerAdapter;
import transition.TransitionStyle;

/**
 * Preview screen that plays the theme frames in themeStore.framePaths as a slideshow with looping
 * audio, with tabs for Theme, Filter, Frame, Duration and Music. Frames appear as ThemeService
 * produces them, so playback may run ahead of the frames that exist.
 */
public class VideoPreviewActivity extends BaseActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtNext)
    TextView txtNext;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.llVideoView)
    RelativeLayout llVideoView;

    @BindView(R.id.videoClickView)
    View videoClickView;
    @BindView(R.id.play_pause)
    ImageView playPause;
    @BindView(R.id.ivPreview)
    ImageView ivPreview;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    LockableViewPager viewPager;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.ivFrame)
    ImageView ivFrame;

    /**
     * copyPending stays true until AudioLoadThread has copied the theme's music into temp.mp3
     * once, so later loads in this activity reuse the file. exitRequested tells the shared
     * interstitial dismiss callback whether to finish or to start the export.
     */
    private boolean copyPending = true, exitRequested = false;
    private MainApplication themeStore;
    private RequestManager imageLoader;
    /**
     * The source photos, whose count sets the seek bar length and the end time label.
     */
    private ArrayList photoPaths;
    private AdNetwork adNetwork;
    /**
     * The single preview player. prepareAudioPlayer releases it before replacing it,
     * AudioLoadThread assigns a newly prepared one, and onDestroy stops and releases it.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.mainlayout)
    LinearLayout mainlayout;
    @BindView(R.id.llMedia)
    LinearLayout llMedia;
    @BindView(R.id.llFileLoader)
    public LinearLayout llFileLoader;
    /**
     * The tick counter shared by updateFrame, rewind, applyTheme and onActivityResult. It doubles
     * as the seek bar progress.
     */
    int frameIndex = 0;
    /**
     * Created in a field initializer, so it binds to the looper of the thread that builds the
     * activity, the main thread, and every tick runs there.
     */
    private Handler handler = new Handler();
    public PlaybackController playback = new PlaybackController();
    /**
     * The last drawable id passed to selectFrame.
     */
    int selectedFrame = -1;

    /**
     * Default used until setupUi reads the stored duration.
     */
    private float secondsPerPhoto = 4f;

    /******** Simple implementation for frame drag in Recyclerview ************/
    ItemTouchHelper.Callback touchCallback = new ItemTouchHelper.Callback() {

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int state) {

        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int state) {

        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView,
                     RecyclerView.ViewHolder viewHolder) {
            // makeMovementFlags takes drag flags first and swipe flags second, so items drag only
            // downward but swipe in all four directions, and onSwiped ignores the swipes.
            return makeMovementFlags(ItemTouchHelper.DOWN, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView,
                         RecyclerView.ViewHolder viewHolder,
                         RecyclerView.ViewHolder target) {


            // Returning true reports each move as done, so onMoved follows every one. No list data
            // is reordered here.
            return true;
        }

        // Only ever lowers themeStore.maxCount, and applyTheme sets it back to Integer.MAX_VALUE.
        // Example: a move from 7 to 3 while maxCount is 5 leaves maxCount at 3.
        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            //Min value between adapter position
            int maxValue = Math.min(fromPos, toPos);
            //Comparing with maxCount in themeStore
            themeStore.maxCount = Math.min(themeStore.maxCount, maxValue);
        }
    };
    /**
     * While true, updateFrame still advances frameIndex but leaves the seek bar progress alone.
     */
    boolean userSeeking;
    ArrayList imageList = new ArrayList<>();

    /**
     * Each run is one tick. The paused flag decides whether run posts the next tick, and play and
     * pause also drive the audio and the fade of the play icon.
     */
    class PlaybackController implements Runnable {
        ArrayList items = new ArrayList<>();
        boolean paused = false;

        public boolean isPaused() {
            return paused;
        }

        /**
         * Setting paused makes the next run skip reposting. A tick already queued still runs once.
         * The fade-in keeps the icon fully shown afterwards because of fillAfter.
         */
        public void pause() {
            paused = true;
            pauseAudioTick();

            Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
            animation1.setDuration(500);
            animation1.setFillAfter(true);
            playPause.startAnimation(animation1);
            animation1.setAnimationListener(new ShowAnimListener());
        }

        /**
         * Makes the icon visible as the fade-in starts, since HideAnimListener leaves it
         * INVISIBLE.
         */
        class ShowAnimListener implements Animation.AnimationListener {
            @Override
            public void onAnimationStart(Animation animation) {
                playPause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }


        public void play() {
            paused = false;
            resumeAudioTick();

            // The tick delay is secondsPerPhoto * 50 ms, so 4 seconds per photo give 200 ms between
            // frames. A tick still pending is dropped, so only one tick loop runs.
            handler.removeCallbacks(playback);
            handler.postDelayed(playback, Math.round(secondsPerPhoto * 50));

            Animation animation1 = new AlphaAnimation(1.0f, 0.0f);
            animation1.setDuration(500);
            animation1.setFillAfter(true);
            animation1.setAnimationListener(new HideAnimListener());
            playPause.startAnimation(animation1);

        }
        /**
         * Marks the icon INVISIBLE once the fade-out ends, so it stays hidden during playback.
         */
        class HideAnimListener implements Animation.AnimationListener {
            @Override
            public void onAnimationStart(Animation animation) {
                playPause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playPause.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }

        /**
         * Stops the audio and rebuilds the player through prepareAudioPlayer, so the next play
         * starts the music from its beginning. When updateFrame calls this at the end, the pause
         * here stops the tick loop, so playback halts at the start until the user taps play.
         */
        public void rewind() {
            pause();
            frameIndex = 0;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            prepareAudioPlayer();
            seekbar.setProgress(frameIndex);
        }


        @Override
        public void run() {
            updateFrame();

            // This check must follow updateFrame, because updateFrame can call rewind, which sets
            // paused.
            if (!paused) {
                handler.postDelayed(playback, Math.round(secondsPerPhoto * 50));
            }
        }
    }

    /**
     * Only a player that is currently playing is paused.
     */
    private void pauseAudioTick() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Audio stays silent while the loader is shown. updateFrame hides the loader and starts the
     * audio once a tick has got past frame 0.
     */
    private void resumeAudioTick() {
        if (llFileLoader.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /**
     * With no selected music nothing changes, and the current player, if any, is kept.
     */
    private void prepareAudioPlayer() {
        MusicItem audioCallback = themeStore.getSelectedMusic();
        if (audioCallback != null) {
            Uri uri = Uri.parse(audioCallback.path);
            // The player this one replaces is released first.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // MediaPlayer.create returns an already prepared player, so it can be started
            // directly. Looping makes the track repeat for the whole preview.
            mediaPlayer = MediaPlayer.create(this, uri);
            mediaPlayer.setLooping(true);
        }
    }

    private void updateFrame() {
        try {
            // Example with 5 photos: the max is 120, so the tick at frameIndex 120 rewinds instead
            // of loading a frame.
            if (frameIndex >= seekbar.getMax()) {
                frameIndex = 0;
                playback.rewind();
                return;
            }
            // frameIndex above 0 means an earlier tick has already loaded a frame, so the loader
            // can go and the audio can start.
            if (frameIndex > 0 && llFileLoader.getVisibility() == View.VISIBLE) {
                llFileLoader.setVisibility(View.GONE);
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }

            // The secondary progress shows how many frames ThemeService has produced so far.
            seekbar.setSecondaryProgress(themeStore.framePaths.size());

            // Once progress reaches the produced count, the tick returns without advancing
            // frameIndex. The loop keeps polling at the same delay until more frames exist.
            if (seekbar.getProgress() >= seekbar.getSecondaryProgress()) {
                return;
            }
            // The guard above already returns while framePaths is empty, because progress is never
            // below a secondary progress of 0, so this modulo never divides by zero.
            frameIndex %= themeStore.framePaths.size();
            // A signature built from the current time gives every request a new cache key, so a
            // frame rewritten under the same path is not served from an earlier cache entry.
            // sizeMultiplier 0.5 decodes at half the target size, and BitmapTarget puts the result
            // in ivPreview.
            imageLoader.load((String) themeStore.framePaths.get(frameIndex)).asBitmap().signature(new MediaStoreSignature("image/*", System.currentTimeMillis(), 0)).diskCacheStrategy(DiskCacheStrategy.SOURCE).sizeMultiplier(0.5f).into(new BitmapTarget());

            frameIndex++;
            // The seek bar thumb follows the ticks, one step per frame shown.
            if (!userSeeking) seekbar.setProgress(frameIndex);
            // Each source image spans 30 ticks and lasts secondsPerPhoto seconds. At frameIndex 60
            // and 4 s a photo this is 60 / 30 * 4 = 8 s, shown as "00:08". The end for 5 images
            // is (5 - 1) * 4 = 16 s.
            startTime.setText(String.format("%02d:%02d", (int) ((frameIndex / 30.0f) * secondsPerPhoto) / 60, (int) ((frameIndex / 30.0f) * secondsPerPhoto) % 60));
            // Recomputed on every tick, so a duration change from setSecondsPerPhoto shows up on
            // the next tick.
            endTime.setText(String.format("%02d:%02d", (int) (((photoPaths.size() - 1) * secondsPerPhoto)) / 60, (int) (((photoPaths.size() - 1) * secondsPerPhoto)) % 60));
        } catch (Exception e) {
            // Any exception in the tick replaces imageLoader with a new RequestManager. The loop
            // goes on because run still reposts unless paused.
            imageLoader = Glide.with(this);
        }
    }

    /**
     * NEVERMIND only dismisses the dialog. YES sets exitRequested before showing the ad, so both a
     * dismissed ad (through the callback in setupUi) and an ad that did not load end in finish
     * without a transition.
     */
    private void showExitDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_NEVERMIND = view.findViewById(R.id.tv_NEVERMIND);
        TextView tv_YES = view.findViewById(R.id.tv_YES);
        tv_NEVERMIND.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_YES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                exitRequested = true;
                adNetwork.showInterstitialAdNetwork(1, adsPref.getInterstitialAdInterval(), new AdsNotLoaded() {
                    @Override
                    public void adsNotLoaded() {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });

            }
        });
        dialog.show();
    }

    /**
     * Needs the ButterKnife-bound views, so it runs only after bind in onCreate.
     */
    private void setupUi() {
        adNetwork = new AdNetwork(this);
        adNetwork.loadBannerAdNetwork(1);
        // Shared by Save and exit: after a dismissed ad, exitRequested chooses between finishing
        // and starting ExportService and SaveVideoActivity.
        adNetwork.loadInterstitialAdNetwork(1, new AdsDismissInterface() {
            @Override
            public void adsDismiss() {
                if (exitRequested) {
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    startService(new Intent(VideoPreviewActivity.this, ExportService.class));
                    Intent intent = new Intent(themeStore, SaveVideoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });


        txtTitle.setText("Video Preview");
        txtTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        txtNext.setText("Save");

        PushDownAnim.setPushDownAnimTo(txtNext).setScale(0.8F).setDurationPush(50L).setDurationRelease(50L).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Save is refused while the loader is visible, that is, before a tick has shown a
                // frame past the first.
                if (llFileLoader.getVisibility() == View.VISIBLE) {
                    Toast.makeText(themeStore, "Theme Applying...", Toast.LENGTH_SHORT).show();
                } else {
                    adNetwork.showInterstitialAdNetwork(1, adsPref.getInterstitialAdInterval(), new AdsNotLoaded() {
                        @Override
                        public void adsNotLoaded() {
                            startService(new Intent(VideoPreviewActivity.this, ExportService.class));
                            Intent intent = new Intent(themeStore, SaveVideoActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                }

            }
        });
        // These lookups fetch the same ids that ButterKnife already bound.
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (LockableViewPager) findViewById(R.id.viewPager);
        // With paging off, swipes don't change pages, and the tab listener drives the pager
        // instead.
        viewPager.setPagingEnabled(false);
        setupViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
        // setupTabs must come after setupWithViewPager, which builds one tab per adapter page. The
        // five pages from setupViewPager make tabs 0 to 4 exist.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        imageLoader = Glide.with(this);


        // This reads the stored value that setSecondsPerPhoto writes back, so the chosen duration
        // survives recreating the activity.
        secondsPerPhoto = themeStore.getSecondsPerPhoto();
        photoPaths = themeStore.photoPaths;
        // Thirty ticks per gap between photos: 5 photos give 120, and a single photo gives 0, so
        // its first tick already rewinds.
        seekbar.setMax((photoPaths.size() - 1) * 30);
        endTime.setText(String.format("%02d:%02d",

                (int) (((photoPaths.size() - 1) * secondsPerPhoto)) / 60,

                (int) (((photoPaths.size() - 1) * secondsPerPhoto)) % 60));


        // With no photos, the activity shows a toast and finishes.
        if (themeStore.photoPaths.size() > 0) {
            imageLoader.load((String) themeStore.photoPaths.get(0)).into(ivPreview);
        }
        else {
            Toast.makeText(this, "Reload Application", Toast.LENGTH_LONG).show();
            finish();
        }


        // startPlayback may start AudioLoadThread, which calls play again later. play removes any
        // pending tick, so the loop is not doubled.
        startPlayback();

        playback.play();
    }

    /**
     * Shows the loader, which holds back the audio, and empties framePaths so updateFrame waits
     * for new frames. It then rewinds and clears Glide's memory cache here and its disk cache on
     * PreloadThread, since Glide needs clearDiskCache off the main thread. copyPending is already
     * false after the first load, so temp.mp3 is reused.
     */
    public void resetPreview() {
        llFileLoader.setVisibility(View.VISIBLE);
        MainApplication.isResetFlag = false;
        themeStore.framePaths.clear();
        handler.removeCallbacks(playback);
        playback.rewind();
        Glide.get(this).clearMemory();
        PreloadThread preloadThread = new PreloadThread();
        preloadThread.start();
        startPlayback();
    }


    class PreloadThread extends Thread {
        PreloadThread() {
        }

        @Override
        public void run() {
            Glide.get(VideoPreviewActivity.this).clearDiskCache();
        }
    }

    /**
     * Playback pauses, and the new delay applies from the next play, because play and run read
     * secondsPerPhoto on every post.
     */
    public void setSecondsPerPhoto(float seconds) {
        try {
            playback.pause();
            secondsPerPhoto = seconds;
            themeStore.setSecondsPerPhoto(seconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * -1 means no frame. The drawable id is stored in themeStore even then.
     */
    public void selectFrame(int frameId) {
        // With -1 nothing is loaded, so ivFrame keeps whatever image it last showed.
        selectedFrame = frameId;
        if (frameId != -1) {
            imageLoader.load(frameId).into(ivFrame);
        }
        themeStore.setSelectedFrame(frameId);
    }

    /**
     * The custom views follow the page order of setupViewPager, with tab indices 0 to 4.
     */
    private void setupTabs() {
        View tabOne = getLayoutInflater().inflate(R.layout.img_slt_tab, null);
        tabOne.findViewById(R.id.ivMainImg).setBackgroundResource(R.drawable.new_theme);
        ((TextView) tabOne.findViewById(R.id.tvImg)).setText("Theme");
        tabLayout.getTabAt(0).setCustomView(tabOne);

        View tabTwo = getLayoutInflater().inflate(R.layout.img_slt_tab, null);
        tabTwo.findViewById(R.id.ivMainImg).setBackgroundResource(R.drawable.img_flt);
        ((TextView) tabTwo.findViewById(R.id.tvImg)).setText("Filter");
        tabLayout.getTabAt(1).setCustomView(tabTwo);

        View tabThree = getLayoutInflater().inflate(R.layout.img_slt_tab, null);
        tabThree.findViewById(R.id.ivMainImg).setBackgroundResource(R.drawable.img_sel_img);
        ((TextView) tabThree.findViewById(R.id.tvImg)).setText("Frame");
        tabLayout.getTabAt(2).setCustomView(tabThree);

        View tabFour = getLayoutInflater().inflate(R.layout.img_slt_tab, null);
        tabFour.findViewById(R.id.ivMainImg).setBackgroundResource(R.drawable.duration_btn);
        ((TextView) tabFour.findViewById(R.id.tvImg)).setText("Duration");
        tabLayout.getTabAt(3).setCustomView(tabFour);

        View tabFive = getLayoutInflater().inflate(R.layout.img_slt_tab, null);
        tabFive.findViewById(R.id.ivMainImg).setBackgroundResource(R.drawable.music);
        ((TextView) tabFive.findViewById(R.id.tvImg)).setText("Music");
        tabLayout.getTabAt(4).setCustomView(tabFive);
    }


    /**
     * isAdShowing, set when request 101 returns, skips the audio load and plays at once. Otherwise
     * AudioLoadThread prepares the audio and posts PlaybackStarter, which plays.
     */
    public void startPlayback() {
        if (themeStore.isAdShowing) {
            playback.play();
        } else {
            new AudioLoadThread().start();
        }
    }

    /**
     * The page order Theme, Filter, Frame, Duration, Music must match the labels set in setupTabs.
     */
    private void setupViewPager(ViewPager viewPager2) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        ThemeFramgnet themeFramgnet = new ThemeFramgnet();
        adapter.addFragment(themeFramgnet, "Theme");
        FilterFragment filterFragment = new FilterFragment();
        adapter.addFragment(filterFragment, "Filter");
        FrameFragment frameFra = new FrameFragment();
        adapter.addFragment(frameFra, "Frame");
        FrameRateFragment durationFragment = new FrameRateFragment();
        adapter.addFragment(durationFragment, "Duration");
        ModeSelectFragment modeSelectFragment = new ModeSelectFragment();
        adapter.addFragment(modeSelectFragment, "Music");
        viewPager2.setAdapter(adapter);
    }

    /**
     * Runs the file copy and the blocking prepare on a worker thread, then hands playback back to
     * the UI thread.
     */
    class AudioLoadThread extends Thread {
        AudioLoadThread() {
        }

        @Override
        public void run() {

            TransitionStyle transitionStyle = themeStore.transitionStyle;
            try {
                File tempFilePath = StorageUtil.tempDir;
                // If the directory can't be made, opening the output file throws, and the catch
                // below logs it. Playback still starts.
                if (!tempFilePath.exists()) {
                    tempFilePath.mkdirs();
                }
                File rawMp3File = new File(tempFilePath, "temp.mp3");
                if (copyPending) {
                    if (rawMp3File.exists()) {
                        StorageUtil.deleteFile(rawMp3File);
                    }

                    // try-with-resources closes both streams. The loop copies 1 KB at a time and
                    // stops when read returns -1 at the end of the resource.
                    try (InputStream in = getResources().openRawResource(
                            transitionStyle.getMusicRes());
                         FileOutputStream out = new FileOutputStream(rawMp3File)) {
                        byte[] buff = new byte[1024];
                        while (true) {
                            int read = in.read(buff);
                            if (read <= 0) {
                                break;
                            }
                            out.write(buff, 0, read);
                        }
                    }
                    // Cleared only after a full copy, so a failed copy is retried on the next
                    // load.
                    copyPending = false;
                }
                // Built and prepared here, and only then handed to the UI thread's field.
                MediaPlayer player = new MediaPlayer();
                // This item becomes the selected music, so prepareAudioPlayer in PlaybackStarter
                // builds the looping player from temp.mp3.
                final MusicItem callback = new MusicItem();
                callback.path = rawMp3File.getAbsolutePath();
                player.setOnPreparedListener(new PreparedListener(callback));
                player.setDataSource(rawMp3File.getAbsolutePath());
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setVolume(25f, 25f);
                // prepare blocks this worker thread, not the UI thread.
                player.prepare();
                mediaPlayer = player;
                callback.title = "temp";
                themeStore.setSelectedMusic(callback);


            } catch (Exception e) {
                // After a failure the preview still plays, without audio or with the previously
                // selected music.
                Log.d("HDEJTBV", "run: " + e);
            }
            runOnUiThread(new PlaybackStarter());
        }

        /**
         * Records the track length into the MusicItem and stops the player.
         */
        class PreparedListener implements MediaPlayer.OnPreparedListener {
            private final MusicItem callback;

            PreparedListener(MusicItem callback) {
                this.callback = callback;
            }

            @Override
            public void onPrepared(MediaPlayer mp) {
                this.callback.duration = mp.getDuration();
                mp.stop();
            }
        }

        /**
         * On the UI thread, prepareAudioPlayer releases the player built by the worker thread and
         * creates a looping one from the selected music, then playback starts.
         */
        class PlaybackStarter implements Runnable {
            PlaybackStarter() {
            }

            @Override
            public void run() {
                prepareAudioPlayer();

                playback.play();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Later startPlayback calls skip the audio reload, and the ticks restart from frame 0.
        if (requestCode == 101) {
            themeStore.isAdShowing = true;
            frameIndex = 0;
        }

        // applyTheme's rewind calls prepareAudioPlayer, which builds the new player from the path
        // stored here.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String url = data.getStringExtra("url");
            MusicItem music = new MusicItem();
            music.path = url;
            themeStore.setSelectedMusic(music);
            try {
                applyTheme();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class BitmapTarget extends SimpleTarget<Bitmap> {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
            showBitmap((Bitmap) resource, transition);
        }

        public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
            ivPreview.setImageBitmap(bitmap);
        }
    }

    /**
     * Rewinds first so audio and ticks stop before the frame state is reset.
     */
    private void applyTheme() {
        playback.rewind();
        // ThemeService is restarted only when it has finished or is not running. Otherwise the
        // running service keeps filling framePaths.
        if (ThemeService.isFinished || !MainApplication.isServiceRunning(themeStore, ThemeService.class)) {
            MainApplication.isResetFlag = false;
            themeStore.framePaths.clear();
            themeStore.maxCount = Integer.MAX_VALUE;
            Intent intent = new Intent(getApplicationContext(), ThemeService.class);
            intent.putExtra("selected_theme", themeStore.getSavedTheme());
            startService(intent);
        }

        // Resets the seek bar and labels for the current photo list, then starts the tick loop
        // again.
        frameIndex = 0;
        seekbar.setProgress(0);
        photoPaths = themeStore.photoPaths;
        seekbar.setMax((photoPaths.size() - 1) * 30);
        endTime.setText(String.format("%02d:%02d",

                (int) (((photoPaths.size() - 1) * secondsPerPhoto)) / 60,

                (int) (((photoPaths.size() - 1) * secondsPerPhoto)) % 60));
        playback.play();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        themeStore = MainApplication.getInstance();
        // Clears old frames and starts ThemeService before the layout exists. setupUi runs after
        // bind because it uses the bound views.
        themeStore.framePaths.clear();
        MainApplication.isResetFlag = false;
        Intent intent = new Intent(getApplicationContext(), ThemeService.class);
        intent.putExtra("selected_theme", themeStore.getSavedTheme());
        startService(intent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        ButterKnife.bind(this);
        setupUi();


    }

    @OnClick({R.id.play_pause, R.id.videoClickView})
    public void onViewClicked() {
        // Toggles between play and pause on a tap on the icon or the video area.
        if (playback.isPaused()) {
            playback.play();
        } else {
            playback.pause();
        }
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                onBackPressed();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player. Glide requests are paused on the application context only when the
        // activity is destroyed without finishing.
        super.onDestroy();

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (!isFinishing()) {
            Glide.with(getApplicationContext()).pauseRequests();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the ticks and the audio. onResume does not restart them, so the user taps to
        // continue.
        playback.pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
