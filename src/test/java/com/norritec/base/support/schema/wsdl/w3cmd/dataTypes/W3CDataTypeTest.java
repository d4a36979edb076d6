package com.norritec.base.support.schema.wsdl.w3cmd.dataTypes;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The data type info that a W3C type name gives, from the W3C schema side and from the OUAF side.
 */
class W3CDataTypeTest {

    @Test
    void base64BinaryGivesItsOwnInfoFromBothSides() {
        assertTrue(W3CDataType.fromString("base64Binary").createDataTypeInfo(null)
            instanceof W3CSchemaBase64BinaryDataTypeInfo);
        assertTrue(AbstractW3CSchemaDataTypeInfo.createW3CDataTypeInfoFrom(null, "base64Binary")
            instanceof W3CSchemaBase64BinaryDataTypeInfo);
    }
}
