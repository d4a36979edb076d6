package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.DetailTypeLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The definition of a program variable.
 */
public interface ProgramVariableDefinition extends
	SimpleKeyedBusinessEntity<ProgramVariableDefinition>,
	SessionManagedEntity, Versioned {

	/**
	 * Root property holder shared by all callers. It is built with no referencing property, unlike
	 * the holders reached through a reference.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public ProgramVariableDefinition_Id getId();

	/**
	 * <p>
	 * Detail Type Flag
	 * 
	 * @see com.norritec.base.api.lookup.DetailTypeLookup
	 */
	public DetailTypeLookup getDetailType();

	public ProgramVariableDefinitionDetails getDetails();

	@Override
	public ProgramVariableDefinition_DTO getDTO();

	public static class EntityProperties extends
		PropertyHolder<ProgramVariableDefinition> {

		/**
		 * This constructor is for internal use by the API only. An
		 * EntityProperties (or related) object instance should never be
		 * instantiated directly by the caller.
		 */

		public EntityProperties(Property<ProgramVariableDefinition> referencingProperty) {
			// The referencing property scopes these properties to a path from another entity
			// instead of to this entity's own table.
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "programVariableDefinition";
		}

		/**
		 * Returns an array of this entity's properties including all inherited
		 * properties. The array doesn't include properties that are reachable
		 * in this property holder only through references.
		 */
		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so a caller cannot reorder or null out the shared array that every
			// later call reads.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names are passed padded with trailing spaces. getReferencedTableName
		 * returns the same table name without padding, so keep each form where it is.
		 */
		public final LookupProperty<DetailTypeLookup> detailType =
			new LookupProperty<DetailTypeLookup>(new SinglePropertyStaticMetadata(
				this, "detailType", "CI_MD_VAR                     ", "DETAIL_TYPE_FLG               ", false, 4, 0));

		public final Details details = new Details(this, "details",
			"CI_MD_VAR_DTL                 ");

		public final IdProperty<ProgramVariableDefinition> id =
			new IdProperty<ProgramVariableDefinition>(this, "CI_MD_VAR                     ", "CI_CXC459P0 ",
				"F1  ");

		/**
		 * Declare any new property above ALL_PROPERTIES. Fields initialize in declaration order,
		 * so a property declared below the array would still be null when the array is built.
		 */
		public final VersionProperty version = new VersionProperty(this,
			"CI_MD_VAR                     ");

		// ALL_PROPERTIES must be declared last, after all Property instance
		// initializations.
		private final Property[] ALL_PROPERTIES = new Property[] { detailType,
			details, id, version };

		/**
		 * Property for the details child collection of
		 * ProgramVariableDefinition.
		 */
		public static class Details extends ChildCollectionProperty {
			/**
			 * This constructor is for internal use by the API only. An
			 * EntityProperties (or related) object instance should never be
			 * instantiated directly by the caller.
			 */

			Details(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}
			
			/**
			 * Returns VariableDetail's shared static holder, so every Details instance sees the
			 * same child property set.
			 */
			public VariableDetail.EntityProperties childProperties() {
				return VariableDetail.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Property to reference a row of the "ProgramVariableDefinition"
		 * business entity, which may be updated to refer to a different
		 * "ProgramVariableDefinition" business entity instance later.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Built on the first getOldValue call and reused afterwards, so every wasChanged call
			 * compares against the same instance.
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
					// The old value copies this property's holder, name, table, column, owner, key
					// flag and optional flag, so it addresses the same column. It differs only in
					// not overriding isOldVersion and isNewVersion.
					oldValue = new ReferencePropertyValue(getPropertyHolder(),
						getPropertyName(), getTableName(), getDbName(), getOwner(),
						isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				// True when the current reference differs from the reference held before the
				// change.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This property always stands for the new side of a change. getOldValue supplies the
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
		 * Property to hold a reference to the "ProgramVariableDefinition"
		 * business entity.
		 */
		public static class ReferencePropertyValue extends
			ManyToOnePropertyValue<ProgramVariableDefinition> {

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

			public Condition isEqualTo(ProgramVariableDefinition_Id otherId) {
				return privateEqualTo(otherId);
			}

			@Override
			public String getReferencedTableName() {
				// Bare table name, unlike the space-padded names passed to the constructors.
				return "CI_MD_VAR";
			}
		}

	}
}
