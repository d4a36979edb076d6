package com.norritec.base.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Parameters annotated with this type are associated with soft parameters. When the {@link FirstParameterBatchStrategy} is used as the batch strategy for the 
 * parameter polymorphic type, the polymorphic type sends an argument called "firstParameter" as a parameter to the algorithm / script at the field 
 * associated to this annotation. Only one instance of this annotation is allowed per class.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SoftParameter {
	/**
	 * Sequence value defines the order in which a composite parameter value is constructed at runtime - e.g. C.T.Y.  Convention is to use increments of 10.
	 */
	int sequence();

	/**
	 * Defaults to false, so a field is optional unless it declares required = true; sequence has
	 * no default and must always be given.
	 */
	boolean required() default false;
}
