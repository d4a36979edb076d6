package com.norritec.base.api.program.md;

import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.buffers.BufferReader;
import com.norritec.base.support.program.types.values.FieldValue;

import java.util.List;

import javax.annotation.concurrent.Immutable;

/**
 * The metadata of a field whose value is kept in a slot of its record's {@link Frame}. It reads and
 * writes the value as characters (in the record's layout) and gives the characters of the value
 * as buffers for moves and comparisons.
 *
 * @param <B> the type of the shared metadata
 */
@Immutable
public abstract class FrameIndexedFieldMD<B extends FieldMetaData.BaseMD> extends FieldMetaData<B> {

    protected FrameIndexedFieldMD(B baseMD, IndexedMD indexMD) {
        super(baseMD, indexMD);
    }

    /**
     * The slot of the field's value in the frame.
     */
    public int getFrameIndex() {
        return getIndexMD().getFrameIndex();
    }

    /**
     * Sets the field's value in the frame as the initialization type says.
     */
    public abstract void initialize(Frame frame, InitializeType initializeType);

    /**
     * Writes the characters of the field's value at the buffer's position.
     */
    public abstract void writeOn(Frame frame, CobolByteBuffer buffer);

    /**
     * Reads the field's value from the characters at the buffer's position.
     */
    public abstract void readFrom(Frame frame, CobolByteBuffer buffer);

    /**
     * Puts the field's value for each kind of initialization into the arrays, at its frame index;
     * arrays, whose values are made for each frame, are added to the list instead.
     */
    public abstract void populateInitializedFields(FieldValue<?, ?>[] emptyFields, FieldValue<?, ?>[] initializedFields,
            FieldValue<?, ?>[] defaultedFields, FieldValue<?, ?>[] nullInitializedFields, List<ArrayMD<?>> tempArrayMDs);

    /**
     * The buffers over the characters of the field's value in the frame; writes through them change
     * the value when they are flushed.
     */
    public abstract BufferReader getBufferReader(Frame frame, boolean readOnly);

    /**
     * The buffers over the given range of the characters of the field's value.
     */
    public abstract BufferReader getBufferReader(Frame frame, boolean readOnly, int offset, int length);

    /**
     * Adds the pieces that make up the field's characters, in order.
     */
    protected abstract void addToMDList(List<AbstractOffsetFrameIndexedFieldMD> mdList);

    /**
     * A copy of this metadata at another place (another frame slot and start character).
     *
     * @param newIndexMd the place of the copy
     * @param redefineOffset the index of the redefinition the copy belongs to, -1 for none
     */
    protected abstract FrameIndexedFieldMD<B> createCopyWithIndex(IndexedMD newIndexMd, int redefineOffset);

    /**
     * Appends the description of the field with its value in the frame.
     */
    protected abstract void appendToInstanceString(Frame frame, StringBuilder builder, InstanceToStringContext context);

    /**
     * The description of the field with its value in the frame.
     */
    public String toInstanceString(Frame frame, InstanceToStringContext context) {
        StringBuilder builder = new StringBuilder();
        builder.append(getType());
        builder.append("(");
        appendToInstanceString(frame, builder, context);
        builder.append(")");
        return builder.toString();
    }
}
