package com.norritec.base.support.program.service;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.domain.common.data.RecordCICITSHN;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.oracle.ouaf.formatconversions.OuafTimeZone;

import java.math.BigInteger;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Before a program runs a service call: shifts the dates and times of its records that are kept
 * in standard time from the user's legal time to standard time. A legal time that does not exist
 * (it falls in the gap when the clocks are put forward) is an error.
 */
public final class ToStandardTimeServiceRecordVisitor extends TimeShiftServiceRecordVisitor {

    /**
     * The category of the message of a legal time in a daylight saving gap.
     */
    private static final long GAP_MESSAGE_CATEGORY = 11002L;

    private static final int GAP_MESSAGE_NUMBER = 18700;

    private static final DateTimeFormatter MESSAGE_FORMAT = DateTimeFormatter.ofPattern("uuuu-MM-dd-HH:mm:ss");

    private ToStandardTimeServiceRecordVisitor(StandardRecords standardRecords, OuafTimeZone timeZone) {
        super(standardRecords, timeZone);
    }

    /**
     * @param itshn the time shift record; it gets the time zone of the call
     * @throws TimeShiftException when a date and time cannot be shifted; the error is then in the
     *         status and message records
     */
    public static void convertToStandardTimes(Record headerRecord, Record bodyRecord, StandardRecords standardRecords,
            RecordCICITSHN itshn) {
        new ToStandardTimeServiceRecordVisitor(standardRecords, timeZoneOf(itshn)).shift(headerRecord, bodyRecord);
    }

    @Override
    protected LocalDateTime shift(LocalDateTime dateTime, String value) {
        if (getLegalZone().getRules().getValidOffsets(dateTime).isEmpty()) {
            MessageParameters parameters = new MessageParameters();
            parameters.addRawString(dateTime.format(MESSAGE_FORMAT));
            parameters.addRawString(getLegalZone().getId());
            throw fail(ServerMessageFactory.Factory.newInstance().createMessage(
                    new MessageCategory_Id(BigInteger.valueOf(GAP_MESSAGE_CATEGORY)), GAP_MESSAGE_NUMBER, parameters));
        }
        return dateTime.atZone(getLegalZone()).withZoneSameInstant(getStandardZone()).toLocalDateTime();
    }
}
