package com.norritec.base.api.program.md;

import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.program.types.ArrayFieldImpl;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.base.support.program.types.RecordMetaDataHolder;
import com.norritec.base.support.program.types.buffers.BufferReader;
import com.norritec.base.support.program.types.buffers.ByteLiteralBufferReader;
import com.norritec.base.support.program.types.buffers.FieldValueBuffer;
import com.norritec.base.support.program.types.movecorr.CorrespondingMoverImpl;
import com.norritec.base.support.program.types.movecorr.MoveCorrespondingFieldMapping;
import com.norritec.base.support.program.types.values.ArrayFieldValue;
import com.norritec.base.support.program.types.values.FieldValue;

import java.util.List;

import javax.annotation.concurrent.Immutable;

/**
 * The metadata of an array (a COBOL OCCURS group): a number of rows, each a record of its own with
 * a frame of its own. Rows are made when they are first used; the characters of rows not made
 * yet are those of a new row.
 *
 * @param <R> the type of the rows
 */
@Immutable
public class ArrayMD<R extends Record> extends FrameIndexedFieldMD<ArrayMD.ArrayBaseMD<R>> {

    /**
     * Metadata shared by all copies of an array.
     */
    public static class ArrayBaseMD<R extends Record> extends FieldMetaData.BaseMD {
        private final Class<R> childClass;
        private final int capacity;
        private final boolean unlimited;

        public ArrayBaseMD(String name, String primaryName, String redefineName, Class<R> childClass, int capacity,
                boolean unlimited) {
            super(name, primaryName, redefineName);
            this.childClass = childClass;
            this.capacity = capacity;
            this.unlimited = unlimited;
        }

        public Class<R> getChildClass() {
            return childClass;
        }

        /**
         * The factory of the rows.
         */
        public RecordFactory<R> getChildRecordFactory() {
            return RecordFactory.getFactory(childClass);
        }
    }

    public ArrayMD(ArrayBaseMD<R> baseMD, IndexedMD indexMD) {
        super(baseMD, indexMD);
    }

    /**
     * The number of rows.
     */
    public int getCapacity() {
        return getBaseMD().capacity;
    }

    /**
     * Whether rows can be added past the capacity.
     */
    public boolean isUnlimited() {
        return getBaseMD().unlimited;
    }

    /**
     * The metadata of the record of the rows.
     */
    public RecordMetaDataImpl<R> getChildMD() {
        return RecordMetaDataHolder.get(getBaseMD().childClass);
    }

    @Override
    public int getByteSize() {
        return getCapacity() * getChildMD().getByteSize();
    }

    /**
     * The value of the array in the frame, made when the frame has none.
     */
    @SuppressWarnings("unchecked")
    public ArrayFieldValue<R> getNonNullFieldValue(Frame frame) {
        ArrayFieldValue<R> value = (ArrayFieldValue<R>) frame.getValue(this);
        if (value == null) {
            value = new ArrayFieldValue<R>(this);
            frame.setValue(this, value);
        }
        return value;
    }

    /**
     * The row at the (1-based) index, made (with the rows before it) when it was not used yet.
     */
    public R getChild(Frame frame, int oneBasedIndex) {
        if (oneBasedIndex < 1 || (!isUnlimited() && oneBasedIndex > getCapacity())) {
            throw new ArrayIndexOutOfBoundsException("Index " + oneBasedIndex + " is outside the " + getCapacity()
                    + " rows of " + getName());
        }
        ArrayFieldValue<R> value = getNonNullFieldValue(frame);
        while (value.size() < oneBasedIndex) {
            value.add(null);
        }
        R row = value.get(oneBasedIndex - 1);
        if (row == null) {
            row = createChild(value);
            value.set(oneBasedIndex - 1, row);
        }
        return row;
    }

    /**
     * A new row for the array's value: a copy of the value's template row when it has one, else a
     * row initialized with the values of its definition.
     */
    public R createChild(ArrayFieldValue<R> value) {
        Frame template = value.getOverrideInitializationTemplate();
        RecordFactory<R> factory = getBaseMD().getChildRecordFactory();
        if (template != null) {
            RecordMetaDataImpl<R> childMD = getChildMD();
            return factory.newInstance(childMD, template.copy());
        }
        return factory.newInstance(value.getInitializeType());
    }

    @Override
    public ArrayField<R> createField(Frame frame) {
        return new ArrayFieldImpl<R>(this, frame);
    }

    @Override
    public void accept(RecordVisitor recordVisitor) {
        recordVisitor.visitArray(this);
    }

    @Override
    public boolean canBeTimeShifted() {
        return false;
    }

    /**
     * Drops the rows; rows made afterwards are initialized as the type says.
     */
    @Override
    public void initialize(Frame frame, InitializeType initializeType) {
        ArrayFieldValue<R> value = new ArrayFieldValue<R>(this);
        value.setInitializeType(initializeType);
        frame.setValue(this, value);
    }

    @Override
    public void writeOn(Frame frame, CobolByteBuffer buffer) {
        ArrayFieldValue<R> value = getNonNullFieldValue(frame);
        RecordMetaDataImpl<R> childMD = getChildMD();
        R template = null;
        for (int i = 0; i < getCapacity(); i++) {
            R row = i < value.size() ? value.get(i) : null;
            if (row == null) {
                if (template == null) {
                    template = createChild(value);
                }
                row = template;
            }
            childMD.writeOn(row.getFWImpl().getFrame(), buffer);
        }
    }

    @Override
    public void readFrom(Frame frame, CobolByteBuffer buffer) {
        RecordMetaDataImpl<R> childMD = getChildMD();
        for (int i = 1; i <= getCapacity(); i++) {
            childMD.readFrom(getChild(frame, i).getFWImpl().getFrame(), buffer);
        }
    }

    @Override
    public void populateInitializedFields(FieldValue<?, ?>[] emptyFields, FieldValue<?, ?>[] initializedFields,
            FieldValue<?, ?>[] defaultedFields, FieldValue<?, ?>[] nullInitializedFields, List<ArrayMD<?>> tempArrayMDs) {
        tempArrayMDs.add(this);
    }

    /**
     * The buffers of the rows one after the other. Reading gives rows not used yet as the
     * characters of a new row, without making them.
     */
    @Override
    public BufferReader getBufferReader(final Frame frame, final boolean readOnly) {
        final ArrayFieldValue<R> value = getNonNullFieldValue(frame);
        final RecordMetaDataImpl<R> childMD = getChildMD();
        return new BufferReader() {
            private int next;
            private BufferReader current;
            private char[] templateChars;

            @Override
            public FieldValueBuffer next() {
                while (true) {
                    if (current != null) {
                        FieldValueBuffer buffer = current.next();
                        if (buffer != null) {
                            return buffer;
                        }
                    }
                    if (next >= getCapacity()) {
                        return null;
                    }
                    int index = next++;
                    R row = index < value.size() ? value.get(index) : null;
                    if (row == null && readOnly) {
                        current = new ByteLiteralBufferReader(getTemplateChars(), true);
                    } else {
                        if (row == null) {
                            row = getChild(frame, index + 1);
                        }
                        current = childMD.getBufferReader(row.getFWImpl().getFrame(), readOnly);
                    }
                }
            }

            private char[] getTemplateChars() {
                if (templateChars == null) {
                    R template = createChild(value);
                    CobolByteBuffer buffer = new CobolByteBuffer(childMD.getByteSize());
                    childMD.writeOn(template.getFWImpl().getFrame(), buffer);
                    templateChars = buffer.array();
                }
                return templateChars;
            }
        };
    }

    @Override
    public BufferReader getBufferReader(Frame frame, boolean readOnly, int offset, int length) {
        return RecordMetaData.rangeOf(getBufferReader(frame, readOnly), offset, length);
    }

    @Override
    protected void addToMDList(List<AbstractOffsetFrameIndexedFieldMD> mdList) {
        mdList.add(new AbstractOffsetFrameIndexedFieldMD.CompleteFrameIndexedFieldMD(this));
    }

    @Override
    protected ArrayMD<R> createCopyWithIndex(IndexedMD newIndexMd, int redefineOffset) {
        return new ArrayMD<R>(getBaseMD(), newIndexMd);
    }

    @Override
    protected void appendToString(StringBuilder builder, InstanceToStringContext context) {
        super.appendToString(builder, context);
        builder.append("capacity=");
        builder.append(getCapacity());
        builder.append(isUnlimited() ? " (unlimited)" : "");
        builder.append(", rows=");
        builder.append(getBaseMD().childClass.getName());
        crTab(builder, context.getIndent());
    }

    @Override
    protected void appendToInstanceString(Frame frame, StringBuilder builder, InstanceToStringContext context) {
        appendToString(builder, context);
        ArrayFieldValue<R> value = getNonNullFieldValue(frame);
        builder.append("rows used=");
        builder.append(value.size());
        crTab(builder, context.getIndent());
    }

    @Override
    protected String getType() {
        return "ArrayMD";
    }

    @Override
    protected String getInstanceType() {
        return "ArrayField";
    }

    /**
     * Arrays take no part in moves by corresponding names.
     */
    @Override
    public MoveCorrespondingFieldMapping createMoverMappingFrom(FieldMetaData<?> srcFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        return null;
    }
}
