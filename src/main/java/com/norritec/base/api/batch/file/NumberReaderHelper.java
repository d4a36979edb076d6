package com.norritec.base.api.batch.file;

import com.ibm.icu.text.DecimalFormat;
import com.norritec.base.support.schema.metadata.AbstractSchemaNumberFieldMD;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.shared.common.ApplicationError;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * Parses display-formatted numbers found in files.
 */
public final class NumberReaderHelper {

    private NumberReaderHelper() {
    }

    /**
     * Parses a number with the given format. The whole (trimmed) text must be consumed; a field whose metadata
     * has no decimals must receive a whole number.
     *
     * @param displayInput the file text, not blank
     * @param format the number format (it is not modified)
     * @param field the field being read
     * @return the number read
     * @throws ApplicationError when the text is not a number of the format
     */
    public static Number read(String displayInput, DecimalFormat format, AbstractSchemaNumberFieldMD<?> field) {
        String input = displayInput.trim();
        // A leading plus sign is accepted even though the formats don't print one.
        if (input.startsWith("+")) {
            input = input.substring(1);
        }
        ParsePosition position = new ParsePosition(0);
        Number number = format.parse(input, position);
        if (number == null || position.getIndex() != input.length()) {
            int errorIndex = position.getErrorIndex() >= 0 ? position.getErrorIndex() : position.getIndex();
            ParseException e = new ParseException("Unparseable number: \"" + displayInput + "\"", errorIndex);
            throw new ApplicationError(MessageRepository.errorReadingNumericField(field, displayInput, e));
        }

        FieldMetaData fieldMD = field.getMdField();
        if (fieldMD != null && fieldMD.getScale() == 0) {
            try {
                return new BigDecimal(number.toString()).toBigIntegerExact();
            } catch (ArithmeticException e) {
                throw new ApplicationError(MessageRepository.errorReadingIntegerField(field, displayInput, e));
            }
        }
        return number;
    }
}
