/*
 * Converts, stores and resizes AWT images for printing. getImagePixel returns raw pixel bytes: a
 * byte raster as it is, or int pixels unpacked into three bytes each. saveImage, buffImage2Bytes
 * and bytes2buffImage move images between files, PNG bytes and BufferedImage through ImageIO. The
 * transform methods paint a Thumbnailator-scaled copy of the source onto a new white canvas,
 * placing it in a rectangle given as fractions of the canvas size; the long variants let the
 * canvas height follow the source's aspect ratio. Every transform picks the canvas pixel type
 * through canvasType, and the I/O methods catch IOException and only print its stack trace.
 */
package cn.com.quadarix.startprinter.cloudprinter.util;

import cn.com.quadarix.startprinter.cloudprinter.util.eum.PrintType;
import cn.com.quadarix.startprinter.cloudprinter.util.obj.SRect;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Optional;

import javax.imageio.ImageIO;

import net.coobird.thumbnailator.Thumbnails;

public class ImageUtil {
    private final static String TAG = ImageUtil.class.getSimpleName();

    /**
     * Description: 获取图片的像素
     * @param bufferedImage :BufferedImage
     * @return : byte[]
     */
    public static byte[] getImagePixel(BufferedImage bufferedImage) {
        // Byte-backed rasters are returned directly; any other buffer is cast to DataBufferInt, so
        // a raster backed by another buffer type, such as short, fails with ClassCastException.
        if (bufferedImage.getRaster().getDataBuffer() instanceof DataBufferByte) {
            return getImagePixel((DataBufferByte) bufferedImage.getRaster().getDataBuffer());
        }
        return getImagePixel((DataBufferInt) bufferedImage.getRaster().getDataBuffer()
                , bufferedImage.getRaster().getNumBands()
                , bufferedImage.getRaster().getWidth()
                , bufferedImage.getRaster().getHeight());
    }

    /**
     * Description: 获取图片的像素
     * @param dataBufferByte :DataBufferByte
     * @return : byte[]
     */
    private static byte[] getImagePixel(DataBufferByte dataBufferByte) {
        // DataBufferByte.getData returns the raster's own backing array, so writing into the
        // result changes the image itself.
        return dataBufferByte.getData();
    }

    /**
     * Description: 获取图片的像素
     * @param dataBufferInt :DataBufferInt
     * @param pixelLength :int
     * @param width :int
     * @param height :int
     * @return : byte[]
     */
    private static byte[] getImagePixel(DataBufferInt dataBufferInt, int pixelLength, int width, int height) {
        byte[] pixelData = null;
        // Rasters with fewer than three bands are not unpacked, and the method returns null. Each
        // int pixel has blue in its low byte, green above it and red above that, and the bytes are
        // written blue first; any top byte, such as alpha, is dropped. For example, 0x00112233
        // becomes the bytes 0x33, 0x22, 0x11.
        if (pixelLength >= 3) {
            int[] intPixel = dataBufferInt.getData();
            pixelData = new byte[width * 3 * height];
            for (int h = 0; h < height; h++) {
                for (int w = 0; w < width; w++) {
                    int pixel = intPixel[h * width + w];
                    byte blue = (byte) ((pixel) & 0xFF);
                    byte green = (byte) ((pixel >> 8) & 0xFF);
                    byte red = (byte) ((pixel >> 16) & 0xFF);
                    pixelData[(h * width + w) * 3 + 0] = blue;
                    pixelData[(h * width + w) * 3 + 1] = green;
                    pixelData[(h * width + w) * 3 + 2] = red;
                }
            }
        }
        return pixelData;
    }

    /**
     * Description: 图片生成
     * @param image :BufferedImage
     * @param savePath :String
     * @return : void
     */
    public static void saveImage(BufferedImage image, String savePath, String saveName) {
        // The format name handed to ImageIO comes from the file name through GeneraUtil.getSuffix,
        // and the target path is savePath and saveName joined with a slash.
        String suffix = GeneraUtil.getSuffix(saveName);

        File file = new File(savePath + "/" + saveName);

        if (file.exists()) {
            file.delete();
        }

        try (OutputStream outputStream = new FileOutputStream(file)) {
            file.createNewFile();
            ImageIO.write(image, suffix, outputStream);
            outputStream.flush();
        } catch (IOException e) {
            // Failures are only printed, so the caller gets no signal that the file was not
            // written.
            e.printStackTrace();
        }
    }

    /**
     * Description: BufferedImage image转byte[]
     * @param image :BufferedImage
     * @return : byte[]
     */
    public static byte[] buffImage2Bytes(BufferedImage image) {
        // The raster's element count only sizes the initial array; the stream grows as the PNG
        // encoder writes. If encoding throws, the bytes written so far, possibly none, are
        // returned.
        ByteArrayOutputStream output = new ByteArrayOutputStream(image.getRaster().getDataBuffer().getSize());
        try {
            ImageIO.write(image, "png", output);
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return output.toByteArray();
    }

    /**
     * Description: byte[]转BufferedImage
     * @param imgBytes :byte[]
     * @return : Optional<BufferedImage>
     */
    public static Optional<BufferedImage> bytes2buffImage(byte[] imgBytes) {
        InputStream input = new ByteArrayInputStream(imgBytes);
        BufferedImage buffImage = null;
        try {
            // ImageIO.read returns null when no installed reader recognizes the bytes, so an
            // unknown format and a read error both end in an empty Optional.
            buffImage = ImageIO.read(input);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Optional.ofNullable(buffImage);
    }

    /**
     * Description:图片处理
     * @param bufferedImage :BufferedImage 原始图片
     * @param printPos :SRect 位置信息
     * @param drawSize :Point 大小信息
     * @param printType :PrintType 自定义打印类型
     * @return : BufferedImage
     */
    public static BufferedImage transformImage(BufferedImage bufferedImage, SRect printPos, Point drawSize, PrintType printType) {
        // PrintType.keep takes the width-driven path, where printPos's bottom is replaced by a
        // height derived from the source aspect ratio; every other type fills a canvas of exactly
        // drawSize.
        if (printType.equals(PrintType.keep)) {
            return transformLongImage(bufferedImage, printPos, drawSize);
        }
        return transformImage(bufferedImage, printPos, drawSize);
    }

    /**
     * Description:图片处理
     * @param srcImage :BufferedImage
     * @param relaPos :SRect
     * @param drawSize :Point
     * @return : BufferedImage
     */
    public static BufferedImage transformImage(BufferedImage srcImage, SRect relaPos, Point drawSize) {
        // The canvas always has the full drawSize and is painted white first, so any area outside
        // the placed rectangle prints as white.
        BufferedImage newImage = new BufferedImage(drawSize.x, drawSize.y, canvasType(srcImage));

        final Graphics graphics = newImage.getGraphics();

        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, drawSize.x, drawSize.y);

        // The relaPos edges are fractions of the canvas, truncated to whole pixels. Example:
        // drawSize 400x600 with left 0.1, right 0.6, top 0.25 and bottom 0.75 gives left 40, right
        // 240, top 150 and bottom 450, so the image is scaled into 200x300.
        final int top = (int) (relaPos.getTop() * drawSize.y);
        final int bottom = (int) (relaPos.getBottom() * drawSize.y);
        final int left = (int) (relaPos.getLeft() * drawSize.x);
        final int right = (int) (relaPos.getRight() * drawSize.x);

        final int dstWidth = right - left;
        final int dstHeight = bottom - top;
        try {
            // Thumbnailator's size() fits the image inside dstWidth by dstHeight while keeping its
            // aspect ratio. drawImage then maps the thumbnail region from 0,0 to
            // dstWidth,dstHeight onto the destination rectangle.
            graphics.drawImage(Thumbnails.of(srcImage).size(dstWidth, dstHeight).asBufferedImage(),
                    left, top, right, bottom, 0, 0, dstWidth, dstHeight, null);
        } catch (IOException e) {
            e.printStackTrace();
            //如果图片缩放发生错误,则把原图直接绘制进去
            graphics.drawImage(srcImage, left, top, right, bottom, 0, 0, srcImage.getWidth(), srcImage.getHeight(), null);
        }
        return newImage;
    }

    /**
     * Description:图片处理
     * @param srcImage :BufferedImage
     * @param drawSize :Point
     * @return : BufferedImage
     */
    public static BufferedImage transformImage(BufferedImage srcImage, Point drawSize) {
        // A rectangle spanning 0 to 1 on both axes makes the source cover the whole drawSize
        // canvas.
        SRect relaPos = new SRect();
        relaPos.setLeft(0);
        relaPos.setRight(1);
        relaPos.setTop(0);
        relaPos.setBottom(1);
        return transformImage(srcImage, relaPos, drawSize);
    }

    /**
     * Description: 按宽度等比例缩放,高度随之变化
     * @param srcImage :BufferedImage
     * @param relaPos :SRect
     * @param drawSize :Point
     * @return : BufferedImage
     */
    public static BufferedImage transformLongImage(BufferedImage srcImage, SRect relaPos, Point drawSize) {
        // Only top, left and right come from relaPos; bottom is recomputed below from the scaled
        // height.
        final int top = (int) (relaPos.getTop() * drawSize.y);
        int bottom = (int) (relaPos.getBottom() * drawSize.y);
        final int left = (int) (relaPos.getLeft() * drawSize.x);
        final int right = (int) (relaPos.getRight() * drawSize.x);

        int newWidth = right - left;
        if (newWidth < 0) {
            newWidth = 0;
        }
        // Height follows the source aspect ratio, with integer division truncating. Example:
        // drawSize.x 800, left 0 and right 0.5 give newWidth 400; a 1000x2000 source then gives
        // newHeight 400 * 2000 / 1000 = 800, so with top 60 both bottom and the canvas height
        // become 860.
        int newHeight = newWidth * srcImage.getHeight() / srcImage.getWidth();
        bottom = top + newHeight;

        // The canvas is drawSize.x wide but only as tall as bottom, so drawSize.y is used for
        // nothing except computing top.
        BufferedImage newImage = new BufferedImage(drawSize.x, bottom, canvasType(srcImage));

        final Graphics graphics = newImage.getGraphics();

        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, drawSize.x, bottom);

        try {
            graphics.drawImage(Thumbnails.of(srcImage).size(newWidth, newHeight).asBufferedImage(),
                    left, top, right, bottom, 0, 0, newWidth, newHeight, null);
        } catch (IOException e) {
            e.printStackTrace();
            //如果图片缩放发生错误,则把原图直接绘制进去
            graphics.drawImage(srcImage, left, top, right, bottom, 0, 0, srcImage.getWidth(), srcImage.getHeight(), null);
        }
        return newImage;
    }

    /**
     * Description: 按宽度等比例缩放,高度随之变化
     * @param srcImage :BufferedImage
     * @param drawSize :Point
     * @return : BufferedImage
     */
    public static BufferedImage transformLongImage(BufferedImage srcImage, Point drawSize) {
        // Width is drawSize.x and height is derived from the source ratio, with drawSize.y
        // ignored; a 1200x300 source at drawSize.x 600 gives a 600x150 canvas.
        int newWidth = drawSize.x;
        int newHeight = newWidth * srcImage.getHeight() / srcImage.getWidth();
        BufferedImage newImage = new BufferedImage(newWidth, newHeight, canvasType(srcImage));

        final Graphics graphics = newImage.getGraphics();

        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, newWidth, newHeight);

        try {
            graphics.drawImage(Thumbnails.of(srcImage).size(newWidth, newHeight).asBufferedImage(),
                    0, 0, newWidth, newHeight, 0, 0, newWidth, newHeight, null);
        } catch (IOException e) {
            e.printStackTrace();
            //如果图片缩放发生错误,则把原图直接绘制进去
            graphics.drawImage(srcImage, 0, 0, newWidth, newHeight, 0, 0, srcImage.getWidth(), srcImage.getHeight(), null);
        }
        return newImage;
    }

    /**
     * Description: 画布的图片类型; 自定义类型(TYPE_CUSTOM)无法新建画布, 改用TYPE_INT_RGB
     * @param srcImage :BufferedImage
     * @return : int
     */
    private static int canvasType(BufferedImage srcImage) {
        return srcImage.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_RGB : srcImage.getType();
    }
}
