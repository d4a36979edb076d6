package com.norritec.base.api.program.types;

import com.norritec.base.api.program.annotations.NumericByteStorage;

/**
 * The picture of a number field: its digits, fraction digits, sign and storage.
 */
public interface NumberDescription {

    int precision();

    int scale();

    boolean signed();

    NumericByteStorage byteStorage();
}
