package com.norritec.base.web.common;

/**
 * The meta data of a field (data type, precision) as the web tier and the messages need it.
 */
public interface IFieldMetaData {

    /**
     * @return a copy of this meta data under another field name
     */
    IFieldMetaData copy(String newFieldName);

    long getPrecision();

    boolean isLookup();

    boolean isBoolean();

    boolean isNumber();
}
