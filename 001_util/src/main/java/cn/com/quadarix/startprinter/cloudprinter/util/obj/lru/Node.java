/*
 * Keeps a key, its value and its use count, plus links to its neighbours in the list for its
 * frequency. Java serialization writes the key and count by default. A flag and the value follow,
 * with an image turned into PNG bytes so that it can cross into Redis. Links and list membership
 * are transient and come back null, so a deserialized node has to be linked again before use.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.obj.lru;

import cn.com.quadarix.startprinter.cloudprinter.util.ImageUtil;

import lombok.Getter;
import lombok.Setter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * LFUCache的节点。移入缓存系统时只序列化键、值和频率，链表指向不随之保存。
 * BufferedImage不可序列化，图片值以PNG字节写入，读回时还原为图片。
 */
@Getter
@Setter
public class Node<K, V> implements Serializable {
    private K key;
    /**
     * The value is transient so that writeObject can choose how to encode it; the default
     * mechanism never writes it.
     */
    private transient V value;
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

    /**
     * A no-argument constructor for callers that fill the fields through the setters.
     */
    public Node() {
    }

    public Node(K key, V value) {
        this.key = key;
        this.value = value;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        boolean image = value instanceof BufferedImage;
        // The flag is written before the value, because readObject must read in the same order to
        // know whether to decode bytes.
        out.writeBoolean(image);
        // Any value that is not an image goes through ordinary serialization, so it must itself be
        // Serializable.
        out.writeObject(image ? ImageUtil.buffImage2Bytes((BufferedImage) value) : value);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        boolean image = in.readBoolean();
        Object read = in.readObject();
        // If the PNG bytes cannot be decoded, the value becomes null instead of failing the read.
        value = (V) (image ? ImageUtil.bytes2buffImage((byte[]) read).orElse(null) : read);
    }
}
