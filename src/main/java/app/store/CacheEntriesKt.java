/*
 * Converts each CacheTable record, in index order, into a CacheEntry2 and hands the whole list to
 * ExperimentCenter in one call; an empty table still sends an empty list.
 */
package app.store;

import cloud.ExperimentCenter;

import java.util.ArrayList;

import store.RecordView;

/**
 * Cache2 数据存储
 */
public final class CacheEntriesKt {

    public static final void save(CacheTable entries) {
        ArrayList<CacheEntry2> buff = new ArrayList<>();
        int num = entries.size();
        for (int i = 0; i < num; i++) {
            RecordView dbEntry = entries.getEntry(i);
            buff.add(CacheEntry2.FACTORY.create(dbEntry));
        }
        ExperimentCenter.INSTANCE.updateExperiments(buff);
    }
}
