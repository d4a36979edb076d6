package com.norritec.base.api.service;

/**
 * The header of a service call: the key values that tell the service what to act on.
 */
public interface IHeader extends IDynamicAttributeObject {
}
