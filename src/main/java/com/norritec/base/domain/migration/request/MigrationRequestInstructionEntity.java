/*
 * Declares the business-entity contract for an entity row that belongs to a migration request
 * instruction, together with the static property metadata used to build conditions on it.
 * EntityProperties maps each field to a column of F1_MIGR_REQ_INSTR_ENTITY and gives it a length.
 * The shared properties instance is the root for validation rules, and its lookOn methods move
 * from this entity to its maintenance object or its parent instruction. The key is composite: the
 * parent instruction plus entitySeq. The five primary key value strings name a row in the
 * maintenance object's primary table, and the change handler's ValidateEntityExists checks that
 * this row exists.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Because the key is composite, getId, fetchIdMigrationRequestInstruction and fetchIdEntitySeq
 * expose the key, and owned-child, system-data and versioned behaviour are mixed in.
 */
public interface MigrationRequestInstructionEntity extends
		CompositeKeyedBusinessEntity<MigrationRequestInstructionEntity>, OwnedChildEntity<MigrationRequestInstructionEntity>, SystemData, Versioned {

	/**
	 * Shared root holder, built through the private constructor with no referencing property, so
	 * its properties address this entity directly; the change handler's rules start their
	 * condition paths here.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/**
	 * For a discussion of the difference between the generic property type and
	 * the property's value type see {@link com.norritec.base.api.Property}
	 */
	public static class EntityProperties extends PropertyHolder<MigrationRequestInstructionEntity> {

		/**
		 * Builds a holder that is reached through another entity's reference property, so
		 * conditions made from its fields are evaluated along that path.
		 */
		public EntityProperties(Property<MigrationRequestInstructionEntity> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "migrationRequestInstructionEntity";
		}

		/**
		 * Returns a copy, so callers can overwrite or reorder the entries without altering the
		 * holder's own array.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * There are five key-value slots of up to 254 characters each, the same limit the DTO
		 * setters apply. ValidateEntityExists joins the non-blank ones, in order 1 to 5, into the
		 * id of a row in the maintenance object's primary table.
		 */
		public final StringProperty primaryKeyValue1 = new StringProperty(
			new SinglePropertyStaticMetadata(
				this,
				"primaryKeyValue1",
				"F1_MIGR_REQ_INSTR_ENTITY      ",
				"PK_VALUE1                     ",
				false, 254, 0));

		public final StringProperty primaryKeyValue2 = new StringProperty(
			new SinglePropertyStaticMetadata(
				this,
				"primaryKeyValue2",
				"F1_MIGR_REQ_INSTR_ENTITY      ",
				"PK_VALUE2                     ",
				false, 254, 0));

		public final StringProperty primaryKeyValue3 = new StringProperty(
			new SinglePropertyStaticMetadata(
				this,
				"primaryKeyValue3",
				"F1_MIGR_REQ_INSTR_ENTITY      ",
				"PK_VALUE3                     ",
				false, 254, 0));

		public final StringProperty primaryKeyValue4 = new StringProperty(
			new SinglePropertyStaticMetadata(
				this,
				"primaryKeyValue4",
				"F1_MIGR_REQ_INSTR_ENTITY      ",
				"PK_VALUE4                     ",
				false, 254, 0));

		public final StringProperty primaryKeyValue5 = new StringProperty(
			new SinglePropertyStaticMetadata(
				this,
				"primaryKeyValue5",
				"F1_MIGR_REQ_INSTR_ENTITY      ",
				"PK_VALUE5                     ",
				false, 254, 0));

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
			new SinglePropertyStaticMetadata(
				this,
				"customizationOwner",
				"F1_MIGR_REQ_INSTR_ENTITY      ",
				"OWNER_FLG                     ",
				false, 4, 0));

		/**
		 * Reference id of length 36; the change handler rejects it unless the grandparent
		 * migration request's requestClass is Entity List.
		 */
		public final StringProperty externalReferenceId = new StringProperty(
			new SinglePropertyStaticMetadata(
				this,
				"externalReferenceId",
				"F1_MIGR_REQ_INSTR_ENTITY      ",
				"EXT_REFERENCE_ID              ",
				false, 36, 0));

		/**
		 * Comment text of up to 2000 characters, matching the DTO setter limit, and allowed under
		 * the same Entity List condition as externalReferenceId.
		 */
		public final StringProperty longComments = new StringProperty(
			new SinglePropertyStaticMetadata(
				this,
				"longComments",
				"F1_MIGR_REQ_INSTR_ENTITY      ",
				"COMMENT_LONG                  ",
				false, 2000, 0));

		/*
		 * The Maintenance Object this instruction is related to.
		 */
		public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(
			this,
			"maintenanceObjectId",
			"F1_MIGR_REQ_INSTR_ENTITY      ",
			"F1C173R02   ", "F1  ",
			false, false);

	/**
	 * Compares the current reference with a companion old value. getOldValue creates that
	 * companion lazily, once per instance, with the same holder, name, table, column, owner and
	 * flags, and wasChanged is true when the two are not equal.
	 */
	static public class ReferenceProperty extends ReferencePropertyValue {
		/**
		 * For a discussion of the difference between the generic property type and the property's value type see {@link com.norritec.base.api.Property}
		 */
		public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptionalFKProperty) {
			super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptionalFKProperty);
		}
		private ReferencePropertyValue oldValue;
		public ReferencePropertyValue getOldValue() {
			if (oldValue == null) {
				oldValue = new ReferencePropertyValue(super.getPropertyHolder(), super.getPropertyName(), super.getTableName(), super.getDbName(), super.getOwner(), super.isPKForeignKeyProperty(), super.isOptionalFKProperty());
			}
			return oldValue;
			}
			
		public Condition wasChanged() {
			return this.isEqualTo(getOldValue()).not();
		}

		/**
		 * Marks this property as the new-version side of the comparison; the companion from
		 * getOldValue is the plain value type and does not override these two methods.
		 */
		public boolean isOldVersion() {
			return false;
		}

		public boolean isNewVersion() {
			return true;
		}

	}

	/**
	 * Value type for references to this entity; both isEqualTo overloads delegate to
	 * privateEqualTo, so it can be compared with another reference value or with a concrete id.
	 */
	static public class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationRequestInstructionEntity> {

		public ReferencePropertyValue(PropertyHolder templatePropertyHolder,
				String templatePropertyName, String tableName, String dbName,
				String owner, boolean isPK, boolean isOptional) {
			super(templatePropertyHolder, templatePropertyName, tableName,
				dbName, owner, isPK, isOptional);
		}

		public Condition isEqualTo(
			MigrationRequestInstructionEntity.EntityProperties.ReferencePropertyValue o) {
			return privateEqualTo(o);
		}

		public Condition isEqualTo(MigrationRequestInstructionEntity_Id id) {
			return privateEqualTo(id);
		}

		/**
		 * Unlike the space-padded table names in the metadata, this name has no trailing spaces.
		 */
		public String getReferencedTableName() {
			return "F1_MIGR_REQ_INSTR_ENTITY";
		}

	}
		/**
		 * Moves from this entity to its maintenance object: the properties of the returned holder
		 * are reached through maintenanceObjectId.
		 */
		public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
			return new MaintenanceObject.EntityProperties(maintenanceObjectId);
		}

		/**
		 * Composite id made of the parent instruction and entitySeq, which is how the change
		 * handler's prepareToAdd builds it.
		 */
		public final IdProperty<MigrationRequestInstructionEntity> id = new IdProperty<MigrationRequestInstructionEntity>(
			this,
			"F1_MIGR_REQ_INSTR_ENTITY      ",
			"F1C173P0    ","F1  ");

		/**
		 * Sequence within the parent instruction. When it is null or zero, prepareToAdd sets it to
		 * the current maximum plus one: for example 4 when rows 1 to 3 exist, and 1 when none
		 * exist.
		 */
		public final IntegerProperty entitySeq = new IntegerProperty(
			new SinglePropertyStaticMetadata(
				this,
				"entitySeq",
				"F1_MIGR_REQ_INSTR_ENTITY      ",
				"ENTITY_SEQ                    ",
				true, 5, 0));

		/**
		 * Parent reference; unlike maintenanceObjectId, it is flagged as part of the primary key.
		 */
		public final MigrationRequestInstruction.EntityProperties.ReferenceProperty migrationRequestInstructionId = new MigrationRequestInstruction.EntityProperties.ReferenceProperty(
			this,
			"migrationRequestInstructionId",
			"F1_MIGR_REQ_INSTR_ENTITY      ",
			"F1C173R03   ", "F1  ",
			true, false);

		/**
		 * First step of the path the change handler uses to reach the migration request's
		 * requestClass.
		 */
		public final MigrationRequestInstruction.EntityProperties lookOnParentMigrationRequestInstruction() {
			return new MigrationRequestInstruction.EntityProperties(migrationRequestInstructionId);
		}

		public final VersionProperty version = new VersionProperty(
			this,
			"F1_MIGR_REQ_INSTR_ENTITY      ");


		/**
		 * Declared after every property field because instance initializers run in textual order;
		 * declared earlier, it would capture null entries.
		 */
		private final Property[] ALL_PROPERTIES = { primaryKeyValue1,
			primaryKeyValue2, primaryKeyValue3, primaryKeyValue4,
			primaryKeyValue5, customizationOwner, externalReferenceId,
			longComments, maintenanceObjectId, entitySeq,
			migrationRequestInstructionId, id, version };
	}

	/**
	 * fetchIdMigrationRequestInstruction and fetchIdEntitySeq below return the two parts of this
	 * composite id.
	 */
	public abstract MigrationRequestInstructionEntity_Id getId();

	public abstract MigrationRequestInstruction fetchIdMigrationRequestInstruction();

	public abstract BigInteger fetchIdEntitySeq();

		/**
		 *  A field identifying the primary key for the entity
		 */
	public abstract String getPrimaryKeyValue1();

	// ----------------------------------------
		/**
		 *  A field identifying the primary key for the entity
		 */
	public abstract String getPrimaryKeyValue2();

	// ----------------------------------------
		/**
		 *  A field identifying the primary key for the entity
		 */
	public abstract String getPrimaryKeyValue3();

	// ----------------------------------------
		/**
		 *  A field identifying the primary key for the entity
		 */
	public abstract String getPrimaryKeyValue4();

	// ----------------------------------------
		/**
		 *  A field identifying the primary key for the entity
		 */
	public abstract String getPrimaryKeyValue5();

	// ----------------------------------------
	public abstract CustomizationOwnerLookup getCustomizationOwner();

	// ----------------------------------------
		/**
		 *  Reference ID identifying a specific instance of this entity.
		 */
	public abstract String getExternalReferenceId();

	// ----------------------------------------
		/**
		 *  Any text of a comment (maximum 2000 characters) you want associated with a specific instance of this entity  in the migration request instruction.
		 */
	public abstract String getLongComments();

	// ----------------------------------------
		/**
		 *  The Maintenance Object this instruction is related to.
		 */
	public abstract MaintenanceObject getMaintenanceObject();

	// ----------------------------------------
	public abstract MigrationRequestInstructionEntity_DTO getDTO();

}
