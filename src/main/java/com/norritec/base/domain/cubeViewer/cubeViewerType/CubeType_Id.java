/*
 * Typed string key of a cube type. It tells the persistence layer that the key lives in the
 * CUBE_TYPE_CD column, is a variable-length string of up to FIELD_SIZE characters and maps through
 * StringIdType.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

public class CubeType_Id extends StringId<CubeType> {

    public CubeType_Id(String cubeType) {
        super(cubeType);
    }

    public CubeType_Id(Map valuePairs) {
        super(valuePairs);
    }

    @Override
    public String getFieldName() {
        return "CUBE_TYPE_CD";
    }

    @Override
    public String getEntityName() {
        return "cubeType";
    }

    @Override
    public int fieldSize() {
        return FIELD_SIZE;
    }

    @Override
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    @Override
    protected boolean isVarChar() {
        return true;
    }

    @Override
    public Class<CubeType> getEntityInterface() {
        return CubeType.class;
    }

    /**
     * Same value as CubeType_POJO_Id.FIELD_SIZE, so both key classes report one column size.
     */
    public static final int FIELD_SIZE = 30;
    public static final CubeType_Id NULL = new CubeType_Id("");
}
