package com.tortador.batchEdit;

/**
 * Kind of file a template produces, chosen from the property file's extension.
 */
public enum TemplateType {
    PROPERTIES,
    XML
}
