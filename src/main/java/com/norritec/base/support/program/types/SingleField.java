package com.norritec.base.support.program.types;

import com.norritec.base.api.program.types.FieldWithMD;

/**
 * Internal interface for fields whose framework implementation is a single field.
 * 
 */
public interface SingleField extends FieldWithMD {
	/** the framework implementation of this field */
	@Override
	FWSingleField getFWImpl();
}
