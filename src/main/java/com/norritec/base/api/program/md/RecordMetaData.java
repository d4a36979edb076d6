package com.norritec.base.api.program.md;

import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.RecordFactory;
import com.norritec.base.support.program.types.RecordImpl;
import com.norritec.base.support.program.types.buffers.BufferReader;
import com.norritec.base.support.program.types.buffers.FieldValueBuffer;
import com.norritec.base.support.program.types.movecorr.CorrespondingMoverImpl;
import com.norritec.base.support.program.types.movecorr.MoveCorrespondingAsRawBytesMapping;
import com.norritec.base.support.program.types.movecorr.MoveCorrespondingFieldMapping;
import com.norritec.base.support.program.types.values.FieldValue;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.concurrent.Immutable;

/**
 * The metadata of a record (a COBOL group): its fields in order, each at its place in the
 * record. The characters of a record are those of its primary fields one after the other;
 * fields that redefine others lie over them and take no room of their own.
 *
 * @param <R> the type of the record
 */
@Immutable
public abstract class RecordMetaData<R extends Record> extends FrameIndexedFieldMD<RecordMetaData.RecordBaseMD<R>> {

    private static final Logger logger = LoggerFactory.getLogger(RecordMetaData.class);

    /**
     * Metadata shared by all copies of a record: its type and size, and the instance the factory
     * uses to make new records of the type.
     */
    public static class RecordBaseMD<R extends Record> extends FieldMetaData.BaseMD {
        private final Class<R> recordClass;
        private final int byteSize;
        private volatile RecordImpl<R> cachedInstance;

        public RecordBaseMD(String name, String primaryName, String redefineName, Class<R> recordClass, int byteSize) {
            super(name, primaryName, redefineName);
            this.recordClass = recordClass;
            this.byteSize = byteSize;
        }

        public Class<R> getRecordClass() {
            return recordClass;
        }

        public int getByteSize() {
            return byteSize;
        }

        /**
         * An instance of the record's generated class, which makes further instances; null until
         * the factory made the first.
         */
        public RecordImpl<R> getCachedInstance() {
            return cachedInstance;
        }

        public void setCachedInstance(RecordImpl<R> cachedInstance) {
            this.cachedInstance = cachedInstance;
        }
    }

    private final List<FrameIndexedFieldMD<?>> fieldMDs;

    protected RecordMetaData(RecordBaseMD<R> baseMD, IndexedMD indexMD, List<FrameIndexedFieldMD<?>> fieldMDs) {
        super(baseMD, indexMD);
        this.fieldMDs = Collections.unmodifiableList(new ArrayList<FrameIndexedFieldMD<?>>(fieldMDs));
        for (FrameIndexedFieldMD<?> each : this.fieldMDs) {
            each.setParentMD(this);
        }
    }

    /**
     * The fields of the record, in order.
     */
    public List<FrameIndexedFieldMD<?>> getFieldMDs() {
        return fieldMDs;
    }

    /**
     * The type of the record.
     */
    @SuppressWarnings("unchecked")
    public <C> Class<C> getRecordClass() {
        return (Class<C>) getBaseMD().getRecordClass();
    }

    @Override
    public int getByteSize() {
        return getBaseMD().getByteSize();
    }

    /**
     * The field at the path: the COBOL names of the groups and of the field, separated by / (or
     * .), with _ standing for - as in the service names; a path into an array continues in the
     * record of its rows.
     *
     * @param path the path
     * @param errorMessage the message of the error raised when there is no such field
     */
    public FieldMetaData<?> getFieldViaPath(String path, String errorMessage) {
        FieldMetaData<?> result = findFieldViaPath(path);
        if (result == null) {
            throw LoggedException.raised(logger, errorMessage + ": '" + path + "' in " + getPrimaryName());
        }
        return result;
    }

    private FieldMetaData<?> findFieldViaPath(String path) {
        if (path == null) {
            return null;
        }
        FieldMetaData<?> current = this;
        for (String each : path.split("[/.]")) {
            if (each.length() == 0) {
                continue;
            }
            RecordMetaData<?> record;
            if (current instanceof RecordMetaData) {
                record = (RecordMetaData<?>) current;
            } else if (current instanceof ArrayMD) {
                record = ((ArrayMD<?>) current).getChildMD();
            } else {
                return null;
            }
            current = record.findField(each);
            if (current == null) {
                return null;
            }
        }
        return current == this ? null : current;
    }

    /**
     * The field of the given COBOL name, here or (when no field here has it) in a group of this
     * record.
     */
    private FieldMetaData<?> findField(String primaryName) {
        for (FrameIndexedFieldMD<?> each : fieldMDs) {
            if (primaryName.replace('_', '-').equalsIgnoreCase(each.getPrimaryName().replace('_', '-'))) {
                return each;
            }
        }
        for (FrameIndexedFieldMD<?> each : fieldMDs) {
            if (each instanceof RecordMetaData) {
                FieldMetaData<?> found = ((RecordMetaData<?>) each).findField(primaryName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The fields that make up the characters of the record, in order.
     */
    protected List<FrameIndexedFieldMD<?>> getPrimaryFieldMDs() {
        List<FrameIndexedFieldMD<?>> result = new ArrayList<FrameIndexedFieldMD<?>>();
        for (FrameIndexedFieldMD<?> each : fieldMDs) {
            if (!each.getBaseMD().isRedefinition()) {
                result.add(each);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R createField(Frame frame) {
        Class<R> recordClass = getBaseMD().getRecordClass();
        return RecordFactory.getFactory(recordClass).newInstance(this, frame);
    }

    @SuppressWarnings("unchecked")
    @Override
    @Deprecated
    public R createField(RecordImpl<?> record) {
        return (R) super.createField(record);
    }

    @Override
    public void accept(RecordVisitor recordVisitor) {
        recordVisitor.visitRecord(this);
    }

    @Override
    public boolean canBeTimeShifted() {
        return false;
    }

    @Override
    public void initialize(Frame frame, InitializeType initializeType) {
        for (FrameIndexedFieldMD<?> each : getPrimaryFieldMDs()) {
            each.initialize(frame, initializeType);
        }
    }

    @Override
    public void writeOn(Frame frame, CobolByteBuffer buffer) {
        for (FrameIndexedFieldMD<?> each : getPrimaryFieldMDs()) {
            each.writeOn(frame, buffer);
        }
    }

    @Override
    public void readFrom(Frame frame, CobolByteBuffer buffer) {
        for (FrameIndexedFieldMD<?> each : getPrimaryFieldMDs()) {
            each.readFrom(frame, buffer);
        }
    }

    @Override
    public void populateInitializedFields(FieldValue<?, ?>[] emptyFields, FieldValue<?, ?>[] initializedFields,
            FieldValue<?, ?>[] defaultedFields, FieldValue<?, ?>[] nullInitializedFields, List<ArrayMD<?>> tempArrayMDs) {
        for (FrameIndexedFieldMD<?> each : fieldMDs) {
            each.populateInitializedFields(emptyFields, initializedFields, defaultedFields, nullInitializedFields,
                    tempArrayMDs);
        }
    }

    @Override
    public BufferReader getBufferReader(final Frame frame, final boolean readOnly) {
        final List<FrameIndexedFieldMD<?>> primaries = getPrimaryFieldMDs();
        return new BufferReader() {
            private int next;
            private BufferReader current;

            @Override
            public FieldValueBuffer next() {
                while (true) {
                    if (current != null) {
                        FieldValueBuffer buffer = current.next();
                        if (buffer != null) {
                            return buffer;
                        }
                    }
                    if (next >= primaries.size()) {
                        return null;
                    }
                    current = primaries.get(next++).getBufferReader(frame, readOnly);
                }
            }
        };
    }

    @Override
    public BufferReader getBufferReader(Frame frame, boolean readOnly, int offset, int length) {
        return rangeOf(getBufferReader(frame, readOnly), offset, length);
    }

    /**
     * The buffers of the reader restricted to the range of characters.
     */
    static BufferReader rangeOf(final BufferReader reader, final int offset, final int length) {
        return new BufferReader() {
            private int toSkip = offset;
            private int toGive = length;

            @Override
            public FieldValueBuffer next() {
                while (toGive > 0) {
                    FieldValueBuffer buffer = reader.next();
                    if (buffer == null) {
                        return null;
                    }
                    int remaining = buffer.remaining();
                    if (toSkip >= remaining) {
                        toSkip -= remaining;
                        continue;
                    }
                    buffer.position(buffer.position() + toSkip);
                    toSkip = 0;
                    if (buffer.remaining() > toGive) {
                        buffer.limit(buffer.position() + toGive);
                    }
                    toGive -= buffer.remaining();
                    return buffer;
                }
                return null;
            }
        };
    }

    @Override
    protected void addToMDList(List<AbstractOffsetFrameIndexedFieldMD> mdList) {
        for (FrameIndexedFieldMD<?> each : getPrimaryFieldMDs()) {
            each.addToMDList(mdList);
        }
    }

    @Override
    protected void appendToInstanceString(Frame frame, StringBuilder builder, InstanceToStringContext context) {
        appendToString(builder, context);
        InstanceToStringContext childContext = context.incrementIndent();
        for (FrameIndexedFieldMD<?> each : fieldMDs) {
            builder.append(each.toInstanceString(frame, childContext));
            crTab(builder, context.getIndent());
        }
    }

    @Override
    protected String getType() {
        return "RecordMetaData";
    }

    @Override
    protected String getInstanceType() {
        return "Record";
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingFrom(FieldMetaData<?> srcFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        return srcFieldMD.createMoverMappingToRecord(this, context);
    }

    /**
     * A group moved to a group by corresponding names moves the fields of the same names within
     * them.
     */
    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToRecord(RecordMetaData<?> targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        return CorrespondingMoverImpl.createGroupMapping(this, targetFieldMD, context);
    }

    /**
     * A group moved to an elementary field is moved as characters.
     */
    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToString(StringFieldMD<?> targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        return new MoveCorrespondingAsRawBytesMapping(this, targetFieldMD);
    }
}
