/*
 * Lists the device's MP3 tracks from MediaStore, filters them by display name, and lets the user
 * trim one in a bottom sheet before returning the trimmed file's path as the activity result.
 * onCreate binds the views, and setupViews starts LoadMusicTask, which queries on a worker thread
 * and then builds the adapter with a null slot every tenth position. Picking a track opens
 * showTrimDialog, which keeps one MediaPlayer in the mediaPlayer field. It shares that player and
 * the static trimStart and trimEnd with TrimClickListener and PlaybackWatcher. Done copies the
 * byte range matching the chosen time range to a temp file and finishes with RESULT_OK and a "url"
 * extra.
 */
package com.valnolor.testing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.valnolor.testing.adsutil.AdNetwork;
import com.valnolor.testing.musiclist.EmptyRecyclerView;
import com.valnolor.testing.UYTHDELA.MusicListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.bumptech.glide.Glide;

import listener.MusicSelectListener;

import model.MusicItem;

import storage.StorageUtil;

import com.thekhaeng.pushdownanim.PushDownAnim;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MusicListActivity2 extends BaseActivity {
    /**
     * Static trim state, in milliseconds because the range seekbar's maximum is the track
     * duration; PlaybackWatcher and TrimClickListener read it without an instance.
     */
    static long lastSeekPosition = -1;
    static long trimEnd = 0;
    static long trimStart = 0;
    private MusicListAdapter musicAdapter;
    MediaPlayer mediaPlayer;
    private Dialog loadingDialog;
    int pausePosition;
    private AdNetwork adNetwork;
    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    /**
     * After loading, this holds every track plus the inserted null slots, and search always
     * filters from this full list.
     */
    private ArrayList musicList = new ArrayList();
    @BindView(R.id.rvMusic)
    EmptyRecyclerView rvMusic;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    File audioFile;

    private void loadBannerAd() {
        AdNetwork network = new AdNetwork(this);
        this.adNetwork = network;
        network.loadBannerAdNetwork(1);
    }


    /**
     * Keeps only rows flagged is_music whose _data path ends in exactly ".mp3" or ".MP3", so a
     * name such as "a.Mp3" is skipped; column indexes are looked up once, before the loop.
     */
    private ArrayList queryMusicFiles() {
        ArrayList tracks = new ArrayList();
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "_data", "_display_name", "duration"}, "is_music != 0", null, null);
        int idColumn = cursor.getColumnIndex("_id");
        int titleColumn = cursor.getColumnIndex("title");
        int displayNameColumn = cursor.getColumnIndex("_display_name");
        int dataColumn = cursor.getColumnIndex("_data");
        int durationColumn = cursor.getColumnIndex("duration");
        while (cursor.moveToNext()) {
            String path = cursor.getString(dataColumn);
            if (isMp3File(path)) {
                MusicItem musicItem = new MusicItem();
                musicItem.id = cursor.getLong(idColumn);
                musicItem.title = cursor.getString(titleColumn);
                musicItem.path = path;
                musicItem.duration = cursor.getLong(durationColumn);
                musicItem.displayName = cursor.getString(displayNameColumn);
                tracks.add(musicItem);
            }
        }
        cursor.close();
        return tracks;
    }

    /**
     * initLoadingDialog has to run before LoadMusicTask executes, because onPreExecute shows
     * loadingDialog.
     */
    private void setupViews() {
        loadBannerAd();
        this.txtTitle.setText("My Music");
        this.rvMusic.setEmptyView(this.llEmptyView);
        this.etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The adapter only exists once at least one track was loaded
                if (MusicListActivity2.this.musicAdapter == null) {
                    return;
                }
                // An empty query restores the full list, null slots included. Any other query
                // keeps a non-null item only if its lower-cased displayName contains the
                // lower-cased query, so "bea" matches "Beat.mp3" and the filtered list has no null
                // slots.
                if (charSequence.toString().isEmpty()) {
                    MusicListActivity2.this.musicAdapter.setItems(MusicListActivity2.this.musicList);
                    return;
                }
                ArrayList arrayList = new ArrayList();
                for (int i4 = 0; i4 < MusicListActivity2.this.musicList.size(); i4++) {
                    if (!(MusicListActivity2.this.musicList.get(i4) == null || ((MusicItem) MusicListActivity2.this.musicList.get(i4)).displayName == null || !((MusicItem) MusicListActivity2.this.musicList.get(i4)).displayName.toLowerCase().contains(charSequence.toString().toLowerCase()))) {
                        arrayList.add((MusicItem) MusicListActivity2.this.musicList.get(i4));
                    }
                }
                MusicListActivity2.this.musicAdapter.setItems(arrayList);
            }
        });
        initLoadingDialog();
        new LoadMusicTask().execute(new Void[0]);
    }

    public class LoadMusicTask extends AsyncTask<Void, Void, Void> {
        public LoadMusicTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MusicListActivity2.this.loadingDialog.show();
        }


        /**
         * Runs on the AsyncTask worker thread and replaces the musicList field with a freshly
         * queried list.
         */
        protected Void loadInBackground(Void... voids) {
            musicList = queryMusicFiles();
            return null;
        }

        protected void populateList(Void result) {
            // Runs on the main thread after the query. The adapter is only built when at least one
            // track was found.
            super.onPostExecute(result);
            if (MusicListActivity2.this.musicList != null && MusicListActivity2.this.musicList.size() > 0) {
                // Every tenth position gets an empty slot
                for (int i = 0; i < MusicListActivity2.this.musicList.size(); i++) {
                    if (!(i == 0 || i % 10 != 0)) {
                        MusicListActivity2.this.musicList.add(i, null);
                    }
                }
                musicAdapter = new MusicListAdapter(MusicListActivity2.this, musicList, new MusicSelectListener() {
                    public void onMusicSelected(MusicItem musicItem) {
                        MusicListActivity2.this.showTrimDialog(musicItem);
                    }
                });
                rvMusic.setLayoutManager(new LinearLayoutManager(MusicListActivity2.this));
                MusicListActivity2.this.rvMusic.setItemAnimator(new DefaultItemAnimator());
                rvMusic.setAdapter(musicAdapter);
                MusicListActivity2.this.musicAdapter.notifyDataSetChanged();
            }
            // The dialog is dismissed whether or not any tracks were found.
            MusicListActivity2.this.loadingDialog.dismiss();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return loadInBackground(voids);
        }

        @Override
        protected void onPostExecute(Void result) {
            populateList(result);
        }
    }

    private boolean isMp3File(String str) {
        // TextUtils.isEmpty is true for both null and "", so a missing path is rejected before
        // endsWith is called.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.endsWith(".mp3") || str.endsWith(".MP3");
    }

    private void showTrimDialog(MusicItem musicItem) {
        String displayName = musicItem.displayName;
        Uri uri = Uri.parse(musicItem.path);
        long duration = musicItem.duration;
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_music_trim, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(dialogView);
        final ImageView playButton = dialogView.findViewById(R.id.imgPlayPause);
        ImageView coverImage = dialogView.findViewById(R.id.imgCover);
        Glide.with(this).load(R.drawable.music_cover).into(coverImage);
        coverImage.setColorFilter(getResources().getColor(R.color.music_cover_tint));
        TextView durationText = dialogView.findViewById(R.id.textDuration);
        final TextView nameText = dialogView.findViewById(R.id.txtName);
        final TextView doneButton = dialogView.findViewById(R.id.txtDone);
        final CrystalRangeSeekbar crystalRangeSeekbar = dialogView.findViewById(R.id.rangeSeekbar);
        durationText.setText(formatTime(duration));

        nameText.setText(displayName);
        // The MediaStore _data value is used as a plain file path. WaveformLoader and the Done
        // handler read audioFile, so it is set before either starts.
        File file = new File(uri.toString());
        audioFile = file;
        // The file size in bytes, which timeToByteOffset scales against the duration.
        long length = file.length();
        crystalRangeSeekbar.setMaxStartValue(0.0f);

        final long totalDuration = duration;
        crystalRangeSeekbar.setMaxValue(duration);

        // The previous dialog's player is released before this dialog gets its own.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // When playback ends, the icon returns to play and the player rewinds to trimStart, so the
        // next play starts at the selection.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {
                playButton.setImageResource(R.drawable.ic_play);
                MusicListActivity2.this.mediaPlayer.seekTo((int) MusicListActivity2.trimStart);
            }
        });
        // Failures in setDataSource or prepare are only printed, and the player is left
        // unprepared.
        try {
            mediaPlayer.setDataSource(this, uri);
            try {
                mediaPlayer.prepare();
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (IllegalStateException e3) {
                e3.printStackTrace();
            }
        } catch (IOException e4) {
            e4.printStackTrace();
        }
        WaveformLoader waveformLoader = new WaveformLoader();
        waveformLoader.start();
        // A null thread is passed, so the pause branch of TrimClickListener has nothing to
        // interrupt.
        playButton.setOnClickListener(new TrimClickListener(this, playButton, duration, null));
        final String fileName = displayName;
        final long fileLength = length;
        // The values are cast to Long, so the seekbar must report Long. If the start value
        // changed, the player seeks to the new start; otherwise the end thumb moved, and it seeks
        // 5000 ms before the end, so with trimEnd 60000 it seeks to 55000.
        crystalRangeSeekbar.setOnRangeSeekbarChangeListener((Number minValue, Number maxValue) -> {
            trimStart = (Long) minValue;
            trimEnd = (Long) maxValue;
            if (lastSeekPosition != trimStart) {
                mediaPlayer.seekTo((int) trimStart);
                lastSeekPosition = trimStart;
            } else {
                mediaPlayer.seekTo((int) trimEnd - 5000);
            }

        });



        // Both values use the same millisecond scale as setMaxValue, and apply() puts the start
        // values into effect.
        crystalRangeSeekbar.setGap(30000.0f);
        crystalRangeSeekbar.setMaxStartValue(30000.0f).apply();
        final Dialog dialog = bottomSheetDialog;
        PushDownAnim.setPushDownAnimTo(doneButton).setScale(0.8f).setDurationPush(50L).setDurationRelease(50L).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Offsets scale linearly: for a 200000 ms track of 4000000 bytes trimmed from
                // 30000 to 60000 ms, this gives 600000 and 1200000, so 600000 bytes are copied.
                long startByte = MusicListActivity2.this.timeToByteOffset(MusicListActivity2.trimStart, totalDuration, fileLength);
                long endByte = MusicListActivity2.this.timeToByteOffset(MusicListActivity2.trimEnd, totalDuration, fileLength);
                try {
                    String tempFilePath = MusicListActivity2.this.getTempFilePath(fileName);
                    File file = new File(tempFilePath);
                    try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(MusicListActivity2.this.audioFile));
                         BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file))) {
                        bufferedInputStream.skip(startByte);
                        long byteCount = endByte - startByte;
                        long remaining = byteCount;
                        // Copies exactly endByte - startByte single bytes, and a count of zero or
                        // less writes nothing.
                        while (true) {
                            long next = remaining - 1;
                            if (remaining <= 0) {
                                break;
                            }
                            bufferedOutputStream.write(bufferedInputStream.read());
                            remaining = next;
                        }
                    }
                    // The Intent that started this activity is reused as the result and carries
                    // the output path under "url".
                    dialog.dismiss();
                    Intent intent = MusicListActivity2.this.getIntent();
                    intent.putExtra("url", file.getAbsolutePath());
                    MusicListActivity2.this.setResult(RESULT_OK, intent);
                    MusicListActivity2.this.finish();
                } catch (FileNotFoundException e2) {
                    e2.printStackTrace();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        });
        // Dismissing pauses a playing player and resets it to the idle state; playing again needs
        // setDataSource and prepare.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                if (MusicListActivity2.this.mediaPlayer != null && MusicListActivity2.this.mediaPlayer.isPlaying()) {
                    MusicListActivity2.this.mediaPlayer.pause();
                }
                MusicListActivity2.this.mediaPlayer.reset();
            }
        });
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialogInterface) {
                // On show, playback starts from position 0, not from trimStart.
                if (MusicListActivity2.this.mediaPlayer != null && !MusicListActivity2.this.mediaPlayer.isPlaying()) {
                    MusicListActivity2.this.mediaPlayer.seekTo(0);
                    MusicListActivity2.this.mediaPlayer.start();
                }
            }
        });
        bottomSheetDialog.show();
    }

    String getTempFilePath(String fileName) {
        // Always the same temp.mp3 under StorageUtil.tempDir, so each trim replaces the previous
        // output.
        return new File(StorageUtil.tempDir, "temp.mp3").getAbsolutePath();
    }

    public class WaveformLoader extends Thread {
        public WaveformLoader() {
        }


        public void run() {
            super.run();
            BufferedInputStream bufferedInputStream = null;
            try {
                // If the file can't be opened, the thread ends without reading.
                bufferedInputStream = new BufferedInputStream(new FileInputStream(MusicListActivity2.this.audioFile));
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
            }
            if (bufferedInputStream == null) {
                return;
            }

            // Reads every byte of the audio file into memory; the values are not used further
            int bytes = (int) MusicListActivity2.this.audioFile.length();
            int[] samples = new int[bytes];
            int i = 0;
            while (i < bytes) {
                try {
                    samples[i] = bufferedInputStream.read();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
                i++;
            }
            try {
                bufferedInputStream.close();
            } catch (IOException e5) {
                e5.printStackTrace();
            }
        }
    }

    // Maps a playback position to a byte offset within the file
    long timeToByteOffset(long time, long duration, long fileLength) {
        // Proportional mapping time * fileLength / duration. A zero duration skips the division
        // and returns time * fileLength.
        if (duration == 0) {
            return time * fileLength;
        }
        return (time * fileLength) / duration;
    }

    /**
     * Splits whole seconds into minutes and seconds and zero-pads each below 10: 125000 ms gives
     * "02:05", 999 ms gives "00:00", and minutes are not capped, so 6000000 ms gives "100:00".
     */
    public static String formatTime(long millis) {
        if (millis == 0) {
            return "00:00";
        }
        long totalSeconds = millis / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        String minutesText = "" + minutes;
        String secondsText = "" + seconds;
        if (minutes < 10) {
            minutesText = "0" + minutes;
        }
        if (seconds < 10) {
            secondsText = "0" + seconds;
        }
        return minutesText + ":" + secondsText;
    }

    public void initLoadingDialog() {
        // The dialog can't be cancelled, so it stays up until populateList dismisses it; the
        // transparent window background leaves only the inflated layout visible.
        this.loadingDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setContentView(dialogView);
        Window window = this.loadingDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_music_list);
        // ButterKnife.bind must come before setupViews, which uses the bound views.
        ButterKnife.bind(this);
        setupViews();
    }

    protected void onDestroy() {
        super.onDestroy();
        // The player is released but the field is not set to null.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
    }

    protected void onPause() {
        super.onPause();
        // Only a playing player is paused, and its position is stored in pausePosition.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            this.pausePosition = this.mediaPlayer.getCurrentPosition();
        }
    }

    protected void onResume() {
        super.onResume();
    }

    /**
     * The llBack view goes through the same onBackPressed path as the system back button.
     */
    @OnClick({R.id.llBack})
    public void onViewClicked() {
        onBackPressed();
    }
}
