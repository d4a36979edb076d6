package com.norritec.base.domain.common.data;

import com.norritec.base.api.program.types.NumberField;

/**
 * The message number of the framework's own messages (PIC 9(5)), as programs of the framework
 * give it: the message number of the ZMSGN record seen as a field of this type.
 */
public interface FieldCICZMSG8 extends NumberField {
}
