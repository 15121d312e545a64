package cn.com.quadarix.startprinter.cloudprinter.util.obj.lru;

/**
 * Key-value cache whose limit is a memory size rather than an entry count; both getters report
 * that size.
 */
public interface Cache<K, V> {
    /**
     * 根据键获取对应的值。
     * @param key 键
     * @return 对应的值
     */
    V get(final K key);

    /**
     * 存入键值对。
     * @param key 键
     * @param value 值
     * @return 键对应的值
     */
    V put(final K key, final V value);

    /**
     * 根据键移除存储键值对
     * @param key 键
     * @return 键对应的值
     */
    V remove(final K key);

    /**
     * 清除缓存所有键值对。
     */
    void clear();

    /**
     * 获取Cache最大内存
     * @return Cache最大内存
     */
    int getMaxMemorySize();

    /**
     * 当前Cache使用内存
     * @return Cache使用内存
     */
    int getMemorySize();
}
