/*
 * Keeps images in memory in an injected LFUCache keyed by url; which entries it drops, and when,
 * is decided by that cache.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.cache.image;

import cn.com.quadarix.startprinter.cloudprinter.util.Log;
import cn.com.quadarix.startprinter.cloudprinter.util.obj.lru.LFUCache;

import java.awt.image.BufferedImage;

import org.springframework.beans.factory.annotation.Autowired;

public class MemoryCache implements IImageCache {

    @Autowired
    private LFUCache<String, BufferedImage> mImages;

    @Override
    public void put(String url, BufferedImage bufferedImage) {
        Log.d("MemoryCache put", url);
        Log.d("mImage put");
        // Replaces any image already stored under this url.
        mImages.put(url, bufferedImage);
        Log.d("memory put complete");
    }

    @Override
    public BufferedImage get(String url) {
        return mImages.get(url);
    }

}
