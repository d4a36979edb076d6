package com.norritec.base.api.batch;

import java.io.Serializable;
import java.util.Objects;

/**
 * Identifies a kind of grid work (for batch work, a batch control) by the values that name it.
 */
public final class GridWorkTypeId implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Serializable idValues;

    public GridWorkTypeId(Serializable idValues) {
        this.idValues = idValues;
    }

    public Serializable getIdValues() {
        return idValues;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GridWorkTypeId && Objects.equals(idValues, ((GridWorkTypeId) other).idValues);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(idValues);
    }

    @Override
    public String toString() {
        return String.valueOf(idValues);
    }
}
