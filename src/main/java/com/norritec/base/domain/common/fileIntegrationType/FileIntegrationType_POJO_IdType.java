/*
 * Mapping type that turns a stored string into a FileIntegrationType_POJO_Id and reports that
 * class as the one it returns.
 */
package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;
import com.norritec.base.support.hibernatetypes.HibernatePOJOStringIdType;

public class FileIntegrationType_POJO_IdType extends HibernatePOJOStringIdType {
    
    @Override
    public Class returnedClass() {
        return FileIntegrationType_POJO_Id.class;
    }
    
    @Override
    protected HibernatePOJOStringId getId(String value) {
        return new FileIntegrationType_POJO_Id(value);
    }

}
