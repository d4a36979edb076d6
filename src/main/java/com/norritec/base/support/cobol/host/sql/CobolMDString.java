/*
 * Carries a varchar SQL parameter between a Cobol record buffer and the SQL process. On input it
 * reads a four-position signed length prefix and then a trimmed string of getSize() characters,
 * which bindToProcessAtNextIndex passes to the process as a Unicode string. On output it takes the
 * process variable and writes its length, capped at 9999, followed by the text fitted to
 * getSize(), so both directions use the same prefix-plus-text layout.
 */
package com.norritec.base.support.cobol.host.sql;

import com.norritec.base.support.cobol.AbstractCobolSQLProcess;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.shared.common.StringUtilities;

public class CobolMDString extends CobolSQLParamMetaData {

    /**
     * The max possible length of a varchar variable
     */
    private static final int MAX_VARCHAR_LENGTH = 9999;
    /**
     * Width of the signed numeric length prefix that comes before the text in both the input and
     * the output layout.
     */
    private static final int VARCHAR_LENGTH_LENGTH = 4;

    private String varCharLengthName;

    public CobolMDString(String name, int index, String type, int size, int precision,
            boolean isNullUsed, final int offset) {
        super(name, index, type, size, precision, isNullUsed, offset);
    }

    @Override
    protected void bindToProcessAtNextIndex(AbstractCobolSQLProcess process, Object valueToBind, boolean isNull) {
        String stringValue = (String) valueToBind;
        process.setVariableUnicodeString(stringValue, getSize(), nulledStrring(isNull));
    }

    @Override
    protected Object privateValueToBind(CobolByteBuffer inBuffer) {
        // the length prefix is consumed but not used
        inBuffer.readS9Integer(varCharLengthName(), VARCHAR_LENGTH_LENGTH);
        return inBuffer.readTrimmedString(getSize());
    }

    /**
     * Builds the label that readS9Integer gets for the prefix only once and then caches it, since
     * the label depends only on the parameter name.
     */
    private String varCharLengthName() {
        if (varCharLengthName != null) {
            return varCharLengthName;
        }
        varCharLengthName = getName() + ":length";
        return varCharLengthName;
    }

    @Override
    protected void privatePopulateOutput(AbstractCobolSQLProcess process, CobolByteBuffer outBuffer) {
        String variableString = process.getVariableUnicodeString(getOneBasedIndex(), getSize());
        int varStringLen = variableString.length();
        // The prefix cannot go above the largest four-digit value: a 12000-character variable
        // writes 9999, while a 30-character one writes 30. The text itself is still fitted to
        // getSize() on its own.
        int len = (varStringLen > MAX_VARCHAR_LENGTH) ? MAX_VARCHAR_LENGTH : varStringLen;
        outBuffer.writeS9Integer(len, VARCHAR_LENGTH_LENGTH);
        outBuffer.writeTruncatableString(variableString, getSize());
    }

    @Override
    public int getTotalInputSize() {
        // Adds the size, the four-position prefix and two more positions; getTotalOutputSize uses
        // the same sum, so both directions reserve equal space.
        return getSize() + VARCHAR_LENGTH_LENGTH + 2;
    }

    @Override
    public int getTotalOutputSize() {
        return getSize() + VARCHAR_LENGTH_LENGTH + 2;
    }

    @Override
    protected String valueLogString(AbstractCobolSQLProcess process) {
        String variableString = process.getVariableUnicodeString(getOneBasedIndex(), getSize());
        return "'" + variableString + "' (Varchar)";
    }

    @Override
    protected boolean isConsistentWithNull(Object value) {
        return StringUtilities.isBlankOrNull((String) value);
    }
}
