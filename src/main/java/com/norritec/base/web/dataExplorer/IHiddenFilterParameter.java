package com.norritec.base.web.dataExplorer;

/**
 * A hidden filter of a data explorer zone: a value the zone passes to its SQL without showing it.
 */
public interface IHiddenFilterParameter {

    /**
     * @return the kind of value (TABLE, CHARTYPE, LOOKUP, ...) as written in the parameter
     */
    String getFilterType();
}
