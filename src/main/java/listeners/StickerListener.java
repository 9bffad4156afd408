/*
 * Passes a picked sticker as its drawable resource id.
 */
package listeners;

public interface StickerListener {
    void onStickerPicked(int resource);
}
