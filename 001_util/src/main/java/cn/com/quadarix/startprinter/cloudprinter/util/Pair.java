/*
 * An immutable two-value holder; Lombok generates its constructor, getters, equals and hashCode.
 */
package cn.com.quadarix.startprinter.cloudprinter.util;

import lombok.Data;

import java.io.Serializable;

@Data
public class Pair<K, V> implements Serializable {
    private final K key;
    private final V value;
}
