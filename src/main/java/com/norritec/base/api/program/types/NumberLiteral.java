package com.norritec.base.api.program.types;

import com.norritec.base.support.program.types.FWNumberField;

/**
 * A constant number.
 */
public interface NumberLiteral extends FWNumberField {
}
