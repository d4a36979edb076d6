package com.norritec.base.domain.migration.request;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.PkSelectTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @see com.norritec.base.domain.migration.request.MigrationRequestInstruction
 */
public class MigrationRequestInstruction_Impl
    extends com.norritec.base.domain.migration.request.MigrationRequestInstruction_Gen {

    private static final Logger logger = LoggerFactory.getLogger(MigrationRequestInstruction_Impl.class);


    // BEGIN PRIVATE METHODS

    private MaintenanceObject_Id getMoId() {
        BusinessObject primBO = getMigrationPlan().getPrimaryInstruction().getBusinessObject();
        return primBO.getMaintenanceObject().getId();
    }

    // END PRIVATE METHODS


    /**
     * This get entity IDs will figure out whether the instruction is
     * hard coded, dynamically via SQL or via an algorithm.
     */
    @Override
    public List<EntityId> getEntityIds() {
        PkSelectTypeLookup selectionType = this.getSelectionType();
        if (selectionType.isHardcoded())   {
            return getHardCodedEntityIds();
        } else if (selectionType.isSqlStatement()) {
            return getEntityIdsViaSQL();
        } else if (selectionType.isAlgorithm()) {
            return getEntitiesViaAlgorithm();
        } else {
            throw LoggedException.raised(logger, "Unsupported selection type " + selectionType);
        }
    }

    /**
     * Get the PK entries hard coded in the list of entities.
     */
    private List<EntityId> getHardCodedEntityIds() {
        List<EntityId> entityIds = new ArrayList<EntityId>();
        MigrationRequestInstructionEntities entityList = this.getEntities();
        MaintenanceObject_Id moId = this.getMoId();

        MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);

        for (MigrationRequestInstructionEntity entity : entityList) {
            List<String> pkVals = new ArrayList<String>();
            pkVals.add(entity.getPrimaryKeyValue1());
            pkVals.add(entity.getPrimaryKeyValue2());
            pkVals.add(entity.getPrimaryKeyValue3());
            pkVals.add(entity.getPrimaryKeyValue4());
            pkVals.add(entity.getPrimaryKeyValue5());

            EntityId entityId = IdHelper.createIdFromPKStrings(moInfo.getPrimaryTableId(),
                                                               pkVals);

            if (!entity.getMaintenanceObject().getId().equals(moId)) {
                this.addError(MessageRepository.entityMoAndInstrMoDontMatch(moId.getEntity(),
                                                                            entityId,
                                                                            getMigrationPlan().getPrimaryInstruction()));
                throw LoggedException.raised(logger, "The request instruction entity should be for MO " + moId
                        + " but was for " + entity.getMaintenanceObject());
            }

            entityIds.add(entityId);
        }
        return entityIds;
    }

    /**
     * A caller can use this method if he wants to circumvent the normal selection
     * mechanism and use a SQL string instead.
     *
     * Use the PK of the table for this instruction to select out the entity
     * IDs
     *
     * @return a list of entity IDs (never null)
     */
    @Override
    public List<EntityId> getEntityIdsViaSQL() {
        MaintenanceObject_Id moId = this.getMoId();
        MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);
        Table_Id tableId = moInfo.getPrimaryTableId();

        Table table = tableId.getEntity();
        Constraint pkConstraint = table.fetchPrimeKeyConstraint();
        ConstraintFields fields = pkConstraint.getFields();

        String sqlString = createSelectSQL(table, fields);

        return getEntityIdsViaSQL(moInfo, fields, sqlString);
    }

    /**
     * Run the given select statement and build an entity ID from the PK columns of each row.
     * @param moInfo
     * @param fields
     * @param sqlString
     */
    private List<EntityId> getEntityIdsViaSQL(MaintenanceObjectInfo moInfo, ConstraintFields fields,
            String sqlString) {
        PreparedStatement statement = createPreparedStatement(sqlString, this.getClass().getName());
        List<SQLResultRow> list = statement.list();

        List<EntityId> result = new ArrayList<EntityId>();
        for (SQLResultRow each : list) {
            List<String> pkVals = new ArrayList<String>();
            for (int i = 1; i <= fields.size(); i++) {
                pkVals.add(each.getString("PK" + i));
            }

            EntityId entityId = IdHelper.createIdFromPKStrings(moInfo.getPrimaryTableId(),
                                                               pkVals);
            result.add(entityId);
        }

        return result;
    }

        /**
     * Create the SQL string to select out the PK fields from the primary table
     * for the given maintenance object.
     *
     * @param table        the primary table of the given MO
     * @param fields        the PK fields of that table
     */
    private String createSelectSQL(Table table, ConstraintFields fields) {
        StringBuilder builder = new StringBuilder();
        builder.append("select ");

        int count = 0;
        for (ConstraintField each : fields) {
            if (count > 0) {
                builder.append(", ");
            }
            count++;
            builder.append("this.");
            builder.append(each.getFieldId().getTrimmedValue()); // be sure to trim!
            builder.append(" PK");
            builder.append(count);
        }
        builder.append(" from ");
        builder.append(table.getId().getTrimmedValue()); // be sure to trim!
        builder.append(" this where (");
        String where = this.getSqlStatementText();
        builder.append(where);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Use the entity selection algorithm to select out entities.
     */
    private List<EntityId> getEntitiesViaAlgorithm() {
        if (getAlgorithmId() == null) {
            throw LoggedException.raised(logger, "Expected the instruction " + getId() + " to have a selection algorithm");
        }
        MigrationRequestEntitySelectionAlgorithmSpot algComp =
            AlgorithmComponentCache.getAlgorithmComponent(getAlgorithmId(),
                                                          MigrationRequestEntitySelectionAlgorithmSpot.class);

        if (algComp == null) {
            throw LoggedException.raised(logger, "Instruction " + getId() + " does not reference a valid algorithm");
        }
        MaintenanceObject_Id moId = this.getMoId();
        algComp.setMaintenanceObject(moId.getEntity());
        algComp.setMigrationPlan(this.getMigrationPlan());


        algComp.invoke();
        return algComp.getEntityIds();
    }

}
