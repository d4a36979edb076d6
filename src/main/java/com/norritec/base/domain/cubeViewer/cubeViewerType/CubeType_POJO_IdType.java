/*
 * Persistence type that turns a stored string into a CubeType_POJO_Id; returnedClass and getId
 * both name that class and must be changed together.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

@SuppressWarnings({
        "unused", "cast"
})
public class CubeType_POJO_IdType extends HibernatePOJOStringIdType {

    @Override
    public Class returnedClass() {
        return CubeType_POJO_Id.class;
    }

    @Override
    protected HibernatePOJOStringId getId(String id) {
        return new CubeType_POJO_Id(id);
    }
}
