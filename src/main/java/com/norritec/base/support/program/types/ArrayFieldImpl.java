/*
 * Gives program code an array of records whose element storage is an ArrayFieldValue kept in a
 * Frame under the array's metadata. Elements are addressed by one-based index and built by the
 * metadata, and the stored list may be shorter than the capacity and may hold null gaps. getSize
 * reports the metadata capacity, or the stored list's size for an unlimited array. Searches first
 * copy the array's bytes into a scratch char buffer. sort fills gaps and unused slots with one
 * shared placeholder, sorts, then turns placeholders back into gaps and drops trailing ones.
 */
package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.ArrayMD;
import com.norritec.base.api.program.md.FrameIndexedFieldMD;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.ArraySearch;
import com.norritec.base.api.program.types.Inspector;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.SimpleNumberField;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.support.program.types.buffers.BufferUtils;
import com.norritec.base.support.program.types.buffers.ByteLiteralBufferReader;
import com.norritec.base.support.program.types.values.ArrayFieldValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Simple implementation of the {@code ArrayField} interface.
 */
public class ArrayFieldImpl<R extends Record> extends AbstractStorageField<ArrayMD<R>> implements ArrayField<R> {

    /**
     * @param md the underlying metadata representing an ArrayField
     * @param frame the current Frame for field lookups
     */
    public ArrayFieldImpl(final ArrayMD<R> md, final Frame frame) {
        super(md, frame);
    }

    @Override
    public R get(final int oneBasedIndex) {
        // The metadata resolves the one-based index against the frame, so no conversion to
        // zero-based happens here.
        return (R) ((ArrayMD) getMd()).getChild(getFrame(), oneBasedIndex);
    }

    @Override
    public R get(final SimpleNumberField oneBasedIndexField) {
        final BigDecimal oneBasedIndexDecimal = oneBasedIndexField.getValue();
        // intValueExact throws ArithmeticException for an index with a fraction or one that does
        // not fit an int, so 2.5 is rejected rather than truncated.
        final int intValue = oneBasedIndexDecimal.intValueExact();
        return get(intValue);
    }

    protected ArrayFieldValue<R> getFieldValue() {
        return (ArrayFieldValue) getFrame().getValue((FrameIndexedFieldMD) getMd());
    }

    @Override
    public int getInitializedSize() {
        // Counts stored entries, including null gaps, not the capacity.
        return getFieldValue().size();
    }

    @Override
    public boolean isInitialized(final SimpleNumberField oneBasedIndexField) {
        final ArrayFieldValue<R> fieldValue = getFieldValue();
        // Converts the index to zero-based; an index past the stored list, such as 7 on a list of
        // 5, counts as uninitialized, as does a null gap.
        final int zeroIndex = oneBasedIndexField.getValue().intValueExact() - 1;
        if (zeroIndex >= fieldValue.size())
            return false;
        else
            return fieldValue.get(zeroIndex) != null;
    }

    @Override
    public int getSize() {
        // A fixed-size array reports its capacity even when fewer elements are stored.
        if (!((ArrayMD) getMd()).isUnlimited())
            return ((ArrayMD) getMd()).getCapacity();
        else
            // the size wasn't fixed on Metadata, get size from the actual
            // FieldValue
            return getFieldValue().size();
    }

    @Override
    public ArraySearch search() {
        return new ArraySearchImpl<R>(this);
    }

    @Override
    public ArrayFieldImpl<R> getFWImpl() {
        return this;
    }

    @Override
    public int findIndexOf(final SimpleStringField delimiter) {
        if (delimiter == null) {
            throw new IllegalArgumentException();
        }
        // The scratch buffer is sized to the whole array and filled from a read-only reader, so
        // the search runs over the array's bytes rather than its records.
        final char[] inputChars = new char[getByteSize()];
        final char[] deliChars = delimiter.getFWImpl().getBytes();

        BufferUtils.transferValuesWipeTarget(this.getBufferReader(true), new ByteLiteralBufferReader(inputChars, false));

        return BufferUtils.findIndexOf(inputChars, deliChars);

    }

    @Override
    public int findIndexOf(final SimpleStringField search, final int offset, final int length) {
        if (search == null) {
            throw new IllegalArgumentException();
        }
        final char[] inputChars = new char[getByteSize()];
        final char[] searchChars = search.getFWImpl().getBytes();

        BufferUtils.transferValuesWipeTarget(this.getBufferReader(true, offset, length), new ByteLiteralBufferReader(
                inputChars, false));

        // Only the offset..length window is copied, so the match index is relative to the window
        // and offset is added back, while a negative no-match result passes through unchanged; for
        // example, a match at 3 with offset 10 returns 13.
        final int i = BufferUtils.findIndexOf(inputChars, searchChars);
        return i < 0 ? i : i + offset;
    }

    @Override
    public void replaceWith(final SimpleStringField replace, final int offset, final int length) {
        BufferUtils.replaceWith(getFWImpl(), replace, offset, length);
    }

    @Override
    public void replaceWith(final SimpleStringField searchFor, final SimpleStringField replace, final int offset,
            final int length, final Inspector.ReplacingType replaceType) {
        BufferUtils.replaceWith(this.getFWImpl(), searchFor, replace, offset, length, replaceType);
    }

    public void sort(final Comparator<R> comparator) {
        final ArrayFieldValue<R> arrayValue = getFieldValue();
        // Sorting covers the full capacity, so unstored positions take part as placeholders.
        final int capacity = ((ArrayMD) getMd()).getCapacity();
        // for sorting, use placeholders for the null values in the
        // sortable list.
        // Use a template as the placeholder to avoid creating so many
        // placeholders
        final R template = (R) ((ArrayMD) getMd()).createChild(arrayValue);
        // The template is a single child instance that every gap and unused slot refers to, and
        // later identity checks tell placeholders apart from real rows.
        final List<R> fullList = new ArrayList<R>(capacity);
        final int size = arrayValue.size();
        for (int i = 0; i < size; i++) {
            final Record each = arrayValue.get(i);
            if (each == null) {
                fullList.add(template);
            } else {
                fullList.add((R) each);
            }
        }
        // Pads the list to capacity; for example, capacity 5 with 3 stored entries adds 2
        // placeholders.
        for (int i = fullList.size(); i < capacity; i++) {
            fullList.add(template);
        }
        // The comparator sees the template like any other row, so where placeholders land depends
        // on how the comparator ranks it.
        Collections.<R> sort(fullList, comparator);
        int lastNonTemplateIndex;
        // Scans from the end for the last real row so that trailing placeholders are dropped; if
        // every position is a placeholder, the index ends at -1 and the list stays empty.
        for (lastNonTemplateIndex = capacity - 1; lastNonTemplateIndex >= 0; lastNonTemplateIndex--) {
            if (!(fullList.get(lastNonTemplateIndex) == template)) {
                break;
            }
        }
        // The stored list is rebuilt in place, and placeholders before the last real row become
        // null gaps again.
        arrayValue.clear();
        for (int i = 0; i <= lastNonTemplateIndex; i++) {
            final R possiblyTemplateRow = fullList.get(i);
            if (possiblyTemplateRow == template) {
                // gap
                arrayValue.add(null);
            } else {
                arrayValue.add(possiblyTemplateRow);
            }
        }
    }

}
