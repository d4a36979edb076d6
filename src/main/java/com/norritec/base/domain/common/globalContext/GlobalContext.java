/*
 * Session-scoped component holding current and previous values of UI context fields, keyed by
 * lookup value. It can be filled from a request header, read and written field by field, and its
 * field names listed through an iterator.
 */
package com.norritec.base.domain.common.globalContext;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.UiContextFieldsLookup;
import com.norritec.base.api.service.Header;
import com.norritec.base.support.context.SessionHolder;

import java.util.Iterator;

public interface GlobalContext
    extends BusinessComponent
{

    public abstract String get(UiContextFieldsLookup uicontextfieldslookup);

    public abstract String getPrevious(UiContextFieldsLookup uicontextfieldslookup);

    public abstract void putPrevious(UiContextFieldsLookup uicontextfieldslookup, String value);

    public abstract void put(UiContextFieldsLookup uicontextfieldslookup, String value);

    public abstract void initializeFromHeader(Header header);

    public abstract Iterator<UiContextFieldsLookup> fieldNameIterator();
    
    /**
     * Static factory object to simplify access to the implementation underlying {@link com.norritec.base.domain.common.globalContext.GlobalContext}.
     */
    public static class Factory {
        /**
         * Looks up the implementation through the session held by SessionHolder, so a session must
         * be active when this is called.
         */
        public static GlobalContext newInstance() {
            return SessionHolder.getSession().getBusinessComponent(GlobalContext.class);
        }
    }

}
