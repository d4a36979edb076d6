/*
 * Abstract base for the status lookup. Each check compares getLookup() with a shared constant,
 * which is read when the check runs, not when the class loads.
 */
package com.norritec.base.api.lookup;

public abstract class ServiceTaskTypeStatusLookup_Gen extends com.norritec.base.support.impl.AbstractComponentLookup<ServiceTaskTypeStatusLookup> {

	public String fieldName() { return "F1_STASK_TYPE_STATUS_FLG      "; }

    /**
     * A null getLookup() throws NullPointerException here rather than returning false.
     */
    public boolean isActive() {
        return getLookup().equals(ServiceTaskTypeStatusLookup.constants.ACTIVE);
    }

    public boolean isInactive() {
        return getLookup().equals(ServiceTaskTypeStatusLookup.constants.INACTIVE);
    }


}
