package com.norritec.base.api.program.md;

import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.buffers.BufferReader;
import com.norritec.base.support.program.types.buffers.SingleFieldBufferReader;
import com.norritec.base.support.program.types.movecorr.CorrespondingMoverImpl;
import com.norritec.base.support.program.types.movecorr.MoveCorrespondingAsRawBytesMapping;
import com.norritec.base.support.program.types.movecorr.MoveCorrespondingFieldMapping;
import com.norritec.base.support.program.types.values.ByteRepresentableFieldValue;
import com.norritec.base.support.program.types.values.FieldValue;
import com.norritec.base.support.program.types.values.ValueToByteConverter;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import javax.annotation.concurrent.Immutable;

/**
 * An abstract base class for metadata that holds a field that occupies a
 * single spot within the field space, as oppose to, say, and array. Other
 * examples of SingleFieldMD include strings, numbers, and booleans.<p>
 * 
 *   
 */
@Immutable
public abstract class SingleFieldMD<V, B extends SingleFieldMD.SingleFieldBaseMD<V>> extends
        FrameIndexedFieldMD<B> implements ValueToByteConverter<V> {
    private static final Logger logger = LoggerFactory.getLogger(SingleFieldMD.class);

    /***************************************************************************
     * Base meta data that is shared between all instances of SingleFieldMD
     * of the same name.
     ***************************************************************************/
    public static abstract class SingleFieldBaseMD<V> extends BaseMD {
        /**
         * These are fixed at construction and shared by every frame-level instance built on this
         * base metadata.
         */
        private final int size;
        private final boolean isServicePK;
        private final boolean isFiller;

        /**
         * Ctor.
         * <p>
         * @param name The name of overall field - may be shared by other
         * statements (e.g. the field's owning symbol name).
         * @param pName The fully qualified field name for the primary field -
         * if this md represents a redefining definition then this name is
         * here for completeness but won't be shared with the redefining
         * statement.
         * @param rName The field name for the redefinition of the primary -
         * if this md represents a primary definition then this name is
         * here for completeness but won't be shared with the redefining
         * statement.
         * @param size the size of this field when expressed as a sequence of
         * bytes - basically the number of characters contained in the sequence
         * @param isServicePK should mark the field as a service primary key.
         * @param isFiller whether this field is a filler field
         */
        public SingleFieldBaseMD(String name, String pName, String rName, int size, boolean isServicePK, boolean isFiller) {
            super(name, pName, rName);
            this.size = size;
            this.isServicePK = isServicePK;
            this.isFiller = isFiller;
        }

        /** The size. */
        protected int getSize() {
            return this.size;
        }

        /**
         * A field value guaranteed to not be <code>null</code> whose
         * internal value {@link ByteRepresentableFieldValue#isEmpty() is empty}.
         */
        public abstract ByteRepresentableFieldValue<V, ?> getDefaultedFieldValue();

        /**
         * The initialized field type specific default value.
         */
        public abstract ByteRepresentableFieldValue<V, ?> getInitializedFieldValue();

        /**
         * The chars of the field set to spaces.
         * <p>
         * @return The field value guaranteed to not be <code>null</code>
         * with spaces and that the amount of spaces is the same as the actual
         * buffer size.
         */
        public abstract ByteRepresentableFieldValue<V, ?> getSpacedFieldValue();

        /**
         * null initialized field type specific default value.
         */
        public abstract ByteRepresentableFieldValue<V, ?> getNullInitializedFieldValue();

        /**
         * Whether this field is marked as the primary key.
         */
        public boolean isServicePK() {
            return this.isServicePK;
        }

        /**
         * Whether this field is a filler field.
         */
        protected boolean isFiller() {
            return this.isFiller;
        }

    }

    /** See {@link SingleFieldBaseMD#isFiller()} */
    public boolean isFiller() {
        // The filler flag is held in the shared base metadata, so it is the same for every frame
        // using it.
        return getBaseMD().isFiller();
    }

    /**
     * Ctor.
     * @param baseMD the meta data that is shared between all frames in which this instance is cloned
     * @param indexMD the per frame meta data
     */
    protected SingleFieldMD(B baseMD, IndexedMD indexMD) {
        super(baseMD, indexMD);
    }

    /** See {@link SingleFieldBaseMD#getSize()}. */
    public int getSize() {
        return getBaseMD().getSize();
    }

    @Override
    public final void initialize(Frame aFrame, InitializeType initType) {
        // Filler fields are never written by initialize, so their frame slot keeps whatever value
        // it already held.
        if (isFiller())
            return;
        else
            aFrame.setValue(this, getDefaultFieldValue(initType));
    }

    /**
     * This returns the default FieldValue to use for the particular InitializeType.
     * 
     * @param aInitType - the initialize type
     * @return - the FieldValue to use for this type.
     */
    public ByteRepresentableFieldValue<V, ?> getDefaultFieldValue(InitializeType aInitType) {
        // Only three init types are mapped. Any other value, including null, falls through to the
        // exception.
        if (aInitType == InitializeType.VALUES_ONLY) {
            return getDefaultedFieldValue();
        } else if (aInitType == InitializeType.TYPE_SPECIFIC) {
            return getInitializedFieldValue();
        } else if (aInitType == InitializeType.NULL) {
            return getNullInitializedFieldValue();
        } else {
            throw new RuntimeException("Unsupported InitializationType '" + aInitType
                    + "'");
        }
    }

    /** See {@link SingleFieldBaseMD#getDefaultedFieldValue()}. */
    protected ByteRepresentableFieldValue<V, ?> getDefaultedFieldValue() {
        return getBaseMD().getDefaultedFieldValue();
    }

    /** See {@link SingleFieldBaseMD#getInitializedFieldValue()}. */
    public ByteRepresentableFieldValue<V, ?> getInitializedFieldValue() {
        return getBaseMD().getInitializedFieldValue();
    }
    
    /** See {@link SingleFieldBaseMD#getNullInitializedFieldValue()}. */
    public ByteRepresentableFieldValue<V, ?> getNullInitializedFieldValue() {
        return getBaseMD().getNullInitializedFieldValue();
    }

    /** See {@link SingleFieldBaseMD#getSpacedFieldValue()}. */
    public final ByteRepresentableFieldValue<V, ?> getSpacedFieldValue() {
        return getBaseMD().getSpacedFieldValue();
    }

    @Override
    protected void appendToInstanceString(Frame aFrame, StringBuilder aBuilder,
            InstanceToStringContext aContext) {
        super.appendToString(aBuilder, aContext);
        // The frame is expected to hold a value for this field; a null here would throw on the
        // toString call below.
        FieldValue<?, ?> value = aFrame.getValue(this);
        aBuilder.append("value=");
        // The nested value is printed one indent level deeper, and crTab then returns to the
        // current indent.
        value.toString(aBuilder, aContext.incrementIndent(), this);
        crTab(aBuilder, aContext.getIndent());
    }

    @Override
    public BufferReader getBufferReader(Frame aFrame, boolean isForOverlayMoveCorresponding) {
        return new SingleFieldBufferReader(aFrame, this, isForOverlayMoveCorresponding);
    }

    @Override
    public BufferReader getBufferReader(Frame aFrame, boolean isForOverlayMoveCorresponding, int aOffsetAdjustment, int aAdjustedLength) {
        return new SingleFieldBufferReader(aFrame, this, isForOverlayMoveCorresponding,
                aOffsetAdjustment, aAdjustedLength);
    }

    /**
     * See {@link FrameIndexedFieldMD#addToMDList(List)}.
     */
    @Override
    protected void addToMDList(List<AbstractOffsetFrameIndexedFieldMD> anMDList){
        // A single field adds one entry that covers the whole field, unlike multi-slot metadata
        // such as arrays.
        anMDList.add(new AbstractOffsetFrameIndexedFieldMD.CompleteFrameIndexedFieldMD(this));
        
    }

    /**
     * A comparator to determine if two serviceFieldMD fields instances are raw-byte compatible in the copybooks.
     * Compares the class, the byte length and {@link #privateIsByteCompatible(SingleFieldMD)}.
     *
     * @param aMd
     * @return true if the same class and byteSize and the secondary check passes
     */
    public boolean isByteCompatibleWith(SingleFieldMD<?, ?> aMd) {
        // Classes must match exactly, so a subclass instance never counts as compatible. Because
        // && short-circuits, privateIsByteCompatible runs only after class and byte size match, so
        // overrides may cast aMd to their own class. A null aMd throws NullPointerException.
        return getClass().equals(aMd.getClass()) && getByteSize() == aMd.getByteSize()
                && privateIsByteCompatible(aMd);
    }

    /**
     * Secondary check for raw-byte compatibility between two serviceFieldMD fields instances in the copybooks.
     *
     * @param aMd
     * @return true by default
     */
    protected boolean privateIsByteCompatible(SingleFieldMD<?, ?> aMd) {
        return true;
    }


    /**
     * Creates a field value from the given sequence of chars.
     **/
    public abstract ByteRepresentableFieldValue createFieldValue(char[] aBytes);
    
    @Override
    public void populateInitializedFields(FieldValue<?,?>[] aEmptyFieldSpaceFields,
            FieldValue<?,?>[] aInitializedFieldSpaceFields, FieldValue<?,?>[] aDefaultFieldSpaceFields,
            FieldValue<?,?>[] aNullInitFieldSpaceFields,List<ArrayMD<?>> out_tempArrayMDs) {
        // All four arrays are indexed by this field's frame index, so each must be longer than
        // idx. out_tempArrayMDs is left untouched for a single field.
        int idx = getFrameIndex();
        aEmptyFieldSpaceFields[idx] = getSpacedFieldValue();
        aInitializedFieldSpaceFields[idx] = getInitializedFieldValue();
        aDefaultFieldSpaceFields[idx] = getDefaultedFieldValue();
        aNullInitFieldSpaceFields[idx] = getNullInitializedFieldValue();
    }

    @Override
    public final void writeOn(Frame aFrame, CobolByteBuffer aOut) {
        // The unchecked cast relies on the frame storing this field's own value type under this
        // key.
        @SuppressWarnings("unchecked")
        ByteRepresentableFieldValue<V, ?> value = (ByteRepresentableFieldValue<V, ?>)aFrame.getValue(this);
        // The free space is checked against getByteSize() before anything is written, so on
        // overflow the exception leaves the buffer position and contents as they were.
        if (aOut.limit() - aOut.position() < getByteSize()) {
            throw LoggedException.raised(logger, "Buffer overflow!");
        }
        // The chars come from the value, which is given this metadata so it can format itself to
        // this field's layout.
        char[] bytes = ((ByteRepresentableFieldValue) value).getBytes(this);
        aOut.put(bytes);
    }

    @Override
    public final void readFrom(Frame aFrame, CobolByteBuffer aIn) {
        // The remaining length is checked before reading, so an underflow throws without consuming
        // any chars. Otherwise exactly getByteSize() chars are read and turned into this field's
        // value.
        if (aIn.limit() - aIn.position() < getByteSize()) {
            throw LoggedException.raised(logger, "Buffer underflow!");
        }
        char[] bytes = aIn.getBytes(getByteSize());
        aFrame.setValue(this, createFieldValue(bytes));
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToVarCharBinding(VarCharBindFieldMD dest, CorrespondingMoverImpl.MoverFieldContext fieldContext) {
        // Moves into a var-char binding copy this field's raw bytes rather than converting its
        // value.
        return new MoveCorrespondingAsRawBytesMapping(this, dest);
    }
}
