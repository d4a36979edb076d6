/*
 * Controls adding tagged entities. Before an add, prepareToAdd rebuilds the DTO's id so that its
 * keys part is the five primary key values joined by commas. getValidationRules then supplies
 * three add checks. The referenced record must exist in the maintenance object's primary table.
 * When that table has an owner column, the current system owner must own either the tag or that
 * record. When the tag names a maintenance object, the entity's maintenance object must match it.
 */
package com.norritec.base.domain.tag.taggedEntity;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.tag.entityTag.EntityTag;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaggedEntity_CHandler extends AbstractChangeHandler<TaggedEntity> {

	@Override
	public void prepareToAdd(DataTransferObject<TaggedEntity> newDTO) {
		
		// Only the keys part of the id changes: tag, maintenance object and owner are copied from
		// the incoming id, and the joined key string is trimmed before use.
		TaggedEntity_DTO taggedEntityDTO = (TaggedEntity_DTO) newDTO;
		TaggedEntity_Id taggedEntityId = taggedEntityDTO.getId();
		
		String keys = getKey(taggedEntityDTO);
		TaggedEntity_Id newId = new TaggedEntity_Id(taggedEntityId.getTag(), taggedEntityId.getMaintenanceObject(), taggedEntityId.getCustomizationOwner(), keys.trim());
		taggedEntityDTO.setId(newId);
	}

	/**
	 * Always emits four ", " separators so that each value keeps its position; null or blank
	 * values add nothing, and non-blank values are appended untrimmed. Example: A, B and three
	 * blanks give "A, B, , , ", which prepareToAdd trims to "A, B, , ,".
	 */
	private String getKey(TaggedEntity_DTO taggedEntityDTo) {

		String keys = "";
		String val = taggedEntityDTo.getPrimaryKeyValue1();
		if (!StringUtilities.isBlankOrNull(val)) {
			keys = keys.concat(val);
		}
		keys = keys.concat(", ");
		val = taggedEntityDTo.getPrimaryKeyValue2();
		if (!StringUtilities.isBlankOrNull(val)) {
			keys = keys.concat(val);
		}
		keys = keys.concat(", ");
		val = taggedEntityDTo.getPrimaryKeyValue3();
		if (!StringUtilities.isBlankOrNull(val)) {
			keys = keys.concat(val);
		}
		keys = keys.concat(", ");
		val = taggedEntityDTo.getPrimaryKeyValue4();
		if (!StringUtilities.isBlankOrNull(val)) {
			keys = keys.concat(val);
		}
		keys = keys.concat(", ");
		val = taggedEntityDTo.getPrimaryKeyValue5();
		if (!StringUtilities.isBlankOrNull(val)) {
			keys = keys.concat(val);
		}
		return keys;
	}

	/**
	 * Each rule factory pairs a name and a description with its validation class;
	 * getValidationRules lists them in the order exists, owner, maintenance object.
	 */
	public static ValidationRule validateEntityExists() {
		return new CustomRule("TaggedEntity : Entity does not exist",
				"The given entity with the given Maintenance object and primary key values doesn't exist.",
				ValidateEntityExists.class);
	}

	public static ValidationRule validateOwner() {
		return new CustomRule("TaggedEntity : Only owned entities allowed",
				"Only owned entities can be added when tag owner is different.", ValidateOwner.class);
	}

	public static ValidationRule validateMaintenanceObject() {
		return new CustomRule("TaggedEntity : Tagged entity maintenance object mismatch",
				"Maintenance object of the entity doesn't match with that of the tag.", ValidateMaintenanceObject.class);
	}

	@Override
	public ValidationRule[] getValidationRules() {

		return new ValidationRule[] {validateEntityExists(), validateOwner(), validateMaintenanceObject()};
	}

	public static class ValidateEntityExists extends AbstractCustomValidation<TaggedEntity> {

		@Override
		public Property[] getValidatedProperties() {

			return getMoPkPropertyList();
		}

		@Override
		public void validateAdd(TaggedEntity newEntity) {
			
			// Looks the referenced record up through the maintenance object's primary table using
			// the key values. A null entity means no such record, and the error is attached to the
			// maintenance object and all five key properties.
			List<String> pkVals = newEntity.getPkValsList();
			MaintenanceObject mo = newEntity.fetchIdMaintenanceObject();
			final Table primTable = mo.fetchPrimaryTable().getId().getTableId().getEntity();
			if (null == primTable.getEntityId(pkVals).getEntity()) {
				addValidationError(MessageRepository.entityDoesNotExist(mo, pkVals), getMoPkPropertyList());
			}
			
		}
		/**
		 * Builds a new array on each call, so the validated-property list and the error targets
		 * never share one array.
		 */
		private Property[] getMoPkPropertyList() {
			return new Property[] {
					TaggedEntity.properties.maintenanceObjectId, TaggedEntity.properties.primaryKeyValue1,
					TaggedEntity.properties.primaryKeyValue2, TaggedEntity.properties.primaryKeyValue3,
					TaggedEntity.properties.primaryKeyValue4, TaggedEntity.properties.primaryKeyValue5
					};
		}
	}

	/**
	 * Owner check that runs a direct SQL query on the maintenance object's primary table. getSQL
	 * fills pkFieldNames, so it must run before getEntityOwner binds values.
	 */
	public static class ValidateOwner extends AbstractCustomValidation<TaggedEntity> {

		List<String> pkVals = new ArrayList<String>();
		List<String> pkFieldNames = new ArrayList<String>();

		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { TaggedEntity.properties.customizationOwner };
		}

		@Override
		public void validateAdd(TaggedEntity newEntity) {

			CustomizationOwnerLookup currentEnvOwner = ContextHolder.getContext().getSystemOwner();
			CustomizationOwnerLookup tagOwner = newEntity.fetchIdTag().getCustomizationOwner();
			Table primTable = newEntity.fetchIdMaintenanceObject().fetchPrimaryTable().getId().getTableId().getEntity();
			// Tables without an OWNER_FLG column are skipped, so the rule passes for them.
			if (!ownerFlagColumnExists(primTable)) {
				return;
			}
			String sql = getSQL(primTable);
			pkVals = newEntity.getPkValsList();

			CustomizationOwnerLookup entityOwner = getEntityOwner(sql);
			// Reports an error only when the current system owner owns neither the tag nor the
			// referenced record; matching either one is enough.
			if (!currentEnvOwner.equals(tagOwner) && !currentEnvOwner.equals(entityOwner)) {
				addValidationError(
						MessageRepository.onlyOwnedEntitiesAllowed(newEntity.fetchIdTag().getId().getTrimmedValue()),
						TaggedEntity.properties.customizationOwner);
			}

		}

		/**
		 * Binds the i-th key value to parameter pkVal(i+1) under the i-th key field name, so
		 * pkVals must hold at least as many values as the table has key fields. The statement is
		 * closed in finally even if binding or reading fails.
		 */
		private CustomizationOwnerLookup getEntityOwner(String sql) {

			PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(sql,
					getClass().getName());
			try {
				for (int index = 0; index < pkFieldNames.size(); index++) {
					statement.bindString("pkVal" + (index + 1), pkVals.get(index), pkFieldNames.get(index));

				}
				// Reads OWNER_FLG from the first result row as a CustomizationOwnerLookup.
				return ((SQLResultRow) statement.firstRow()).getLookup("OWNER_FLG", CustomizationOwnerLookup.class);

			} finally {
				if (statement != null) {
					statement.close();
				}
			}
		}

		/**
		 * Builds one equality test per field of the primary key constraint, numbered from 1 in
		 * iteration order. Example: key fields A and B on table T give "SELECT OWNER_FLG FROM T
		 * where A = :pkVal1 and B = :pkVal2".
		 */
		private String getSQL(Table primaryTable) {
			Iterator<ConstraintField> iterator = primaryTable.fetchPrimeKeyConstraint().getFields().iterator();
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT OWNER_FLG FROM " + primaryTable.getId().getTrimmedValue() + " where ");
			int index = 0;
			while (iterator.hasNext()) {
				if (index >= 1) {
					sql.append(" and ");
				}
				String pkFldName = iterator.next().fetchField().getId().getTrimmedValue();
				sql.append(pkFldName + " = :pkVal" + (++index));
				pkFieldNames.add(pkFldName);
			}
			return sql.toString();
		}

		/**
		 * Matches each field's trimmed id exactly and case-sensitively against OWNER_FLG, stopping
		 * at the first match.
		 */
		private boolean ownerFlagColumnExists(Table primaryTable) {
			Iterator<TableField> iterator = primaryTable.getFields().iterator();
			while (iterator.hasNext()) {

				if (iterator.next().fetchIdField().getId().getTrimmedValue().equals("OWNER_FLG"))
					return true;
			}
			return false;

		}
	}

	public static class ValidateMaintenanceObject extends AbstractCustomValidation<TaggedEntity> {

		@Override
		public Property[] getValidatedProperties() {

			return new Property[] { TaggedEntity.properties.maintenanceObjectId };
		}

		@Override
		public void validateAdd(TaggedEntity newEntity) {
			EntityTag tag = newEntity.fetchIdTag();
			MaintenanceObject tagMO = tag.fetchMaintenanceObject();
			MaintenanceObject taggedEntityMO = newEntity.fetchIdMaintenanceObject();

			// A tag with no maintenance object accepts entities of any maintenance object;
			// otherwise the two must be equal.
			if ((null != tagMO) && (!tagMO.equals(taggedEntityMO))) {
				addValidationError(MessageRepository.taggedEntityMoMismatch(taggedEntityMO, tagMO, tag),
						TaggedEntity.properties.maintenanceObjectId);
			}

		}
	}
}
