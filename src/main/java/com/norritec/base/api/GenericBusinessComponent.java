package com.norritec.base.api;

/**
 * Base class of business component implementations, giving them the session helpers of
 * {@link GenericBusinessObject}.
 */
public abstract class GenericBusinessComponent extends GenericBusinessObject implements BusinessComponent {
}
