/*
 * Tests LFUCache's eviction order against a live Redis. A value evicted from memory must appear in
 * Redis, and one still in memory must not. Each cache is built by hand with a byte capacity and
 * then autowired, and the keys share a random prefix so that runs do not collide in Redis.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.obj.lru;

import cn.com.quadarix.startprinter.cloudprinter.util.cache.ICached;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.UUID;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.boot.test.context.SpringBootTest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * Values of 1000 bytes measure 1016 bytes, so a capacity of 2500 holds two of them.
 */
@SpringBootTest
class LFUCacheTest {
    @Autowired
    private AutowireCapableBeanFactory beanFactory;
    @Resource(name = "redisCache")
    private ICached redisCache;

    private final String k = UUID.randomUUID() + "-";

    private <V> LFUCache<String, V> lfu(int capacity) {
        LFUCache<String, V> cache = new LFUCache<>(capacity);
        // The cache is not a bean, so its Redis dependency is injected into it here.
        beanFactory.autowireBean(cache);
        return cache;
    }

    private static byte[] value(int mark) {
        byte[] value = new byte[1000];
        Arrays.fill(value, (byte) mark);
        return value;
    }

    @Test
    void evictsLeastFrequentThenOldestIntoRedisAndFindsItThere() {
        LFUCache<String, byte[]> cache = lfu(2500);
        cache.put(k + "a", value(1));
        cache.put(k + "b", value(2));
        // All three values have frequency 1 and c does not fit, so the oldest, a, moves to Redis.
        cache.put(k + "c", value(3));
        assertNotNull(redisCache.get(k + "a"));
        assertNull(redisCache.get(k + "b"));

        cache.get(k + "b");
        // The get raised b's frequency to 2, so d evicts c, which still has 1.
        cache.put(k + "d", value(4));
        assertNotNull(redisCache.get(k + "c"));
        assertNull(redisCache.get(k + "b"));

        assertArrayEquals(value(1), cache.get(k + "a"));
        // Putting a again must remove its stale copy from Redis.
        cache.put(k + "a", value(5));
        assertNull(redisCache.get(k + "a"));
        assertArrayEquals(value(5), cache.get(k + "a"));
    }

    @Test
    void nodeBackFromRedisCountsItsUsesAnew() {
        LFUCache<String, byte[]> cache = lfu(2500);
        for (String key : new String[]{"a", "d"}) {
            cache.put(k + key, value(1));
            cache.get(k + key);
            cache.get(k + key);
        }
        cache.put(k + "b", value(2));
        cache.put(k + "a", value(1));
        for (int i = 0; i < 3; i++) {
            cache.get(k + "a");
        }
        // By the time e arrives, three gets have lifted a above d's count of 3, so d is the one
        // moved to Redis.
        cache.put(k + "e", value(3));
        assertNotNull(redisCache.get(k + "d"));
        assertNull(redisCache.get(k + "a"));
    }

    @Test
    void updatingAKeyCountsOnlyItsNewValue() {
        LFUCache<String, byte[]> cache = lfu(2500);
        cache.put(k + "a", value(1));
        cache.put(k + "a", value(2));
        // Only the new value is counted: 1016 + 1016 fits in 2500, so a stays in memory.
        cache.put(k + "b", value(3));
        assertNull(redisCache.get(k + "a"));
        assertArrayEquals(value(2), cache.get(k + "a"));
    }

    @Test
    void zeroCapacityKeepsEveryValueInRedis() {
        LFUCache<String, byte[]> cache = lfu(0);
        // With no room at all, every put goes straight to Redis, and get reads the value back from
        // there.
        cache.put(k + "a", value(1));
        assertNotNull(redisCache.get(k + "a"));
        assertArrayEquals(value(1), cache.get(k + "a"));
    }

    @Test
    void anEvictedImageComesBackFromRedisWithItsPixels() {
        LFUCache<String, BufferedImage> cache = lfu(1);
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 2, 0x123456);
        cache.put(k + "a", image);
        // A one-byte capacity holds no image, so b pushes a out. The PNG step in Node must keep
        // a's pixel.
        cache.put(k + "b", new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB));
        assertNotNull(redisCache.get(k + "a"));
        assertEquals(0x123456, cache.get(k + "a").getRGB(1, 2) & 0xFFFFFF);
    }
}
