package com.norritec.base.api.service;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Map;

/**
 * interface for handling custom variables (facilitate modifying xml interfaces) Header, PageBody,
 * ListBody objects implement this
 * 
 */
public interface IDynamicAttributeObject extends Serializable {

    /**
     * The type is Serializable, so stored values must also be serializable if the implementation
     * keeps them in its fields.
     */
    void put(String attributeName, Object attributeValue);

    Object get(String attributeName);

    String getString(String attributeName);

    BigInteger getBigInteger(String attributeName);

    /**
     * Returns a primitive, so an absent attribute cannot be reported as null.
     */
    boolean getBoolean(String attributeName);

    Map<String, Object> getAttributes();

    String[] getStandardAttributeNames();

    void printOn(StringBuilder output);

}
