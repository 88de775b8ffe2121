/*
 * Wraps a concurrent queue of pending report events. It offers batch removal in FIFO order,
 * clearing, and a size check that logs its result.
 */
package com.kwai.network.sdk.core.logreport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.kwai.network.library.log.api.Logger;

public class MemReportCache {

    public final ConcurrentLinkedQueue<Object> queue;

    public MemReportCache() {
        queue = new ConcurrentLinkedQueue<>();
    }

    public synchronized List<Object> pollBatch(int batch) {
        ArrayList<Object> events = new ArrayList<>();
        // Takes up to batch items and stops at the first null poll, so 4 queued items with batch
        // 10 yield 4, and batch 0 yields an empty list.
        for (int i = 0; i < batch; i++) {
            Object event = queue.poll();
            if (event != null) {
                events.add(event);
            } else {
                break;
            }
        }
        return events;
    }

    public synchronized void clear() {
        queue.clear();
    }

    public long size() {
        long size = queue.size();
        Logger.debug("MemReportCache", "size() = " + size);
        return size;
    }
}
