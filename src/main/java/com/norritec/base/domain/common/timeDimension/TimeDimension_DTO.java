/*
 * Mutable carrier for one TimeDimension's values. Each number starts at BigInteger.ZERO, each text
 * at "" and the version at 0, so the getters return non-null until a setter stores null. getId
 * casts the inherited abstract id, and newEntity builds an entity from the DTO through the base
 * class.
 */
package com.norritec.base.domain.common.timeDimension;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class TimeDimension_DTO extends AbstractDataTransferObject<TimeDimension> implements Versioned {
    private long version;
    private BigInteger minuteNumberInHour = BigInteger.ZERO;

    private BigInteger hour = BigInteger.ZERO;

    private String hourName = "";

    private String minuteName = "";

    private BigInteger minuteNumberInDay = BigInteger.ZERO;

    private String amPm = "";

    private BigInteger hourInTwelveNumberFormat = BigInteger.ZERO;

    private BigInteger minuteNumber = BigInteger.ZERO;

    /**
     * Must match EntityProperties.getEntityName and the id classes.
     */
    public String entityName() {
        return "timeDimension";
    }

    /**
     * A null id passes the cast as null, but an id of another class throws ClassCastException.
     */
    public TimeDimension_Id getId() {
        return (TimeDimension_Id) getAbstractId();
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long l) {
        this.version = l;
    }

    /**
     * The minute of this hour.
     */
    public BigInteger getMinuteNumberInHour() {
        return this.minuteNumberInHour;
    }

    /**
     * The setters accept any value without range or null checks; setHour(BigInteger.valueOf(25))
     * is stored as given.
     */
    public void setMinuteNumberInHour(BigInteger minuteNumberInHour) {
        this.minuteNumberInHour = minuteNumberInHour;
    }

    /**
     * The hour on a 24 hour timeline.
     */
    public BigInteger getHour() {
        return this.hour;
    }

    public void setHour(BigInteger hour) {
        this.hour = hour;
    }

    /**
     * The unit of hour.
     */
    public String getHourName() {
        return this.hourName;
    }

    public void setHourName(String hourName) {
        this.hourName = hourName;
    }

    /**
     * The unit of minute.
     */
    public String getMinuteName() {
        return this.minuteName;
    }

    public void setMinuteName(String minuteName) {
        this.minuteName = minuteName;
    }

    /**
     * The minute on a day timeline.
     */
    public BigInteger getMinuteNumberInDay() {
        return this.minuteNumberInDay;
    }

    public void setMinuteNumberInDay(BigInteger minuteNumberInDay) {
        this.minuteNumberInDay = minuteNumberInDay;
    }

    /**
     * Indicates morning or afternoon.
     */
    public String getAmPm() {
        return this.amPm;
    }

    public void setAmPm(String amPm) {
        this.amPm = amPm;
    }

    /**
     * The hour on 12 (a.m and p.m) clock hours.
     */
    public BigInteger getHourInTwelveNumberFormat() {
        return this.hourInTwelveNumberFormat;
    }

    public void setHourInTwelveNumberFormat(BigInteger hourInTwelveNumberFormat) {
        this.hourInTwelveNumberFormat = hourInTwelveNumberFormat;
    }

    /**
     * The minute number.
     */
    public BigInteger getMinuteNumber() {
        return this.minuteNumber;
    }

    public void setMinuteNumber(BigInteger minuteNumber) {
        this.minuteNumber = minuteNumber;
    }

    /**
     * Delegates to abstractNewEntity and returns the result typed as TimeDimension.
     */
    public TimeDimension newEntity() {
        return abstractNewEntity();
    }

}
