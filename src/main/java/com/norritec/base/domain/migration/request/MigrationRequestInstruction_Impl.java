/*
 * Turns a migration request instruction into a set of migration object keys, one per selected
 * entity of the maintenance object behind the plan's primary instruction. getMigrationObjectKeys
 * checks the selection type and hands off to one of three paths. The hardcoded path reads the key
 * values stored on the instruction's entity rows. The SQL path builds a select over the primary
 * table's key columns and runs the instruction's where text. The algorithm path runs a configured
 * selection algorithm. All three paths get the maintenance object from getMoId and return a
 * HashSet, so repeated keys are dropped according to MigrationObjectKey's equality.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.NonCustomizableChildEntity;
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
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.dataset.export.MigrationObjectKey;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MigrationRequestInstruction_Impl extends
        MigrationRequestInstruction_Gen implements NonCustomizableChildEntity {

    private static final Logger logger = LoggerFactory.getLogger(MigrationRequestInstruction_Impl.class);

    public MigrationRequestInstruction_Impl() {
        super();
    }

    /**
     * Returns the maintenance object id for the plan's primary instruction.
     */
    private MaintenanceObject_Id getMoId() {
        // The maintenance object comes from the plan's primary instruction, not from this
        // instruction, so every instruction in a plan resolves keys against that same object.
        BusinessObject primBO = this.getMigrationPlan().getPrimaryInstruction().getBusinessObject();
        MaintenanceObject_Id moId = primBO.getMaintenanceObject().getId();
        return moId;
    }

    @Override
    public Set<MigrationObjectKey> getMigrationObjectKeys() {
        // The checks run in this order: hardcoded, SQL statement, algorithm. The first type that
        // matches decides the path.
        PkSelectTypeLookup selectionType = this.getSelectionType();

        // = = = Switch on selection type = = =

        // Hardcoded IDs?
        if (selectionType.isHardcoded())
            return this.getHardCodedEntityIds();

        // SQL?
        if (selectionType.isSqlStatement())
            return this.getEntityIdsViaSQL();

        // Algorithm?
        if (selectionType.isAlgorithm())
            return this.getEntitiesViaAlgorithm();

        // Reached only when the lookup value matches none of the three supported types.
        throw LoggedException.raised(logger, "Unsupported selection type " + selectionType);
    }

    /**
     * Gets the migration object keys for the entities hardcoded in the request record.
     */
    private Set<MigrationObjectKey> getHardCodedEntityIds() {
        // A set, so two entity rows with equal key values yield one key.
        Set<MigrationObjectKey> migrationObjectKeys = new HashSet<MigrationObjectKey>();
        MigrationRequestInstructionEntities entityList = this.getEntities();
        // Resolved once before the loop, because each entity row is checked against this id.
        MaintenanceObject_Id moId = this.getMoId();
        MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);

        for (MigrationRequestInstructionEntity entity : entityList) {
            // Transform PK field values into string then compose Entity ID object
            List<String> pkVals = new ArrayList<String>();
            // Always five entries in slot order, whatever the primary table's key width, and
            // passed unchanged into both the EntityId and the MigrationObjectKey.
            pkVals.add(entity.getPrimaryKeyValue1());
            pkVals.add(entity.getPrimaryKeyValue2());
            pkVals.add(entity.getPrimaryKeyValue3());
            pkVals.add(entity.getPrimaryKeyValue4());
            pkVals.add(entity.getPrimaryKeyValue5());
            // This EntityId is used only to describe the entity in the mismatch error below, while
            // the key itself is built from the raw strings.
            EntityId entityId = IdHelper.createIdFromPKStrings(moInfo.getPrimaryTableId(), pkVals);

            // Make sure the entity MO is exactly the same as instruction MO
            if (!entity.getMaintenanceObject().getId().equals(moId)) {
                // The error is recorded on the instruction and then the exception aborts the whole
                // call, so one mismatched row yields no keys at all, even for rows already
                // processed.
                this.addError(MessageRepository.entityMoAndInstrMoDontMatch(moId.getEntity(), entityId,
                        this.getMigrationPlan().getPrimaryInstruction()));
                throw LoggedException.raised(logger, "The request instruction entity should be for MO " + moId
                        + " but was for " + entity.getMaintenanceObject());
            }

            // Add to list
            MigrationObjectKey objKey = new MigrationObjectKey(moId, pkVals);
            // Each key carries the plan's maintenance object id, which the check above has
            // confirmed equals the entity's own.
            migrationObjectKeys.add(objKey);
        }

        return migrationObjectKeys;
    }

    /**
     * Executes the SQL Statement specified via the instruction and returns list of (Migration
     * Object Type, Primary Key values) tuples.
     */
    @Override
    public Set<MigrationObjectKey> getEntityIdsViaSQL() {
        // Resolves the same primary maintenance object as the other paths, then its primary table,
        // whose key columns drive both the select list and the result mapping.
        MaintenanceObject_Id moId = this.getMoId();
        MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);
        Table_Id tableId = moInfo.getPrimaryTableId();

        // - Create select statement -
        List<AbstractTableFieldMetaData> fields = gatherSelectFields(tableId);
        // The same fields list, in the same order, is used to build the SQL and to read the rows,
        // because the column aliases are positional.
        String sqlString = this.createSelectSQL(tableId.getEntity(), fields);

        // Delegates to the private overload, which runs the statement and maps each row to a key.
        return this.getEntityIdsViaSQL(moInfo, fields, sqlString);

    }

    /**
     * Gathers the primary key fields of the given table that are to be included in the select
     * statement.
     * 
     * @param primaryTableId
     * @return
     */
    private List<AbstractTableFieldMetaData> gatherSelectFields(Table_Id primaryTableId) {
        // Order follows the primary key constraint's field order, which sets the PK1..PKn alias
        // numbering.
        List<AbstractTableFieldMetaData> selectFieldList = new ArrayList<AbstractTableFieldMetaData>();
        TableMetaData data = TableMetaDataCache.getTableMD(primaryTableId);
        Table table = primaryTableId.getEntity();
        // Only the primary key constraint's fields are selected, so each key holds exactly that
        // table's key values.
        Constraint primeKeyConst = table.fetchPrimeKeyConstraint();
        for (ConstraintField each : primeKeyConst.getFields()) {
            // Metadata is looked up per constraint field so that each value can later be read from
            // a row as a string with selectStringFrom.
            AbstractTableFieldMetaData pkFieldMD = data.getFieldMD(each.getFieldId());
            selectFieldList.add(pkFieldMD);
        }
        return selectFieldList;
    }

    private Set<MigrationObjectKey> getEntityIdsViaSQL(MaintenanceObjectInfo moInfo,
            List<AbstractTableFieldMetaData> fields, String sqlString) {
        // - Execute and gather results -
        PreparedStatement statement = createPreparedStatement(sqlString, this.getClass().getName());
        // Every row the statement returns becomes one key, and duplicate rows collapse in the set.
        List<SQLResultRow> list = statement.list();
        Set<MigrationObjectKey> result = new HashSet<MigrationObjectKey>();

        for (SQLResultRow eachRow : list) {
            // Convert to String values as required by MigrationObjectKey
            List<String> pkVals = new ArrayList<String>();
            // Starts at 1 to match the PK1, PK2... aliases that createSelectSQL gives in the same
            // field order.
            int i = 1;
            for (AbstractTableFieldMetaData eachField : fields) {
                // For a two-field key the values are read from aliases PK1 then PK2, giving a
                // two-element list.
                pkVals.add(eachField.selectStringFrom(eachRow, "PK" + i));
                i++;
            }

            // Add to list
            MigrationObjectKey migrKey = new MigrationObjectKey(moInfo.getId(), pkVals);
            // Built with the primary maintenance object id from moInfo, so every SQL-selected key
            // belongs to that object.
            result.add(migrKey);
        }

        return result;
    }

    private String createSelectSQL(Table table, List<AbstractTableFieldMetaData> fields) {
        StringBuilder builder = new StringBuilder();
        // For key fields F1 and F2 on table T with statement text S, this yields "select this.F1
        // PK1, this.F2 PK2 from T this where (S)".
        builder.append("select ");
        int count = 0;
        for (AbstractTableFieldMetaData each : fields) {
            // The separator goes before every field except the first, so there is no trailing
            // comma.
            if (count > 0) {
                builder.append(", ");
            }
            count++;
            // Columns are qualified with the alias "this", which the statement text can also use
            // to refer to the primary table.
            builder.append("this.");
            builder.append(each.getFieldId().getTrimmedValue());
            // The count is incremented before it is appended, so aliases start at PK1, which the
            // result loop relies on.
            builder.append(" PK");
            builder.append(count);
        }
        builder.append(" from ");
        builder.append(table.getId().getTrimmedValue());
        // The instruction's text is wrapped in parentheses so that it is evaluated as a single
        // condition after where.
        builder.append(" this where (");
        // The statement text is inserted as written, so it must be a valid condition over the
        // primary table aliased as "this".
        String where = this.getSqlStatementText();
        builder.append(where);
        builder.append(")");

        return builder.toString();
    }

    /**
     * Invokes the instruction's algorithm to gather list of entities. As this list does not have
     * Migration Object Types, the instruction's type is utilized.
     */
    private Set<MigrationObjectKey> getEntitiesViaAlgorithm() {
        // The algorithm returns bare entity ids, so every key produced here is given the primary
        // maintenance object id.
        Set<MigrationObjectKey> migrkeys = new HashSet<MigrationObjectKey>();

        // - Ensure that the algorithm is setup -
        if (this.getAlgorithmId() == null)
            throw LoggedException.raised(logger, "Expected the instruction " + this.getId()
                    + " to have a selection algorithm");

        // - Gather entity IDs using the algorithm -
        MigrationRequestEntitySelectionAlgorithmSpot algComp = AlgorithmComponentCache.getAlgorithmComponent(
                this.getAlgorithmId(), MigrationRequestEntitySelectionAlgorithmSpot.class);
        // The cache returns null when the id does not resolve to a component of this spot type,
        // and that case is reported separately from a missing id.
        if (algComp == null)
            throw LoggedException.raised(logger, "Instruction " + this.getId()
                    + " does not reference a valid algorithm");
        // The maintenance object and the plan must both be set before invoke, because the
        // component reads them during the run.
        MaintenanceObject_Id moId = this.getMoId();
        algComp.setMaintenanceObject(moId.getEntity());
        algComp.setMigrationPlan(this.getMigrationPlan());
        // getEntityIds is read only after invoke has filled it in.
        algComp.invoke();
        List<EntityId> entityIds = algComp.getEntityIds();

        // - Convert to migration object keys -
        for (EntityId entityId : entityIds) {
            // Each entity id is split into its key values as strings, matching the string form
            // used by the other two paths.
            List<String> pkValues = IdHelper.getEntityPKStringValues(entityId); // All string values
            migrkeys.add(new MigrationObjectKey(moId, pkValues));
        }

        return migrkeys;
    }

}
