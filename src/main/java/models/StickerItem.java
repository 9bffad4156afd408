package models;

/**
 * One sticker: its drawable resource id.
 */
public class StickerItem {
    private int drawableId;

    public StickerItem(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
