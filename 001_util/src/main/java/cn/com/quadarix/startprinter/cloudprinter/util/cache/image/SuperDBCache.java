/*
 * Stores images as encoded bytes in the "memoryCached" ICached bean with a one-hour expiry,
 * turning them back into images on read.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.cache.image;

import cn.com.quadarix.startprinter.cloudprinter.util.ImageUtil;
import cn.com.quadarix.startprinter.cloudprinter.util.cache.ICached;

import java.awt.image.BufferedImage;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

public class SuperDBCache implements IImageCache {

    /**
     * 3600 seconds, passed as the expiry to every put.
     */
    protected int ExpHours = 60 * 60;
    @Resource(name = "memoryCached")
    private ICached memoryCached;
    @Autowired
    private ThreadPoolTaskExecutor threadPoolTaskExecutor;

    @Override
    public void put(String url, BufferedImage bufferedImage) {
        // Runs on the caller's thread; a false result from set is ignored.
        memoryCached.set(url, ImageUtil.buffImage2Bytes(bufferedImage), ExpHours);
    }

    @Override
    public BufferedImage get(String url) {
        // A miss or an empty result becomes null, the miss value IImageCache callers expect.
        return Optional.ofNullable((byte[]) memoryCached.get(url)).flatMap(ImageUtil::bytes2buffImage).orElse(null);
    }
}
