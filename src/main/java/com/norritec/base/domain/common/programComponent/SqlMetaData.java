package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.SelectTypeLookup;
import com.norritec.base.api.lookup.StatementTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Child of ProgramComponent. Its key is the component, sqlStatementName and statementType, the
 * parts returned by the fetchId methods.
 */
public interface SqlMetaData extends
	CompositeKeyedBusinessEntity<SqlMetaData>, OwnedChildEntity<SqlMetaData>,
	SystemData, Versioned {

	/**
	 * Root holder shared by all callers. It has no referencing property, unlike the holders
	 * created by lookOn methods elsewhere.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public SqlMetaData_Id getId();

	public ProgramComponent fetchIdProgramComponent();

	public String fetchIdSqlStatementName();

	public StatementTypeLookup fetchIdStatementType();

	/**
	 * <p>
	 * Select Type
	 * 
	 * @see com.norritec.base.api.lookup.SelectTypeLookup
	 */
	public SelectTypeLookup getSelectType();

	/**
	 * <p>
	 * SQL
	 */
	public String getStructuredQueryLanguage();

	/**
	 * <p>
	 * Comments
	 */
	public String getComments();

	/**
	 * <p>
	 * Generated?
	 */
	public Bool getIsGenerated();

	/**
	 * <p>
	 * Owner Key
	 * 
	 * @see com.norritec.base.api.lookup.CustomizationOwnerLookup
	 */
	@Override
	public CustomizationOwnerLookup getCustomizationOwner();

	@Override
	public SqlMetaData_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<SqlMetaData> {

		/**
		 * This constructor is for internal use by the API only. An
		 * EntityProperties (or related) object instance should never be
		 * instantiated directly by the caller.
		 */

		public EntityProperties(Property<SqlMetaData> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "sqlMetaData";
		}

		/**
		 * Returns an array of this entity's properties including all inherited
		 * properties. The array doesn't include properties that are reachable
		 * in this property holder only through references.
		 */
		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot change the shared array read by every later call.
			return ALL_PROPERTIES.clone();
		}

		public final LookupProperty<SelectTypeLookup> selectType =
			new LookupProperty<SelectTypeLookup>(new SinglePropertyStaticMetadata(
				this, "selectType", "CI_MD_PRG_SQL                 ", "SELECT_TYPE_FLG               ", false, 2, 0));

		public final StringProperty structuredQueryLanguage =
			new StringProperty(new SinglePropertyStaticMetadata(this,
				"structuredQueryLanguage", "CI_MD_PRG_SQL                 ", "STMT_TEXT                     ", false, 4000, 0));

		public final StringProperty comments = new StringProperty(
			new SinglePropertyStaticMetadata(this, "comments", "CI_MD_PRG_SQL                 ",
				"COMMENTS                      ", false, 254, 0));

		public final BooleanProperty isGenerated = new BooleanProperty(
			new SinglePropertyStaticMetadata(this, "isGenerated", "CI_MD_PRG_SQL                 ",
				"GENERATED_SW                  ", false, 1, 0));

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner =
			new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(
				this, "customizationOwner", "CI_MD_PRG_SQL                 ", "OWNER_FLG                     ", false, 4, 0));

		public final IdProperty<SqlMetaData> id = new IdProperty<SqlMetaData>(this,
			"CI_MD_PRG_SQL                 ", "CI_CXC906P0 ", "F1  ");

		/**
		 * The true flag here and on statementType matches the key parts returned by
		 * fetchIdSqlStatementName and fetchIdStatementType. Every non-key column passes false.
		 */
		public final StringProperty sqlStatementName =
			new StringProperty(new SinglePropertyStaticMetadata(this,
				"sqlStatementName", "CI_MD_PRG_SQL                 ", "SQL_STMT_NAME                 ", true, 7, 0));

		public final LookupProperty<StatementTypeLookup> statementType =
			new LookupProperty<StatementTypeLookup>(new SinglePropertyStaticMetadata(
				this, "statementType", "CI_MD_PRG_SQL                 ", "STMT_TYPE_FLG                 ", true, 2, 0));

		/**
		 * isInPK is true and isOptional is false, so the parent component is part of the key and
		 * must always be set.
		 */
		public final ProgramComponent.EntityProperties.ReferenceProperty programComponentId =
			new ProgramComponent.EntityProperties.ReferenceProperty(this, "programComponentId", "CI_MD_PRG_SQL                 ",
				"CI_C0048532 ", "F1  ", true, false);

		/**
		 * Builds a new holder on each call, scoped through programComponentId, to reach
		 * ProgramComponent properties from this entity.
		 */
		public final ProgramComponent.EntityProperties lookOnParentProgramComponent() {
			return new ProgramComponent.EntityProperties(programComponentId);
		}

		/**
		 * Keep new properties above ALL_PROPERTIES. Instance fields initialize in textual order,
		 * so a property declared later would be null inside the array.
		 */
		public final VersionProperty version = new VersionProperty(this,
			"CI_MD_PRG_SQL                 ");

		// ALL_PROPERTIES must be declared last, after all Property instance
		// initializations.
		private final Property[] ALL_PROPERTIES = new Property[] { selectType,
			structuredQueryLanguage,

			comments, isGenerated, customizationOwner, sqlStatementName, statementType,
			programComponentId, id, version };

		/**
		 * Property to reference a row of the "SqlMetaData" business entity,
		 * which may be updated to refer to a different "SqlMetaData" business
		 * entity instance later.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Created lazily by getOldValue and kept, so repeated wasChanged calls compare against
			 * one instance.
			 */
			private ReferencePropertyValue oldValue;

			/**
			 * This constructor is for internal use by the API only. An
			 * EntityProperties (or related) object instance should never be
			 * instantiated directly by the caller.
			 */
			public ReferenceProperty(PropertyHolder holder, String propertyName,
				String tableName, String dbName, String owner, boolean isInPK,
				boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// Same holder, name, table, column, owner and flags as this property. Only the
					// version overrides below tell the two apart.
					oldValue = new ReferencePropertyValue(getPropertyHolder(),
						getPropertyName(), getTableName(), getDbName(), getOwner(),
						isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// True when the reference now differs from the one held before the change.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Marks this property as the new side of a change. The value from getOldValue is the
			 * old side.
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

		/**
		 * Property to hold a reference to the "SqlMetaData" business entity.
		 */
		public static class ReferencePropertyValue extends
			ManyToOnePropertyValue<SqlMetaData> {

			/**
			 * This constructor is for internal use by the API only. An
			 * EntityProperties (or related) object instance should never be
			 * instantiated directly by the caller.
			 */
			public ReferencePropertyValue(PropertyHolder holder, String propertyName,
				String tableName, String dbName, String owner, boolean isInPK,
				boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(SqlMetaData_Id otherId) {
				return privateEqualTo(otherId);
			}

			@Override
			public String getReferencedTableName() {
				// Bare table name, while the constructors receive space-padded names.
				return "CI_MD_PRG_SQL";
			}
		}

	}
}
