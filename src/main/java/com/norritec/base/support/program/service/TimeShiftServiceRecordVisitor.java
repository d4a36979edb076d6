package com.norritec.base.support.program.service;

import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.program.md.ArrayMD;
import com.norritec.base.api.program.md.RecordVisitor;
import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICITSHN;
import com.norritec.base.domain.common.data.RecordCICZMSGN;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.values.ArrayFieldValue;
import com.norritec.shared.common.ServerMessage;
import com.oracle.ouaf.formatconversions.OuafTimeZone;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Iterator;
import java.util.List;

/**
 * Shifts the dates and times of the records of a program's service call that are kept in
 * standard time (their fields' time type is STANDARD) between the legal time of the time zone of
 * the call and its standard time (the zone's time without daylight saving). A field holds a date
 * and time as yyyy-mm-dd-hh.mm.ss, followed by the microseconds, which are kept; a blank field or
 * one that holds no date and time is left as it is. The rows of arrays are shifted as far as they
 * are filled.
 */
abstract class TimeShiftServiceRecordVisitor extends RecordVisitor {

    private static final int DATE_TIME_LENGTH = 19;

    private static final int MAX_MESSAGE_PARAMETERS = 9;

    private final OuafTimeZone timeZone;

    private final StandardRecords standardRecords;

    private Frame frame;

    protected TimeShiftServiceRecordVisitor(StandardRecords standardRecords, OuafTimeZone timeZone) {
        this.standardRecords = standardRecords;
        this.timeZone = timeZone;
    }

    /**
     * The time zone of the call: the one the time shift record names, else the installation's base
     * time zone (which is then put into the record).
     */
    protected static OuafTimeZone timeZoneOf(RecordCICITSHN itshn) {
        String name = (itshn == null) ? "" : itshn.refTimeZoneCd().getRightTrimmedStringValue();
        if (name.length() > 0) {
            return OuafTimeZone.get(name);
        }
        OuafTimeZone base = OuafTimeZone.getBaseTimeZone();
        if (itshn != null) {
            itshn.refTimeZoneCd().setValue(base.getName());
        }
        return base;
    }

    protected OuafTimeZone getTimeZone() {
        return timeZone;
    }

    protected ZoneId getLegalZone() {
        return ZoneId.of(timeZone.getID());
    }

    protected ZoneId getStandardZone() {
        return timeZone.getFixedTimeZone();
    }

    /**
     * Shifts the dates and times of the records.
     */
    protected void shift(Record... records) {
        for (Record each : records) {
            if (each != null && each.getMd().canBeTimeShifted()) {
                frame = each.getFWImpl().getFrame();
                visitRecord(each.getMd());
            }
        }
    }

    @Override
    public <R extends Record> void visitArray(ArrayMD<? extends R> arrayMD) {
        if (!arrayMD.canBeTimeShifted()) {
            return;
        }
        Frame parentFrame = frame;
        ArrayFieldValue<? extends R> rows = arrayMD.getNonNullFieldValue(parentFrame);
        int size = rows.size();
        for (int i = 1; i <= size; i++) {
            frame = arrayMD.getChild(parentFrame, i).getFWImpl().getFrame();
            visitRecord(arrayMD.getChildMD());
        }
        frame = parentFrame;
    }

    @Override
    public <F extends StringField> void visitStringField(StringFieldMD<F> stringFieldMD) {
        if (!stringFieldMD.canBeTimeShifted()) {
            return;
        }
        F field = stringFieldMD.createField(frame);
        String value = field.getRightTrimmedStringValue();
        if (value.length() < DATE_TIME_LENGTH) {
            return;
        }
        LocalDateTime dateTime;
        try {
            dateTime = DateTime.parseIso(value.substring(0, DATE_TIME_LENGTH)).toLocalDateTime();
        } catch (DateFormatParseException e) {
            return;
        }
        LocalDateTime shifted = shift(dateTime, value);
        field.setValue(DateTime.fromLocalDateTime(shifted).toString() + value.substring(DATE_TIME_LENGTH));
    }

    /**
     * @param value the field's text, for the message of an error
     * @return the date and time shifted
     * @throws TimeShiftException when it cannot be shifted; the error is then in the status and
     *         message records
     */
    protected abstract LocalDateTime shift(LocalDateTime dateTime, String value);

    /**
     * Leaves the error status and the message in the standard records, and raises the error.
     */
    protected TimeShiftException fail(ServerMessage message) {
        standardRecords.getRecordZSTAT().refProgramStatus().setStatusError();
        RecordCICZMSGN zmsgn = standardRecords.getRecordZMSGN();
        zmsgn.refMessageSeverity().setSeverityError();
        zmsgn.refMessageCatNbr().setValue(message.getCategory().longValue());
        zmsgn.refMessageNbr().setValue(message.getNumber().longValue());
        RecordCICZMSGNFragment.ParmGroup parmGroup = zmsgn.refParmGroup();
        List<Object> parameters = message.getMessageParameters().getRawParameters();
        int index = 0;
        for (Iterator<Object> iter = parameters.iterator(); iter.hasNext() && index < MAX_MESSAGE_PARAMETERS; index++) {
            parmGroup.refParmColl().get(index + 1).refMessageParm().setValue(String.valueOf(iter.next()));
        }
        parmGroup.refParmCount().setValue(index);
        return new TimeShiftException(message.getMessageText() != null ? message.getMessageText()
                : "Cannot shift a date and time of the service's records");
    }
}
