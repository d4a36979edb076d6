/*
 * Prepares and validates statistics related objects. Before an add, prepareToAdd gives the DTO a
 * new id when its sequence is null or zero, using one more than the highest sequence already
 * stored for the same statistics and type. On save, ValidateRelatedObject collects the five
 * primary key values in order. It reports an error for each value past the key field count of the
 * maintenance object's primary table that is not blank. It also reports an error when no entity
 * exists for those values. Every error is attached to the id property.
 */
package com.norritec.base.domain.statistics;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.StatisticsRelatedObjectTypeLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.maintenanceObject.DetermineEntityExistService;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StatisticsRelatedObject_CHandler extends
        AbstractChangeHandler<StatisticsRelatedObject> {

    public StatisticsRelatedObject_CHandler() {
    }

    /**
     * Binds the summary and detail messages to ValidateRelatedObject; getValidationRules returns
     * this as its only rule.
     */
    public static final ValidationRule validateRelatedObject() {
        return new CustomRule(
                "Entity must exist for primary keys",
                "Entity must exist for primary keys. Either PK values are invalid, or PK Count is invalid.",
                ValidateRelatedObject.class);
    }

    @Override
    public ValidationRule[] getValidationRules() {
        return new ValidationRule[] { validateRelatedObject() };
    }

    @Override
    public void prepareToAdd(DataTransferObject newDTO) {
        // The cast assumes the framework passes this entity's DTO; any other DTO type throws
        // ClassCastException.
        StatisticsRelatedObject_DTO dto = (StatisticsRelatedObject_DTO) newDTO;
        StatisticsRelatedObject_Id originalId = dto.getId();

        BigInteger originalSeq = originalId.getSequence();
        StatisticsRelatedObjectTypeLookup statisticsRelObjType = originalId
                .getStatisticsRelatedObjectType();
        // A null or zero sequence means one must be assigned; the statistics and type of the
        // original id are kept. For example, if sequences 1 to 3 exist for that pair, the new id
        // gets 4.
        if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {
            Statistics statistics = originalId.getStatistics();
            BigInteger nextSeq = getNextSequence(statistics,
                    statisticsRelObjType);
            StatisticsRelatedObject_Id newId = new StatisticsRelatedObject_Id(
                    statistics, statisticsRelObjType, nextSeq);
            dto.setId(newId);
        }
    }

    private BigInteger getNextSequence(Statistics statistics,
            StatisticsRelatedObjectTypeLookup statisticsRelObjType) {
        // Selects the largest stored sequence among rows sharing both the statistics and the
        // related object type, so each pair keeps its own numbering.
        Query query = createQuery(
                "from StatisticsRelatedObject ro "
                + " where ro.id.statistics = :statistics and ro.id.statisticsRelatedObjectType = :statisticsRelObjType",
                getClass().getSimpleName());
        query.bindEntity("statistics", statistics);
        query.bindLookup("statisticsRelObjType", statisticsRelObjType);
        query.addResult("maxValue", "MAX(ro.id.sequence)");

        BigInteger result = (BigInteger) query.firstRow();
        // A null result, as MAX gives when no row matches yet, starts the numbering at 1.
        if (result == null) {
            return BigInteger.ONE;
        } else {
            // increment by 1.
            return result.add(BigInteger.ONE);
        }
    }

    static public class ValidateRelatedObject extends
            AbstractCustomValidation<StatisticsRelatedObject> {
        @Override
        public void validateSave(StatisticsRelatedObject relatedObject,
                ChangeDetail changeDetail) {
            // The values are added in key order, so list position n holds key value n+1;
            // checkNumberOfPKValues depends on this order.
            List<String> pkVals = new ArrayList<String>();
            pkVals.add(relatedObject.getPrimaryKeyValue1());
            pkVals.add(relatedObject.getPrimaryKeyValue2());
            pkVals.add(relatedObject.getPrimaryKeyValue3());
            pkVals.add(relatedObject.getPrimaryKeyValue4());
            pkVals.add(relatedObject.getPrimaryKeyValue5());

            MaintenanceObject mo = relatedObject.getMaintenanceObject();

            // check that the number of primary keys specified is correct.
            checkNumberOfPKValues(mo, pkVals);

            DetermineEntityExistService determineEntity = new DetermineEntityExistService();
            // The entity is looked up from the collected values and the maintenance object; a null
            // entity means no record matches and is reported as record not found.
            EntityId entityId = determineEntity.getEntityId(pkVals, mo);
            final BusinessEntity entity = entityId.getEntity();
            if (entity == null) {
                addValidationError(
                        StandardMessages.recordNotFoundError(entityId),
                        StatisticsRelatedObject.properties.id);
            }
        }

        private void checkNumberOfPKValues(MaintenanceObject mo,
                List<String> pkVals) {
            // check that the number of primary keys specified is correct.
            MaintenanceObjectTable pkTable = mo.fetchPrimaryTable();
            // The count of fields in the primary key constraint of the primary table is the number
            // of values that may be filled. For example, with 2 fields, values 3 to 5 must be
            // blank, and a filled value 4 adds one error. A count above 5 makes listIterator throw
            // IndexOutOfBoundsException.
            int pkFieldCount = pkTable.fetchIdTable().fetchPrimeKeyConstraint()
                    .getFields().size();
            // check that there are no values other than the first n in the pk
            // value list.
            int index = pkFieldCount;
            Iterator<String> iter = pkVals.listIterator(pkFieldCount);
            while (iter.hasNext()) {
                String pkValN = iter.next();
                // Each non-blank extra value adds its own error, so two stray values give two
                // identical messages.
                if (!StringUtilities.isBlankOrNull(pkValN)) {
                    addValidationError(
                            StandardMessages
                                    .numberOfPKValuesForMOInvalid(mo.getId()),
                            StatisticsRelatedObject.properties.id);
                }
                index++;
            }
        }

        @Override
        public Property[] getValidatedProperties() {
            // Declares id as the validated property, the same property the errors above are
            // attached to.
            return new Property[] { StatisticsRelatedObject.properties.id };
        }
    }

}
