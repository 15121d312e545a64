/*
 * Builds the Redis, memcached, MinIO and in-memory LFU beans. Each method returns an object that
 * Spring then treats as a bean, so the @Autowired and @Resource fields inside RedisBase,
 * MemcachedBase and LFUCache are filled by the container, not by these constructors. Connection
 * settings come from properties, with local defaults when a property is not set.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.config;

import cn.com.quadarix.startprinter.cloudprinter.util.cache.ICached;
import cn.com.quadarix.startprinter.cloudprinter.util.cache.impl.MemcachedBase;
import cn.com.quadarix.startprinter.cloudprinter.util.cache.impl.RedisBase;
import cn.com.quadarix.startprinter.cloudprinter.util.obj.lru.LFUCache;
import cn.com.quadarix.startprinter.cloudprinter.util.objectstorage.Minios;

import io.minio.MinioClient;

import java.awt.image.BufferedImage;
import java.io.IOException;

import net.rubyeye.xmemcached.MemcachedClient;
import net.rubyeye.xmemcached.XMemcachedClientBuilder;
import net.rubyeye.xmemcached.utils.AddrUtil;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.StringRedisSerializer;

/**
 * The beans that the caches and object storages look up. Method names are the bean names that
 * RedisBase, LFUCache, SuperDBCache and CachedStorage inject by name.
 */
@Configuration
public class CacheConfig {

    /**
     * String keys; values keep RedisTemplate's default JDK serialization.
     */
    @Bean
    public RedisTemplate<String, Object> startRedisTemplate(RedisConnectionFactory redisConnectionFactory) {
        RedisTemplate<String, Object> redisTemplate = new RedisTemplate<>();
        redisTemplate.setConnectionFactory(redisConnectionFactory);
        // Values stay JDK-serialized, so anything sent through this template must be Serializable;
        // Node's custom serialization exists for the images it carries.
        redisTemplate.setKeySerializer(new StringRedisSerializer());
        // The template is returned without calling afterPropertiesSet. Spring calls that method
        // because the object is registered as a bean.
        return redisTemplate;
    }

    @Bean
    public ICached redisCache() {
        // RedisBase is created without arguments. Its Redis access comes from injection once the
        // object is registered as a bean.
        return new RedisBase();
    }

    @Bean
    public MemcachedClient memcachedClient(@Value("${memcached.address:127.0.0.1:11211}") String address) throws IOException {
        // AddrUtil parses a space-separated list of host:port pairs. build() opens the client at
        // once and throws IOException if that fails.
        return new XMemcachedClientBuilder(AddrUtil.getAddresses(address)).build();
    }

    @Bean
    public ICached memoryCached() {
        return new MemcachedBase();
    }

    @Bean
    public Minios minios(@Value("${minio.endpoint:http://127.0.0.1:9000}") String endpoint,
                         @Value("${minio.access-key:minioadmin}") String accessKey,
                         @Value("${minio.secret-key:minioadmin}") String secretKey,
                         @Value("${minio.bucket:startprinter}") String bucket) {
        // The bucket does not need to exist yet; Minios creates it before the first upload.
        return new Minios(MinioClient.builder().endpoint(endpoint).credentials(accessKey, secretKey).build(), bucket);
    }

    /**
     * Capacity in bytes of the images MemoryCache keeps in memory, 64 MiB unless set.
     */
    @Bean
    public LFUCache<String, BufferedImage> imageLFUCache(@Value("${lfu.capacity:67108864}") int capacity) {
        // The capacity is counted in bytes of stored values, not in entries, as LFUCacheTest's
        // sizes show.
        return new LFUCache<>(capacity);
    }
}
