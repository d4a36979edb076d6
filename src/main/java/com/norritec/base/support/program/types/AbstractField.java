package com.norritec.base.support.program.types;

import com.norritec.base.api.program.types.ByteSeries;
import com.norritec.base.support.program.types.buffers.BufferUtils;

/**
 * The operations every field offers on its characters as a whole.
 */
public abstract class AbstractField implements FWField {

    /**
     * Whether all characters are spaces.
     */
    public boolean rawIsSpaces() {
        return BufferUtils.isSpaces(this);
    }

    /**
     * Whether all characters are zeros.
     */
    public boolean rawIsZeros() {
        return BufferUtils.isZeros(this);
    }

    /**
     * Whether all characters are null characters.
     */
    public boolean rawIsNull() {
        return BufferUtils.isNull(this);
    }

    /**
     * Whether all characters are digits.
     */
    public boolean isNumeric() {
        return BufferUtils.isNumeric(this);
    }

    /**
     * Whether all characters are letters or spaces.
     */
    public boolean isAlphabetic() {
        return BufferUtils.isAlphabetic(this);
    }

    public void rawSetSpaces() {
        BufferUtils.fillWithSpaces(this);
    }

    public void rawSetZeros() {
        BufferUtils.fillWithZeros(this);
    }

    public boolean rawEqualTo(ByteSeries other) {
        return BufferUtils.compare(this, other) == 0;
    }

    public boolean rawGreaterThan(ByteSeries other) {
        return BufferUtils.compare(this, other) > 0;
    }

    public boolean rawGreaterThanOrEqualTo(ByteSeries other) {
        return BufferUtils.compare(this, other) >= 0;
    }

    public boolean rawLessThan(ByteSeries other) {
        return BufferUtils.compare(this, other) < 0;
    }

    public boolean rawLessThanOrEqualTo(ByteSeries other) {
        return BufferUtils.compare(this, other) <= 0;
    }
}
