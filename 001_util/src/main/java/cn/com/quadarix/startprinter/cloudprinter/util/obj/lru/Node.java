package cn.com.quadarix.startprinter.cloudprinter.util.obj.lru;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * LFUCache的节点。移入缓存系统时只序列化键、值和频率，链表指向不随之保存。
 */
@Getter
@Setter
public class Node<K, V> implements Serializable {
    private K key;
    private V value;
    /**
     * 新节点放入频率为1的链表
     */
    private int freq = 1;
    private transient Node<K, V> pre;
    private transient Node<K, V> post;
    /**
     * 节点所在的双向链表
     */
    private transient DoublyLinkedList doublyLinkedList;

    public Node() {
    }

    public Node(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
