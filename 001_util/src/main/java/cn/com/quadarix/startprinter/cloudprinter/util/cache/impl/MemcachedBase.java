/*
 * Implements ICached over an injected xmemcached client; every operation turns client errors into
 * a false or null result instead of throwing.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.cache.impl;

import cn.com.quadarix.startprinter.cloudprinter.util.cache.CachedBase;

import java.util.concurrent.TimeoutException;

import net.rubyeye.xmemcached.MemcachedClient;
import net.rubyeye.xmemcached.exception.MemcachedException;

import org.springframework.beans.factory.annotation.Autowired;

public class MemcachedBase extends CachedBase {
    @Autowired
    protected MemcachedClient memcachedClient;

    @Override
    public boolean set(String key, Object value) {
        // Timeouts, interrupts and client errors are reported as false; an interrupt stays set on the thread.
        Boolean result = false;
        try {
            // The two-argument set uses ExpDay, one day.
            result = memcachedClient.set(key, ExpDay, value);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (TimeoutException | MemcachedException ignored) {
        }
        return result;
    }

    @Override
    public boolean set(String key, Object value, int exptime) {
        Boolean result = false;
        try {
            // exptime is in seconds and goes to the client unchanged.
            result = memcachedClient.set(key, exptime, value);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (TimeoutException | MemcachedException ignored) {
        }
        return result;
    }

    @Override
    public Object get(String key) {
        // Timeouts, interrupts, client errors and an IllegalArgumentException from the client all
        // end as null, the same as a missing key.
        Object obj = null;
        try {
            obj = memcachedClient.get(key);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IllegalArgumentException | TimeoutException | MemcachedException ignored) {
        }
        return obj;
    }

    @Override
    public boolean delete(String key) {
        try {
            // Returns the client's result, so deleting an absent key may also give false.
            return memcachedClient.delete(key);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (TimeoutException | MemcachedException e) {
        }
        return false;
    }

}
