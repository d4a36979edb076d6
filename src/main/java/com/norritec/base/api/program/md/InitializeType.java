package com.norritec.base.api.program.md;

/**
 * How the fields of a record are initialized: with the values their definitions give
 * (VALUES_ONLY, a field without one gets spaces), with the value of their type (TYPE_SPECIFIC:
 * zero for numbers, spaces for strings, the given value for fillers), or with null characters
 * (NULL).
 */
public enum InitializeType {
    VALUES_ONLY,
    TYPE_SPECIFIC,
    NULL
}
