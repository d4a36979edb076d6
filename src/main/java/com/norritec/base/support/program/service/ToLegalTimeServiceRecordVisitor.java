package com.norritec.base.support.program.service;

import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.domain.common.data.RecordCICITSHN;
import com.oracle.ouaf.formatconversions.OuafTimeZone;

import java.time.LocalDateTime;

/**
 * After a program ran a service call: shifts the dates and times of its records that are kept in
 * standard time back to the legal time of the call's time zone.
 */
public final class ToLegalTimeServiceRecordVisitor extends TimeShiftServiceRecordVisitor {

    private ToLegalTimeServiceRecordVisitor(StandardRecords standardRecords, OuafTimeZone timeZone) {
        super(standardRecords, timeZone);
    }

    /**
     * @param itshn the time shift record the shift to standard time filled, or null
     */
    public static void convertToLegalTimes(Record headerRecord, Record bodyRecord, StandardRecords standardRecords,
            RecordCICITSHN itshn) {
        new ToLegalTimeServiceRecordVisitor(standardRecords, timeZoneOf(itshn)).shift(headerRecord, bodyRecord);
    }

    @Override
    protected LocalDateTime shift(LocalDateTime dateTime, String value) {
        return dateTime.atZone(getStandardZone()).withZoneSameInstant(getLegalZone()).toLocalDateTime();
    }
}
