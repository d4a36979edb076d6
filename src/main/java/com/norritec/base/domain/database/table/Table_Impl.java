/*
 * Adds query-backed behaviour to a table-metadata entity on top of Table_Gen: field lookup by
 * name, finding the short-description field, and gathering constraints and indexes by field or by
 * referenced table. The primary key constraint and the constraints that reference it are held in
 * two instance fields that are filled on first use and then reused, and getReferencingConstraints
 * builds on fetchPrimeKeyConstraint. The language-table checks query for tables whose language
 * table id points at this one.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.ConstraintTypeLookup;
import com.norritec.base.api.lookup.ExtractTranslationLookup;
import com.norritec.base.api.table.TableMD;
import com.norritec.base.api.table.TableMDCache;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class Table_Impl extends Table_Gen {

    //-----------------------------------------------------------------------------------------------------------------
    //  Class level constants
    //-----------------------------------------------------------------------------------------------------------------

    private final static Logger logger = LoggerFactory.getLogger(Table_Impl.class);
    //-----------------------------------------------------------------------------------------------------------------
    //  Instance variables
    //-----------------------------------------------------------------------------------------------------------------

    // Cached reference to primary key constraint.
    private Constraint pkConstraint;

    /**
     * Filled by getReferencingConstraints on its first call and kept afterwards; null means not
     * yet computed, while an empty list means no primary key or no referencing constraints were
     * found.
     */
    private List<Constraint> referencingConstraints;

    //-----------------------------------------------------------------------------------------------------------------
    //  Sub-object evaluation methods and variable maintenance methods
    //-----------------------------------------------------------------------------------------------------------------

    @Override
    public boolean containsFieldNamed(final String fieldName) {
        return (null != getFieldNamed(fieldName));
    }

    /**
     * Scans the fields in order, trimming both the given name and each field id before an exact,
     * case-sensitive equals, so "ACCT_ID " matches a field stored as "ACCT_ID". Returns the first
     * match or null; a null fieldName throws NullPointerException at the trim call.
     */
    @Override
    public TableField getFieldNamed(final String fieldName) {

        String trimmedFieldName = fieldName.trim();

        TableFields fields = getFields();
        for (TableField field : fields) {
            if (trimmedFieldName.equals(field.fetchIdField().getId().getIdValue().trim())) {
                return field;
            }
        }
        return null;
    }

    /**
     * Takes the field matching the DESCR pattern with the lowest field precision, ties broken by
     * field id. For example, if matches have precisions 60 and 254, the one with 60 wins. Returns
     * null when nothing matches.
     */
    @Override
    public String getShortDescriptionFieldName() {

        ListFilter<QueryResultRow> fieldFilter = getFields()
                .createFilter("where this.id.field like :name order by this.id.field.fieldPrecision, this.id.field.id",
                        this.getClass().getSimpleName());
        fieldFilter.bindLikableStringProperty("name", TableField.properties.fieldId, "DESCR");
        fieldFilter.addResult("fieldId", "this.id.field.id");

        QueryResultRow row = fieldFilter.firstRow();
        if (null == row) {
            return null;
        } else {
            Field_Id field = (Field_Id) row.get("fieldId");
            return field.getTrimmedValue();
        }
    }

    /**
     * Caches the primary key constraint on the first successful lookup; while none is found
     * pkConstraint stays null, so every later call runs the query again.
     */
    @Override
    public Constraint fetchPrimeKeyConstraint() {
        if (null == this.pkConstraint) {
            ListFilter constraintFilter = getConstraints()
                    .createFilter("where this.constraintType = :constraintType", this.getClass().getSimpleName());
            constraintFilter.bindLookup("constraintType", ConstraintTypeLookup.constants.PRIMARY_KEY);
            Collection pkConstraints = constraintFilter.list();

            int numPKConstraints = pkConstraints.size();
            // A count other than one is only logged, and only when the table type reports isTable.
            if (numPKConstraints != 1 && this.getTableType().isTable()) {
                logger.warn("Expected only 1 PK Constraint for table " + this.getId().getIdValue() + ", but has " +
                        numPKConstraints);
            }

            // With several primary key constraints, the first one from the collection's iterator
            // is kept.
            if (numPKConstraints > 0) {
                this.pkConstraint = (Constraint) pkConstraints.iterator().next();
            }
        }
        return this.pkConstraint;
    }

    /**
     * Keeps foreign key and logical key constraints whose referenced constraint belongs to the
     * given table, compared with equals; returns an empty list when none match.
     */
    @Override
    public List<Constraint> getFKConstraintsTo(Table_Id tableId) {

        List<Constraint> result = new ArrayList<Constraint>();
        for (Constraint each : getConstraints()) {
            if (each.getConstraintType().isForeignKey() || each.getConstraintType().isLogicalKey()) {
                if (each.fetchReferencedConstraint().getTableId().equals(tableId)) {
                    result.add(each);
                }
            }
        }

        return result;
    }

    /**
     * Builds a new list on each call, in constraint iteration order.
     */
    @Override
    public List<Constraint> getConstraintsWithField(Field field) {

        List<Constraint> result = new ArrayList<Constraint>();
        for (Constraint each : getConstraints()) {
            if (each.containsField(field)) {
                result.add(each);
            }
        }
        return result;

    }

    @Override
    public List<Index> getIndexesWithField(Field field) {
        List<Index> result = new ArrayList<Index>();
        for (Index each : getIndexes()) {
            if (each.containsField(field)) {
                result.add(each);
            }
        }
        return result;
    }

    /**
     * Finds constraints on any table whose referenced constraint is this table's primary key.
     * Without a primary key, an empty list is cached and returned, so the query is not run for
     * this object afterwards.
     */
    @Override
    public List<Constraint> getReferencingConstraints() {

        if (null == referencingConstraints) {
            Constraint pkConst = fetchPrimeKeyConstraint();
            if (null == pkConst) {
                referencingConstraints = new ArrayList<Constraint>();
                return referencingConstraints;
            }

            Query<QueryResultRow> query = createQuery(
                    "from Constraint const, Table table " +
                            " where const.referencedConstraintId = :pkConst and table.id = const.tableId",
                    this.getClass().getSimpleName());
            query.addResult("constraint", "const");
            query.addResult("table", "table");
            query.bindId("pkConst", pkConst.getId());

            List<QueryResultRow> queryList = query.list();
            referencingConstraints = new ArrayList<Constraint>(queryList.size());

            Iterator<QueryResultRow> iter = queryList.iterator();
            while (iter.hasNext()) {
                QueryResultRow row = iter.next();
                referencingConstraints.add(row.getEntity("constraint", Constraint.class));
            }
        }
        return referencingConstraints;
    }

    /**
     * True when at least one table names this one as its language table.
     */
    @Override
    public boolean isALanguageTable() {

        // We need to verify whether there is any table which refers to this table as a language table.

        // The below query checks this.
        Query tableIsLangQuery = this.createQuery(
                "from Table table where table.languageTableId =:tableId", getClass().getSimpleName());
        tableIsLangQuery.bindId("tableId", this.getId());

        return !(tableIsLangQuery.listSize() == 0);
    }

    /**
     * Returns this entity when no table names it as a language table, the single referencing table
     * when there is exactly one, and raises a LoggedException listing them when there are two or
     * more.
     */
    @Override
    public Table fetchAssociatedNonLanguageTable() {

        // Get all the tables which refer to this table as a language table.
        Query<Table> tableIsLangQuery = this.createQuery(
                "from Table table where table.languageTableId =:tableId", getClass().getSimpleName());
        tableIsLangQuery.bindId("tableId", this.getId());
        List<Table> tablesReferencingThis = tableIsLangQuery.list();
        if (tablesReferencingThis.isEmpty()) {
            return this.thisEntity();
        } else if (tablesReferencingThis.size() > 1) {
            StringBuilder builder = new StringBuilder("Found multiple tables (");
            for (Table each : tablesReferencingThis) {
                builder.append(each).append(", ");
            }
            builder.append(") referencing ").append(this.thisEntity())
                    .append(" as a language table. This is bad data- please fix it.");
            throw LoggedException.raised(logger, builder.toString());
        } else {
            return tablesReferencingThis.get(0);
        }
    }

    /**
     * Keeps only fields whose f1ExtractTranslation lookup is YES; the list may be empty.
     */
    @Override
    public List<TableField> getTranslatableFields() {
        TableFields tableFields = getFields();
        ListFilter<TableField> translatableFieldFilter = tableFields.createFilter(
                "where this.f1ExtractTranslation= :yes", getClass().getSimpleName());
        translatableFieldFilter.bindLookup("yes", ExtractTranslationLookup.constants.YES);
        List<TableField> translatableFields = translatableFieldFilter.list();

        return translatableFields;
    }

    /**
     * Compares the trimmed id with a fixed table name, so trailing padding does not matter, but
     * case does.
     */
    @Override
    public boolean isTheLanguageTable() {
        return this.getId().getTrimmedValue().equals("CI_LANGUAGE");
    }

    @Override
    public boolean isTheCharacteristicTypeTable() {
        return this.getId().getTrimmedValue().equals("CI_CHAR_TYPE");
    }

    /**
     * Returns the table's language-dependent description.
     */
    @Override
    public String toLocalizedString() {
        return fetchLanguageDescription();

    }

    /**
     * Looks up this table's metadata in TableMDCache and lets it turn the primary-key values into
     * an entity id, so that metadata decides the order of pkVals.
     */
    @Override
    public EntityId getEntityId(List<String> pkVals) {
        TableMD<?> tableMD = TableMDCache.getTableMD(super.getId());
        return tableMD.getEntityId(pkVals);
    }

}
