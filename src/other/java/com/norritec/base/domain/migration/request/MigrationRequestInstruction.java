/*
 * Declares the request instruction entity contract: a composite-keyed, owned child entity with
 * language-dependent data and a version. Its nested EntityProperties holds static metadata for
 * each persisted property, namely the property name, table name and column name plus flags and
 * sizes. All eleven properties are gathered in ALL_PROPERTIES. The holder also has navigation
 * methods that reach the referenced plan, algorithm and parent request through their reference
 * properties. It also defines nested reference-property types for other entities that refer to an
 * instruction, and the accessor methods that implementations must provide.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PkSelectTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.migration.plan.MigrationPlan;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

/**
 * @see com.norritec.base.domain.migration.request.MigrationRequestInstruction_Gen
 */
public interface MigrationRequestInstruction extends CompositeKeyedBusinessEntity<MigrationRequestInstruction>, OwnedChildEntity<MigrationRequestInstruction>,  LocaleDependentBusinessEntity<MigrationRequestInstruction>, SystemData, Versioned {

	/**
	 * Shared root holder, built with the private no-argument constructor, which passes a null
	 * referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public static class EntityProperties extends PropertyHolder<MigrationRequestInstruction> {

		/**
		 * Builds a holder reached through another entity's reference property; the lookOn methods
		 * below use the same pattern on other entities' holders.
		 */
		public EntityProperties(Property<MigrationRequestInstruction> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "migrationRequestInstruction";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a shallow copy, so a caller that reorders or replaces elements does not
			// change the shared array.
			return (Property[]) ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names are space-padded literals, and the padded table literal is
		 * repeated for each property of the main table, so renaming the table means changing every
		 * occurrence.
		 */
		public final LookupProperty<PkSelectTypeLookup> selectionType = new LookupProperty<>(new SinglePropertyStaticMetadata(this,
				"selectionType", "F1_MIGR_REQ_INSTR             ", "PK_SELECT_TYPE_FLG            ", false, 4, 0));
		public final StringProperty sqlStatementText = new StringProperty(new SinglePropertyStaticMetadata(this,
				"sqlStatementText", "F1_MIGR_REQ_INSTR             ", "SQL_STMT_TEXT                 ", false, 4000, 0));
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<>(new SinglePropertyStaticMetadata(this,
				"customizationOwner", "F1_MIGR_REQ_INSTR             ", "OWNER_FLG                     ", false, 4, 0));
		public final MigrationPlan.EntityProperties.ReferenceProperty migrationPlanId = new MigrationPlan.EntityProperties.ReferenceProperty(this,
				"migrationPlanId", "F1_MIGR_REQ_INSTR             ", "F1C172R03   ", "F1  ", false, false);
		/**
		 * The trailing booleans differ from those of migrationPlanId, so this is the only
		 * reference here declared as optional.
		 */
		public final Algorithm.EntityProperties.ReferenceProperty algorithmId = new Algorithm.EntityProperties.ReferenceProperty(this,
				"algorithmId", "F1_MIGR_REQ_INSTR             ", "F1C172R02   ", "F1  ", false, true);
		/**
		 * Unlike the other properties, this one lives in the language table and passes an extra
		 * trailing true argument.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
				"languageDescription", "F1_MIGR_REQ_INSTR_L           ", "DESCR                         ", false, 60, 0,
				true));
		/**
		 * Child collection stored in its own table; the child metadata comes from the Entities
		 * class below.
		 */
		public final Entities entities = new Entities(this, "entities", "F1_MIGR_REQ_INSTR_ENTITY      ");
		public final IdProperty<MigrationRequestInstruction> id = new IdProperty<>(this,
				"F1_MIGR_REQ_INSTR             ", "F1C172P0    ", "F1  ");
		public final IntegerProperty requestInstrSeq = new IntegerProperty(new SinglePropertyStaticMetadata(this,
				"requestInstrSeq", "F1_MIGR_REQ_INSTR             ", "REQ_INSTR_SEQ                 ", true, 5, 0));
		public final MigrationRequest.EntityProperties.ReferenceProperty migrationRequestId = new MigrationRequest.EntityProperties.ReferenceProperty(this,
				"migrationRequestId", "F1_MIGR_REQ_INSTR             ", "F1C172R01   ", "F1  ", true, false);
		public final VersionProperty version = new VersionProperty(this, "F1_MIGR_REQ_INSTR             ");

		/**
		 * Each call allocates a new holder bound to migrationPlanId, so paths through the plan's
		 * properties start from this reference.
		 */
		public final MigrationPlan.EntityProperties lookOnMigrationPlan() {
			return new MigrationPlan.EntityProperties(migrationPlanId);
		}

		public final Algorithm.EntityProperties lookOnAlgorithm() {
			return new Algorithm.EntityProperties(algorithmId);
		}

		public final MigrationRequest.EntityProperties lookOnParentMigrationRequest() {
			return new MigrationRequest.EntityProperties(migrationRequestId);
		}

		/**
		 * Instance initializers run in textual order, so this array must stay after every field it
		 * lists or those elements would be null.
		 */
		private final Property[] ALL_PROPERTIES = {selectionType, sqlStatementText, customizationOwner, migrationPlanId,
				languageDescription, entities, algorithmId, requestInstrSeq, migrationRequestId, id, version};

		public static class Entities extends ChildCollectionProperty {
			Entities(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			/**
			 * Returns the child entity's shared properties singleton rather than a holder bound to
			 * this collection.
			 */
			public MigrationRequestInstructionEntity.EntityProperties childProperties() {
				return MigrationRequestInstructionEntity.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * The old-value companion is built on the first call from this property's own
			 * metadata, then cached and reused.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Builds a condition that is true when the current reference differs from the cached
			 * old value.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This property always stands for the new version; the plain ReferencePropertyValue
			 * made for the old value does not override these two methods.
			 */
			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<MigrationRequestInstruction> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Both overloads delegate to privateEqualTo, so comparisons accept only another
			 * reference of this type or an instruction id.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(MigrationRequestInstruction_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				// Returns the table name without the space padding used in the metadata literals.
				return "F1_MIGR_REQ_INSTR";
			}
		}
	}

	/**
	 * Interface methods are implicitly abstract, so the explicit modifier here makes no
	 * difference.
	 */
	public abstract MigrationRequestInstruction_Id getId();

	public abstract MigrationRequest fetchIdMigrationRequest();

	public abstract BigInteger fetchIdRequestInstrSeq();

	public abstract PkSelectTypeLookup getSelectionType();

	public abstract String getSqlStatementText();

	@Override
	public abstract CustomizationOwnerLookup getCustomizationOwner();

	public abstract MigrationPlan getMigrationPlan();

	/**
	 * These declarations drop the abstract modifier but are just as abstract as those above.
	 */
	public Algorithm_Id getAlgorithmId();

	public Algorithm fetchAlgorithm();

    public MigrationRequestInstructionEntities getEntities();

    public MigrationRequestInstruction_DTO getDTO();

    public MigrationRequestInstruction_Language fetchLanguageEntity();

    public String fetchLanguageDescription();

    /**
     * get the entity ids for this instruction
     */
    public List<EntityId> getEntityIds();

    /**
     * return the entity ids for this instruction via a sql statement
     */
    public List<EntityId> getEntityIdsViaSQL();

}
