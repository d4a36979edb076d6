package com.norritec.base.api.logging.data.logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of log objects that are currently open for one user's advanced (config-tool) log.
 * The top of the stack is the object that new log entries are attached to.
 */
public class AdvancedLoggingContext {

    private final List<Object> stack = new ArrayList<Object>();

    /**
     * Returns the innermost open log object, or null when nothing is open.
     */
    public synchronized Object currentLogContext() {
        if (stack.isEmpty()) {
            return null;
        }
        return stack.get(stack.size() - 1);
    }

    /**
     * Makes the given log object the current one.
     */
    public synchronized void push(final Object logObject) {
        stack.add(logObject);
    }

    /**
     * Closes the current log object and returns it. Popping an empty context returns null.
     */
    public synchronized Object pop() {
        if (stack.isEmpty()) {
            return null;
        }
        return stack.remove(stack.size() - 1);
    }

    /**
     * Returns the number of open log objects.
     */
    public synchronized int depth() {
        return stack.size();
    }

    /**
     * Returns true when no log object is open.
     */
    public synchronized boolean isEmpty() {
        return stack.isEmpty();
    }

    /**
     * Returns the open log objects, innermost first.
     */
    public synchronized List<Object> openObjectsInnermostFirst() {
        List<Object> result = new ArrayList<Object>(stack.size());
        for (int i = stack.size() - 1; i >= 0; i--) {
            result.add(stack.get(i));
        }
        return result;
    }

    /**
     * Closes every open log object.
     */
    public synchronized void clear() {
        stack.clear();
    }
}
