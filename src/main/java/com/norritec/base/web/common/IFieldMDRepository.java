package com.norritec.base.web.common;

/**
 * Gives the meta data of a field by its name.
 */
public interface IFieldMDRepository {

    /**
     * @return the meta data of the field, or null when the field is not known
     */
    IFieldMetaData getFieldMetaData(String fieldName);
}
