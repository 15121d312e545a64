/*
 * Boots a Spring context for the tests. It registers the image caches and storages as beans, so
 * that their injected fields are filled.
 */
package cn.com.quadarix.startprinter.cloudprinter.util;

import cn.com.quadarix.startprinter.cloudprinter.util.cache.image.DiskCache;
import cn.com.quadarix.startprinter.cloudprinter.util.cache.image.MemoryCache;
import cn.com.quadarix.startprinter.cloudprinter.util.cache.image.SuperDBCache;
import cn.com.quadarix.startprinter.cloudprinter.util.objectstorage.impl.CachedStorage;
import cn.com.quadarix.startprinter.cloudprinter.util.objectstorage.impl.MiniOStorage;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * A caller of the library: scans its configurations and wires its caches and storages as beans.
 */
@SpringBootApplication
public class TestApplication {
    @Bean
    MemoryCache memoryCache() {
        return new MemoryCache();
    }

    @Bean
    DiskCache diskCache() {
        return new DiskCache();
    }

    @Bean
    SuperDBCache superDBCache() {
        // SuperDBCache must be a bean: one created with new has no injected dependencies, as
        // ImageCacheTest notes.
        return new SuperDBCache();
    }

    @Bean
    CachedStorage cachedStorage() {
        return new CachedStorage();
    }

    @Bean
    MiniOStorage miniOStorage() {
        return new MiniOStorage();
    }
}
