package com.norritec.base.support.changehandlers;

import com.oracle.ouaf.formatconversions.OuafTimeZone;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.lookup.DateTimeDataTypeLookup;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;

/**
 * This rule validates date times to determine if the date time falls within a
 * "skipped hour" where DST was active.
 */
public class ValidateDateTimeRule extends AbstractValidationRule {

    /**
     * Used to log.
     */
    private static final Logger logger = LoggerFactory.getLogger(ValidateDateTimeRule.class);
    
    /**
     * This is the prop being validated.
     */
    private final Property property;
    
    /**
     * This is the table field associated with the property.
     */
    private final TableField tableField;
    
    /**
     * Used to get the value of the attribute to validate.
     */
    private PropertyGetter getterMethod;

    /**
     * Creates a rule used to determine if the value being validated is
     * within a DST gap.
     */
    public ValidateDateTimeRule(String ruleId, String description, Property property, TableField tableField) {
        super(ruleId, description);
        this.property = property;
        this.tableField = tableField;
    }

    @Override
    protected ServerMessageTemplate getDefaultServerMessage() {
        // There is no default message; the error message is built in
        // handleWhenConditionalsAreTrue.
        return null;
    }

    private PropertyGetter getGetterMethod() {
        // Built once and cached. The rule validates a single property, so index 0 is its getter.
        if (getterMethod == null) {
            PropertyGetter[] getterMethods = PropertyGetter.getNewValueGetters(getValidatedProperties());
            getterMethod = getterMethods[0];
        }
        return getterMethod;
    }

    @Override
    protected Property[] getValidatedProperties() {
        return new Property[] { property };
    }

    @Override
    protected void handleWhenConditionalsAreFalse(ChangeEventHandler changeEventHandler) {
        throw LoggedException.raised(logger, "It should be impossible for this method to be called");
    }

    @Override
    protected void handleWhenConditionalsAreTrue(ChangeEventHandler changeEventHandler) {
        //skip deletes, the seasonal shift table and fields where DST does not apply
        if (changeEventHandler.isBeingDeleted()
                || tableField.fetchIdTable().getId().getTrimmedValue().equals("CI_SEAS_SHIFT") 
                || !isDaylightSavingsActive()) {
            return;
        }
        
        PropertyGetter myGetterMethod = getGetterMethod();
        Object setValue = myGetterMethod.invoke(changeEventHandler.getChangeDetail());
        // A null value has nothing to check and passes.
        if (setValue == null) {
            return;
        }

        //The value is expected as a local date, a '-' and a local time
        String timeZone = OuafTimeZone.getBaseTimeZone().getID();
        DateTimeFormatter formatter = new DateTimeFormatterBuilder()
                .append(DateTimeFormatter.ISO_LOCAL_DATE)
                .appendLiteral('-')
                .append(DateTimeFormatter.ISO_LOCAL_TIME)
                .toFormatter();
        
        // Dots become colons, so a time such as 02.30.00 parses as 02:30:00 with ISO_LOCAL_TIME.
        String dateTime = setValue.toString().replace(".", ":");
        LocalDateTime parsedDateTime = null;
        LocalDateTime convertedDateTime = null;
        try {
            parsedDateTime = LocalDateTime.parse(dateTime, formatter);
            // For a local time inside a gap, atZone shifts it forward by the gap length. For
            // example, 02:30 becomes 03:30 when clocks jump from 02:00 to 03:00, while times in an
            // overlap keep their value. Every field is checked against the base time zone.
            convertedDateTime = parsedDateTime.atZone(ZoneId.of(timeZone)).toLocalDateTime();
        } catch (Exception e) {
            // A parse failure or an unknown zone id ends up here and is wrapped, not reported as a
            // validation error.
            throw LoggedException.wrap(logger, "Exception occurred while trying to validate the date/time property " + property.getNameForDisplay() + ":", e);
        }
        
        // Only a shifted value means the input fell in a gap.
        if (!convertedDateTime.equals(parsedDateTime)) {
            MessageParameters params = new MessageParameters();
            // The message gets the normalized string, not the raw value, followed by the zone id.
            params.addRawString(dateTime);
            params.addRawString(timeZone);
            ServerMessage serverMessage = ServerMessageFactory.Factory.newInstance().createMessage(new MessageCategory_Id(BigInteger.valueOf(11002L)), 18700, params);
            
            // Recorded as a validation error rather than thrown, so processing continues.
            changeEventHandler.addValidationError(serverMessage, property);
        }
    }

    
    private boolean isDaylightSavingsActive() {
        // Local legal time is always checked. Local standard time is checked only when the field's
        // standard time type is logical or blank. Every other type returns false and is skipped.
        DateTimeDataTypeLookup tableDateTimeType = tableField.fetchIdTable().getDateTimeDataType();
        //we only need to check the scenario where a future daylight savings gap may occur.
        //local legal time always uses daylight savings dates
        if(tableDateTimeType.isLocalLegalTime()) {
            return true;
        } else if (tableDateTimeType.isLocalStandardTime() 
                && (tableField.getStandardTimeType().isLogicalStandardTime() 
                || tableField.getStandardTimeType().isBlankLookupValue())) {
            return true;
        }
        
        return false;
    }

}
