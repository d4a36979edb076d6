package com.tortador.batchEdit;

/**
 * Data type of a template variable, given in its definition as "be.var.name.TYPE = default".
 * The name is the suffix of the "be.validate.all." key that names the type's validator.
 */
public enum DataType {
    STRING,
    INTEGER,
    BOOLEAN,
    PORT
}
