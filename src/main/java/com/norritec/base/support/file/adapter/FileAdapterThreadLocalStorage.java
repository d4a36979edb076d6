package com.norritec.base.support.file.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Values that the file adapters of a thread share (the file metadata of a batch thread, whether
 * logging is on, ...), by name. A thread that only carries the logging flag (a file splitter
 * worker) sets it alone.
 */
public final class FileAdapterThreadLocalStorage {

    /** The name of the logging flag. */
    private static final String LOGGING_ENABLED = "isLoggingEnable";

    private static final ThreadLocal<Map<String, Object>> VALUES = ThreadLocal.withInitial(HashMap::new);

    private FileAdapterThreadLocalStorage() {
    }

    public static void set(String name, Object value) {
        VALUES.get().put(name, value);
    }

    /**
     * @return the value, or null when none is set
     */
    public static Object get(String name) {
        return VALUES.get().get(name);
    }

    public static void remove(String name) {
        VALUES.get().remove(name);
    }

    /**
     * Sets the thread's logging flag.
     */
    public static void set(boolean isLoggingEnable) {
        set(LOGGING_ENABLED, Boolean.valueOf(isLoggingEnable));
    }

    /**
     * Removes the thread's logging flag.
     */
    public static void remove() {
        remove(LOGGING_ENABLED);
    }

    /**
     * Removes all the thread's values.
     */
    public static void clear() {
        VALUES.remove();
    }
}
