/*
 * Value key for one process of a grid work type. Equality and hash combine the type id with the
 * process's own id values, both compared through Objects, so nulls are allowed and two instances
 * built from equal parts match as map or set keys.
 */
package com.norritec.base.api.batch;

import java.io.Serializable;
import java.util.Objects;

/**
 * Identifies one process of a kind of grid work (for batch work, a batch run).
 */
public final class GridWorkProcessId implements Serializable {

    private static final long serialVersionUID = 1L;

    private final GridWorkTypeId gridWorkTypeId;
    private final Serializable idValues;

    public GridWorkProcessId(GridWorkTypeId gridWorkTypeId, Serializable idValues) {
        this.gridWorkTypeId = gridWorkTypeId;
        this.idValues = idValues;
    }

    public GridWorkTypeId getGridWorkTypeId() {
        return gridWorkTypeId;
    }

    public Serializable getIdValues() {
        return idValues;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GridWorkProcessId)) {
            return false;
        }
        GridWorkProcessId that = (GridWorkProcessId) other;
        // The class is final, so instanceof admits only GridWorkProcessId itself; both the type id
        // and the id values must be equal.
        return Objects.equals(gridWorkTypeId, that.gridWorkTypeId) && Objects.equals(idValues, that.idValues);
    }

    @Override
    public int hashCode() {
        return Objects.hash(gridWorkTypeId, idValues);
    }

    @Override
    public String toString() {
        return gridWorkTypeId + "/" + idValues;
    }
}
