/*
 * Stand-in for the cluster cache library's MapTriggerListener (not taken from the registry): an in-process,
 * single-node version holding only the members this project calls.
 */
package com.tangosol.util;

/**
 * Carries a map trigger to addMapListener; the map runs the trigger on each change before making
 * it, instead of sending it events.
 */
@SuppressWarnings("rawtypes")
public class MapTriggerListener implements MapListener {

    private final MapTrigger trigger;

    public MapTriggerListener(MapTrigger trigger) {
        if (trigger == null) {
            throw new IllegalArgumentException("trigger is required");
        }
        this.trigger = trigger;
    }

    public MapTrigger getTrigger() {
        return trigger;
    }

    public void entryInserted(MapEvent evt) {
        throw new IllegalStateException("a trigger listener receives no events");
    }

    public void entryUpdated(MapEvent evt) {
        throw new IllegalStateException("a trigger listener receives no events");
    }

    public void entryDeleted(MapEvent evt) {
        throw new IllegalStateException("a trigger listener receives no events");
    }
}
