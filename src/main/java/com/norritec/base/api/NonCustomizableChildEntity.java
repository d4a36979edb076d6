package com.norritec.base.api;

/**
 * Marker interface for child entities that cannot be customized by customers.
 */
public interface NonCustomizableChildEntity {
}
