/*
 * Keeps values in a local LFU cache bounded by their measured memory size, and spills evicted
 * entries to an injected ICached store. Each key maps to a Node in the DoublyLinkedList for its
 * frequency. These lists are chained between two empty sentinel lists, with the highest frequency
 * nearest firstLinkedList and the lowest just before lastLinkedList. get and put raise a local
 * node's frequency through freqInc, and put evicts from the lowest list until the new value fits.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.obj.lru;

import cn.com.quadarix.startprinter.cloudprinter.util.Log;
import cn.com.quadarix.startprinter.cloudprinter.util.cache.ICached;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import jdk.nashorn.internal.ir.debug.ObjectSizeCalculator;

/**
 * LFU缓存：
 *             hashmap，key对应的节点，实现O(1)查询。
 *             双向链表（Doubly-Linked List），连接相同频率的key-value。
 *                       频率低的被淘汰的key-value从尾部开始取走，并存入缓存系统。
 */
public class LFUCache<K,V> {
    private static final String TAG = LFUCache.class.getSimpleName();
    /**
     * 使用Map<Key,Node> 实现O(1)查询节点
     */
    private Map<K, Node<K,V>> cache;
    /**
     * 双向链表存储
     */
    private DoublyLinkedList firstLinkedList;
    /**
     * 双向链表存储,频率为1
     */
    private DoublyLinkedList lastLinkedList;
    /**
     * 当前kv存储已经使用的内存大小。
     */
    private int size ;
    /**
     * 可使用的最大容量
     */
    private int capacity ;

    /**
     * Evicted nodes, and every put when capacity is 0, are written here under key.toString();
     * local misses are looked up here.
     */
    @Resource(name = "redisCache")
    private ICached cached;

    public LFUCache(int capacity) {
        cache = new HashMap<>(64);
        this.firstLinkedList = new DoublyLinkedList();
        this.lastLinkedList = new DoublyLinkedList();
        //首尾两个虚拟链表不存放节点，只作为边界
        firstLinkedList.setPost(lastLinkedList);
        lastLinkedList.setPre(firstLinkedList);
        this.capacity = capacity;
    }



    public V get(K key) {
        Log.d(TAG, "get key is " + key);
        //本地未命中时，从缓存系统中查找
        Optional<Node> node = Optional.ofNullable(cache.get(key));
        // 只有本地节点在频率链表上，缓存系统中的节点不增加频率
        node.ifPresent(inner -> freqInc(inner));
        // A miss reads the store without moving the node back into a frequency list; it returns
        // null if neither holds the key.
        if (!node.isPresent()) {
            try {
                // A NullPointerException during the lookup counts as a miss.
                node = Optional.ofNullable(cached.get(key.toString())).map(v -> (Node) v);
            }catch (NullPointerException npe){
                node = Optional.empty();
            }

        }
        return node.map(inner -> (V) inner.getValue()).orElse(null);
    }

    public void put(K key, V value) {
        Log.d(TAG, "put key is " + key);
        /**
         * 如果超出内存限制容量。就需要移除频率小的。
         * 应该移除同级别使用时间最久的
         */
        // 如果内存容量为0.就直接存储节点，get从缓存系统取回的也是节点。
        if(capacity == 0){
            // With capacity 0 nothing is kept locally; wrapping the value in a Node lets get
            // unwrap it like an evicted entry.
            cached.set(key.toString(), new Node(key, value));
            return;
        }
        long valueSize = ObjectSizeCalculator.getObjectSize(value);
        // Sizes come from ObjectSizeCalculator. Evicts until the new value fits strictly below
        // capacity or no list remains; e.g. with capacity 100, size 90 and a new value of 20, it
        // evicts until size is below 80.
        while (size + valueSize >= capacity && lastLinkedList.getPre() != firstLinkedList) {
            // Since addNode inserts at the head, tail.getPre() of the lowest-frequency list is its
            // least recently added node.
            K removeKey = (K) lastLinkedList.getPre().getTail().getPre().getKey();
            Node removeValue = lastLinkedList.getPre().getTail().getPre();
            long rmValueSize = ObjectSizeCalculator.getObjectSize(removeValue.getValue());
            cached.set(removeKey.toString(), removeValue);
            lastLinkedList.getPre().removeNode(removeValue);
            cache.remove(removeKey);
            size -= rmValueSize;
            // Unlinking an emptied list keeps lastLinkedList.getPre() on a list with nodes, or on
            // firstLinkedList once none remain, which ends the loop.
            if(lastLinkedList.getPre().getHead().getPost() == lastLinkedList.getPre().getTail())
                removeDoublyLinkedList(lastLinkedList.getPre());
        }
        //如果存在map，则更新节点值。
        Node node = cache.get(key);
        if (null != node) {
            // 1， 如果缓存中存在数据，则更新数据，旧值不再计入内存
            size -= ObjectSizeCalculator.getObjectSize(node.getValue());
            node.setValue(value);
            //2, 并通过更新频率置于链表上
            freqInc(node);
            size += valueSize;
        } else {
            // 3, 本地不命中，则从缓存系统中获取
            node = (Node) cached.get(key.toString());
            if(node == null){
                // 缓存系统也没有，则新建； 命中则从缓存系统移除
                node = new Node(key, value);
            }else {
                //更新缓存系统
                cached.delete(key.toString());
                // A node taken back from the store is deleted there and restarts at frequency 1.
                node.setValue(value);
                // 重新放入频率为1的链表
                node.setFreq(1);
            }
            cache.put(key, node);
            size += valueSize;
            // 没有频率为1的链表时新建
            if(lastLinkedList.getPre().getFreq() != 1){
                // 双向链表存放频率为1
                DoublyLinkedList newDoublyLinedList = new DoublyLinkedList(1);
                // On an empty cache lastLinkedList.getPre() is firstLinkedList with frequency 0,
                // so a new frequency-1 list is linked in just before lastLinkedList.
                addDoublyLinkedList(newDoublyLinedList,lastLinkedList.getPre());
                newDoublyLinedList.addNode(node);
            }else {
                lastLinkedList.getPre().addNode(node);
            }
        }
    }

    /**
     * 增加频率
     * @param node 更新的节点
     */
    protected void freqInc(Node node) {
        //获取节点node的双向链表
        DoublyLinkedList linkedList = node.getDoublyLinkedList();
        //获取node的双向链表的前一个
        DoublyLinkedList preLinkedList = linkedList.getPre();
        //移除当前节点
        linkedList.removeNode(node);
        //如果此链表上面没拥有节点，则移除此链表。
        if(linkedList.getHead().getPost() == linkedList.getTail())
            removeDoublyLinkedList(linkedList);
        //更新当前频率
        node.setFreq(node.getFreq() + 1);
        // E.g. a node going from 2 to 3 joins the previous list if its frequency is 3; if that
        // list holds 5, a new frequency-3 list goes after it. preLinkedList was taken before the
        // old list could be unlinked, so it is still in the chain.
        if(preLinkedList.getFreq() != node.getFreq()){
            DoublyLinkedList newDoublyLinedList = new DoublyLinkedList(node.getFreq());
            addDoublyLinkedList(newDoublyLinedList,preLinkedList);
            newDoublyLinedList.addNode(node);
        }else {
            preLinkedList.addNode(node);
        }
    }

    /**
     * 添加双向链表到指定的位置，后面。
     * @param newDoublyLinedList 新的双向链表
     * @param preLinkedList newDoublyLinedList的前一个位置
     */
    protected void addDoublyLinkedList(DoublyLinkedList newDoublyLinedList,DoublyLinkedList preLinkedList){
        newDoublyLinedList.setPost(preLinkedList.getPost());
        newDoublyLinedList.getPost().setPre(newDoublyLinedList);
        newDoublyLinedList.setPre(preLinkedList);
        preLinkedList.setPost(newDoublyLinedList);
    }

    /**
     * 删除双向链表。
     * @param doublyLinkedList 删除的双向链表
     */
    protected void removeDoublyLinkedList(DoublyLinkedList doublyLinkedList){
        doublyLinkedList.getPre().setPost(doublyLinkedList.getPost());
        doublyLinkedList.getPost().setPre(doublyLinkedList.getPre());
    }

}
