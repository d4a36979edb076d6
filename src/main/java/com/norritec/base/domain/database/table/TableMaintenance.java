/*
 * Fills a table-metadata maintenance page with values it derives from a Table entity and its
 * related entities. These values are the referenced table and fields of each constraint, the
 * constraints that point at this table's primary key, audit switches and labels for each table
 * field, the audit program's description and Java class name, and defaults for a new table. Each
 * method overrides a hook of TableMaintenance_Gen and writes into the DataElement it is given. The
 * only state kept outside those elements is the static logger.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.AuditProgramTypeLookup;
import com.norritec.base.api.lookup.CachingStrategyLookup;
import com.norritec.base.api.lookup.DataConversionRoleLookup;
import com.norritec.base.api.lookup.DateTimeDataTypeLookup;
import com.norritec.base.api.lookup.ExtractTranslationLookup;
import com.norritec.base.api.lookup.KeyUniquenessValidationTypeLookup;
import com.norritec.base.api.lookup.TableTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.auditing.AuditHandler;
import com.norritec.base.support.cobol.UserExitInformation;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.RecordLocation;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class TableMaintenance extends TableMaintenance_Gen {

	private static final Logger logger = LoggerFactory
			.getLogger(TableMaintenance.class);

	/**
	 * For every row in the constraint list, clears the referenced table name, then fills it and a
	 * nested CONST_FLD2 list of the referenced constraint's fields when the row's constraint
	 * references another one.
	 */
	@Override
	void defaultForREF_CONST(DataElement data) {

		List<DataElement> list = data
				.getList(STRUCTURE.list_CONST.name).getList();
		Iterator<DataElement> iter = list.iterator();

		while (iter.hasNext()) {
			DataElement dataElement = iter.next();
			Constraint_DTO dto = (Constraint_DTO) dataElement
					.getPrimaryRow();
			Constraint referencedConstraint = dto.fetchReferencedConstraint();

			// Blanking first means a row without a referenced constraint shows an empty table name
			// instead of a value left over from earlier.
			dataElement
			.put(TableMaintenance_Gen.STRUCTURE.list_CONST.REF_CONST_TBL_NAME, "");
			if (referencedConstraint == null) {
				continue;
			} else {
				dataElement
						.put(TableMaintenance_Gen.STRUCTURE.list_CONST.REF_CONST_TBL_NAME,
								referencedConstraint.fetchTable().getId()
										.getIdValue());
				ConstraintFields referencedConstraintFields = referencedConstraint
						.getFields();
				// The nested list holds the fields of the referenced constraint, not of this row's
				// own constraint.
				ItemList referencedFieldsItemList = dataElement
						.newList(TableMaintenance_Gen.STRUCTURE.list_CONST_FLD2.name);
				populateConstraintFIelds(referencedFieldsItemList,
						referencedConstraintFields);
			}

		}

	}

	/**
	 * This method sets provided defaults for the fields on the TableMaintenance
	 * page.
	 */
	@Override
	protected DataElement defaultForAdd(DataElement item) {
		// Assumes the element's primary row is a Table_DTO; any other row type fails on this cast.
		Table_DTO dto = (Table_DTO) item.getPrimaryRow();
		// set the defaults for Table maintenance
		dto.setDateTimeDataType(DateTimeDataTypeLookup.constants.LOCAL_LEGAL_TIME);
		dto.setDataConversionRole(DataConversionRoleLookup.constants.NO_CONVERSION_TABLES);
		dto.setCachingStrategy(CachingStrategyLookup.constants.NOT_CACHED);
		dto.setKeyUniquenessValidationType(KeyUniquenessValidationTypeLookup.constants.ALWAYS);
		dto.setF1ExtractTranslation(ExtractTranslationLookup.constants.NO);

		return item;
	}

	@Override
	protected void afterPopulateElement_CONST(DataElement constraintElement,
			Constraint constraint) {

		// Fills the referenced table name only when a referenced constraint exists and has a
		// table, because getId on a missing table would fail.
		if (constraint != null
				&& constraint.fetchReferencedConstraint() != null) {
			if (constraint.fetchReferencedConstraint().fetchTable() == null) {
				return;// Referenced Constraint should have table defined.
			}
			constraintElement
					.put(TableMaintenance_Gen.STRUCTURE.list_CONST.REF_CONST_TBL_NAME,
							constraint.fetchReferencedConstraint()
									.fetchTable().getId().getIdValue());
		}
	}

	@Override
	protected void createList_CONST_FLD2(ItemList itemList,
			DataElement sourceParentElement, Constraint sourceConstraint,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// The list is built from the referenced constraint's fields; when there is no referenced
		// constraint the list stays empty.
		if (sourceConstraint != null
				&& sourceConstraint.fetchReferencedConstraint() != null) {
			ConstraintFields constraintFieldsCollection = sourceConstraint
					.fetchReferencedConstraint().getFields();
			populateConstraintFIelds(itemList, constraintFieldsCollection);
		}
	}

	/**
	 * Adds one element per constraint field, in iterator order, each holding that field's DTO as
	 * its row; an empty collection adds nothing.
	 */
	private void populateConstraintFIelds(ItemList itemList,
			ConstraintFields constraintFields) {

		Iterator<ConstraintField> iter = constraintFields
				.iterator();

		while (iter.hasNext()) {
			ConstraintField constraintField = iter.next();
			DataElement element = itemList.newDataElement();
			element.addRow(constraintField.getDTO());
		}
	}

	@Override
	protected void createList_REF_BY_CONST(ItemList itemList,
			DataElement sourceParentElement, Table sourceTable,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		if (sourceTable != null && sourceTable.fetchPrimeKeyConstraint() != null) {
			Constraint pKConstraint = sourceTable.fetchPrimeKeyConstraint();
			if (pKConstraint == null) {
				return;
			}
			// The query finds every constraint whose referencedConstraintId is this table's
			// primary key constraint, which means the constraints in other tables that point at
			// this one.
			Constraint_Id pkConstraintId = pKConstraint.getId();
			Query query = createQuery(
					"from Constraint constraint where constraint.referencedConstraintId = :constraintId",
					this.getClass().getSimpleName());
			query.bindId("constraintId", pkConstraintId);
			// Unchecked cast: the query is expected to return only Constraint entities.
			Iterator<Constraint> iter = (Iterator<Constraint>) query.list()
					.iterator();

			// Each referencing constraint becomes an element with its own fields nested under
			// CONST_FLD3.
			while (iter.hasNext()) {
				Constraint constraint = iter.next();
				DataElement element = itemList.newDataElement();
				element.addRow(constraint.getDTO());
				ConstraintFields constraintFieldsCollection = constraint
						.getFields();

				ItemList consFieldItemlist = element
						.newList(TableMaintenance_Gen.STRUCTURE.list_CONST_FLD3.name);
				populateConstraintFIelds(consFieldItemlist,
						constraintFieldsCollection);

			}
		}
	}

	@Override
	protected void afterPopulateElement_TBF(DataElement targetDataElement,
			TableField sourceTableField) {
		// Check if one of the pk fields of a language table or VERSION field..
		// if yes then set the Language Audit switch.
		boolean isLanguageTablePK = sourceTableField.fetchIdTable()
				.isALanguageTable() && sourceTableField.isPKField();
		boolean isVersion = sourceTableField.fetchIdField().isVersionField();
		// Example: a version field on an ordinary table sets both switches true; a primary key
		// field on a table that is not a language table sets PK_AUDIT_SW true and LANG_AUDIT_SW
		// false.
		targetDataElement.put(STRUCTURE.list_TBF.LANG_AUDIT_SW,
				Bool.valueOf(isLanguageTablePK || isVersion));

		targetDataElement.put(STRUCTURE.list_TBF.PK_AUDIT_SW,
				Bool.valueOf(sourceTableField.isPKField() || isVersion));

		// Display-only values copied from the Field entity that the table field points to.
		targetDataElement.put(STRUCTURE.list_TBF.OBJ_ENTITY_NAME, sourceTableField
				.fetchIdField().getObjectPropertyName());

		targetDataElement.put(STRUCTURE.list_TBF.FLD_LABEL_LONG, sourceTableField
				.fetchIdField().fetchLanguageLongLabel());

		targetDataElement.put(STRUCTURE.list_TBF.FLD_BUS_DESCR, sourceTableField
				.fetchIdField().fetchLanguageLongDescription());
	}

	/**
	 * Purge found caches for Table maintenance and business entities related to
	 * table.
	 */
	@Override
	protected void flushRelatedWebCaches() {
		// Clears the named caches that hold table, foreign key, field metadata and
		// referential-integrity data built from table definitions, so they stop serving values
		// from before the change.
		flushCaches("TableMDCache", "TableInfoRepository");
		flushCaches("ForeignKeyReferenceRepository",
				"WebForeignKeyReferenceRepository", "UserFKConstraintFieldsCache");
		flushCaches("FieldMetaDataRepository", "WebFieldMetaDataRepository");
		flushCaches("ValidationDeleteReferentialIntegrityRuleCache");
		// These two caches are cleared through their own static calls rather than by name.
		UserExitInformation.clearCache();
		AuditHandler.flushAuditProgramCache();
	}

	@Override
	@SuppressWarnings("rawtypes")
	void defaultForJAVA_FLD_NAME(DataElement data) {
		List<DataElement> list = data
				.getList(STRUCTURE.list_TBF.name).getList();
		Iterator<DataElement> iter = list.iterator();

		while (iter.hasNext()) {
			DataElement dataElement = iter.next();
			// The label and object name are blanked before each lookup so that stale values are
			// not shown.
			dataElement
					.put(TableMaintenance_Gen.STRUCTURE.list_TBF.FLD_LABEL_LONG, "");
			dataElement
					.put(TableMaintenance_Gen.STRUCTURE.list_TBF.OBJ_ENTITY_NAME, "");
			TableField_DTO dto = (TableField_DTO) dataElement
					.getPrimaryRow();
			Field field = dto.getId().getFieldId().getEntity();
			// When a row's field id resolves to no Field, the method returns, so that row and
			// every later row keep the blanks set above.
			if(field == null){
				return;
			}
			dataElement.put(STRUCTURE.list_TBF.OBJ_ENTITY_NAME, field.getObjectPropertyName());
			dataElement.put(STRUCTURE.list_TBF.FLD_LABEL_LONG, field.fetchLanguageLongLabel());
		}
	}

	@Override
	void defaultForPROG_DESCR(DataElement data) {

		Table_DTO dto = (Table_DTO) data.getPrimaryRow();
		AuditProgramTypeLookup lookup = dto.getAuditProgramType();

		// The program description is only refreshed for COBOL audit program types.
		if (lookup.isCobol()) {
			populateAlgProgDescr(data, dto);
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected void afterReadRoot(DataElement targetElement, Table sourceTable) {

		Table_DTO dto = sourceTable.getDTO();
		AuditProgramTypeLookup lookup = sourceTable.getAuditProgramType();

		// On read, COBOL audit programs also get the Java class name that they translate to.
		if (lookup.isCobol()) {
			populateAlgProgDescr(targetElement, dto);
			populateTranslatedProgram(targetElement, sourceTable);
		}
	}

	private void populateTranslatedProgram(DataElement targetElement,
			Table sourceTable) {
		if (sourceTable.getAuditProgramType().isCobol()) {

			String programName = sourceTable.getAuditProgramName();
			// Only names of 8 or more characters get a class name. For example, an 8-character
			// name N gives the package from RecordLocation plus ".ProgramN". A null or shorter
			// name only logs a warning and leaves TRANSLATED_PROGRAM unset.
			if ((null != programName) && (7 < programName.length())) {

				String translatedProgramName = RecordLocation
						.getPackageForProgram(programName) + ".Program"
						+ programName;
				targetElement.put(TableMaintenance_Gen.STRUCTURE.TRANSLATED_PROGRAM,
						translatedProgramName);
			} else {
				logger.warn("Ignoring output of java translated program as the program name ["
						+ programName
						+ "] is shorter than 8 characters.");
			}
		}
	}

	/**
	 * This method can be used to extract the code that retrieves the short
	 * comments (algorithm program description) from the audit program.
	 */
	private void populateAlgProgDescr(DataElement data, Table_DTO dto) {
		// Looks up the program component by the audit program name; when none is found the
		// description is set to an empty string.
		ProgramComponent_Id progId = new ProgramComponent_Id(
				dto.getAuditProgramName());
		ProgramComponent programComponent = progId.getEntity();
		data.put(TableMaintenance_Gen.STRUCTURE.PROG_DESCR,
				isNull(programComponent) ? "" : programComponent
						.getShortComments());

	}

	@Override
	void defaultForTBL_TYPE_FLG(DataElement data) {
		Table_DTO dto = (Table_DTO) data.getPrimaryRow();
		TableTypeLookup tableTypeLookup = dto.getTableType();
		// WRK_ENABLE_DD_SW is false only for views; tables and every other table type get true.
		if (tableTypeLookup.isTable()) {
			data.put(TableMaintenance_Gen.STRUCTURE.WRK_ENABLE_DD_SW, Bool.TRUE);
		} else if (tableTypeLookup.isView())
			data.put(TableMaintenance_Gen.STRUCTURE.WRK_ENABLE_DD_SW, Bool.FALSE);
		else
			data.put(TableMaintenance_Gen.STRUCTURE.WRK_ENABLE_DD_SW, Bool.TRUE);

	}

	@Override
	void defaultForADD(DataElement data) {
	}

}
