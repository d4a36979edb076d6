package com.norritec.base.api.program.md;

import com.norritec.base.api.program.annotations.NumberEditFieldRef;
import com.norritec.base.api.program.types.NumberEditField;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.CobolStringUtilities;
import com.norritec.base.support.program.UnsupportedException;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.NumberEditFieldImpl;
import com.norritec.base.support.program.types.NumberEditFormatter;
import com.norritec.base.support.program.types.PictureParser;
import com.norritec.base.support.program.types.RecordImpl;
import com.norritec.base.support.program.types.movecorr.CorrespondingMoverImpl;
import com.norritec.base.support.program.types.movecorr.FieldValueCompatibleMoveCorrespondingFieldMapping;
import com.norritec.base.support.program.types.movecorr.MoveCorrespondingAsRawBytesMapping;
import com.norritec.base.support.program.types.movecorr.MoveCorrespondingFieldMapping;
import com.norritec.base.support.program.types.values.ByteRepresentableFieldValue;
import com.norritec.base.support.program.types.values.NumberEditFieldValue;
import com.norritec.shared.common.StringUtilities;

import java.math.BigDecimal;

import javax.annotation.concurrent.Immutable;

/**
 * Meta data of {@link NumberEditField}-s, i.e. numeric fields with a COBOL edit picture.
 * <p>
 *
 * The field value is kept in its edited text form; numbers are converted to that form by a
 * {@link NumberEditFormatter} built from the picture clause.
 */
@Immutable
public class NumberEditFieldMD<F extends NumberEditField> extends
        SingleFieldMD<String, NumberEditFieldMD.NumberEditBaseMD<F>> {

    /**
     * Base meta data shared by all copies of a number edit field.
     */
    public static class NumberEditBaseMD<F extends NumberEditField> extends SingleFieldMD.SingleFieldBaseMD<String> {

        private final NumberEditFieldValue       emptyDefValue;    // Default for an empty Value
        private final NumberEditFieldValue       nullValue;        // Default for a null Value
        private final NumberEditFieldValue       staticDefValue;   // Value used when the field is initialized
        private final NumberEditFieldValue       instanceDefValue; // Value from the default clause, or spaces
        private final Class<F>         instanceType;
        private final NumberEditFormatter            formatter;

        private final String             picDef;

        /**
         * Calculates the size of the field based on the picture clause.
         * <p>
         *
         * The 'V' characters, which represent an implied decimal position, take no space and are removed.
         *
         * @param picClause
         *            - the expanded picture clause
         * @return the size in bytes for the Number Edit field
         */
        private static int calculateByteSize(String picClause) {
            // Only uppercase 'V' is removed; every other picture character counts as one byte,
            // e.g. "9999V99" is 6 bytes.
            return picClause.replace("V", "").length();
        }

        /**
         * Creates the base meta data; the instanceDefValue, emptyDefValue, nullValue and staticDefValue objects are
         * also initialized.
         *
         * @param name
         *            - the name of the field referenced in the original Cobol Program
         * @param primaryName
         *            - the primary name of the field
         * @param redefinesName
         *            - if this field redefines another field, this indicates the name of the field being redefined
         * @param cobolDefault
         *            - the value to use for this field as a default value
         * @param picClause
         *            - the Picture Clause in the appropriate format to construct an instance of the NumberEditFormatter
         * @param instanceType
         *            - the type of NumberEditField that instances of this class produce
         * @param isFiller
         *            - indicates if this field is a filler
         * @param isServicePK
         *            - indicates if this field participates in a service primary key.
         */
        public NumberEditBaseMD(String name, String primaryName, String redefinesName, String cobolDefault,
                String picClause, Class<F> instanceType, boolean isFiller, boolean isServicePK) {
            // The byte size must be known before super runs, and getSize() below depends on it, so
            // the default values can only be built after this call.
            super(name, primaryName, redefinesName, calculateByteSize(picClause), isServicePK, isFiller);
            this.instanceType = instanceType;
            this.picDef = picClause;
            this.formatter = new NumberEditFormatter(picClause);
            this.emptyDefValue = new NumberEditFieldValue(ByteRepresentableFieldValue.getEmptyBytes(getSize()));
            // Filler fields start with their COBOL default text as written; other fields start
            // with the formatter's rendering of zero.
            if (isFiller) {
                this.staticDefValue = new NumberEditFieldValue(cobolDefault);
            } else {
                this.staticDefValue = new NumberEditFieldValue(this.formatter.format(BigDecimal.ZERO));
            }
            this.nullValue = new NumberEditFieldValue(ByteRepresentableFieldValue.getNullBytes(getSize()));
            // With a blank or null default the instance default is the spaced value itself, so
            // getDefaultedFieldValue and getSpacedFieldValue return the same object.
            if (StringUtilities.isBlankOrNull(cobolDefault)) {
                this.instanceDefValue = emptyDefValue;
            } else {
                this.instanceDefValue = new NumberEditFieldValue(cobolDefault);
            }
        }

        /**
         * This method retrieves the defaulted field value.
         *
         * @return defaulted field value.
         */
        @Override
        public ByteRepresentableFieldValue<String, ?> getDefaultedFieldValue() {
            return instanceDefValue;
        }

        /**
         * This method retrieves the field value for a field when it is first initialized.
         *
         * @return field value to initialize with.
         */
        @Override
        public ByteRepresentableFieldValue<String, ?> getInitializedFieldValue() {
            return staticDefValue;
        }

        /**
         * This method retrieves the spaced field value.
         *
         * @return spaced field value.
         */
        @Override
        public ByteRepresentableFieldValue<String, ?> getSpacedFieldValue() {
            return emptyDefValue;
        }

        /**
         * This method retrieves the field value for a field in 'null' state.
         *
         * @return The field value initialized with the 'null' value.
         */
        @Override
        public ByteRepresentableFieldValue<String, ?> getNullInitializedFieldValue() {
            return nullValue;
        }

    }

    /**
     * This constructor creates an instance of the class.
     */
    public NumberEditFieldMD(String name, NumberEditFieldRef numberEditFieldRef, int frameIndex, int charIndex,
            int secondaryRecordIndex, FieldMetaData<?> redefinedRef, Class<F> instanceType) {
        // The base meta data receives the expanded picture, which both calculateByteSize and the
        // formatter work from.
        super(new NumberEditBaseMD<F>(name, numberEditFieldRef.primaryName(), numberEditFieldRef.redefines(),
                numberEditFieldRef.defaultValue(),
                PictureParser.getExpandedPicture(numberEditFieldRef.picDefinition()), instanceType,
                numberEditFieldRef.isFiller(), numberEditFieldRef.serviceIsPK()), new FieldMetaData.IndexedMD(frameIndex, charIndex,
                secondaryRecordIndex, redefinedRef));
    }

    /**
     * This constructor creates an instance of this class.
     */
    public NumberEditFieldMD(NumberEditBaseMD<F> baseMetaData, FieldMetaData.IndexedMD indexedMetaData) {
        super(baseMetaData, indexedMetaData);
    }

    /**
     * This method returns the byte array representation of the value.
     *
     * @param value
     *            the string representation of the Number Edit Field value
     * @return the byte representation of the Number Edit Field value
     */
    @Override
    public char[] getBytes(String value) {
        CobolByteBuffer requestBuffer = new CobolByteBuffer(getByteSize());
        requestBuffer.writeExactString(value, getByteSize());
        return requestBuffer.array();
    }

    @Override
    public String getValue(char[] bytes) {
        return CobolStringUtilities.rightTrimmedFromCobolBytes(bytes);
    }

    /**
     * Creates the {@link NumberEditField} for the given record.
     *
     * @param record
     *            - the record containing this field
     * @return field for the given record
     */
    @Override
    @Deprecated
    public F createField(RecordImpl<?> record) {
        return (F) super.createField(record);
    }

    /**
     * Creates the {@link NumberEditField} backed by the given {@link Frame frame}.
     *
     * @param frame
     *            - The frame containing the field value
     * @return field based on frame data for the given Frame
     */
    @SuppressWarnings("unchecked")
    @Override
    public final F createField(Frame frame) {
        return (F) new NumberEditFieldImpl<NumberEditFieldMD<F>>(this, frame);
    }

    /**
     * Returns the number of bytes the field requires to save its contents in the framework storage (the size of the
     * physical storage unit).
     */
    @Override
    public int getByteSize() {
        return getSize();
    }

    @Override
    protected String getType() {
        return "NumberEditFieldMD";
    }

    @Override
    protected String getInstanceType() {
        return "NumberEditField";
    }

    @Override
    protected NumberEditFieldMD<F> createCopyWithIndex(FieldMetaData.IndexedMD newIndexedMd, int redefineLevel) {
        // Copies share the same base meta data (picture, formatter and default values); only the
        // index data changes.
        return new NumberEditFieldMD<F>((NumberEditFieldMD.NumberEditBaseMD<F>) getBaseMD(), newIndexedMd);
    }

    /**
     * Converts the given number to the number edit field text format
     *
     * @param valueToEdit
     *            the number to be converted
     * @return number edit field representation
     */
    public String convert(BigDecimal valueToEdit) {
        return ((NumberEditBaseMD<?>) getBaseMD()).formatter.format(valueToEdit);
    }

    /**
     * Appends the picture, the default value and the instance class to the description.
     *
     * @param b
     *            - local internal use string builder
     * @param context
     *            - information on how many tabs are desired
     */
    @Override
    protected void appendToString(StringBuilder b, InstanceToStringContext context) {
        super.appendToString(b, context);
        int tabs = context.getIndent();
        b.append("picDef=");
        b.append(getPicDef());
        crTab(b, tabs);
        NumberEditFieldValue defFieldValue = (NumberEditFieldValue) getDefaultFieldValue(InitializeType.VALUES_ONLY);
        String defValue = defFieldValue.getValue(this);
        // A blank or null default is left out of the description.
        if (!StringUtilities.isBlankOrNull(defValue)) {
            b.append("default=");
            b.append(defValue);
            crTab(b, tabs);
        }
        // Class objects are compared by reference; the instance class is printed only when it
        // differs from NumberEditField.
        if (((NumberEditBaseMD<?>) getBaseMD()).instanceType != NumberEditField.class) {
            b.append("instanceClass=");
            b.append(((NumberEditBaseMD<?>) getBaseMD()).instanceType.getName());
            crTab(b, tabs);
        }
    }

    /**
     * This method retrieves the value of the picture clause of the number edit field.
     *
     * @return The picture clause of the number edit field.
     */
    private String getPicDef() {
        return ((NumberEditBaseMD<?>) getBaseMD()).picDef;
    }

    /**
     * Sets a number edit field value into target, truncated to the field size.
     *
     * @param targetFrame
     *            - the target Frame of the NumberEditField
     * @param newValue
     *            - The value set to the Number Edit Field
     */
    protected void setValue(Frame targetFrame, String newValue) {
        String fieldValue = newValue;
        // Longer values keep their leftmost characters, e.g. size 6 and "1234.567" store "1234.5";
        // shorter values are stored as given.
        if (fieldValue.length() > (getByteSize())) {
            fieldValue = fieldValue.substring(0, getByteSize());
        }
        targetFrame.setValue(this, new NumberEditFieldValue(fieldValue));
    }

    /**
     * Writes a given number to {@link NumberEditField} in a given frame.
     *
     * @param targetFrame
     *            - the frame which field will be inserted into from this method
     * @param value
     *            - the number to edit and store
     */
    public void processAndSetValue(Frame targetFrame, BigDecimal value) {
        // Unlike setValue, no truncation is applied here; the formatter output is stored as
        // produced.
        String newValue = convert(value);
        targetFrame.setValue(this, new NumberEditFieldValue(newValue));
    }

    /**
     * This method is our implementation of the Visitor Pattern.
     *
     * @param recordVisitor
     *            the visitor to use for this Number Edit Field
     *
     */
    @Override
    public void accept(RecordVisitor recordVisitor) {
        recordVisitor.visitNumberEditField(this);
    }

    @Override
    public ByteRepresentableFieldValue<?, ?> createFieldValue(char[] chars) {
        return new NumberEditFieldValue(chars);
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingFrom(FieldMetaData<?> sourceFieldMD,
            CorrespondingMoverImpl.MoverFieldContext moverContext) {
        return sourceFieldMD.createMoverMappingToNumberEdit(this, moverContext);
    }

    /**
     * Creates move mapping for the copy function.
     * <p>
     *
     * Only byte compatible number edit fields are supported; for them a
     * {@link FieldValueCompatibleMoveCorrespondingFieldMapping} is returned.
     *
     * @param targetFieldMD
     *            - the target field to which contents of the given {@link NumberEditFieldMD} will be moved
     * @return the mapping moving the field value
     */
    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToNumberEdit(NumberEditFieldMD<?> targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext moverContext) {
        // Incompatible pictures are rejected when the mapping is created, not later when move
        // runs.
        if (targetFieldMD.isByteCompatibleWith(this)) {
            return new FieldValueCompatibleMoveCorrespondingFieldMapping(this, targetFieldMD);
        }
        throw new UnsupportedException(
                "Move from NumberEdit to NumberEdit with different Pic Definition is not supported");
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToNumber(NumberFieldMD<?> targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext moverContext) {
        // Moves into a Number field are always rejected.
        throw new UnsupportedException("Move from NumberEdit to Number is not supported");
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToString(final StringFieldMD<?> targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext moverContext) {
        final NumberEditFieldMD<F> me = this;
        return new MoveCorrespondingFieldMapping() {

            @Override
            public void move(Frame sourceFrame, Frame targetFrame) {
                // The edited text, not a numeric value, is handed to the string field, which
                // applies its own setValue rules.
                NumberEditFieldValue value = (NumberEditFieldValue) sourceFrame.getValue(me);
                String stringValue = value.getValue(me);
                targetFieldMD.setValue(targetFrame, stringValue);
            }
        };
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToRecord(RecordMetaData<?> targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext moverContext) {
        // The edited characters are copied as raw bytes into the group record.
        return new MoveCorrespondingAsRawBytesMapping(this, targetFieldMD);
    }

    @Override
    public boolean canBeTimeShifted() {
        // Number edit fields are never time shifted.
        return false;
    }
}
