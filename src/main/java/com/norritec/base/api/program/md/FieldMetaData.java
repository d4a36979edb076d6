package com.norritec.base.api.program.md;

import com.norritec.base.api.program.types.Field;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.RecordImpl;
import com.norritec.base.support.program.types.movecorr.CorrespondingMoverImpl;
import com.norritec.base.support.program.types.movecorr.MoveCorrespondingFieldMapping;

import javax.annotation.concurrent.Immutable;

/**
 * The metadata of one field of a record: what is shared by every copy of the field (its
 * {@link BaseMD}: names, size, defaults) and where this copy lies (its {@link IndexedMD}: the slot
 * of its value in the record's frame, the index of its first character in the record, and the
 * field it redefines, if any).
 * <p>
 * Moves by corresponding names are set up in two steps: the target asks the source for a mapping
 * to its own kind (createMoverMappingFrom calls createMoverMappingToXXX on the source), which
 * answers null when the two kinds cannot be moved.
 *
 * @param <B> the type of the shared metadata
 */
@Immutable
public abstract class FieldMetaData<B extends FieldMetaData.BaseMD> {

    /**
     * Metadata shared by all copies of a field.
     */
    @Immutable
    public static class BaseMD {
        private final String name;
        private final String primaryName;
        private final String redefineName;

        /**
         * @param name the name of the field
         * @param primaryName the COBOL name of the field (may be null)
         * @param redefineName the COBOL name of the field this one redefines (null or empty when
         *        it redefines none)
         */
        public BaseMD(String name, String primaryName, String redefineName) {
            this.name = name;
            this.primaryName = primaryName;
            this.redefineName = redefineName;
        }

        public String getName() {
            return name;
        }

        /**
         * The COBOL name, or the name when there is none.
         */
        public String getPrimaryName() {
            return primaryName == null || primaryName.length() == 0 ? name : primaryName;
        }

        public String getRedefineName() {
            return redefineName;
        }

        public boolean isRedefinition() {
            return redefineName != null && redefineName.length() > 0;
        }
    }

    /**
     * Where one copy of a field lies.
     */
    @Immutable
    public static class IndexedMD {
        private final int frameIndex;
        private final int startCharIndex;
        private final int secondaryRecordIndex;
        private final FieldMetaData<?> redefinedFieldMD;

        /**
         * @param frameIndex the slot of the field's value in the frame
         * @param startCharIndex the (0-based) index of the field's first character in the record
         * @param secondaryRecordIndex the index of the redefinition the field belongs to, -1 for a
         *        field of the primary layout
         * @param redefinedFieldMD the field this one redefines, or null
         */
        public IndexedMD(int frameIndex, int startCharIndex, int secondaryRecordIndex, FieldMetaData<?> redefinedFieldMD) {
            this.frameIndex = frameIndex;
            this.startCharIndex = startCharIndex;
            this.secondaryRecordIndex = secondaryRecordIndex;
            this.redefinedFieldMD = redefinedFieldMD;
        }

        public int getFrameIndex() {
            return frameIndex;
        }

        public int getStartCharIndex() {
            return startCharIndex;
        }

        public int getSecondaryRecordIndex() {
            return secondaryRecordIndex;
        }

        public FieldMetaData<?> getRedefinedFieldMD() {
            return redefinedFieldMD;
        }

        /**
         * The same place moved by the given number of frame slots and characters.
         */
        public IndexedMD shift(int frameIndexOffset, int charOffset, int secondaryIndex) {
            return new IndexedMD(frameIndex + frameIndexOffset, startCharIndex + charOffset,
                    secondaryIndex >= 0 ? secondaryIndex : secondaryRecordIndex, redefinedFieldMD);
        }
    }

    private final B baseMD;

    private final IndexedMD indexMD;

    private volatile RecordMetaData<?> parentMD;

    protected FieldMetaData(B baseMD, IndexedMD indexMD) {
        this.baseMD = baseMD;
        this.indexMD = indexMD;
    }

    public B getBaseMD() {
        return baseMD;
    }

    public IndexedMD getIndexMD() {
        return indexMD;
    }

    public String getName() {
        return baseMD.getName();
    }

    public String getPrimaryName() {
        return baseMD.getPrimaryName();
    }

    public int getStartCharIndex() {
        return indexMD.getStartCharIndex();
    }

    public int getSecondaryRecordIndex() {
        return indexMD.getSecondaryRecordIndex();
    }

    /**
     * Whether the field belongs to a redefinition rather than to the primary layout of its record.
     */
    public boolean isSecondary() {
        return indexMD.getSecondaryRecordIndex() >= 0;
    }

    public FieldMetaData<?> getRedefinedFieldMD() {
        return indexMD.getRedefinedFieldMD();
    }

    /**
     * The record this field is a field of; null for a record that is no field of another.
     */
    public RecordMetaData<?> getParentMD() {
        return parentMD;
    }

    void setParentMD(RecordMetaData<?> parentMD) {
        this.parentMD = parentMD;
    }

    /**
     * The number of characters the field takes in its record.
     */
    public abstract int getByteSize();

    public abstract void accept(RecordVisitor recordVisitor);

    /**
     * Whether the field holds a date or time that is shifted between time zones.
     */
    public abstract boolean canBeTimeShifted();

    protected abstract String getType();

    protected abstract String getInstanceType();

    /**
     * The field object for this field over the values of the frame.
     */
    public abstract Field createField(Frame frame);

    /**
     * The field object for this field of the record.
     */
    @Deprecated
    public Field createField(RecordImpl<?> record) {
        return createField(record.getFWImpl().getFrame());
    }

    public abstract MoveCorrespondingFieldMapping createMoverMappingFrom(FieldMetaData<?> srcFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context);

    public MoveCorrespondingFieldMapping createMoverMappingToString(StringFieldMD<?> targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        return null;
    }

    public MoveCorrespondingFieldMapping createMoverMappingToNumber(NumberFieldMD<?> targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        return null;
    }

    public MoveCorrespondingFieldMapping createMoverMappingToNumberEdit(NumberEditFieldMD<?> targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        return null;
    }

    public MoveCorrespondingFieldMapping createMoverMappingToRecord(RecordMetaData<?> targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        return null;
    }

    public MoveCorrespondingFieldMapping createMoverMappingToRecordReference(RecordReferenceFieldMD targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        return null;
    }

    public MoveCorrespondingFieldMapping createMoverMappingToVarCharBinding(VarCharBindFieldMD targetFieldMD,
            CorrespondingMoverImpl.MoverFieldContext context) {
        return null;
    }

    /**
     * Appends the description of the field: its kind, names and place.
     */
    protected void appendToString(StringBuilder builder, InstanceToStringContext context) {
        int indent = context.getIndent();
        builder.append("name=");
        builder.append(getName());
        crTab(builder, indent);
        if (!getPrimaryName().equals(getName())) {
            builder.append("primaryName=");
            builder.append(getPrimaryName());
            crTab(builder, indent);
        }
        if (baseMD.isRedefinition()) {
            builder.append("redefines=");
            builder.append(baseMD.getRedefineName());
            crTab(builder, indent);
        }
        builder.append("start=");
        builder.append(getStartCharIndex());
        builder.append(", size=");
        builder.append(getByteSize());
        crTab(builder, indent);
    }

    /**
     * Starts a new line indented to the given level.
     */
    protected void crTab(StringBuilder builder, int indent) {
        builder.append("\n");
        for (int i = 0; i <= indent; i++) {
            builder.append("   ");
        }
    }

    public void toString(StringBuilder builder, InstanceToStringContext context) {
        builder.append(getType());
        builder.append("(");
        appendToString(builder, context);
        builder.append(")");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        toString(builder, new InstanceToStringContext());
        return builder.toString();
    }
}
