/*
 * Converts a GlobalContext into two plain maps, one for current and one for previous values, and
 * rebuilds a context from them. init copies the values out; toAdapted obtains a context from the
 * session factory and writes them back.
 */
package com.norritec.base.domain.common.globalContext;

import com.norritec.base.api.algorithms.BeanAdapter;
import com.norritec.base.api.lookup.UiContextFieldsLookup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GlobalContextBeanAdapter implements
        BeanAdapter<GlobalContext> {

    private Map<UiContextFieldsLookup, String> contextValues = new HashMap<UiContextFieldsLookup, String>();
    private Map<UiContextFieldsLookup, String> previousContextValues = new HashMap<UiContextFieldsLookup, String>();

    /**
     * A null context sets both maps to null, so a later toAdapted returns null and null survives
     * the round trip.
     */
    public void init(GlobalContext adaptedContext) {
        if (adaptedContext == null) {
            contextValues = null;
            previousContextValues = null;
            return;
        }
        // Map over all Lookup values in the GlobalContext
        for (Iterator<UiContextFieldsLookup> iterator = adaptedContext.fieldNameIterator(); iterator.hasNext();) {
            final UiContextFieldsLookup uiContextFieldsLookup = iterator.next();
            final String contextValue = adaptedContext.get(uiContextFieldsLookup);
            final String previousContextValue = adaptedContext.getPrevious(uiContextFieldsLookup);
            contextValues.put(uiContextFieldsLookup, contextValue);
            previousContextValues.put(uiContextFieldsLookup, previousContextValue);
        }
    }

    public GlobalContext toAdapted() {
        if (contextValues == null) {
            return null;
        }
        // Needs an active session, because the factory resolves the implementation through
        // SessionHolder.
        GlobalContext globalContext = GlobalContext.Factory.newInstance();
        for (Map.Entry<UiContextFieldsLookup, String> aContextEntry : contextValues.entrySet()) {
            globalContext.put(aContextEntry.getKey(), aContextEntry.getValue());
        }
        // Previous values are optional: a null previous map still yields a context holding only
        // current values.
        if (previousContextValues != null) {
            for (Map.Entry<UiContextFieldsLookup, String> prevContextEntry : previousContextValues.entrySet()) {
                globalContext.putPrevious(prevContextEntry.getKey(), prevContextEntry.getValue());
            }
        }
        return globalContext;
    }


    /**
     * @return Map of UiContextFieldsLookup -> Current Value
     */
    public Map<UiContextFieldsLookup, String> getContextValues() {
        // Returns the adapter's own map rather than a copy, so changes made by the caller affect
        // the next toAdapted.
        return contextValues;
    }


    /**
     * @return Map of UiContextFieldsLookup -> Previous Value
     */
    public Map<UiContextFieldsLookup, String> getPreviousContextValues() {
        return previousContextValues;
    }


    /**
     * @param contextValues Map of UiContextFieldsLookup -> Current Value
     */
    public void setContextValues(Map<UiContextFieldsLookup, String> contextValues) {
        // Stores the given map itself; passing null makes toAdapted return null.
        this.contextValues = contextValues;
    }
    
    
    /**
     * @param previousContextValues Map of UiContextFieldsLookup -> Previous Value
     */
    public void setPreviousContextValues(Map<UiContextFieldsLookup, String> previousContextValues) {
        this.previousContextValues = previousContextValues;
    }
}
