/*
 * Tests the memory, disk and SuperDB image caches from the Spring context, and MixCache, which
 * combines them. Each test keys its images under a fresh random name, so data left in shared
 * stores from other runs cannot interfere.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.cache.image;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class ImageCacheTest {
    @Autowired
    private MemoryCache memoryCache;
    @Autowired
    private DiskCache diskCache;
    @Autowired
    private SuperDBCache superDBCache;

    private final String url = UUID.randomUUID() + ".png";

    private static BufferedImage image(int rgb) {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 2, rgb);
        return image;
    }

    @Test
    void memoryAndSuperDBCacheGiveBackImagesAndNullOnAMiss() {
        BufferedImage image = image(0x123456);
        memoryCache.put(url, image);
        superDBCache.put(url, image);
        // The memory cache returns the same instance. SuperDB decodes a new image, so only the
        // pixels are compared.
        assertSame(image, memoryCache.get(url));
        assertEquals(0x123456, superDBCache.get(url).getRGB(1, 2) & 0xFFFFFF);
        assertNull(memoryCache.get("missing-" + url));
        assertNull(superDBCache.get("missing-" + url));
    }

    /**
     * The test properties give the pool one thread, so the writes run in the order they are put.
     */
    @Test
    void diskCacheWritesUnderTmpDirOnThePoolAndRefusesUrlsLeadingOutside() throws InterruptedException {
        File tmpDir = new File(System.getProperty("java.io.tmpdir"));
        // A URL that climbs out of the directory must not be written; this is checked afterwards
        // in the parent of tmpdir.
        diskCache.put("../" + url, image(0x00FF00));
        diskCache.put(url, image(0x00FF00));
        // Writes run on the pool, so the test polls up to 50 × 100 ms before it checks the file.
        for (int i = 0; i < 50 && !new File(tmpDir, url).exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(new File(tmpDir, url).exists());
        assertFalse(new File(tmpDir.getAbsoluteFile().getParentFile(), url).exists());
        assertEquals(0x00FF00, diskCache.get(url).getRGB(1, 2) & 0xFFFFFF);
        assertNull(diskCache.get("missing-" + url));
        // The file is deleted because tmpdir is shared between runs.
        new File(tmpDir, url).delete();
    }

    @Test
    void mixCachePutsToAllAndGivesTheFirstHitInTheOrderAdded() {
        MixCache mixCache = new MixCache();
        mixCache.addCache(memoryCache);
        mixCache.addCache(superDBCache);
        // A second cache of a class already added is ignored; this one is not wired and would fail.
        mixCache.addCache(new SuperDBCache());
        BufferedImage image = image(0x0000FF);
        mixCache.put(url, image);
        assertSame(image, memoryCache.get(url));
        assertEquals(0x0000FF, superDBCache.get(url).getRGB(1, 2) & 0xFFFFFF);

        superDBCache.put("second-" + url, image(0xFF0000));
        // A key missing from the memory cache falls through to SuperDB, the next cache added.
        assertEquals(0xFF0000, mixCache.get("second-" + url).getRGB(1, 2) & 0xFFFFFF);
        superDBCache.put(url, image(0xFF0000));
        // Memory was added first, so its blue image is returned even though SuperDB now holds red.
        assertSame(image, mixCache.get(url));
        assertNull(mixCache.get("missing-" + url));
    }
}
