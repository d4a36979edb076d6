/*
 * Declares the entity for one field of a constraint, whose id parts are fetched as the parent
 * constraint and a sequence number, together with typesafe property metadata for it.
 * EntityProperties binds each property to its column in CI_MD_CONST_FLD so that rules and
 * conditions can refer to it. The shared properties holder has no referencing property.
 * lookOnField and lookOnParentConstraint instead build holders that reach through a reference
 * property to the related entity's properties. ReferenceProperty pairs the current value with an
 * old value that is created on first use, so wasChanged can compare the two.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * This entity type defines one of the fields that make up a constraint.
 */
@SuppressWarnings("serial")
public interface ConstraintField extends CompositeKeyedBusinessEntity<ConstraintField>,
		OwnedChildEntity<ConstraintField>, Versioned {

	/**
	 * Root holder built with no referencing property; validation code reads it, for example
	 * ConstraintField.properties.fieldId.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public ConstraintField_Id getId();

	public Constraint fetchIdConstraint();

	public BigInteger fetchIdSequence();

	public Field_Id getFieldId();

	public Field fetchField();

	public abstract ConstraintField_DTO getDTO();

	public TableField getTableField();

	/**
	 * The change handler treats a null result as a missing counterpart and reports it as an error
	 * for foreign key constraints.
	 */
	public ConstraintField getReferencedConstraintField();

	/**
	 * This class contains typesafe properties for all the properties of the
	 * ConstraintField class. Each property contains the property name and
	 * methods to query it.
	 */
	public static class EntityProperties extends PropertyHolder<ConstraintField> {
		public EntityProperties(Property<ConstraintField> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Private, and used by the static properties field, which passes null for the referencing
		 * property.
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "constraintField";
		}

		/**
		 * This returns an clone of the array of all properties. Do not modify
		 * this array.
		 */
		public final Property[] getAllProperties() {
			// The clone stops callers from replacing entries in the shared array, but the property
			// objects inside it are still shared.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Reference to a field, flagged as not part of the primary key and as optional, so a row
		 * may lack a field id.
		 */
		public final Field.EntityProperties.ReferenceProperty fieldId = new Field.EntityProperties.ReferenceProperty(
				this, "fieldId", "CI_MD_CONST_FLD               ",
				"CI_C0050665 ", "F1  ", false, true);

		public final IdProperty<ConstraintField> id = new IdProperty<ConstraintField>(
				this, "CI_MD_CONST_FLD               ", "CI_CXC617P0 ", "F1  ");

		/**
		 * The true flag and the length 3 with scale 0 are the same metadata arguments that the key
		 * column constraintId carries in Constraint.
		 */
		public final IntegerProperty sequence = new IntegerProperty(
				new SinglePropertyStaticMetadata(this, "sequence",
						"CI_MD_CONST_FLD               ", "SEQ_NUM                       ", true, 3, 0));

		/**
		 * Reference to the parent constraint, flagged as part of the primary key and not optional,
		 * unlike fieldId.
		 */
		public final Constraint.EntityProperties.ReferenceProperty constraintId = new Constraint.EntityProperties.ReferenceProperty(
				this, "constraintId", "CI_MD_CONST_FLD               ",
				"CI_C0050236 ", "F1  ", true, false);

		public final VersionProperty version = new VersionProperty(this, "CI_MD_CONST_FLD               ");


		public final Field.EntityProperties lookOnField() {
			return new Field.EntityProperties(fieldId);
		}

		public final Constraint.EntityProperties lookOnParentConstraint() {
			return new Constraint.EntityProperties(constraintId);
		}

		/**
		 * This must come after the property field initializers, because instance initializers run
		 * in textual order; placed earlier, the array would hold nulls.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { fieldId,
				sequence, constraintId, id, version};

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder,
					String propertyName, String tableName, String dbColumnName,
					String owner, boolean isPKForeignKeyProperty,
					boolean isOptionalForeignKeyProperty) {
				super(propertyHolder, propertyName, tableName, dbColumnName,
						owner, isPKForeignKeyProperty,
						isOptionalForeignKeyProperty);
			}

			public ReferencePropertyValue getOldValue() {
				// The old value is built once from this property's own holder, name, table,
				// column, owner and flags, then reused.
				if (this.oldValue == null) {
					this.oldValue = new ReferencePropertyValue(
							getPropertyHolder(), getPropertyName(),
							getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return this.oldValue;
			}

			public Condition wasChanged() {
				// Yields a condition that holds when the current reference differs from the old
				// value.
				return isEqualTo(getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				// This object is the new-value side, and getOldValue supplies the old-value side.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}

		}

		public static class ReferencePropertyValue extends
				ManyToOnePropertyValue<ConstraintField> {

			public ReferencePropertyValue(PropertyHolder propertyHolder,
					String propertyName, String tableName, String dbColumnName,
					String owner, boolean isPKForeignKeyProperty,
					boolean isOptionalForeignKeyProperty) {
				super(propertyHolder, propertyName, tableName, dbColumnName,
						owner, isPKForeignKeyProperty,
						isOptionalForeignKeyProperty);
			}

			public Condition isEqualTo(ReferencePropertyValue property) {
				return privateEqualTo(property);
			}

			public Condition isEqualTo(ConstraintField_Id value) {
				return privateEqualTo(value);
			}

			@Override
			public String getReferencedTableName() {
				// Plain table name, without the trailing padding used in the column metadata
				// strings.
				return "CI_MD_CONST_FLD";
			}

		}

	}

}
