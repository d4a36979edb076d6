package com.norritec.base.api.lookup;

public class BusinessObjectSystemEventLookup_Impl
extends BusinessObjectSystemEventLookup_Gen {

    /**
     * @return true for the info and retrieve action method details events, or when an application extension says so.
     */
    public boolean isSingleOverridingEvent() {

        // The || short-circuits, so application extensions are consulted only when the event is
        // neither INFO nor RETRIEVE_ACTION_METHOD_DETAILS.
        return isInfo() || isRetrieveActionMethodDetails() || logicallyORApplicationExtensionsOf("singleOverridingEvent");
    }

}
