package com.norritec.base.domain.common.timeDimension;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Level time of day dimension.
 */
public abstract class TimeDimension_Gen extends AbstractBusinessEntity<TimeDimension> {
    /**
     * The cast works only when the runtime object also implements TimeDimension.
     */
    protected TimeDimension thisEntity() {
        return (TimeDimension) this;
    }

    /**
     * The ID of this time dimension which includes hour and minute of a day.
     */
    public TimeDimension_Id getId() {
        // Each accessor here throws UnsupportedOperationException; a persistence subclass must
        // override it before the entity is usable.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The minute of this hour.
     */
    public BigInteger getMinuteNumberInHour() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The hour on a 24 hour timeline.
     */
    public BigInteger getHour() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The unit of hour.
     */
    public String getHourName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The unit of minute.
     */
    public String getMinuteName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The minute on a day timeline.
     */
    public BigInteger getMinuteNumberInDay() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Indicates morning or afternoon.
     */
    public String getAmPm() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The hour on 12 (a.m and p.m) clock hours.
     */
    public BigInteger getHourInTwelveNumberFormat() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * The minute number.
     */
    public BigInteger getMinuteNumber() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Both setDTO overloads and getDTO throw too, so copying values in or out needs the overriding
     * class.
     */
    public void setDTO(TimeDimension_DTO dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public TimeDimension_DTO getDTO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<TimeDimension> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Delete this Level time of day dimension
     */
    public void delete() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

}
