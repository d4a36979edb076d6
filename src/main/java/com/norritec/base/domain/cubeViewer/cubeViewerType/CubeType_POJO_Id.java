/*
 * String key of the cube type POJO. It reports the same column name, entity name and field size as
 * CubeType_Id, and names that class through getSimpleIdClassName.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

@SuppressWarnings({
        "unused", "cast"
})
public class CubeType_POJO_Id extends HibernatePOJOStringId {

    public CubeType_POJO_Id(String cubeType) {
        super(cubeType);
    }

    public String getFieldName() {
        return "CUBE_TYPE_CD";
    }

    @Override
    public String getSimpleIdClassName() {
        return "CubeType_Id";
    }

    @Override
    public int fieldSize() {
        return FIELD_SIZE;
    }

    public String getEntityName() {
        return "cubeType";
    }

    public static final int FIELD_SIZE = 30;
}
