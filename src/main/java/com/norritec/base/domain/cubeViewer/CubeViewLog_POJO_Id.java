package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * Primary Key for CubeViewLog_POJO
 */

public class CubeViewLog_POJO_Id extends HibernatePOJOCompositeId {

    private CubeView_POJO _cubeView;
    private CubeView_POJO_Id _cubeViewId;
    private BigInteger _sequence;

    /** Get the <i>cubeView</i> M:1 property */
    public CubeView_POJO getCubeView() {
        return _cubeView;
    }

    /** Set the <i>cubeView</i> M:1 property */
    protected void setCubeView(CubeView_POJO value) {
        // Keeps the component key in step with the related object. Passing null clears both of
        // them.
        _cubeView = value;
        if (value == null) {
            _cubeViewId = null;
        }
        else {
            _cubeViewId = value.getId();
        }
    }

    /** Set the component key for the related object */
    protected void setCubeViewId(CubeView_POJO_Id anId) {
        // Sets only the key and leaves the related object as it was, so the two can disagree
        // afterwards.
        _cubeViewId = anId;
    }

    /** Get the component key for the related object */
    public CubeView_POJO_Id getCubeViewId() {
        return _cubeViewId;
    }

    /** Get the <i>sequence</i> field */
    public BigInteger getSequence() {
        return _sequence;
    }

    /** Set the <i>sequence</i> field */
    protected void setSequence(BigInteger value) {
        _sequence = value;
    }

    /** @return the entity name (java name) */
    public String getEntityName() {
        return "cubeViewLog";
    }

    /**
     * Names the key property rather than the object property, so the M:1 part of this composite
     * key is the parent's id.
     */
    public String[] getManyToOneProperties() {
        return new String[] {"cubeViewId"};
    }

    public String[] getSimpleProperties() {
        return new String[] {"sequence"};
    }

}
