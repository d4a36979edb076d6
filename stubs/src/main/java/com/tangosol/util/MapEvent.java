/*
 * Stand-in for the cluster cache library's MapEvent (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.util;

import java.util.EventObject;
import java.util.Map;

/**
 * A change of one entry of an observable map.
 */
public class MapEvent<K, V> extends EventObject {

    private static final long serialVersionUID = 1L;

    public static final int ENTRY_INSERTED = 1;
    public static final int ENTRY_UPDATED = 2;
    public static final int ENTRY_DELETED = 3;

    private final int id;
    private final K key;
    private final V oldValue;
    private final V newValue;

    public MapEvent(Map<K, V> map, int id, K key, V oldValue, V newValue) {
        super(map);
        this.id = id;
        this.key = key;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    @SuppressWarnings("unchecked")
    public Map<K, V> getMap() {
        return (Map<K, V>) getSource();
    }

    public int getId() {
        return id;
    }

    public K getKey() {
        return key;
    }

    public V getOldValue() {
        return oldValue;
    }

    public V getNewValue() {
        return newValue;
    }

    /**
     * Hands this event to the listener method of its kind.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void dispatch(MapListener listener) {
        switch (id) {
        case ENTRY_INSERTED:
            listener.entryInserted(this);
            break;
        case ENTRY_UPDATED:
            listener.entryUpdated(this);
            break;
        default:
            listener.entryDeleted(this);
        }
    }

    @Override
    public String toString() {
        return "MapEvent{" + (id == ENTRY_INSERTED ? "inserted" : id == ENTRY_UPDATED ? "updated" : "deleted")
                + " key=" + key + ", old=" + oldValue + ", new=" + newValue + "}";
    }
}
