/*
 * Key-value cache contract; the boolean results report whether the backing store accepted the
 * operation.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.cache;

public interface ICached {
    /**设置键=值缓存*/
    boolean set(String key, Object value);
    /**设置键=值缓存,以秒为单位*/
    boolean set(String key, Object value, int exptime);
    /**根据键获取缓存*/
    Object get(String key);
    /**删除键对应的键值对*/
    boolean delete(String key);
}
