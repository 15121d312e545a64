/*
 * Chains several image caches: put writes to each one, get returns the first hit in the order they
 * were added.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.cache.image;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class MixCache implements IImageCache {

    private List<IImageCache> mCacheList = new ArrayList<>();

    @Override
    public void put(String url, BufferedImage bufferedImage) {
        mCacheList.forEach((cache) -> cache.put(url, bufferedImage));
    }

    @Override
    public BufferedImage get(String url) {
        BufferedImage image = null;
        // A hit in a later cache is not copied into earlier ones.
        for(IImageCache imageCache : mCacheList) {
            image = imageCache.get(url);
            if(image != null) {
                break;
            }
        }
        return image;
    }

    /**
     * Skips a cache whose exact class is already in the list, so at most one of each type is kept.
     */
    public void addCache(IImageCache imageCache) {
        for(IImageCache cache : mCacheList) {
            if(cache.getClass().equals(imageCache.getClass())) {
                return;
            }
        }
        mCacheList.add(imageCache);
    }
}
