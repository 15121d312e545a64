/*
 * Holds nodes that share one access frequency between two sentinel Nodes, and links to
 * neighbouring lists through pre and post so the lists form an ordered chain of frequencies. Nodes
 * are added at the front, so the node just before tail is the oldest one in the list.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.obj.lru;

import lombok.Data;

/**
 * 存放相同频率节点的双向链表，链表之间也按频率前后相连。
 */
@Data()
public class DoublyLinkedList{

    /**
     * DoublyLinkedList频率
     */
    private int freq;

    /**
     * 指向前一个，必须使用链表，严格顺序
     */
    private DoublyLinkedList pre;
    /**
     * 指向下一个，必须使用链表，严格顺序
     */
    private DoublyLinkedList post;
    /**
     * 双向链表存储头部
     */
    private Node head;
    /**
     * 双向链表存储尾部
     */
    private Node tail;

    public DoublyLinkedList() {
        this.head = new Node();
        this.tail = new Node();
        //使用虚拟节点不会被使用到，head指向下一个节点即为有效节点
        head.setPost(tail);
        tail.setPre(head);
    }
    public DoublyLinkedList(int freq) {
        this.head = new Node();
        this.tail = new Node();
        //使用虚拟节点不会被使用到，head指向下一个节点即为有效节点
        head.setPost(tail);
        tail.setPre(head);
        this.freq = freq;
    }

    /**
     * 移除指定双向链表的Node
     */
    public void removeNode(Node node) {
        // The node must currently be in this list; its own pre, post and list reference are left
        // as they were.
        node.getPre().setPost(node.getPost());
        node.getPost().setPre(node.getPre());
    }

    /**
     * 向当前频率的双向链表添加Node
     * @param node 需加入的node
     */
    public void addNode(Node node) {
        node.setPost(head.getPost());
        head.getPost().setPre(node);
        head.setPost(node);
        node.setPre(head);
        node.setDoublyLinkedList(this);
    }
}
