package com.norritec.base.api.batch;

import java.io.Serializable;
import java.util.Objects;

/**
 * Identifies one unit of grid work (for batch work, a batch thread) within its process.
 */
public final class GridWorkId implements Serializable {

    private static final long serialVersionUID = 1L;

    private final GridWorkProcessId gridWorkProcessId;
    private final Serializable idValues;

    public GridWorkId(GridWorkProcessId gridWorkProcessId, Serializable idValues) {
        this.gridWorkProcessId = gridWorkProcessId;
        this.idValues = idValues;
    }

    public GridWorkProcessId getGridWorkProcessId() {
        return gridWorkProcessId;
    }

    public Serializable getIdValues() {
        return idValues;
    }

    /**
     * @return a value that orders work ids: the id values themselves when they are comparable,
     *         else their text
     */
    @SuppressWarnings({ "rawtypes" })
    public Comparable getWorkIdAsComparable() {
        return idValues instanceof Comparable ? (Comparable) idValues : String.valueOf(idValues);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GridWorkId)) {
            return false;
        }
        GridWorkId that = (GridWorkId) other;
        return Objects.equals(gridWorkProcessId, that.gridWorkProcessId) && Objects.equals(idValues, that.idValues);
    }

    @Override
    public int hashCode() {
        return Objects.hash(gridWorkProcessId, idValues);
    }

    @Override
    public String toString() {
        return gridWorkProcessId + "/" + idValues;
    }
}
