/*
 * Fixed-size FIFO buffer whose methods synchronize on the instance.
 */
package com.lemon.sxkt.interfac;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 定长队列：超过长度时移除最早加入的元素
 */
public class LimitQueue<E> {
    private final int limit;
    private final LinkedList<E> queue = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public synchronized void offer(E e) {
        // When the queue is full, the oldest element is dropped first; for example, with limit 3
        // holding a, b, c, offering d leaves b, c, d.
        if (queue.size() >= limit) {
            queue.poll();
        }
        queue.offer(e);
    }

    public synchronized ArrayList<E> getArrayList() {
        // Returns a new copy in insertion order; changing the copy does not affect the queue.
        return new ArrayList<>(queue);
    }
}
