/*
 * Runs on its own thread, started by TrimClickListener, and spins on the shared player's position
 * until it reaches trimEnd. It then pauses, seeks to one millisecond before the track's end and
 * starts again, so the completion listener fires and rewinds to trimStart.
 */
package com.valnolor.testing;

 class PlaybackWatcher implements Runnable {
    final TrimClickListener listener;

    PlaybackWatcher(TrimClickListener trimClickListener) {
        this.listener = trimClickListener;
    }

    public void run() {
        // Busy-waits until playback reaches the end of the selected range
        while (((long) this.listener.activity.mediaPlayer.getCurrentPosition()) < MusicListActivity2.trimEnd) {
        }
        this.listener.activity.mediaPlayer.pause();
        this.listener.activity.mediaPlayer.seekTo(((int) this.listener.duration) - 1);
        this.listener.activity.mediaPlayer.start();
    }
}
