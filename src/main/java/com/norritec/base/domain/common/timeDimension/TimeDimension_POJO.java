/*
 * Plain bean holding the same time-of-day values as the DTO, keyed by a TimeDimension_POJO_Id.
 * Unlike the DTO, its fields start as null, because there are no initializers. Each getter and
 * setter reads or writes one field directly. toString prints "Entity: " followed by the id's text.
 */
package com.norritec.base.domain.common.timeDimension;

import java.math.BigInteger;

/**
 * Time Dimension POJO.
 */
public class TimeDimension_POJO {
    /**
     * Stays null until setId is called.
     */
    private TimeDimension_POJO_Id id;
    private BigInteger minuteNumberInHour;
    private BigInteger hour;
    private String hourName;
    private String minuteName;
    private BigInteger minuteNumberInDay;
    private String amPm;
    private BigInteger hourInTwelveNumberFormat;
    private BigInteger minuteNumber;
    /**
     * Public as well as exposed through getVersion and setVersion, so a direct assignment and the
     * setter change the same value.
     */
    public long version;

    public TimeDimension_POJO_Id getId() {
        return id;
    }

    public void setId(TimeDimension_POJO_Id id) {
        this.id = id;
    }

    public BigInteger getMinuteNumberInHour() {
        return this.minuteNumberInHour;
    }

    public void setMinuteNumberInHour(BigInteger value) {
        this.minuteNumberInHour = value;
    }

    public BigInteger getHour() {
        return this.hour;
    }

    public void setHour(BigInteger value) {
        this.hour = value;
    }

    public String getHourName() {
        return this.hourName;
    }

    public void setHourName(String value) {
        this.hourName = value;
    }

    public String getMinuteName() {
        return this.minuteName;
    }

    public void setMinuteName(String value) {
        this.minuteName = value;
    }

    public BigInteger getMinuteNumberInDay() {
        return this.minuteNumberInDay;
    }

    public void setMinuteNumberInDay(BigInteger value) {
        this.minuteNumberInDay = value;
    }

    public String getAmPm() {
        return this.amPm;
    }

    public void setAmPm(String value) {
        this.amPm = value;
    }

    public BigInteger getHourInTwelveNumberFormat() {
        return this.hourInTwelveNumberFormat;
    }

    public void setHourInTwelveNumberFormat(BigInteger value) {
        this.hourInTwelveNumberFormat = value;
    }

    public BigInteger getMinuteNumber() {
        return this.minuteNumber;
    }

    public void setMinuteNumber(BigInteger value) {
        this.minuteNumber = value;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Requires the id to be set, since a null id makes the id.toString() call throw
     * NullPointerException.
     */
    public String toString() {
        return "Entity: " + id.toString();
    }
}
