/*
 * Holds default expiry times in seconds: ExpDay 86400, ExpWeek 604800.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.cache;

public abstract class CachedBase implements ICached {
    protected int ExpDay = 60 * 60 * 24;//默认缓存过期时间为1天
    protected int ExpWeek = ExpDay * 7;//默认缓存过期时间为7天
}
