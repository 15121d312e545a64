/*
 * Image cache keyed by url; get returns null on a miss.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.cache.image;

import java.awt.image.BufferedImage;

public interface IImageCache {
    void put(String url, BufferedImage bufferedImage);
    BufferedImage get(String url);
}
