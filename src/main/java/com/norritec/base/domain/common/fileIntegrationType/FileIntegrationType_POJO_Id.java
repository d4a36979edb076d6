/*
 * String key of a file integration type in its persistence form. It names the column, entity and
 * domain id class the key maps to, and caps the key at 30 characters.
 */
package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.api.datatypes.HibernatePOJOStringId;

public class FileIntegrationType_POJO_Id extends HibernatePOJOStringId {
    /**
     * The field length of the id field.
     */
    public static final int FIELD_SIZE = 30;
    
    public FileIntegrationType_POJO_Id(String fileIntegrationType) {
        super(fileIntegrationType);
    }

    public String getFieldName() {
        return "FILE_INT_TYPE_CD";
    }
    
    @Override
    public int fieldSize() {
        return FIELD_SIZE;
    }
    
    public String getEntityName() {
        return "fileIntegrationType";
    }

    @Override
    public String getSimpleIdClassName() {
        // The simple name of the domain-side id class that pairs with this persistence id.
        return "FileIntegrationType_Id";
    }
}
