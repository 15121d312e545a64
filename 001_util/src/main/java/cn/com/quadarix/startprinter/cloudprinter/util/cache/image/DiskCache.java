/*
 * Stores images as files under a temp folder, named by the url resolved against that folder.
 * Writes run on the injected thread pool, so put returns before the file exists and an immediate
 * get may miss; reads run on the caller's thread.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.cache.image;

import cn.com.quadarix.startprinter.cloudprinter.util.Constant;
import cn.com.quadarix.startprinter.cloudprinter.util.GeneraUtil;
import cn.com.quadarix.startprinter.cloudprinter.util.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

public class DiskCache implements IImageCache {

    private static final String TAG = DiskCache.class.getSimpleName();
    /**
     * Falls back to the JVM's java.io.tmpdir when Constant.tmpDir is empty.
     */
    private final String tmpFolder = Constant.tmpDir.length() <= 0
            ? System.getProperty("java.io.tmpdir") : Constant.tmpDir;

    @Autowired
    private ThreadPoolTaskExecutor threadPoolTaskExecutor;

    @Override
    public void put(String url, BufferedImage bufferedImage) {
        threadPoolTaskExecutor.execute(() -> {
            Log.d(TAG, "tmpFoler is " + tmpFolder);
            // A url that resolves outside the folder, or to the folder itself, is skipped.
            File file = resolveFile(url);
            if (file == null) {
                Log.d("file path outside tmpFolder");
                return;
            }
            Log.d("file exists", String.valueOf(file.exists()));
            // An existing file is never overwritten, so a second put for the same url keeps the
            // first image.
            if(!file.exists()) {
                Log.d("file not exists");
                try {
                    // The image format name comes from the url's suffix via GeneraUtil.getSuffix.
                    ImageIO.write(bufferedImage, GeneraUtil.getSuffix(url), file);
                    Log.d("ImageIO write complete");
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.d("ImageIO write exception", e.getMessage());
                }

            }
            Log.d("disk put exists");
        });
    }

    @Override
    public BufferedImage get(String url) {
        File file = resolveFile(url);
        if (file == null) {
            return null;
        }
        try {
           return ImageIO.read(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both paths are made absolute and normalized before comparing, so ".." segments are resolved:
     * with folder /tmp, "a/../b.png" gives /tmp/b.png and is accepted, while "../x.png" gives
     * /x.png and yields null.
     */
    private File resolveFile(String url) {
        try {
            Path base = new File(tmpFolder).getAbsoluteFile().toPath().normalize();
            Path target = new File(String.format("%s/%s", tmpFolder, url)).getAbsoluteFile().toPath().normalize();
            return target.startsWith(base) && !target.equals(base) ? target.toFile() : null;
        } catch (InvalidPathException e) {
            return null;
        }
    }

}
