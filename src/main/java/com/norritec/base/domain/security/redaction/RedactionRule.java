/*
 * Declares the persistent redaction rule entity: a keyed, versioned, language-aware record in
 * F1_REDACTION_RULE. It has a source type, filter and XPath expressions and a redaction function,
 * and links to a business object, a table, a reference field and a field. The nested
 * EntityProperties holds one typed descriptor per column, mapping a property name to its table and
 * column for use in change-handling conditions. The static instance describes the entity itself,
 * while instances built from a referencing property describe it as reached through another
 * entity's link. ReferenceProperty and ReferencePropertyValue let other entities point at a rule
 * and test whether that link changed.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.FieldSourceTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface RedactionRule
	extends
	SimpleKeyedBusinessEntity<RedactionRule>,
	SessionManagedEntity,
	LocaleDependentBusinessEntity<RedactionRule>,
	Versioned {

	/**
	 * Root descriptor, built with no referencing property; use it to name this entity's own
	 * columns in conditions.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public RedactionRule_Id getId();

	public FieldSourceTypeLookup getFieldSourceType();

	public String getFilterExpression();

	public String getXpathExpression();

	public String getRedactionFunction();

	public BusinessObject_Id getBusinessObjectId();

	public BusinessObject fetchBusinessObject();

	public Table_Id getTableId();

	public Table fetchTable();

	public Field_Id getReferenceFieldId();

	public Field fetchReferenceField();

	public Field_Id getFieldId();

	public Field fetchField();

	@Override
	public RedactionRule_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<RedactionRule> {

		@Override
		public String getEntityName() {
			return "redactionRule";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy of the array, so a caller cannot replace or reorder entries in the
			// shared list.
			return ALL_PROPERTIES.clone();
		}

		public final LookupProperty<FieldSourceTypeLookup> fieldSourceType = new LookupProperty<>(
				new SinglePropertyStaticMetadata(
					this,
					"fieldSourceType",
					"F1_REDACTION_RULE             ",
					"REDACT_SRC_TYPE_FLG           ",
					false,
					4,
					0));

		public final StringProperty filterExpression = new StringProperty(
				new SinglePropertyStaticMetadata(
					this,
					"filterExpression",
					"F1_REDACTION_RULE             ",
					"REDACT_FILTER_EXP             ",
					false,
					2000,
					0));

		public final StringProperty xpathExpression = new StringProperty(
				new SinglePropertyStaticMetadata(
					this,
					"xpathExpression",
					"F1_REDACTION_RULE             ",
					"REDACT_XPATH_EXP              ",
					false,
					2000,
					0));

		public final StringProperty redactionFunction = new StringProperty(
				new SinglePropertyStaticMetadata(
					this,
					"redactionFunction",
					"F1_REDACTION_RULE             ",
					"REDACT_FUNC_XFLG              ",
					false,
					30,
					0));

		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
				this,
				"businessObjectId",
				"F1_REDACTION_RULE             ",
				"F1C910R01   ",
				"F1  ",
				false,
				true);

		public final Table.EntityProperties.ReferenceProperty tableId = new Table.EntityProperties.ReferenceProperty(this,
				"tableId",
				"F1_REDACTION_RULE             ",
				"F1C910R03   ",
				"F1  ",
				false,
				true);

		public final Field.EntityProperties.ReferenceProperty referenceFieldId = new Field.EntityProperties.ReferenceProperty(
				this,
				"referenceFieldId",
				"F1_REDACTION_RULE             ",
				"F1C910R02   ",
				"F1  ",
				false,
				true);

		public final Field.EntityProperties.ReferenceProperty fieldId = new Field.EntityProperties.ReferenceProperty(this,
				"fieldId",
				"F1_REDACTION_RULE             ",
				"F1C910R04   ",
				"F1  ",
				false,
				true);

		/**
		 * Maps to the language table F1_REDACTION_RULE_L rather than the main table. It is the
		 * only descriptor that passes the extra trailing true argument.
		 */
		public final StringProperty languageDescription = new StringProperty(
				new SinglePropertyStaticMetadata(
					this,
					"languageDescription",
					"F1_REDACTION_RULE_L           ",
					"DESCR100                      ",
					false,
					100,
					0,
					true));

		public final IdProperty<RedactionRule> id = new IdProperty<>(
				this,
				"F1_REDACTION_RULE             ",
				"F1C910P0    ",
				"F1  ");

		public final VersionProperty version = new VersionProperty(this,
				"F1_REDACTION_RULE             ");

		/**
		 * Each lookOn method returns a descriptor of the linked entity built on this holder's
		 * reference property, so a condition can reach columns of the business object, table or
		 * field through the link. A new holder is built on every call.
		 */
		public final BusinessObject.EntityProperties lookOnBusinessObject() {
			return new BusinessObject.EntityProperties(businessObjectId);
		}

		public final Table.EntityProperties lookOnTable() {
			return new Table.EntityProperties(tableId);
		}

		public final Field.EntityProperties lookOnReferenceField() {
			return new Field.EntityProperties(referenceFieldId);
		}

		public final Field.EntityProperties lookOnField() {
			return new Field.EntityProperties(fieldId);
		}

		/**
		 * Passes a null referencing property; the static properties field builds the root holder
		 * through this constructor.
		 */
		private EntityProperties() {
			super(null);
		};

		public EntityProperties(Property<RedactionRule> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Declared after the property fields because instance initializers run in textual order,
		 * and an earlier array would capture nulls. A new property must be added both above and
		 * here.
		 */
		private final Property<?>[] ALL_PROPERTIES = new Property<?>[] {
			fieldSourceType,
			filterExpression,
			xpathExpression,
			redactionFunction,
			languageDescription,
			businessObjectId,
			tableId,
			referenceFieldId,
			fieldId,
			id,
			version};

		/**
		 * Used by other entities that reference a redaction rule. It stands for the current value
		 * of the link and lazily builds a matching old-value counterpart.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(
				PropertyHolder propertyHolder,
				String propertyName,
				String tableName,
				String dbName,
				String owner,
				boolean isPK,
				boolean isOptionalFK) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isPK, isOptionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// Builds the old-value descriptor once from the same metadata and reuses it on
				// later calls.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(
						getPropertyHolder(),
						getPropertyName(),
						getTableName(),
						getDbName(),
						getOwner(),
						isPKForeignKeyProperty(),
						isOptionalFKProperty());
				}

				return oldValue;
			}

			public Condition wasChanged() {
				// Yields a condition that holds when the current link differs from its old value.
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This descriptor always reports itself as the new version, never the old one.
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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<RedactionRule> {

			public ReferencePropertyValue(
				PropertyHolder propertyHolder,
				String propertyName,
				String tableName,
				String dbName,
				String owner,
				boolean isPK,
				boolean isOptionalFK) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isPK, isOptionalFK);
			}

			/**
			 * Both overloads delegate to the inherited privateEqualTo, so a comparison is limited
			 * to another rule reference or a rule id.
			 */
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(RedactionRule_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "F1_REDACTION_RULE";
			}

		}
	}

	/**
	 * Fetches the full formatted description of this business entity.
	 */
	public String fetchLanguageDescription();

	/**
	 * Fetches the language specific properties of this business entity.
	 */
	public RedactionRule_Language fetchLanguageEntity();
}
