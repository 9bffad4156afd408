/*
 * Passes the MusicItem the user chose to the listener.
 */
package listener;

import model.MusicItem;

public interface MusicSelectListener {
    void onMusicSelected(MusicItem item);
}
