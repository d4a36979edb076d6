/*
 * Describes a fixed-size alphanumeric field and writes its values into a Frame. StringBaseMD holds
 * the shared description: size, justification, extended and time types, and the default, spaced
 * and null values. The outer class pairs that description with a frame index, and creates field
 * instances through an extension factory keyed by the instance class. The setValue variants pad or
 * truncate input to the field size, honouring right justification, before storing a
 * StringFieldValue. Move-corresponding mappings are picked by double dispatch, and number fields'
 * bytes can be turned into digit strings.
 */
package com.norritec.base.api.program.md;

import com.norritec.base.api.program.annotations.ExtendedSQLStringFieldType;
import com.norritec.base.api.program.annotations.ExtendedStringFieldType;
import com.norritec.base.api.program.annotations.StandardTimeType;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.SimpleNumberField;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.CobolStringUtilities;
import com.norritec.base.support.program.UnsupportedException;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.RecordImpl;
import com.norritec.base.support.program.types.buffers.BufferReader;
import com.norritec.base.support.program.types.buffers.BufferUtils;
import com.norritec.base.support.program.types.buffers.FieldValueBuffer;
import com.norritec.base.support.program.types.buffers.SimpleBufferReader;
import com.norritec.base.support.program.types.extensions.StringFieldExtensionFactory;
import com.norritec.base.support.program.types.movecorr.CorrespondingMoverImpl;
import com.norritec.base.support.program.types.movecorr.FieldValueCompatibleMoveCorrespondingFieldMapping;
import com.norritec.base.support.program.types.movecorr.MoveCorrespondingAsRawBytesMapping;
import com.norritec.base.support.program.types.movecorr.MoveCorrespondingFieldMapping;
import com.norritec.base.support.program.types.values.ByteRepresentableFieldValue;
import com.norritec.base.support.program.types.values.NumberFieldValue;
import com.norritec.base.support.program.types.values.StringFieldValue;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang3.ArrayUtils;

/**
 * A simple alphanumeric or edited field, otherwise known as a {@link StringField}.
 *
 * 
 * @param <F> The implementing instance class for {@link StringField}
 */
@Immutable
public class StringFieldMD<F extends StringField> extends SingleFieldMD<String, StringFieldMD.StringBaseMD<F>> {

    private static final Logger logger = LoggerFactory.getLogger(StringFieldMD.class);
    
    /**
     * Looked up once per metadata object from the base MD's instance class; createField(Frame)
     * relies on it to build every field instance.
     */
    private final StringFieldExtensionFactory<F> stringFieldExtensionFactory;

    /** The base MetaData specific to StringFields. */
    public static class StringBaseMD<F extends StringField> extends SingleFieldMD.SingleFieldBaseMD<String> {

        /**
         * Class handed to StringFieldExtensionFactory.getFactory; appendToString lists it only
         * when it differs from StringField.
         */
        private final Class<F> instanceType;
        private final ExtendedStringFieldType extendedType;
        private final ExtendedSQLStringFieldType sqlExtendedType;
        private final StandardTimeType timeType; 
        private final boolean rightJustified;

        /**
         * Value returned by getInitializedFieldValue: the program default for filler fields,
         * otherwise the all-empty value.
         */
        private final StringFieldValue defValue;
        /**
         * Unlike defValue, keeps the program default whatever the filler flag, and is returned by
         * getDefaultedFieldValue.
         */
        private final StringFieldValue instanceDefValue;
        private final StringFieldValue nullValue;
        /**
         * Also serves as the padding source in setValue(Frame, char[]), so its length must equal
         * the field size.
         */
        private final StringFieldValue emptyDefValue;

        public StringBaseMD(String name, String primaryName, String redefineName, 
                int size, ExtendedStringFieldType extendedType, ExtendedSQLStringFieldType sqlExtendedType, 
                StandardTimeType timeType, boolean rightJustified,
                String defValue, Class<F> instanceType, boolean isFiller, boolean isServicePK) {
            super(name, primaryName, redefineName, size, isServicePK, isFiller);
            this.instanceType =  instanceType;
            this.extendedType = extendedType;
            this.sqlExtendedType  = sqlExtendedType;
            this.rightJustified  = rightJustified;
            this.timeType = timeType;
            // Built with exactly size entries; the padding copy in setValue(Frame, char[]) reads
            // up to size - 1 of them and depends on that length.
            this.emptyDefValue = new StringFieldValue(ByteRepresentableFieldValue.getEmptyBytes(size));
            if (isFiller) {
                this.defValue = new StringFieldValue(defValue);
            } else {
                //default values from the program are only set on values that are not in the physical record.
                this.defValue = emptyDefValue;
            }                
            this.nullValue = new StringFieldValue(ByteRepresentableFieldValue.getNullBytes(size));
            // Built from the same program default even when defValue above was replaced by the
            // empty value.
            this.instanceDefValue = new StringFieldValue(defValue);
        }

        
        @Override
        public StringFieldValue getDefaultedFieldValue() {
            return instanceDefValue;
        }
        
        /**
         * For non-filler fields this returns the same object as getSpacedFieldValue.
         */
        @Override
        public StringFieldValue getInitializedFieldValue() {
            return defValue;
        }
        @Override
        public StringFieldValue getSpacedFieldValue() {
            return emptyDefValue;
        }
        
        @Override
        public ByteRepresentableFieldValue<String,?> getNullInitializedFieldValue() {
            return nullValue;
        }

        /**
         * getter
         * @return
         */
        public StandardTimeType getTimeType() {
            return timeType;
        }
        
    }

    /**
     * Construct this Program Generation Meta Data from the annotation describing a string field.
     * 
     * @param name the string name
     * @param annotation the string annotation
     * @param frameIndex the index into the input frame of this record 
     * @param startCharIndex the (0-based) index of the first character of this field
     * @param secondaryRecordIndex the index into the secondary record array, -1 if this is a primary record field
     * @param defValue 
     * @param instanceType
     */
    public StringFieldMD(String name, StringFieldRef annotation, int frameIndex, int startCharIndex, int secondaryRecordIndex,
            FieldMetaData<?> redefinedFieldMD, String defValue, Class<F> instanceType) {
        
        // The SQL extended type is derived from the annotation rather than copied, so date and
        // time fields receive a matching SQL type when none is given.
        super(new StringBaseMD<>(name, annotation.primaryName(), annotation.redefines(), annotation.length(), 
                annotation.extendedType(), deriveExtendedSqlType(annotation), annotation.timeType(),
                annotation.rightJustified(),
                defValue, instanceType, annotation.isFiller(), annotation.serviceIsPK()),
                new FieldMetaData.IndexedMD(frameIndex, startCharIndex, secondaryRecordIndex, redefinedFieldMD));
        // The base MD must be fully built before the factory lookup, because the instance class is
        // read from it.
        this.stringFieldExtensionFactory = StringFieldExtensionFactory.getFactory(getBaseMD().instanceType);
    }
    
    /**
     * An explicit SQL type wins unless it is UNSPECIFIED; otherwise DATE, DATE_TIME and TIME map
     * to the SQL type of the same name, and every other extended type yields NONE. For example,
     * extendedType DATE with extendedSQLType UNSPECIFIED gives DATE.
     */
    private static ExtendedSQLStringFieldType deriveExtendedSqlType(StringFieldRef annotation) {
        if (annotation.extendedSQLType() != ExtendedSQLStringFieldType.UNSPECIFIED)
            return annotation.extendedSQLType();
        else if (annotation.extendedType() == ExtendedStringFieldType.DATE)
            return ExtendedSQLStringFieldType.DATE;
        else if (annotation.extendedType() == ExtendedStringFieldType.DATE_TIME)
            return ExtendedSQLStringFieldType.DATE_TIME;
        else if (annotation.extendedType() == ExtendedStringFieldType.TIME)
            return ExtendedSQLStringFieldType.TIME;
        else
            return ExtendedSQLStringFieldType.NONE;
    }

    /**
     * Construct this Program Generation Meta Data based on a BaseMD of any source.
     */
    public StringFieldMD(StringBaseMD<F> baseMd, FieldMetaData.IndexedMD indexMD) {
        super(baseMd, indexMD);
        // Copies made by createCopyWithIndex come through here and share the same base MD, so all
        // copies hold the same default and null values.
        this.stringFieldExtensionFactory = StringFieldExtensionFactory.getFactory(baseMd.instanceType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public F createField(RecordImpl<?> record) {
        // Resolves the record's frame and hands off to the frame-based overload.
        return createField(record.getFWImpl().getFrame());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final F createField(Frame frame) {
        // Declared final, so every instance is built by the extension factory chosen in the
        // constructor.
        return stringFieldExtensionFactory.createInstance(this,frame);
    }
    
    @Override
    public char[] getBytes(String value) {
        // The buffer is sized to getByteSize, so the returned array has one entry per field
        // position.
        CobolByteBuffer out = new CobolByteBuffer(getByteSize());
        out.writeExactString(value, getByteSize());
        return out.array();
    }
    
    @Override
    public String getValue(char[] chars) {
        // Counterpart of getBytes, using CobolStringUtilities to rebuild the Java string.
        return CobolStringUtilities.rightTrimmedFromCobolBytes(chars);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getByteSize() {
        // One char per position, so the byte size and the declared size are the same number.
        return getSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void appendToString(StringBuilder builder, InstanceToStringContext context) {
        super.appendToString(builder, context);
        final int indent = context.getIndent();
        // Uses the VALUES_ONLY default and prints it only when it is neither empty nor blank, so
        // spaced defaults are left out.
        final StringFieldValue defaultFieldValue = (StringFieldValue)getDefaultFieldValue(InitializeType.VALUES_ONLY);
        final String defaultValue = defaultFieldValue.getValue(this);
        if (StringUtilities.notEmptyOrBlank(defaultValue)) {   
            builder.append("default=");
            builder.append(defaultValue);
            crTab(builder, indent);
        }
        
        // Only non-default attributes are printed: the instance class when it is not StringField,
        // and the time type when it is not NONE.
        if (getBaseMD().instanceType != StringField.class) {   
            builder.append("instanceClass=");
            builder.append(getBaseMD().instanceType.getName());
            crTab(builder, indent);
        }
        
        if (getBaseMD().timeType != StandardTimeType.NONE) {   
            builder.append("timeType=");
            builder.append(getBaseMD().timeType.name());
            crTab(builder, indent);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getType() {
        return "StringFieldMD";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getInstanceType() {
        return "StringField";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected StringFieldMD<F> createCopyWithIndex(IndexedMD newIndexMd, int redefineOffset) {
        // redefineOffset is not used here; the copy reuses this base MD and takes only the new
        // index metadata.
        return new StringFieldMD<>(getBaseMD(), newIndexMd);
    }
    
    public void setValue(Frame frame, SimpleNumberField numberField) {
        // The number field's implementation performs the conversion and writes the result into
        // this field's slot in the frame.
        numberField.getFWImpl().setToStringFrom(frame, this);
    }
    
    /**
     * Only shortens: an array longer than the field keeps its rightmost getSize chars when
     * right-justified, else its leftmost; shorter or equal arrays are stored as given. For size 5
     * and 8 chars, right justification keeps indices 3 to 7.
     */
    private void privateSetStringBytes(final Frame frame, final char[] chars) {
        char[] charsToSet = chars;
        if (chars.length > getSize()) {
            if (getBaseMD().rightJustified) {
                charsToSet = ArrayUtils.subarray(charsToSet, (chars.length - getSize()), chars.length);                
            } else {
                charsToSet = ArrayUtils.subarray(charsToSet, 0, getSize());  
            }
        }
        
        frame.setValue(this, new StringFieldValue(charsToSet));
    }

    public void setValue(Frame frame, SimpleStringField field) {
        // The source field's implementation decides how its value is fitted into this field.
        field.getFWImpl().setFieldValueIntoFrame(frame, this);
    }

    /**
     * Fills this field by repeating the source value. max is one more than the number of whole
     * copies that fit, so a partial tail is covered; a 10-char target and a 3-char source give 4
     * copies, 12 chars in all.
     */
    public void setAll(Frame frame,
            SimpleStringField field) {
        int max = this.getByteSize() / field.getFWImpl().getByteSize() + 1;
        List<FieldValueBuffer> buffers = new ArrayList<FieldValueBuffer>();
        for (int i = 0; i < max; i++) {
            // A new reader is made on each pass so every buffer starts at the beginning of the
            // source value.
            BufferReader src = field.getFWImpl().getBufferReader(true);
            buffers.add(src.next());
        }
        SimpleBufferReader simpleSrc = new SimpleBufferReader(buffers.toArray(new FieldValueBuffer[buffers.size()]));
        BufferReader target = getBufferReader(frame, false);
        // Copies the concatenated buffers into this field's reader.
        BufferUtils.transferValues(simpleSrc, target, false);
    }
    
    /**
     * Fits chars to the field size: an exact fit is stored directly, shorter input is padded from
     * the empty value, and longer input is truncated.
     */
    public void setValue(Frame frame, char[] chars) {                  
        int size = getSize();
        int nbrChars = chars.length;
        if (nbrChars == size) {
            // perfect fit!
            frame.setValue(this, new StringFieldValue(chars));
        } else if (nbrChars <= size) {
            // For size 5 and input "AB", left justification puts the chars at 0 and 1 with padding
            // at 2 to 4. Right justification puts the padding at 0 to 2 and the chars at 3 and 4.
            int startPaddingIndex = 0;
            int startCopyIndex = 0;
            int paddingSize = size - nbrChars;
            
            if (!getBaseMD().rightJustified) {
                startPaddingIndex = chars.length;
            } else {
                startCopyIndex = paddingSize;
            }  
            
            final char[] resultChars = new char[size];          
            // Reads the first paddingSize chars of the empty value, which has size entries, so the
            // copy never overruns.
            System.arraycopy(getBaseMD().emptyDefValue.getBytes(this), 0, resultChars, startPaddingIndex, paddingSize);
            System.arraycopy(chars, 0, resultChars, startCopyIndex, chars.length);
            frame.setValue(this, new StringFieldValue(resultChars));
        } else {
            // supplied string is too long, truncate
            int startCopyIndex = 0;
            
            if (getBaseMD().rightJustified) {
                // Right-justified truncation keeps the tail: for size 4 and 6 chars, copying
                // starts at index 2.
                startCopyIndex = nbrChars - size;
            }            
            
            final char[] resultChars = new char[size];
            System.arraycopy(chars, startCopyIndex, resultChars, 0, size);
            frame.setValue(this, new StringFieldValue(resultChars));
        }
    }
    
    /**
     * Measures length with getDBStorageLength rather than String.length. A null input skips all
     * fitting and is stored as given.
     */
    public void setValue(Frame frame, String input) {
        String value = input;
        int size = getSize();
        if (value != null) {
            int nbrChars = StringUtilities.getDBStorageLength(value);
            if (nbrChars > size) {
                if (getBaseMD().rightJustified) {
                    // Right justification keeps the last size characters, counted back from
                    // nbrChars.
                    value = value.substring(nbrChars - size, nbrChars);
                } else {
                    // Left-justified overflow goes through the storage-length-aware truncation
                    // helper.
                    value = StringUtilities.truncateToStorageLength(value, size);
                }
            } else if (getBaseMD().rightJustified) {
                
                final StringBuilder builder = new StringBuilder();
                
                for (int i = 0; i < size - nbrChars; i++) {
                    builder.append(' ');
                }
                
                builder.append(value);
                value = builder.toString();
            }
        }
        frame.setValue(this, new StringFieldValue(value));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void accept(RecordVisitor recordVisitor) {
        // Double dispatch: the visitor receives this as a string field.
        recordVisitor.visitStringField(this);
    }

    /**
     * getter
     * @return
     */
    public ExtendedStringFieldType getExtendedType() {
        return getBaseMD().extendedType;
    }
    
    /**
     * getter
     * @return
     */
    public ExtendedSQLStringFieldType getSQLExtendedType() {
        return getBaseMD().sqlExtendedType;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public ByteRepresentableFieldValue<String,?> createFieldValue(char[] chars) {
        return new StringFieldValue(chars);
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingFrom(FieldMetaData<?> srcFieldMD, final CorrespondingMoverImpl.MoverFieldContext context) {
        // Double dispatch: the source metadata's createMoverMappingToString picks the mapping with
        // this field as the target.
        return srcFieldMD.createMoverMappingToString(this, context);
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToString(StringFieldMD<?> targetFieldMD, final CorrespondingMoverImpl.MoverFieldContext context) {
        // Byte-compatible targets copy the field value; all others receive raw bytes.
        if (targetFieldMD.isByteCompatibleWith(this)) {
            return new FieldValueCompatibleMoveCorrespondingFieldMapping(this, targetFieldMD);
        } else {
            return new MoveCorrespondingAsRawBytesMapping(this, targetFieldMD);
        }
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToNumberEdit(final NumberEditFieldMD<?> targetFieldMD, final CorrespondingMoverImpl.MoverFieldContext context) {
        // move the string value as a string to the target field (which will edit it up)
        
        final StringFieldMD<F> stringFieldMD = this;
        // Passes the trimmed string so the edited target's own setValue formats it.
        return new MoveCorrespondingFieldMapping() {
            @Override
            public void move(Frame srcFrame, Frame trgtFrame) {
                StringFieldValue value = (StringFieldValue) srcFrame.getValue(stringFieldMD);
                String string = value.getValue(stringFieldMD);
                targetFieldMD.setValue(trgtFrame, string);
            }
        };
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToNumber(final NumberFieldMD<?> targetFieldMD, final CorrespondingMoverImpl.MoverFieldContext context) {
        final StringFieldMD<F> stringFieldMD = this;
        
        return new MoveCorrespondingFieldMapping() {
            @Override
            public void move(Frame srcFrame, Frame trgtFrame) {
                StringFieldValue value = (StringFieldValue) srcFrame.getValue(stringFieldMD);
                // Hands the string's raw chars to the number target, with a prefix for its
                // messages.
                targetFieldMD.setValue(trgtFrame, value.getBytes(stringFieldMD),
                        "Move corresponding ");
            }
        };
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToRecord(RecordMetaData<?> targetFieldMD, final CorrespondingMoverImpl.MoverFieldContext context) {
        // Record targets always receive this field's raw bytes.
        return new MoveCorrespondingAsRawBytesMapping(this, targetFieldMD);
    }

    @Override
    public boolean canBeTimeShifted() {
        // Time shifting is allowed only when a time type other than NONE was declared.
        return (getBaseMD().timeType != StandardTimeType.NONE);
    }

    /**
     * Completely overrides the given string with the bytes from the number field.
     * 
     * @param targetFrame the frame to set the value into
     * @param srcNumMD the record field from which to copy raw bytes
     * @param rawBytes
     */
    public void setValueFromNumber(Frame targetFrame, NumberFieldMD<?> srcNumMD, NumberFieldValue rawBytes) {
        // Each of these converts the bytes into the string
        
        if (srcNumMD.getScale() > 0 ) {
            // Numbers with a declared scale are refused before any storage type is considered.
            throw new RuntimeException("Cannot set a string from a number's bytes that has a scale ("
                    + rawBytes.toString() + ": " + srcNumMD.toString() + ")");
                    
        }
        
        // COMP and COMP3 go through the decoded BigDecimal, PLAIN_NUMBER copies the stored digit
        // chars, and COMP5 throws.
        switch (srcNumMD.getByteStorage()) {            
            case PLAIN_NUMBER:
                setValueFromPlainNumber(targetFrame, srcNumMD, rawBytes);
                break;
            case COMP:
                setValueFromCOMPNumber(targetFrame, srcNumMD, rawBytes);
                break;
            case COMP3:
                setValueFromCOMP3Number(targetFrame, srcNumMD, rawBytes);
                break;
            case COMP5:
                throw new UnsupportedException("We do not support COMP-5 fields");
        }

    }

    /**
     * Packed values are decoded to a BigDecimal rather than copied as bytes.
     */
    private void setValueFromCOMP3Number(Frame targetFrame, NumberFieldMD<?> srcNumMD, NumberFieldValue rawBytes) {
        
        // Unpack the number
        setValueFromInterpretedNumber(targetFrame, srcNumMD, rawBytes);        
    }

    private void setValueFromCOMPNumber(Frame targetFrame, NumberFieldMD<?> srcNumMD, NumberFieldValue rawBytes) {
        
        // Convert the COMP to a number
        setValueFromInterpretedNumber(targetFrame, srcNumMD, rawBytes);        
    }

    private void setValueFromInterpretedNumber(Frame targetFrame, NumberFieldMD<?> numFieldMd, NumberFieldValue numField) {        

        // Decodes the stored value; a result with a fractional scale is rejected even when the
        // metadata scale check passed.
        BigDecimal val = numField.getValue(numFieldMd);
        if (val.scale() > 0) {
            throw new RuntimeException(
                    "Cannot set a string from a number that has a decimal: "
                            + val + "("
                            + (numField != null ? numField.toString() : "no field") + ": "
                            + (numFieldMd != null ? numFieldMd.toString() : "no md") + ")");
        }
        
        int charSize = numFieldMd.getSize();
        // The sign is dropped, so negative values are written as their magnitude.
        BigDecimal value = val.abs(); // we store abs on the value
        // Step 1: build bytes from a big decimal (kind of the opposite of setting from bytes!)
        // Step 2: copy bytes into my frame (trimming as appropriate)

        int tempSize = Math.max(charSize, getSize());
        // Build the string in a dummy buffer so we have the full size of the string and then
        // trim
        CobolByteBuffer out = new CobolByteBuffer(tempSize);
        // The work buffer is as wide as the larger of the source and the field, and starts as
        // spaces so any unwritten positions read as blanks.
        out.fillWithSpaces(tempSize);

        out.rewind();

        // right justify into larger number
        if ((tempSize > charSize) && (getBaseMD().rightJustified)) {
            // Only right justification into a wider field skips ahead. For a field of size 8 and a
            // source of size 5 the skip is 3, so the digits occupy 3 to 7; left justification
            // leaves them at 0 to 4.
            out.skip(tempSize - charSize);
        }

        // Writes the absolute value across the source field's size with a scale of 0.
        out.writeJavaDecimal(this.getName(), value, charSize, 0);

        out.rewind();

        // When the source was wider than the field, privateSetStringBytes trims the result
        // according to the justification.
        this.privateSetStringBytes(targetFrame, out.array());
    }

    private void setValueFromPlainNumber(Frame targetFrame, NumberFieldMD<?> srcNumMD, NumberFieldValue value) {

        // Signed plain numbers have their stored chars masked before copying.
        boolean maskBits = false;
        if (srcNumMD.isSigned()) {
            // adjust because we store the sign bit separately, so mask off.
            maskBits = true;
        }

        char[] theChars = value.getBytes(srcNumMD);
        setValueFromPlainBytes(targetFrame, maskBits, theChars);
    }
    
    /**
     * Masking works on a new array, so the caller's array is left unchanged. Each char keeps only
     * its low six bits, so 0x71 becomes 0x31.
     */
    public void setValueFromPlainBytes(Frame targetFrame, boolean maskBits, char[] theChars) {
        int charSize = theChars.length;
        if (maskBits) {            
            char[] chars = theChars;
            theChars = new char[charSize];            
            for (int i = 0; i < charSize; i++) {            
                theChars[i] = (char)(chars[i] & 0x003F);            
            }
        }

        // Uses the same space-filled, justified work buffer as setValueFromInterpretedNumber, with
        // the raw chars in place of the decoded digits.
        int tempSize = Math.max(charSize, getSize());
        // Build the string in a dummy buffer so we have the full size of the string and then
        // trim
        CobolByteBuffer out = new CobolByteBuffer(tempSize);
        out.fillWithSpaces(tempSize);

        out.rewind();

        // right justify into larger number
        if ((tempSize > charSize) && (getBaseMD().rightJustified)) {
            out.skip(tempSize - charSize);
        }

        out.put(theChars); // put into buffer

        out.rewind();

        // A longer input is trimmed to the field size by privateSetStringBytes.
        this.privateSetStringBytes(targetFrame, out.array());
    }

}
