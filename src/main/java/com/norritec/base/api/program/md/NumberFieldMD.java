/*
 * Describes a numeric field: how a BigDecimal is stored in a frame and how it converts to and from
 * a fixed-size char image in plain-digit, COMP or COMP-3 storage. NumberBaseMD holds what similar
 * fields share: precision (as size), scale, sign, storage, the allowed range and four prebuilt
 * initial values. NumberFieldMD adds the frame position, an optional value cache and a field
 * factory. Values enter through processValue, which tries the cache, then checks the sign, rounds
 * to the scale, checks the range and stores the result. Move-corresponding uses double dispatch:
 * the target's createMoverMappingFrom calls the source's matching createMoverMappingTo method.
 */
package com.norritec.base.api.program.md;

import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumericByteStorage;
import com.norritec.base.api.program.types.MathOverflowException;
import com.norritec.base.api.program.types.NumberDescription;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.api.program.types.UnsignedNumberException;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.CobolStringUtilities;
import com.norritec.base.support.program.UnsupportedException;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.NumberFieldHelper;
import com.norritec.base.support.program.types.RecordImpl;
import com.norritec.base.support.program.types.extensions.NumberFieldExtensionFactory;
import com.norritec.base.support.program.types.movecorr.CorrespondingMoverImpl;
import com.norritec.base.support.program.types.movecorr.FieldValueCompatibleMoveCorrespondingFieldMapping;
import com.norritec.base.support.program.types.movecorr.MoveCorrespondingFieldMapping;
import com.norritec.base.support.program.types.values.ByteRepresentableFieldValue;
import com.norritec.base.support.program.types.values.FieldValue;
import com.norritec.base.support.program.types.values.NumberFieldValue;
import com.norritec.base.support.program.verification.CompUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.regex.Pattern;

import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Meta data for a NumberField. Use the NumberField class to access NumberField
 * <P>
 * This class is immutable
 * 
 */
@Immutable
public class NumberFieldMD<F extends NumberField> extends
        SingleFieldMD<BigDecimal, NumberFieldMD.NumberBaseMD<F>> {

    private static final Pattern DIGITS_PATTERN = Pattern.compile("^([0-9])+$");
    private static final Pattern ZERO_PATTERN = Pattern.compile("^([0])+$");

    /**
     * May be null; every use goes through hasNumberFieldCache first. A cache hit is stored as is,
     * with no further checks.
     */
    private final NumberFieldCache numberFieldCache;
    /**
     * Computed once per constructor from the byte storage, so it never changes for an instance.
     */
    private final boolean isStoredAsComp;
    /**
     * Field initializers run after the superclass constructor, so getBaseMD() already returns the
     * base here.
     */
    private final NumberFieldExtensionFactory<F> numberFieldExtensionFactory = NumberFieldExtensionFactory
            .getFactory(getBaseMD().instanceType);

    /**
     * Metadata shared by similar number fields.
     */
    static public class NumberBaseMD<F extends NumberField> extends SingleFieldBaseMD<BigDecimal> {
        private final Class<F> instanceType;
        private final int scale;
        private final boolean isSigned;
        private final NumericByteStorage byteStorage;
        /**
         * Both bounds are inclusive, as checkPrecision uses them.
         */
        private final BigDecimal minValue;
        private final BigDecimal maxValue;
        /**
         * Four initial values: defValue backs getDefaultedFieldValue, staticDefValue backs
         * getInitializedFieldValue, emptyDefValue backs getSpacedFieldValue and nullValue backs
         * getNullInitializedFieldValue.
         */
        private final NumberFieldValue defValue;
        private final NumberFieldValue staticDefValue;
        private final NumberFieldValue emptyDefValue;
        private final NumberFieldValue nullValue;

        public NumberBaseMD(String name, String cobolName, String redefinesName, int precision,
                int scale, boolean isSigned, NumericByteStorage byteStorage, BigDecimal defValue,
                Class<F> instanceType, boolean isFillerName, boolean isServicePK) {
            super(name, cobolName, redefinesName, precision, isServicePK, isFillerName);
            this.instanceType = instanceType;
            this.isSigned = isSigned;
            this.scale = scale;
            // byteStorage must be set before getByteSize() is called below, because that method
            // switches on it.
            this.byteStorage = byteStorage;
            // A signed field's range is symmetric around zero, and an unsigned field starts at
            // zero.
            maxValue = com.norritec.base.web.common.FieldMetaData.getMaxNumber(precision, scale).toBigDecimal();
            if (isSigned) {
                minValue = maxValue.negate();
            } else {
                minValue = BigDecimal.ZERO;
            }

            emptyDefValue = new NumberFieldValue(ByteRepresentableFieldValue
                    .getEmptyBytes(getByteSize()));
            // Only filler fields keep their declared default (or spaces if none) when initialized.
            // Any other field is initialized to zero, whatever its declared default.
            if (isFillerName) {
                if (defValue == null) {
                    staticDefValue = emptyDefValue;
                } else {
                    staticDefValue = new NumberFieldValue(defValue);
                }
            } else {
                staticDefValue = new NumberFieldValue(BigDecimal.ZERO);
            }

            // The defaulted value is the declared default, or spaces when no default is given.
            if (defValue == null) {
                this.defValue = emptyDefValue;
            } else {
                this.defValue = new NumberFieldValue(defValue);
            }
            nullValue = new NumberFieldValue(ByteRepresentableFieldValue.getNullBytes(getByteSize()));
        }

        /**
         * Plain numbers take one char per digit, so the byte size equals the precision. COMP and
         * COMP-3 sizes come from CompUtils, based on precision and sign. COMP-5 is rejected.
         */
        public int getByteSize() {
            switch (byteStorage) {
            case PLAIN_NUMBER:
                return getSize();
            case COMP:
            case COMP3:
                return CompUtils
                        .getCompSize(new BigDecimal(getSize()), byteStorage,
                                isSigned);
            case COMP5:
                throw new UnsupportedException();
            default:
                throw new RuntimeException("Unhandled byte storage type " + byteStorage);
            }
        }

        @Override
        public ByteRepresentableFieldValue<BigDecimal, ?> getDefaultedFieldValue() {
            return defValue;
        }

        @Override
        public ByteRepresentableFieldValue<BigDecimal, ?> getInitializedFieldValue() {
            return staticDefValue;
        }

        @Override
        public ByteRepresentableFieldValue<BigDecimal, ?> getSpacedFieldValue() {
            return emptyDefValue;
        }

        @Override
        public ByteRepresentableFieldValue<BigDecimal, ?> getNullInitializedFieldValue() {
            return nullValue;
        }
    }

    /**
     * Construct the FieldMetaData definition
     */
    public NumberFieldMD(String name, NumberFieldRef field, int frameIndex, int startCharIndex,
            int secondaryRecordIndex, FieldMetaData redefined, BigDecimal defaultValue,
            NumberDescription picDef, Class<F> instanceType) {
        // The annotation and picture description supply everything shared; the IndexedMD holds
        // this field's position in the frame.
        super(new NumberBaseMD<F>(name, field.primaryName(), field.redefines(), picDef.precision(),
                picDef.scale(), picDef.signed(), picDef.byteStorage(), defaultValue, instanceType,
                field.isFiller(), field.serviceIsPK()), new FieldMetaData.IndexedMD(frameIndex,
                startCharIndex, secondaryRecordIndex, redefined));

        // Created after super(...), so the cache sees fully built metadata; it may come back null.
        numberFieldCache = NumberFieldCache.create(this);
        this.isStoredAsComp = computeStoredAsComp();
    }

    /**
     * Only COMP returns true. Packed COMP-3 returns false, as do plain numbers.
     */
    public boolean computeStoredAsComp() {
        switch (getByteStorage()) {
        case PLAIN_NUMBER:
        case COMP3:
            return false;
        case COMP:
            return true;
        case COMP5:
            throw new UnsupportedException();
        default:
            throw new RuntimeException("Invalid byte storage type " + getByteStorage());
        }
    }

    public boolean isStoredAsComp() {
        return isStoredAsComp;
    }

    /**
     * Shares the given base with other copies. createCopyWithIndex uses it to place the same field
     * definition at another index.
     */
    public NumberFieldMD(NumberBaseMD<F> base, FieldMetaData.IndexedMD indexedMd) {
        super(base, indexedMd);

        numberFieldCache = NumberFieldCache.create(this);
        this.isStoredAsComp = computeStoredAsComp();
    }

    public int getScale() {
        return getBaseMD().scale;
    }

    public boolean isSigned() {
        return getBaseMD().isSigned;
    }

    public boolean hasNumberFieldCache() {
        return numberFieldCache != null;
    }

    public BigDecimal getMinValue() {
        return getBaseMD().minValue;
    }

    public BigDecimal getMaxValue() {
        return getBaseMD().maxValue;
    }

    @Override
    @Deprecated
    public F createField(RecordImpl<?> record) {
        return createField(record.getFWImpl().getFrame());
    }

    @Override
    public final F createField(Frame frame) {
        // The factory was chosen by the base's instance type, so subclasses of NumberField get
        // their own field class.
        return numberFieldExtensionFactory.createInstance(this, frame);
    }

    /**
     * For COMP and COMP-3, the decimal point is moved right by the scale to get an integer before
     * encoding. With scale 2, 12.34 becomes 1234.
     */
    @Override
    public char[] getBytes(BigDecimal value) {
        CobolByteBuffer cobolByteBuffer = new CobolByteBuffer(getByteSize());

        switch (getBaseMD().byteStorage) {
        case PLAIN_NUMBER:
            cobolByteBuffer.writeJavaDecimal(getName(), value, getSize(), getScale());
            break;
        case COMP:
            cobolByteBuffer.put(CompUtils.writeComp(value.movePointRight(getScale()),
                    getByteSize()).array());
            break;
        case COMP3:
            cobolByteBuffer.put(CompUtils.writeComp3(value.movePointRight(getScale()),
                    getByteSize(), isSigned()).array());
            break;
        case COMP5:
            throw new UnsupportedException();
        default:
            throw new RuntimeException("Unhandled byte storage type " + getBaseMD().byteStorage);
        }
        return cobolByteBuffer.array();
    }

    @Override
    public BigDecimal getValue(char[] numberBytes) {
        CobolByteBuffer cobolByteBuffer = new CobolByteBuffer(getByteSize());
        cobolByteBuffer.put(numberBytes);
        // put() leaves the position at the end; rewinding makes the reads start at the first byte.
        cobolByteBuffer.rewind();

        switch (getBaseMD().byteStorage) {
        case PLAIN_NUMBER:
            if (NumberFieldHelper.containsNumBytes(numberBytes, this.isSigned(), true)) {
                return cobolByteBuffer.readJavaDecimal(getName(), getByteSize(), getScale(), true);
            } else {
                throw new NumberFormatException(getName()
                        + ": Bytes contains non-numeric characters - "
                        + Arrays.toString(numberBytes));
            }
        case COMP:
            // Reverses getBytes: with scale 2, a stored 1234 becomes 12.34, which must then lie
            // within min/max or MathOverflowException is thrown.
            BigDecimal compValue = CompUtils.readComp(cobolByteBuffer.array()).movePointLeft(
                    getScale());
            checkPrecision(compValue);
            return compValue;
        case COMP3:
            BigDecimal comp3Value = CompUtils.readComp3(cobolByteBuffer.array(), isSigned())
                    .movePointLeft(getScale());
            checkPrecision(comp3Value);
            return comp3Value;
        case COMP5:
            throw new UnsupportedException();
        default:
            throw new RuntimeException("Unhandled byte storage type " + getBaseMD().byteStorage);
        }
    }

    @Override
    public int getByteSize() {
        return getBaseMD().getByteSize();
    }

    @Override
    protected void appendToString(StringBuilder builder, InstanceToStringContext context) {
        super.appendToString(builder, context);
        int indent = context.getIndent();
        builder.append("precision=");
        builder.append(getSize());
        crTab(builder, indent);
        builder.append("scale=");
        builder.append(getScale());
        crTab(builder, indent);
        builder.append("signed=");
        builder.append(getBaseMD().isSigned);
        crTab(builder, indent);

        // The default is printed only when its bytes are numeric and its value is non-zero. A
        // spaces default or a zero default is left out.
        NumberFieldValue fieldValue = (NumberFieldValue) getDefaultFieldValue(InitializeType.VALUES_ONLY);
        if (NumberFieldHelper.containsNumBytes(fieldValue.getBytes(this), isSigned())) {
            BigDecimal defaultValue = fieldValue.getValue(this);

            if (defaultValue != null && defaultValue.compareTo(BigDecimal.ZERO) != 0) {
                builder.append("default=");
                builder.append(defaultValue.toPlainString());
                crTab(builder, indent);
            }
        }

        // The class name is printed only when it differs from the plain NumberField type.
        if (getBaseMD().instanceType != NumberField.class) {
            builder.append("instanceClass=");
            builder.append(getBaseMD().instanceType.getName());
            crTab(builder, indent);
        }

    }

    @Override
    protected String getType() {
        return "NumberFieldMD";
    }

    @Override
    protected String getInstanceType() {
        return "NumberField";
    }

    @Override
    protected NumberFieldMD<F> createCopyWithIndex(FieldMetaData.IndexedMD indexedMD,
            int redefineOffset) {
        return new NumberFieldMD<>(getBaseMD(), indexedMD);
    }

    /**
     * Tries the cache with the primitive long to avoid creating a BigDecimal. On a miss, it falls
     * through to the BigDecimal overload, which checks the cache again.
     */
    public void processValue(Frame frame, long value, RoundingMode mode) {
        if (hasNumberFieldCache()) {
            FieldValue<BigDecimal, NumberFieldMD<? extends NumberField>> cachedValue = numberFieldCache
                    .get(value);
            if (cachedValue != null) {
                frame.setValue(this, cachedValue);
                return;
            }
        }
        processValue(frame, new BigDecimal(value), mode);
    }

    public void processAndSetRoundedValue(Frame frame, BigDecimal value) {
        // Rounds half up, so with scale 0 the value 2.5 is stored as 3.
        processValue(frame, value, RoundingMode.HALF_UP);
    }

    /**
     * Order matters. The sign is checked before rounding, so a negative value is refused by an
     * unsigned field even if it would round to zero. The range is checked after rounding, because
     * rounding can push a value past the maximum: with scale 0 and a maximum of 9, 9.5 rounded
     * HALF_UP becomes 10 and overflows.
     */
    public void processValue(Frame frame, BigDecimal value, RoundingMode mode) {
        FieldValue<BigDecimal, NumberFieldMD<? extends NumberField>> newValue = null;
        if (hasNumberFieldCache()) {
            newValue = numberFieldCache.get(value);
        }

        if (newValue == null) {
            // A negative value is refused outright, not stored as its absolute value.
            if (value.signum() == -1 && !isSigned()) {
                throw new UnsignedNumberException("Unsigned Number: " + value
                        + ". Minimum value should be zero(0) for Numeric Field: " + this.toString());
            }
            value = value.setScale(getScale(), mode);
            checkPrecision(value);
            newValue = new NumberFieldValue(value);
        }

        frame.setValue(this, newValue);
    }

    public void setValue(Frame frame, SimpleStringField field) {
        // The conversion is done by the source string field's implementation, which writes into
        // this field.
        field.getFWImpl().setToNumberFrom(frame, this);
    }

    /**
     * Only the integer digits are kept: the last (size - scale) chars of the input, with any
     * leading chars dropped. With size 5 and scale 2, the input 001234 keeps 234 and stores 234.
     * The value passes through processValue with DOWN rounding.
     */
    public void setValue(Frame frame, char[] inBytes, Object context) {
        if (!NumberFieldHelper.containsDigits(inBytes)) {
            throw new RuntimeException("Input contains non numeric data \""
                    + CobolStringUtilities.fromCobolBytes(inBytes) + "\". " + context);
        }

        int length = getSize() - getScale();
        // ArrayUtils.subarray treats a negative start as 0, so input shorter than length is used
        // whole.
        char[] newBytes = ArrayUtils.subarray(inBytes, inBytes.length - length, inBytes.length);
        long result = 0;

        for (int i = 0; i < newBytes.length; i++) {
            // Each char's digit value is its distance from the COBOL zero char. Reading 2, 3, 4
            // gives 2, then 23, then 234.
            result = result * 10 + (newBytes[i] - NumberFieldHelper.getCobolByteZero());
        }

        processValue(frame, new BigDecimal(result), RoundingMode.DOWN);
    }

    @Override
    public void accept(RecordVisitor recordVisitor) {
        recordVisitor.visitNumberField(this);
    }

    @Override
    public ByteRepresentableFieldValue createFieldValue(char[] bytes) {
        return new NumberFieldValue(bytes);
    }

    /**
     * Byte images match only when storage, size, scale and sign are all equal. The cast assumes
     * the caller passes another NumberFieldMD.
     */
    @Override
    protected boolean privateIsByteCompatible(SingleFieldMD<?, ?> theOtherMD) {
        NumberFieldMD<?> otherMD = (NumberFieldMD<?>) theOtherMD;
        if (getBaseMD().byteStorage != otherMD.getBaseMD().byteStorage) {
            return false;
        }

        if (getSize() != otherMD.getSize()) {
            return false;
        }

        if (getScale() != otherMD.getScale()) {
            return false;
        }

        return isSigned() == otherMD.isSigned();
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingFrom(FieldMetaData<?> srcFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        // Double dispatch: the source decides how to move into a number target.
        return srcFieldMD.createMoverMappingToNumber(this, context);
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToNumber(
            final NumberFieldMD<?> targetFieldMD, CorrespondingMoverImpl.MoverFieldContext context) {
        // Matching layouts copy the stored value directly. Otherwise the number is decoded and
        // re-stored in the target with truncation (DOWN), so digits beyond the target's scale are
        // dropped.
        if (targetFieldMD.isByteCompatibleWith(this)) {
            return new FieldValueCompatibleMoveCorrespondingFieldMapping(this, targetFieldMD);
        }
        // Alias used by the anonymous mapping to read the source field's value from the source
        // frame.
        @SuppressWarnings({ "unchecked", "rawtypes" })
        final NumberFieldMD<F> me = this;
        return new MoveCorrespondingFieldMapping() {

            @Override
            public void move(Frame srcFrame, Frame trgtFrame) {
                NumberFieldValue value = (NumberFieldValue) srcFrame.getValue(me);
                BigDecimal number = value.getValue(me);
                targetFieldMD.processValue(trgtFrame, number, RoundingMode.DOWN);
            }
        };
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToNumberEdit(
            final NumberEditFieldMD<?> targetFieldMD, CorrespondingMoverImpl.MoverFieldContext context) {
        @SuppressWarnings({ "unchecked", "rawtypes" })
        final NumberFieldMD<F> me = this;
        return new MoveCorrespondingFieldMapping() {

            @Override
            public void move(Frame srcFrame, Frame trgtFrame) {
                NumberFieldValue value = (NumberFieldValue) srcFrame.getValue(me);
                BigDecimal number = value.getValue(me);
                // The number-edit target formats the decoded number itself.
                targetFieldMD.processAndSetValue(trgtFrame, number);
            }
        };
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToString(
            final StringFieldMD<?> targetFieldMD, CorrespondingMoverImpl.MoverFieldContext context) {
        @SuppressWarnings({ "unchecked", "rawtypes" })
        final NumberFieldMD<F> me = this;
        return new MoveCorrespondingFieldMapping() {

            @Override
            public void move(Frame srcFrame, Frame trgtFrame) {
                NumberFieldValue value = (NumberFieldValue) srcFrame.getValue(me);
                // The string target receives the raw value together with this metadata, so it can
                // choose how to render the number.
                targetFieldMD.setValueFromNumber(trgtFrame, NumberFieldMD.this, value);
            }
        };
    }

    @Override
    public MoveCorrespondingFieldMapping createMoverMappingToRecord(RecordMetaData<?> targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        // A null mapping means a number cannot move into a group record.
        return null;
    }

    /**
     * Each storage kind has its own validity test, applied to the bytes currently in the frame.
     */
    public boolean isNumeric(Frame frame) {
        switch (getBaseMD().byteStorage) {
        case PLAIN_NUMBER:
            NumberFieldValue value = (NumberFieldValue) frame.getValue(this);
            return NumberFieldHelper.containsNumBytes(value.getBytes(this), isSigned());
        case COMP:
            return CompUtils.isCompNumeric(((NumberFieldValue) frame.getValue(this)).getBytes(this));
        case COMP3:
            return CompUtils.isComp3Numeric(((NumberFieldValue) frame.getValue(this)).getBytes(this));
        case COMP5:
            throw new UnsupportedException();
        default:
            throw new RuntimeException("Unhandled byte storage type " + getBaseMD().byteStorage);
        }
    }

    public NumericByteStorage getByteStorage() {
        return getBaseMD().byteStorage;
    }

    @Override
    public boolean canBeTimeShifted() {
        return false;
    }

    /**
     * Throws when the value lies outside [min, max]; the bounds themselves are allowed.
     */
    private void checkPrecision(BigDecimal theValue) {
        if (theValue.compareTo(getMaxValue()) > 0 || theValue.compareTo(getMinValue()) < 0) {
            throw new MathOverflowException("Numeric Overflow: " + theValue
                    + ". Can't write to Numeric Field: " + this.toString());
        }
    }
}
