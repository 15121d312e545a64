/*
 * Checks ImageUtil's conversions between images, pixel bytes and encoded files, and its placement
 * of an image onto a canvas. The placement cases cover a fraction of the canvas, a kept aspect
 * ratio, and an image type with no predefined constant. Files are written into a JUnit temporary
 * directory, so nothing outlives the test.
 */
package cn.com.quadarix.startprinter.cloudprinter.util;

import cn.com.quadarix.startprinter.cloudprinter.util.eum.PrintType;
import cn.com.quadarix.startprinter.cloudprinter.util.obj.SRect;

import java.awt.Point;
import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

class ImageUtilTest {
    @TempDir
    Path dir;

    @Test
    void convertsImagesToBytesAndPixelsAndSavesInTheSuffixFormat() throws IOException {
        BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0x112233);
        image.setRGB(1, 0, 0x445566);
        // For an RGB image the pixels come out as blue, green, red per pixel: 0x112233 becomes 33
        // 22 11.
        assertArrayEquals(new byte[]{0x33, 0x22, 0x11, 0x66, 0x55, 0x44}, ImageUtil.getImagePixel(image));
        BufferedImage gray = new BufferedImage(2, 1, BufferedImage.TYPE_BYTE_GRAY);
        // For a byte-backed raster, the method returns the raster's own array, so writing to it
        // changes the image.
        assertSame(((DataBufferByte) gray.getRaster().getDataBuffer()).getData(), ImageUtil.getImagePixel(gray));

        BufferedImage back = ImageUtil.bytes2buffImage(ImageUtil.buffImage2Bytes(image)).get();
        // The mask drops the alpha byte that getRGB always sets.
        assertEquals(0x445566, back.getRGB(1, 0) & 0xFFFFFF);
        assertFalse(ImageUtil.bytes2buffImage("not an image".getBytes()).isPresent());

        ImageUtil.saveImage(image, dir.toString(), "saved.bmp");
        // Saving twice under one name must overwrite the file without an error.
        ImageUtil.saveImage(image, dir.toString(), "saved.bmp");
        byte[] saved = Files.readAllBytes(dir.resolve("saved.bmp"));
        // "BM" opens a BMP file, which shows the format follows the ".bmp" suffix.
        assertEquals("BM", new String(saved, 0, 2));
    }

    /**
     * A black square into the lower middle of a 100x40 canvas: the box is 50x20 at (25, 20), and
     * the square keeps its ratio, 20x20 at the box's left.
     */
    @Test
    void transformsIntoAFractionOfTheCanvasWithWhiteAroundOrKeepsTheRatioByWidth() {
        SRect box = new SRect();
        box.setLeft(0.25f);
        box.setRight(0.75f);
        box.setTop(0.5f);
        // The box spans x 25 to 75 and y 20 to 40 of the 100x40 canvas, so the square fills x 25
        // to 45. Point (30, 30) falls inside the square, and (60, 30) is white inside the box.
        BufferedImage scaled = ImageUtil.transformImage(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB),
                box, new Point(100, 40), PrintType.scale);
        assertEquals(100, scaled.getWidth());
        assertEquals(40, scaled.getHeight());
        assertEquals(0x000000, scaled.getRGB(30, 30) & 0xFFFFFF);
        assertEquals(0xFFFFFF, scaled.getRGB(60, 30) & 0xFFFFFF);
        assertEquals(0xFFFFFF, scaled.getRGB(10, 10) & 0xFFFFFF);

        // A 1:2 image at width 50 is 100 high, so the canvas grows to 20 + 100.
        BufferedImage kept = ImageUtil.transformImage(new BufferedImage(10, 20, BufferedImage.TYPE_INT_RGB),
                box, new Point(100, 40), PrintType.keep);
        assertEquals(120, kept.getHeight());
        // The box keeps x 25 to 75 while growing to y 20 to 120, so (70, 110) lies inside the
        // image.
        assertEquals(0x000000, kept.getRGB(70, 110) & 0xFFFFFF);
        assertEquals(0xFFFFFF, kept.getRGB(10, 10) & 0xFFFFFF);
    }

    /**
     * A gray image with alpha, as ImageIO decodes such a PNG, has no predefined type.
     */
    @Test
    void transformsAnImageOfNoPredefinedType() {
        ColorModel grayAlpha = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_GRAY), true, false,
                Transparency.TRANSLUCENT, DataBuffer.TYPE_BYTE);
        BufferedImage image = new BufferedImage(grayAlpha, grayAlpha.createCompatibleWritableRaster(10, 20), false, null);
        assertEquals(BufferedImage.TYPE_CUSTOM, image.getType());
        Point size = new Point(100, 40);
        // With no box, the result keeps the canvas height of 40.
        assertEquals(40, ImageUtil.transformImage(image, size).getHeight());
        // A 10x20 image scaled to the width of 100 becomes 200 high.
        assertEquals(200, ImageUtil.transformLongImage(image, size).getHeight());
        // With a default SRect and keep, the result matches transformLongImage's 200 rows.
        assertEquals(200, ImageUtil.transformImage(image, new SRect(), size, PrintType.keep).getHeight());
    }
}
