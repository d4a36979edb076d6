package com.norritec.base.domain.database.table;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LocalizableValue;
import com.norritec.base.api.lookup.ConstraintTypeLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Defines a constraint between one or more fields on the parent table. 
 * 
 */
@SuppressWarnings("serial")
public interface Constraint extends CompositeKeyedBusinessEntity<Constraint>,
		OwnedChildEntity<Constraint>, SystemData, Versioned, LocalizableValue {

	/**
	 * Root holder with no referencing property; the lookOn methods build further holders bound to
	 * a reference property so conditions can navigate across it.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public Constraint_Id getId();

	public String fetchIdConstraintId();

	public CustomizationOwnerLookup fetchIdCustomizationOwner();

	/**
	 * Get the constraint type.
	 *  (alias CONST_TYPE_FLG)
	 */
	public ConstraintTypeLookup getConstraintType();

	/**
	 * Is Referential Integrity Constraint Enabled? Indicates whether to create the SQL for referential integrity or not. 
	 */
	public Bool getIsReferentialIntegrityEnabled();

	/**
	 * Additional Conditional SQL Text used for referential integrity for conditional constraint.
	 */
	public String getAdditionalConditionalSQLText();

	/**
	 * The referenced constraint Id.
	 */
	public Constraint_Id getReferencedConstraintId();

	public Constraint fetchReferencedConstraint();

	/**
	 * Table Id
	 */
	public Table_Id getTableId();

	public Table fetchTable();

	/**
	 * Fields that are part of the Constraint
	 */
	public ConstraintFields getFields();

	public abstract Constraint_DTO getDTO();

	/**
	 * Returns the CustomizationOwner type for this constraint.
	 */
	public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * Does this constraint contain the given field
	 * 
	 * @param field
	 *            the field to look for.
	 * @return true if this constraint contains the passed in field.
	 * 
	 */
	public boolean containsField(Field field);

	/**
	 * Is this constraint required for the table.
	 * 
	 * @return <code>true</code> if this is required
	 */
	public boolean isRequired();

	public Table fetchReferencedTable();

	/**
	 * Return the string representation of this record.
	 * 
	 * @return the string representation.
	 */
	public String toLocalizedString();

	/**
	 * Does this constraint connect the two maintenance objects specified.
	 * 
	 * @param fromTableName - the maintenance object on one side.
	 * @param toTableName - the maintenance object on the other side.
	 */
	public boolean connectsBetween(MaintenanceObject fromTableName,
			MaintenanceObject toTableName);

	/**
	 * Does this constraint reference from the <code>fromTableName</code> to the
	 * <code>toTableName</code> maintenance object
	 * 
	 * @param fromTableName - the maintenance object the reference starts from.
	 * @param toTableName - the maintenance object the reference points to.
	 */
	public boolean referencesFromTo(MaintenanceObject fromTableName,
			MaintenanceObject toTableName);


	/**
	 * This class contains typesafe properties for all the properties of the Constraint class. Each property
	 * contains the property name and methods to query it.
	 */
	public static class EntityProperties extends PropertyHolder<Constraint> {
		public EntityProperties(Property<Constraint> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Passes null as the referencing property, so this is the starting point for paths from
		 * Constraint itself; it is used only for the static properties field.
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "constraint";
		}

		/**
		 * This returns an clone of the array of all properties. Do not modify this array.
		 */
		public final Property[] getAllProperties() {
			// The clone keeps callers from replacing or reordering entries in the shared array,
			// but the Property objects inside it are still the shared instances.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Table and column names are blank-padded to 30 characters. The trailing flag is true only
		 * for constraintId and customizationOwner, the two values exposed through the fetchId
		 * methods.
		 */
		public final LookupProperty<ConstraintTypeLookup> constraintType = new LookupProperty<ConstraintTypeLookup>(
				new SinglePropertyStaticMetadata(this,
						"constraintType",
						"CI_MD_CONST                   ",
						"CONST_TYPE_FLG                ",
						false, 4, 0));

		public final BooleanProperty isReferentialIntegrityEnabled = new BooleanProperty(
				new SinglePropertyStaticMetadata(this,
						"isReferentialIntegrityEnabled",
						"CI_MD_CONST                   ",
						"ENABLE_RI_SW                  ",
						false, 1, 0));

		public final StringProperty additionalConditionalSQLText = new StringProperty(
				new SinglePropertyStaticMetadata(this,
						"additionalConditionalSQLText",
						"CI_MD_CONST                   ",
						"ADD_COND_SQL_TXT              ",
						false, 2000, 0));

		/**
		 * Declared as a non-key, optional foreign key, so a constraint can exist without a
		 * referenced constraint.
		 */
		public final ReferenceProperty referencedConstraintId = new ReferenceProperty(this,
				"referencedConstraintId",
				"CI_MD_CONST                   ",
				"CI_C0050663 ",
				"F1  ",
				false, true);

		/**
		 * Also a non-key, optional reference, unlike ConstraintField.constraintId, which is part
		 * of the child's key.
		 */
		public final Table.EntityProperties.ReferenceProperty tableId = new Table.EntityProperties.ReferenceProperty(this,
				"tableId",
				"CI_MD_CONST                   ",
				"CI_C0050664 ",
				"F1  ",
				false, true);

		/**
		 * The child rows live in CI_MD_CONST_FLD and are described by ConstraintField.properties.
		 */
		public final Fields fields = new Fields(this, "fields",
				"CI_MD_CONST_FLD               ");

		public final IdProperty<Constraint> id = new IdProperty<Constraint>(this,
				"CI_MD_CONST                   ",
				"CI_CXC616P0 ",
				"F1  ");

		public final StringProperty constraintId = new StringProperty(
				new SinglePropertyStaticMetadata(this,
						"constraintId",
						"CI_MD_CONST                   ",
						"CONST_ID                      ",
						true, 12, 0));

		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
				new SinglePropertyStaticMetadata(this,
						"customizationOwner",
						"CI_MD_CONST                   ",
						"OWNER_FLG                     ",
						true, 4, 0));

		public final VersionProperty version = new VersionProperty(this,
				"CI_MD_CONST                   ");



		/**
		 * A new holder is returned on each call, bound to referencedConstraintId, so its
		 * properties refer to the referenced constraint rather than this one.
		 */
		public final EntityProperties lookOnReferencedConstraint() {
			return new EntityProperties(referencedConstraintId);
		}

		public final Table.EntityProperties lookOnTable() {
			return new Table.EntityProperties(tableId);
		}

		/**
		 * This must stay below every property field. Instance initializers run in text order, so
		 * declaring it earlier would fill the array with nulls. Every new property needs to be
		 * added here as well.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {
			constraintType,
			isReferentialIntegrityEnabled,
			additionalConditionalSQLText,
			fields,
			referencedConstraintId,
			tableId,
			constraintId,
			customizationOwner,
			id,
			version
		};

		public static class Fields extends ChildCollectionProperty {
			Fields(PropertyHolder childType_property, String propertyName,
					String tableName) {
				super(childType_property, propertyName, tableName);
			}

			public ConstraintField.EntityProperties childProperties() {
				return ConstraintField.properties;
			}
			
			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * This is the new-version side of a reference. getOldValue supplies the matching
		 * pre-change side so that wasChanged can compare the two.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder,
					String propertyName,
					String tableName,
					String dbColumnName,
					String owner,
					boolean isPKForeignKeyProperty,
					boolean isOptionalForeignKeyProperty) {
				super(propertyHolder,
						propertyName,
						tableName,
						dbColumnName,
						owner,
						isPKForeignKeyProperty,
						isOptionalForeignKeyProperty);
			}

			public ReferencePropertyValue getOldValue() {
				// Built on the first call and then reused, so every later call returns the same
				// old-value object with identical metadata.
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(getPropertyHolder(),
							getPropertyName(),
							getTableName(),
							getDbName(),
							getOwner(),
							isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return this.oldValue;
			}


			/**
			 * The condition holds when the current reference differs from the value before the
			 * change.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * The old-value counterpart is a plain ReferencePropertyValue, so only this subclass
			 * reports itself as the new version.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}

		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<Constraint> {

			public ReferencePropertyValue(PropertyHolder propertyHolder,
					String propertyName,
					String tableName,
					String dbColumnName,
					String owner,
					boolean isPKForeignKeyProperty,
					boolean isOptionalForeignKeyProperty) {
				super(propertyHolder,
						propertyName,
						tableName,
						dbColumnName,
						owner,
						isPKForeignKeyProperty,
						isOptionalForeignKeyProperty);
			}

			public Condition isEqualTo(ReferencePropertyValue property) {
				return privateEqualTo(property);
			}

			public Condition isEqualTo(Constraint_Id value) {
				return privateEqualTo(value);
			}

			/**
			 * Unlike the padded names passed to the metadata, this name carries no trailing
			 * blanks.
			 */
			public String getReferencedTableName() {
				return "CI_MD_CONST";
			}

		}

	}
	
}
