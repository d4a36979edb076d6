package com.oracle.ouaf.ws;

/**
 * The kinds of schema an inbound web service operation can be based on. The constant names are
 * the schema type flag values of the operation; the value is the code passed to the schema view
 * service.
 */
public enum SchemaType {
    /** Business object. */
    F1BO("F1BO"),
    /** Business service. */
    F1BS("F1BS"),
    /** Service script. */
    F1SC("F1SC"),
    /** BPA script. */
    F1BP("F1BP"),
    /** UI map. */
    F1MP("F1MP"),
    /** Data area. */
    F1DA("F1DA");

    private final String value;

    SchemaType(final String value) {
        this.value = value;
    }

    /**
     * Returns the schema type code.
     * 
     * @return the code, e.g. "F1BO".
     */
    public String getValue() {
        return this.value;
    }
}
