/*
 * Implements ICached over the "startRedisTemplate" RedisTemplate; both set methods always store
 * with an expiry and report any exception as false.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.cache.impl;

import cn.com.quadarix.startprinter.cloudprinter.util.Log;
import cn.com.quadarix.startprinter.cloudprinter.util.cache.CachedBase;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;

public class RedisBase extends CachedBase {
    private static final String TAG = RedisBase.class.getSimpleName();

    @Resource(name = "startRedisTemplate")
    private RedisTemplate<String, Object> redisTemplate;

    @Override
    public boolean set(String key, Object value) {
        try {
            Log.d(TAG, "set redis key is " + key);
            // Expiry is random, not ExpDay: nextInt(3600) gives 0 to 3599, plus 3600, so 3600 to
            // 7199 seconds.
            redisTemplate.opsForValue().set(key, value, new Random().nextInt(60 * 60) + 60 * 60, TimeUnit.SECONDS);
            return true;
        }catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean set(String key, Object value, int exptime) {
        try {
            Log.d(TAG, "set redis key is " + key);
            redisTemplate.opsForValue().set(key, value, exptime, TimeUnit.SECONDS);
            return true;
        }catch (Exception e) {
            return false;
        }
    }

    @Override
    public Object get(String key) {
        Log.d(TAG, "get redis key is " + key);
        // A null key returns null without calling Redis.
        return key == null ? null : redisTemplate.opsForValue().get(key);
    }

    @Override
    public boolean delete(String key) {
        Log.d(TAG, "delete redis key is " + key);
        // Returns true whether or not the key existed; an exception here is not caught.
        redisTemplate.delete(key);
        return true;
    }
}
