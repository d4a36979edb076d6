package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.SingleFieldMD;

/**
 * This interface defines the common methods for framework implementations of a single field.
 * 
 * 
 */
public interface FWSingleField extends FWField {
    /**
     * AbstractSingleField implements this by delegating to its own metadata's
     * isByteCompatibleWith.
     */
    public boolean isByteCompatibleWith(SingleFieldMD<?, ?> md);

    /**
     * the corresponding byte array of this Single Simple Field.
     * 
     * @return the field's bytes
     */

    public char[] getBytes();

}
