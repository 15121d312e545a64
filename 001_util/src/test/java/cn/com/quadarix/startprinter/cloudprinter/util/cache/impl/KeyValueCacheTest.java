/*
 * Runs the same set, get, delete and expiry checks against both ICached beans, using Redis and
 * memcached that must be reachable.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.cache.impl;

import cn.com.quadarix.startprinter.cloudprinter.util.cache.ICached;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class KeyValueCacheTest {
    @Autowired
    private ApplicationContext context;

    /**
     * redisCache is RedisBase on Redis, memoryCached is MemcachedBase on memcached.
     */
    @ParameterizedTest
    @ValueSource(strings = {"redisCache", "memoryCached"})
    void setGetDeleteAndExpire(String beanName) throws InterruptedException {
        // The beans are fetched by name, because both have the type ICached.
        ICached cached = context.getBean(beanName, ICached.class);
        assertTrue(cached.set("kv-test", "value"));
        assertEquals("value", cached.get("kv-test"));
        assertTrue(cached.delete("kv-test"));
        assertNull(cached.get("kv-test"));

        // The last argument is an expiry in seconds, one here.
        assertTrue(cached.set("kv-expire", "soon", 1));
        assertEquals("soon", cached.get("kv-expire"));
        // The 2.1 s sleep gives margin over the one-second expiry, since memcached counts expiry
        // in whole seconds.
        Thread.sleep(2100);
        assertNull(cached.get("kv-expire"));
    }
}
