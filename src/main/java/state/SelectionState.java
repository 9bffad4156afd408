package state;

/**
 * Process-wide flags of the current picker mode.
 */
public class SelectionState {
    public static boolean isPhotoVideo;
    public static boolean isPhotoEditor;
    public static boolean isVideoCutter;
    public static boolean isVertical;
    public static int selectionMode;
}
