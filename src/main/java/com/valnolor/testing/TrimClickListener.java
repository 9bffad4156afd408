/*
 * Toggles preview playback of the trimmed range. When the player is stopped, it seeks to
 * trimStart, starts, switches the icon to pause and launches a PlaybackWatcher, which reads
 * activity and duration from this listener. When the player is playing, it pauses, interrupts the
 * thread given at construction if there is one, and switches the icon back to play.
 */
package com.valnolor.testing;

import android.view.View;
import android.widget.ImageView;

 class TrimClickListener implements View.OnClickListener {
    final MusicListActivity2 activity;
    final long duration;
    final ImageView playButton;
    final Thread thread;

    TrimClickListener(MusicListActivity2 musicListActivity, final ImageView imageView, final long duration, Thread thread) {
        this.activity = musicListActivity;
        this.playButton = imageView;
        this.duration = duration;
        this.thread = thread;
    }

    public void onClick(View view) {
        if (!this.activity.mediaPlayer.isPlaying()) {
            this.activity.mediaPlayer.seekTo((int) MusicListActivity2.trimStart);
            this.activity.mediaPlayer.start();
            this.playButton.setImageResource(R.drawable.ic_pause);
            // A new watcher thread starts on every play click.
            new Thread(new PlaybackWatcher(this)).start();
            return;
        }
        this.activity.mediaPlayer.pause();
        Thread runningThread = this.thread;
        if (runningThread != null) {
            runningThread.interrupt();
        }
        this.playButton.setImageResource(R.drawable.ic_play);
    }
}
