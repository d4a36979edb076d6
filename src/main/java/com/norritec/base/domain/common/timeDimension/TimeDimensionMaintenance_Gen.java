/*
 * Connects generic page maintenance to TimeDimension. STRUCTURE names the row and header fields a
 * page exchanges. Each final method takes the general BusinessEntity, DataTransferObject or
 * EntityId, casts it to the TimeDimension type and calls a typed hook of the same name. The typed
 * hooks are empty, so a subclass overrides only the steps it needs. The typed copyEntityRoot by
 * default delegates to privateCopyEntity.
 */
package com.norritec.base.domain.common.timeDimension;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Level time of day dimension.
 */
abstract class TimeDimensionMaintenance_Gen extends EntityPageMaintenance<TimeDimension> {
    /**
     * The row field names equal the column names in TimeDimension.EntityProperties, for example
     * F1_HOUR_KEY for hour. The field type follows the value: StringRowField for text and
     * BigIntegerRowField for numbers.
     */
    public static interface STRUCTURE {
        public static com.norritec.base.support.service.constants.StringRowField F1_AM_PM_IND = new com.norritec.base.support.service.constants.StringRowField(
                "F1_AM_PM_IND");

        public static com.norritec.base.support.service.constants.BigIntegerRowField F1_HOUR_12_NUM = new com.norritec.base.support.service.constants.BigIntegerRowField(
                "F1_HOUR_12_NUM");

        public static com.norritec.base.support.service.constants.BigIntegerRowField F1_HOUR_KEY = new com.norritec.base.support.service.constants.BigIntegerRowField(
                "F1_HOUR_KEY");

        public static com.norritec.base.support.service.constants.StringRowField F1_HOUR_NAME = new com.norritec.base.support.service.constants.StringRowField(
                "F1_HOUR_NAME");

        public static com.norritec.base.support.service.constants.BigIntegerRowField F1_MINUTE_IN_DAY = new com.norritec.base.support.service.constants.BigIntegerRowField(
                "F1_MINUTE_IN_DAY");

        public static com.norritec.base.support.service.constants.BigIntegerRowField F1_MINUTE_IN_HOUR = new com.norritec.base.support.service.constants.BigIntegerRowField(
                "F1_MINUTE_IN_HOUR");

        public static com.norritec.base.support.service.constants.StringRowField F1_MINUTE_NAME = new com.norritec.base.support.service.constants.StringRowField(
                "F1_MINUTE_NAME");

        public static com.norritec.base.support.service.constants.BigIntegerRowField F1_MINUTE_NUM = new com.norritec.base.support.service.constants.BigIntegerRowField(
                "F1_MINUTE_NUM");

        /**
         * The key field, with the same name that TimeDimension_Id.getFieldName returns.
         */
        public static com.norritec.base.support.service.constants.StringRowField F1_TIME_KEY = new com.norritec.base.support.service.constants.StringRowField(
                "F1_TIME_KEY");

        /**
         * Carried as a BigInteger here, while the DTO and the POJO hold the version as a long.
         */
        public static com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField(
                "VERSION");

        /**
         * The header carries only the key field.
         */
        public static interface HEADER {
            public static com.norritec.base.support.service.constants.StringHeaderField F1_TIME_KEY = new com.norritec.base.support.service.constants.StringHeaderField(
                    "F1_TIME_KEY");
        }
    }

    /**
     * Left empty, so this maintenance declares no default values.
     */
    public static interface DEFAULTS {
    }

    /**
     * The final bridges cannot be overridden, so every call passes through the cast. An entity of
     * another type fails here with ClassCastException before any hook runs.
     */
    protected final void afterReadRoot(DataElement dataelement, BusinessEntity entity) {
        afterReadRoot(dataelement, (TimeDimension) entity);
    }

    /**
     * The DTO is cast to TimeDimension_DTO and passed on as newDto, together with the existing
     * entity.
     */
    protected final void beforeChangeRoot(DataElement dataelement, DataTransferObject dto, BusinessEntity entity) {
        beforeChangeRoot(dataelement, (TimeDimension_DTO) dto, (TimeDimension) entity);
    }

    protected final void afterChangeRoot(DataElement dataelement, BusinessEntity entity) {
        afterChangeRoot(dataelement, (TimeDimension) entity);
    }

    /**
     * Only the incoming DTO is passed, because no entity parameter exists at this step.
     */
    protected final void beforeAddRoot(DataElement dataelement, DataTransferObject dto) {
        beforeAddRoot(dataelement, (TimeDimension_DTO) dto);
    }

    protected final void afterAddRoot(DataElement dataelement, BusinessEntity entity) {
        afterAddRoot(dataelement, (TimeDimension) entity);
    }

    protected final void aboutToDeleteRoot(DataElement dataelement, BusinessEntity entity) {
        aboutToDeleteRoot(dataelement, (TimeDimension) entity);
    }

    /**
     * The key is cast from EntityId<? super TimeDimension> to TimeDimension_Id, so any other id
     * type throws ClassCastException. The fields map goes on as rehydrateById.
     */
    protected final TimeDimension copyEntityRoot(TimeDimension source, Map<String, Object> fields,
            EntityId<? super TimeDimension> key, DataElementDefinition edef) {
        return copyEntityRoot(source, fields, (TimeDimension_Id) key, edef);
    }

    /**
     * Each typed hook does nothing by default. Overriding one changes only its own step.
     */
    protected void afterReadRoot(DataElement dataelement, TimeDimension timedimension) {
    }

    protected void beforeChangeRoot(DataElement dataelement, TimeDimension_DTO newDto, TimeDimension timedimension) {
    }

    protected void afterChangeRoot(DataElement dataelement, TimeDimension timedimension) {
    }

    protected void beforeAddRoot(DataElement dataelement, TimeDimension_DTO newDto) {
    }

    protected void afterAddRoot(DataElement dataelement, TimeDimension timedimension) {
    }

    protected void aboutToDeleteRoot(DataElement dataelement, TimeDimension timedimension) {
    }

    /**
     * By default the source is copied under newId through privateCopyEntity. An override can
     * adjust or replace the copy.
     */
    protected TimeDimension copyEntityRoot(TimeDimension source, Map<String, Object> rehydrateById,
            TimeDimension_Id newId, DataElementDefinition edef) {
        return privateCopyEntity(source, rehydrateById, newId, edef);
    }
}
