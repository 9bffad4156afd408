/*
 * Lists three bundled tracks. Each gets a fixed name, the app's music drawable as its thumbnail,
 * and a duration read by briefly opening it in a MediaPlayer. Picking one copies the raw resource
 * byte for byte into the temp folder. The copy's absolute path goes back to the caller, and the
 * screen closes.
 */
package com.valnolor.testing;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnolor.testing.UYTHDELA.DefaultMusicAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import listener.MusicSelectListener;
import model.MusicItem;
import storage.StorageUtil;

/**
 * The app's own tracks (raw resources). Use copies the track to temp.mp3 and returns its path as
 * "url", as MusicListActivity2 does.
 */
public class DefaultMusicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_music);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ArrayList<MusicItem> tracks = new ArrayList<>();
        int[] ids = {R.raw.music_1, R.raw.music_2, R.raw.music_3};
        // Names count from one, so the track at index 0 is "Music 1".
        for (int i = 0; i < ids.length; i++) {
            MusicItem item = new MusicItem();
            item.id = ids[i];
            item.name = "Music " + (i + 1);
            item.thumbnail = "android.resource://" + getPackageName() + "/" + R.drawable.music;
            // The player is only needed for the length in milliseconds. It is released before the
            // next track is opened.
            MediaPlayer player = MediaPlayer.create(this, ids[i]);
            item.duration = player.getDuration();
            player.release();
            tracks.add(item);
        }
        RecyclerView rvMusic = findViewById(R.id.rvMusic);
        rvMusic.setLayoutManager(new LinearLayoutManager(this));
        rvMusic.setAdapter(new DefaultMusicAdapter(this, tracks, 0, new MusicSelectListener() {
            @Override
            public void onMusicSelected(MusicItem item) {
                useTrack(item);
            }
        }));
    }

    private void useTrack(MusicItem item) {
        // The file name never changes, so each pick overwrites the previous copy.
        File file = new File(StorageUtil.tempDir, "temp.mp3");
        StorageUtil.prepareFile(file);
        try (InputStream in = getResources().openRawResource((int) item.id);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buff = new byte[1024];
            int read;
            // read returns -1 at the end of the resource, which ends the loop. Each pass writes
            // only the bytes just read.
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // If the copy fails, no result is set and the screen stays open.
            return;
        }
        // The caller's own intent comes back with "url" added to it.
        setResult(RESULT_OK, getIntent().putExtra("url", file.getAbsolutePath()));
        finish();
    }
}
