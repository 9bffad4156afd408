/*
 * Reports that an image was removed, or hands over the path of an image to edit.
 */
package listener;

public interface ImageEditListener {
    void onImageRemoved();

    void onImageEdit(String path);
}
