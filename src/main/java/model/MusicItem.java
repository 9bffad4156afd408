package model;

/**
 * One track: a MediaStore row (MusicListActivity2), a raw track of the app (DefaultMusicActivity)
 * or the preview's temp.mp3. duration is in milliseconds.
 */
public class MusicItem {
    public long id;
    public String title;
    public String path;
    public long duration;
    public String displayName;
    public String name;
    public String thumbnail;
}
