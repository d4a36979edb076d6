package com.norritec.shared.environ;

/**
 * The definition of a list of a page service.
 */
public class ListDefinition extends DataElementDefinition {
}
