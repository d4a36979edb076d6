/*
 * Stand-in for the cluster cache library's distributed named cache (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.net;

import com.tangosol.util.Filter;
import com.tangosol.util.InvocableMap;
import com.tangosol.util.MapEvent;
import com.tangosol.util.MapListener;
import com.tangosol.util.MapTrigger;
import com.tangosol.util.MapTriggerListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A named cache held in this JVM. As in a cluster, values are stored and handed out as copies
 * (serializable values are copied, others are shared), entry processors and triggers run one at a
 * time against the stored value, listeners hear the changes in order on an event thread of the
 * cache, and key locks are advisory: they hold back other lockers, not readers or writers.
 */
final class LocalNamedCache<K, V> extends AbstractMap<K, V> implements NamedCache<K, V> {

    private final String name;
    private final CacheService service;
    private final LinkedHashMap<K, Holder<V>> data = new LinkedHashMap<K, Holder<V>>();
    private final Map<Object, ReentrantLock> keyLocks = new ConcurrentHashMap<Object, ReentrantLock>();
    private final CopyOnWriteArrayList<MapListener> listeners = new CopyOnWriteArrayList<MapListener>();
    private final CopyOnWriteArrayList<MapTrigger> triggers = new CopyOnWriteArrayList<MapTrigger>();
    private ExecutorService dispatcher;

    LocalNamedCache(String name, CacheService service) {
        this.name = name;
        this.service = service;
    }

    public String getCacheName() {
        return name;
    }

    public CacheService getCacheService() {
        return service;
    }

    // ---- reads

    @Override
    public synchronized V get(Object key) {
        Holder<V> holder = live(key);
        return holder == null ? null : copy(holder.value);
    }

    @Override
    public synchronized boolean containsKey(Object key) {
        return live(key) != null;
    }

    @Override
    public synchronized int size() {
        purgeExpired();
        return data.size();
    }

    @Override
    public synchronized boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public synchronized Set<K> keySet() {
        purgeExpired();
        // Returns a snapshot, so removing keys from it leaves the cache unchanged, unlike the
        // library's cache, whose key set is a view backed by the cache as the Map contract asks.
        return new LinkedHashSet<K>(data.keySet());
    }

    @Override
    public synchronized Collection<V> values() {
        purgeExpired();
        List<V> values = new ArrayList<V>(data.size());
        for (Holder<V> holder : data.values()) {
            values.add(copy(holder.value));
        }
        return values;
    }

    @Override
    public synchronized Set<Map.Entry<K, V>> entrySet() {
        return entrySet(null);
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<K> keySet(Filter filter) {
        purgeExpired();
        Set<K> keys = new LinkedHashSet<K>();
        for (Map.Entry<K, Holder<V>> each : data.entrySet()) {
            if (filter == null || filter.evaluate(each.getValue().value)) {
                keys.add(each.getKey());
            }
        }
        return keys;
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<Map.Entry<K, V>> entrySet(Filter filter) {
        purgeExpired();
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<Map.Entry<K, V>>();
        for (Map.Entry<K, Holder<V>> each : data.entrySet()) {
            if (filter == null || filter.evaluate(each.getValue().value)) {
                entries.add(new SimpleImmutableEntry<K, V>(each.getKey(), copy(each.getValue().value)));
            }
        }
        return entries;
    }

    // ---- writes

    @Override
    public V put(K key, V value) {
        return put(key, value, 0L);
    }

    public synchronized V put(K key, V value, long expiryMillis) {
        Holder<V> old = live(key);
        // Only the value is copied: the key is stored as the caller's own object, whereas a
        // distributed cache of the library serializes keys too, so here mutating a key after the
        // put changes the stored key.
        change(key, old, copy(value), false, expiryMillis);
        return old == null ? null : old.value;
    }

    @Override
    public synchronized V putIfAbsent(K key, V value) {
        Holder<V> old = live(key);
        if (old != null) {
            return copy(old.value);
        }
        change(key, null, copy(value), false, 0L);
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized V remove(Object key) {
        Holder<V> old = live(key);
        if (old == null) {
            return null;
        }
        change((K) key, old, null, true, 0L);
        return old.value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized boolean remove(Object key, Object value) {
        Holder<V> old = live(key);
        if (old == null || !java.util.Objects.equals(old.value, value)) {
            return false;
        }
        change((K) key, old, null, true, 0L);
        return true;
    }

    @Override
    public synchronized V replace(K key, V value) {
        Holder<V> old = live(key);
        if (old == null) {
            return null;
        }
        change(key, old, copy(value), false, 0L);
        return old.value;
    }

    @Override
    public synchronized boolean replace(K key, V oldValue, V newValue) {
        Holder<V> old = live(key);
        if (old == null || !java.util.Objects.equals(old.value, oldValue)) {
            return false;
        }
        change(key, old, copy(newValue), false, 0L);
        return true;
    }

    @Override
    public synchronized void putAll(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> each : map.entrySet()) {
            put(each.getKey(), each.getValue());
        }
    }

    @Override
    public synchronized void clear() {
        for (K key : new ArrayList<K>(data.keySet())) {
            remove(key);
        }
    }

    // ---- entry processors

    public synchronized <R> R invoke(K key, InvocableMap.EntryProcessor<K, V, R> processor) {
        ProcessorEntry entry = new ProcessorEntry(key, live(key));
        R result = processor.process(entry);
        entry.commit();
        return copy(result);
    }

    public synchronized <R> Map<K, R> invokeAll(Collection<? extends K> keys, InvocableMap.EntryProcessor<K, V, R> processor) {
        Map<K, R> results = new LinkedHashMap<K, R>();
        for (K key : new ArrayList<K>(keys)) {
            results.put(key, invoke(key, processor));
        }
        return results;
    }

    public synchronized <R> Map<K, R> invokeAll(Filter filter, InvocableMap.EntryProcessor<K, V, R> processor) {
        return invokeAll(keySet(filter), processor);
    }

    // ---- locks

    public boolean lock(Object key, long waitMillis) {
        ReentrantLock lock = keyLocks.computeIfAbsent(key, k -> new ReentrantLock());
        if (waitMillis < 0) {
            lock.lock();
            return true;
        }
        if (waitMillis == 0) {
            return lock.tryLock();
        }
        try {
            return lock.tryLock(waitMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public boolean lock(Object key) {
        return lock(key, 0L);
    }

    public boolean unlock(Object key) {
        ReentrantLock lock = keyLocks.get(key);
        if (lock == null || !lock.isHeldByCurrentThread()) {
            return false;
        }
        lock.unlock();
        return true;
    }

    // ---- listeners

    public void addMapListener(MapListener listener) {
        if (listener instanceof MapTriggerListener) {
            triggers.addIfAbsent(((MapTriggerListener) listener).getTrigger());
        } else {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeMapListener(MapListener listener) {
        if (listener instanceof MapTriggerListener) {
            triggers.remove(((MapTriggerListener) listener).getTrigger());
        } else {
            listeners.remove(listener);
        }
    }

    /**
     * Drops the content, listeners and event thread; used when the cluster shuts down.
     */
    synchronized void release() {
        data.clear();
        listeners.clear();
        triggers.clear();
        if (dispatcher != null) {
            dispatcher.shutdown();
            dispatcher = null;
        }
    }

    // ---- internals

    /**
     * Makes one change: runs the triggers (which may alter or cancel it, or refuse it by
     * throwing), stores the outcome and sends the event.
     */
    @SuppressWarnings("unchecked")
    private void change(K key, Holder<V> old, V newValue, boolean removal, long expiryMillis) {
        V oldValue = old == null ? null : old.value;
        boolean remove = removal;
        V value = newValue;
        if (!triggers.isEmpty()) {
            TriggerEntry entry = new TriggerEntry(key, oldValue, old != null, value, remove);
            for (MapTrigger trigger : triggers) {
                trigger.process(entry);
            }
            remove = entry.removed;
            value = entry.value;
        }
        int eventId;
        if (remove) {
            if (old == null) {
                return;
            }
            data.remove(key);
            eventId = MapEvent.ENTRY_DELETED;
            value = null;
        } else {
            long expiresAt = expiryMillis > 0 ? System.currentTimeMillis() + expiryMillis : Long.MAX_VALUE;
            data.put(key, new Holder<V>(value, expiresAt));
            eventId = old == null ? MapEvent.ENTRY_INSERTED : MapEvent.ENTRY_UPDATED;
        }
        fire(eventId, key, oldValue, value);
    }

    private void fire(int eventId, K key, V oldValue, V newValue) {
        if (listeners.isEmpty()) {
            return;
        }
        final MapEvent<K, V> event = new MapEvent<K, V>(this, eventId, key, copy(oldValue), copy(newValue));
        if (dispatcher == null) {
            dispatcher = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "EventDispatcher:" + name);
                thread.setDaemon(true);
                return thread;
            });
        }
        final List<MapListener> targets = new ArrayList<MapListener>(listeners);
        dispatcher.execute(() -> {
            for (MapListener listener : targets) {
                try {
                    event.dispatch(listener);
                } catch (RuntimeException e) {
                    System.err.println("Listener of cache " + name + " failed on " + event + ": " + e);
                }
            }
        });
    }

    private Holder<V> live(Object key) {
        Holder<V> holder = data.get(key);
        if (holder != null && holder.expiresAt <= System.currentTimeMillis()) {
            expire(key, holder);
            return null;
        }
        return holder;
    }

    private void purgeExpired() {
        long now = System.currentTimeMillis();
        for (Iterator<Map.Entry<K, Holder<V>>> it = new ArrayList<Map.Entry<K, Holder<V>>>(data.entrySet()).iterator(); it.hasNext();) {
            Map.Entry<K, Holder<V>> each = it.next();
            if (each.getValue().expiresAt <= now) {
                expire(each.getKey(), each.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void expire(Object key, Holder<V> holder) {
        data.remove(key);
        fire(MapEvent.ENTRY_DELETED, (K) key, holder.value, null);
    }

    /**
     * A copy of a serializable value, as a member would see after the value crossed the wire; a
     * value that cannot be written is handed out as it is.
     */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        // A value that is not Serializable is stored and handed out as the same shared object, so
        // the caller's later changes show in the cache; a distributed cache of the library has to
        // serialize it and throws instead.
        if (value == null || !(value instanceof Serializable) || value instanceof String || value instanceof Number
                || value instanceof Boolean || value instanceof Class || value instanceof Enum) {
            return value;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            try (ObjectInputStream in = new ContextObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            // A value whose writing or reading fails is likewise shared silently here, where the
            // library reports the serialization error to the caller.
            return value;
        }
    }

    /**
     * Reads classes through the calling thread's loader first.
     */
    private static final class ContextObjectInputStream extends ObjectInputStream {

        ContextObjectInputStream(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader != null) {
                try {
                    return Class.forName(desc.getName(), false, loader);
                } catch (ClassNotFoundException e) {
                    // fall back to the default resolution
                }
            }
            return super.resolveClass(desc);
        }
    }

    private static final class Holder<V> {
        final V value;
        final long expiresAt;

        Holder(V value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    /**
     * The entry an entry processor works on: a copy of the stored value, stored back on commit
     * when the processor set or removed it.
     */
    private final class ProcessorEntry implements InvocableMap.Entry<K, V> {

        private final K key;
        private final Holder<V> original;
        private V value;
        private boolean present;
        private boolean changed;

        ProcessorEntry(K key, Holder<V> original) {
            this.key = key;
            this.original = original;
            this.present = original != null;
            this.value = original == null ? null : copy(original.value);
        }

        public K getKey() {
            return key;
        }

        public V getValue() {
            return value;
        }

        public V setValue(V newValue) {
            V old = value;
            setValue(newValue, false);
            return old;
        }

        /**
         * The synthetic flag is ignored in this stub, so processor changes never yield synthetic
         * events; in the library a true flag marks the resulting event as synthetic.
         */
        public void setValue(V newValue, boolean synthetic) {
            value = newValue;
            present = true;
            changed = true;
        }

        public boolean isPresent() {
            return present;
        }

        /**
         * As with setValue, the synthetic flag is ignored here, unlike the library, where it marks
         * the delete event as synthetic.
         */
        public void remove(boolean synthetic) {
            value = null;
            present = false;
            changed = true;
        }

        void commit() {
            if (changed) {
                change(key, original, present ? copy(value) : null, !present, 0L);
            }
        }
    }

    /**
     * The pending change handed to the triggers.
     */
    private final class TriggerEntry implements MapTrigger.Entry<K, V> {

        private final K key;
        private final V originalValue;
        private final boolean originalPresent;
        private V value;
        private boolean removed;

        TriggerEntry(K key, V originalValue, boolean originalPresent, V value, boolean removed) {
            this.key = key;
            this.originalValue = originalValue;
            this.originalPresent = originalPresent;
            this.value = value;
            this.removed = removed;
        }

        public K getKey() {
            return key;
        }

        public V getValue() {
            return value;
        }

        public V setValue(V newValue) {
            V old = value;
            setValue(newValue, false);
            return old;
        }

        public void setValue(V newValue, boolean synthetic) {
            value = newValue;
            removed = false;
        }

        public boolean isPresent() {
            return !removed;
        }

        public void remove(boolean synthetic) {
            value = null;
            removed = true;
        }

        public V getOriginalValue() {
            return originalValue;
        }

        public boolean isOriginalPresent() {
            return originalPresent;
        }
    }
}
