/*
 * Draws with java.awt and ImageIO rather than Android bitmaps, and returns the absolute path of a
 * new, uniquely named temp file.
 */
package com.valnolor.testing;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Writes a one-colour 30 x 20 PNG, as a picked photo. */
final class Photos {
    static String write(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
        // 600 is 30 x 20; pixel i sits at (i % 30, i / 30), so i = 31 is (1, 1).
        for (int i = 0; i < 600; i++) {
            image.setRGB(i % 30, i / 30, rgb);
        }
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }
}
