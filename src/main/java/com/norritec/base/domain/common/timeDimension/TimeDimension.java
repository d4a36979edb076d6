/*
 * Describes one time-of-day row: hour on a 24-hour and a 12-hour clock, an AM/PM marker, hour and
 * minute names, and minute counts within the hour and the day. The getters are read-only, and
 * getDTO hands the values out in the mutable TimeDimension_DTO form. The nested EntityProperties
 * holds one descriptor per value, each tied to its column in the F1_TIME_D table. The shared
 * instance in `properties` gives callers those descriptors. ReferenceProperty and
 * ReferencePropertyValue describe a many-to-one link from another entity to this one, and build
 * change and equality conditions on it.
 */
package com.norritec.base.domain.common.timeDimension;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Level time of day dimension.
 */
public interface TimeDimension extends SimpleKeyedBusinessEntity<TimeDimension>, SessionManagedEntity, Versioned {
    /**
     * The ID of this time dimension which includes hour and minute of a day.
     */
    public abstract com.norritec.base.domain.common.timeDimension.TimeDimension_Id getId();

    /**
     * The minute of this hour.
     */
    public abstract BigInteger getMinuteNumberInHour();

    /**
     * The hour on a 24 hour timeline.
     */
    public abstract BigInteger getHour();

    /**
     * The unit of hour.
     */
    public abstract String getHourName();

    /**
     * The unit of minute.
     */
    public abstract String getMinuteName();

    /**
     * The minute on a day timeline.
     */
    public abstract BigInteger getMinuteNumberInDay();

    /**
     * Indicates morning or afternoon.
     */
    public abstract String getAmPm();

    /**
     * The hour on 12 (a.m and p.m) clock hours.
     */
    public abstract BigInteger getHourInTwelveNumberFormat();

    /**
     * The minute number.
     */
    public abstract BigInteger getMinuteNumber();

    /**
     * Returns the values as a TimeDimension_DTO, whose setters mirror the getters above; it is the
     * type the maintenance hooks receive as newDto.
     */
    public abstract TimeDimension_DTO getDTO();

    /**
     * Each instance owns its own set of descriptors, because every descriptor is built with `this`
     * as its holder.
     */
    class EntityProperties extends PropertyHolder<TimeDimension> {
        /**
         * The given property is forwarded to PropertyHolder unchanged; the private constructor
         * below forwards null instead.
         */
        public EntityProperties(Property<TimeDimension> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Only code inside TimeDimension can call this, and the shared `properties` instance at
         * the end of the interface uses it.
         */
        private EntityProperties() {
            super(null);
        }

        /**
         * The same string is returned by TimeDimension_DTO.entityName,
         * TimeDimension_Id.getEntityName and TimeDimension_POJO_Id.getEntityName, so a rename must
         * change all four.
         */
        public String getEntityName() {
            return "timeDimension";
        }

        /**
         * Returns a copy of the array, so callers may reorder or overwrite it without touching
         * ALL_PROPERTIES. The copy is shallow, and the Property objects themselves stay shared.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * Each descriptor gets this holder, the Java property name, the table name and the column
         * name. The table and column strings carry trailing blanks like their neighbours.
         */
        public final IntegerProperty minuteNumberInHour = new IntegerProperty(
                new SinglePropertyStaticMetadata(this, "minuteNumberInHour", "F1_TIME_D                     ",
                        "F1_MINUTE_IN_HOUR             ", false, 2, 0));

        /**
         * The Java name differs from the column name here: `hour` maps to F1_HOUR_KEY, the same
         * name the maintenance STRUCTURE uses for its row field.
         */
        public final IntegerProperty hour = new IntegerProperty(
                new SinglePropertyStaticMetadata(this, "hour", "F1_TIME_D                     ",
                        "F1_HOUR_KEY                   ", false, 2, 0));

        /**
         * The descriptor kind follows the getter's type: StringProperty for String getters and
         * IntegerProperty for BigInteger ones.
         */
        public final StringProperty hourName = new StringProperty(
                new SinglePropertyStaticMetadata(this, "hourName", "F1_TIME_D                     ",
                        "F1_HOUR_NAME                  ", false, 2, 0));

        public final StringProperty minuteName = new StringProperty(
                new SinglePropertyStaticMetadata(this, "minuteName", "F1_TIME_D                     ",
                        "F1_MINUTE_NAME                ", false, 5, 0));

        public final IntegerProperty minuteNumberInDay = new IntegerProperty(
                new SinglePropertyStaticMetadata(this, "minuteNumberInDay", "F1_TIME_D                     ",
                        "F1_MINUTE_IN_DAY              ", false, 4, 0));

        public final StringProperty amPm = new StringProperty(
                new SinglePropertyStaticMetadata(this, "amPm", "F1_TIME_D                     ",
                        "F1_AM_PM_IND                  ", false, 2, 0));

        public final IntegerProperty hourInTwelveNumberFormat = new IntegerProperty(
                new SinglePropertyStaticMetadata(this, "hourInTwelveNumberFormat", "F1_TIME_D                     ",
                        "F1_HOUR_12_NUM                ", false, 2, 0));

        public final IntegerProperty minuteNumber = new IntegerProperty(
                new SinglePropertyStaticMetadata(this, "minuteNumber", "F1_TIME_D                     ",
                        "F1_MINUTE_NUM                 ", false, 4, 0));

        /**
         * Unlike the descriptors above, the key and version descriptors are built directly from
         * the holder and the table string rather than through SinglePropertyStaticMetadata.
         */
        public final IdProperty<TimeDimension> id = new IdProperty<TimeDimension>(this, "F1_TIME_D                     ",
                "F1T917P0    ", "F1  ");

        /**
         * Backs the Versioned contract; the DTO and the POJO carry the same value as a long.
         */
        public final VersionProperty version = new VersionProperty(this, "F1_TIME_D                     ");

        /**
         * Must stay below every field it lists, because instance initializers run in source order;
         * placed higher, the array would hold nulls. It lists the eight value descriptors first,
         * then id and version.
         */
        private final Property[] ALL_PROPERTIES = new Property[] { minuteNumberInHour, hour, hourName, minuteName,
                minuteNumberInDay, amPm, hourInTwelveNumberFormat, minuteNumber, id, version };

        /**
         * The current value of a reference to a TimeDimension, paired with a separate object that
         * stands for the old value.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
                    String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Built on first call with the same holder, names, owner and key/optional flags as
             * this property. Later calls return that same object.
             */
            public ReferencePropertyValue getOldValue() {
                if (this.oldValue == null)
                    this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(),
                            this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(),
                            this.isOptionalFKProperty());

                return this.oldValue;
            }

            /**
             * Builds a Condition rather than a boolean: the negation of "current equals old".
             * Nothing is compared until the condition is evaluated.
             */
            public Condition wasChanged() {
                return this.isEqualTo(this.getOldValue()).not();
            }

            /**
             * Fixed answers: this object is always the new side, while getOldValue returns a plain
             * ReferencePropertyValue.
             */
            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }
        }

        /**
         * Gives typed equality conditions, against another reference value or against a
         * TimeDimension_Id, and both go through privateEqualTo.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<TimeDimension> {
            public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
                    String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue arg) {
                return privateEqualTo(arg);
            }

            public Condition isEqualTo(TimeDimension_Id arg) {
                return privateEqualTo(arg);
            }

            /**
             * Returned without the trailing blanks used in the descriptor metadata above.
             */
            public String getReferencedTableName() {
                return "F1_TIME_D";
            }
        }
    }

    /**
     * The shared holder with no referencing property, used when conditions are about a
     * TimeDimension itself rather than a link to one.
     */
    public static final TimeDimension.EntityProperties properties = new TimeDimension.EntityProperties();

}
