/*
 * Describes a pointer-sized field in a frame that holds a reference to a record. Its byte image
 * carries no data. writeOn writes an empty string at pointer width, readFrom skips the same width,
 * and the buffer reader wraps a new array each call. Every initialization kind stores the one
 * shared null reference. Move-corresponding works only between two record-reference fields,
 * copying the field value; every other target returns no mapping.
 */
package com.norritec.base.api.program.md;

import com.norritec.base.api.program.annotations.RecordReferenceRef;
import com.norritec.base.api.program.types.RecordReferenceField;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.program.UnsupportedException;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.RecordImpl;
import com.norritec.base.support.program.types.RecordReferenceFieldImpl;
import com.norritec.base.support.program.types.buffers.BufferReader;
import com.norritec.base.support.program.types.buffers.ByteLiteralBufferReader;
import com.norritec.base.support.program.types.movecorr.CorrespondingMoverImpl;
import com.norritec.base.support.program.types.movecorr.FieldValueCompatibleMoveCorrespondingFieldMapping;
import com.norritec.base.support.program.types.movecorr.MoveCorrespondingFieldMapping;
import com.norritec.base.support.program.types.values.FieldValue;
import com.norritec.base.support.program.types.values.RecordReferenceFieldValue;

import java.util.List;

import javax.annotation.concurrent.Immutable;

/**
 * Meta data for a record reference that starts on a particular location in a frame; use
 * the RecordReferenceField class to access RecordReferenceFields
 */
@Immutable
public class RecordReferenceFieldMD extends FrameIndexedFieldMD<FieldMetaData.BaseMD> {

    /**
     * One instance, shared by every field of this kind and every initialization kind.
     */
    private final static RecordReferenceFieldValue NULL_RECORD_REFERENCE = new RecordReferenceFieldValue(
            null);

    /**
     * Construct the RecordReferenceFieldMD
     */
    public RecordReferenceFieldMD(String name, RecordReferenceRef field, int frameIndex,
            int startCharIndex) {
        // The field has no COBOL name and no redefines; -1 and null mean no secondary record index
        // and no redefined field.
        super(new FieldMetaData.BaseMD(name, null, null),
                new FieldMetaData.IndexedMD(frameIndex, startCharIndex, -1, null));
    }

    public RecordReferenceFieldMD(FieldMetaData.BaseMD baseMD, FieldMetaData.IndexedMD indexedMD) {
        super(baseMD, indexedMD);
    }

    @Override
    public int getByteSize() {
        // The size comes from the platform pointer width, not from any picture clause.
        return CobolField.getPointerByteSize();
    }

    @Override
    @Deprecated
    public RecordReferenceField createField(RecordImpl<?> record) {
        return (RecordReferenceField) super.createField(record);
    }

    @Override
    public final RecordReferenceField createField(Frame frame) {
        return new RecordReferenceFieldImpl(this, frame);
    }

    @Override
    public void writeOn(Frame frame, CobolByteBuffer cobolByteBuffer) {
        // The reference itself is never serialized; only an empty string of pointer width is
        // written.
        cobolByteBuffer.writeASCIIString("", CobolField.getPointerByteSize());
    }

    @Override
    public void readFrom(Frame frame, CobolByteBuffer cobolByteBuffer) {
        // Skip over the field's bytes; the value is not read.
        cobolByteBuffer.getBytes(getByteSize());
    }

    @Override
    public void initialize(Frame frame, InitializeType type) {
        // The initialize type is ignored; every kind resets the field to the null reference.
        frame.setValue(this, NULL_RECORD_REFERENCE);
    }

    @Override
    protected String getType() {
        return "RecordReferenceFieldMD";
    }

    @Override
    protected String getInstanceType() {
        return "RecordReferenceField";
    }

    @Override
    protected RecordReferenceFieldMD createCopyWithIndex(FieldMetaData.IndexedMD indexedMD, int redefineOffset) {
        return new RecordReferenceFieldMD(getBaseMD(), indexedMD);
    }

    @Override
    protected void appendToInstanceString(Frame frame, StringBuilder builder,
            InstanceToStringContext context) {
        // Prints the field's metadata, then the value currently held in the frame, one indent
        // level deeper.
        super.appendToString(builder, context);

        FieldValue<?, ?> fieldValue = frame.getValue(this);

        builder.append("value=");
        fieldValue.toString(builder, context.incrementIndent(), this);
        crTab(builder, context.getIndent());
    }

    @Override
    public void accept(RecordVisitor recordVisitor) {
        recordVisitor.visitRecordReference(this);
    }

    @Override
    public BufferReader getBufferReader(Frame frame, boolean readOnly) {
        // Wraps a new array of NUL chars, sized to the pointer width, instead of the frame's
        // value.
        return new ByteLiteralBufferReader(new char[CobolField.getPointerByteSize()],
                readOnly);
    }

    @Override
    protected void addToMDList(List<AbstractOffsetFrameIndexedFieldMD> anMDList) {
        // The field is added as a single complete entry and cannot be split by offset.
        anMDList.add(new AbstractOffsetFrameIndexedFieldMD.CompleteFrameIndexedFieldMD(this));
    }

    @Override
    public BufferReader getBufferReader(Frame frame, boolean readOnly, int offset, int length) {
        // Reading a sub-range of a reference is not supported.
        throw new UnsupportedException();
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingFrom(FieldMetaData<?> srcFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        // Double dispatch: the source decides whether it can move into a record reference.
        return srcFieldMD.createMoverMappingToRecordReference(this, context);
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToRecordReference(
            RecordReferenceFieldMD targetFieldMD, CorrespondingMoverImpl.MoverFieldContext context) {
        // Two reference fields always share a layout, so the value is copied as is.
        return new FieldValueCompatibleMoveCorrespondingFieldMapping(this, targetFieldMD);
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToNumberEdit(
            NumberEditFieldMD<?> targetFieldMD, CorrespondingMoverImpl.MoverFieldContext context) {
        // A null mapping here and in the overrides below means a reference cannot move into that
        // kind of target.
        return null;
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToNumber(NumberFieldMD<?> targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        return null;
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToString(StringFieldMD<?> targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        return null;
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToRecord(
            RecordMetaData<?> targetFieldMD, CorrespondingMoverImpl.MoverFieldContext context) {
        return null;
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToVarCharBinding(
            VarCharBindFieldMD varCharBindFieldMD, CorrespondingMoverImpl.MoverFieldContext context) {
        return null;
    }

    @Override
    public void populateInitializedFields(FieldValue<?, ?>[] emptyFields,
            FieldValue<?, ?>[] initializedFields, FieldValue<?, ?>[] defaultedFields,
            FieldValue<?, ?>[] nullInitializedFields, List<ArrayMD<?>> tempArrayMds) {
        // All four tables get the same null reference at this field's frame index.
        int index = getFrameIndex();
        emptyFields[index] = NULL_RECORD_REFERENCE;
        initializedFields[index] = NULL_RECORD_REFERENCE;
        defaultedFields[index] = NULL_RECORD_REFERENCE;
        nullInitializedFields[index] = NULL_RECORD_REFERENCE;
    }

    @Override
    public boolean canBeTimeShifted() {
        return false;
    }
}
