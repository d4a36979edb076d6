package com.norritec.base.api.program.types;

import com.norritec.base.support.program.types.FWStringField;

/**
 * A constant text.
 */
public interface StringLiteral extends FWStringField {
}
