/*
 * Base class for single, non-composite fields whose values are stored in a Frame under the field's
 * metadata. getFieldValue returns the frame entry, or null when the field was never set. getValue
 * falls back to the metadata's initialized value in that case, while getBytes and the raw tests
 * use the frame entry as found. The spaces, zeros, numeric and alphabetic tests first ask the
 * field value for a cached answer and compute one through the superclass only when that answer is
 * null. Search and replace work on the field's char form through BufferUtils.
 */
package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.FrameIndexedFieldMD;
import com.norritec.base.api.program.md.SingleFieldMD;
import com.norritec.base.api.program.types.Inspector;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.support.program.types.buffers.BufferUtils;
import com.norritec.base.support.program.types.values.ByteRepresentableFieldValue;
import com.norritec.base.support.program.types.values.FieldValue;

/**
 * Abstract representation of a single, non-composite data field.
 * 
 * @param <M>
 *            the corresponding {@link SingleFieldMD} type
 * @param <V>
 *            the value type
 */
public abstract class AbstractSingleField<M extends SingleFieldMD<V, ?>, V> extends AbstractStorageField<M> implements
        FWSingleField {
    protected AbstractSingleField(final M md, final Frame frame) {
        super(md, frame);
    }

    /**
     * Returns the underlying raw value.
     * 
     * @return the value
     */
    public V getValue() {
        ByteRepresentableFieldValue<V, M> fieldValue = getFieldValue();
        // A field never set in the frame has no value object, so the metadata's initialized value
        // supplies the result without anything being written to the frame.
        if (fieldValue == null) {
            // not been set, default to the initialized value
            fieldValue = ((SingleFieldMD) getMd()).getInitializedFieldValue();
        }
        // The value object converts itself to the raw value using this field's metadata.
        final V val = fieldValue.getValue(getMd());

        return val;
    }

    /**
     * Sets the raw value. Generally, subclasses also provide some form of a more specific set() implementation.
     * 
     * @param fieldValue
     *            the field value
     */

    public void setFieldValue(final FieldValue<V, ?> fieldValue) {
        // The value is written to the frame, so every field bound to the same frame and metadata
        // sees the new value.
        getFrame().setValue((FrameIndexedFieldMD) getMd(), fieldValue);
    }

    /**
     * @return the value of the field as found in the frame or null if the field has not been explicitly set
     */
    public ByteRepresentableFieldValue<V, M> getFieldValue() {
        // The frame returns untyped entries; this cast assumes the entry under this metadata is a
        // byte-representable value of type V.
        return (ByteRepresentableFieldValue) getFrame().getValue((FrameIndexedFieldMD) getMd());
    }

    @Override
    public int findIndexOf(final SimpleStringField delimiter) {
        if (delimiter == null) {
            throw new IllegalArgumentException();
        }
        // The delimiter and this field are compared as raw char arrays.
        final char[] deliChars = delimiter.getFWImpl().getBytes();

        final char[] inputChars = getBytes();

        return BufferUtils.findIndexOf(inputChars, deliChars);
    }

    @Override
    public char[] getBytes() {
        // Unlike getValue, this reads the frame entry directly, with no fallback to the
        // initialized value.
        return getFieldValue().getBytes(getMd());
    }

    @Override
    public int findIndexOf(final SimpleStringField search, final int offset, final int length) {
        if (search == null) {
            throw new IllegalArgumentException();
        }
        final char[] deliChars = search.getFWImpl().getBytes();
        final char[] inputChars = getBytes();
        // The offset and length are passed on to BufferUtils to bound the search.
        return BufferUtils.findIndexOf(inputChars, deliChars, offset, length);
    }

    @Override
    public void replaceWith(final SimpleStringField replace, final int offset, final int length) {
        // Delegates to BufferUtils, with this field's framework implementation as the target.
        BufferUtils.replaceWith(getFWImpl(), replace, offset, length);
    }

    @Override
    public void replaceWith(final SimpleStringField searchFor, final SimpleStringField replace, final int offset,
            final int length, final Inspector.ReplacingType replaceType) {
        BufferUtils.replaceWith(getFWImpl(), searchFor, replace, offset, length, replaceType);
    }

    @Override
    public boolean isByteCompatibleWith(final SingleFieldMD<?, ?> md) {
        // Compatibility is decided entirely by this field's metadata.
        return ((SingleFieldMD) getMd()).isByteCompatibleWith(md);
    }

    @Override
    public boolean rawIsSpaces() {
        // A non-null flag cached on the field value avoids scanning the bytes; null means unknown,
        // and the superclass computes the answer.
        final Boolean cachedResult = getFieldValue().isSpaces();
        if (cachedResult != null) {
            return cachedResult;
        }
        return super.rawIsSpaces();
    }

    @Override
    public boolean rawIsZeros() {
        // Uses the same cached-flag shortcut as rawIsSpaces, here for zeros.
        final Boolean cachedResult = getFieldValue().isZeros();
        if (cachedResult != null) {
            return cachedResult;
        }
        return super.rawIsZeros();
    }

    @Override
    public boolean isNumeric() {
        // Uses the same cached-flag shortcut, here for the numeric test.
        final Boolean cachedResult = getFieldValue().isNumeric();
        if (cachedResult != null) {
            return cachedResult;
        }
        return super.isNumeric();
    }

    @Override
    public boolean isAlphabetic() {
        // Uses the same cached-flag shortcut, here for the alphabetic test.
        final Boolean cachedResult = getFieldValue().isAlphabetic();
        if (cachedResult != null) {
            return cachedResult;
        }
        return super.isAlphabetic();
    }

}
