/*
 * Declares the message category entity and the shared property metadata that change-handling
 * conditions are written against. EntityProperties holds one typed Property for each column, for
 * the version, for the id and for the messages child collection, and each is built with its table
 * and column names. ReferenceProperty and ReferencePropertyValue serve other entities whose
 * property points at a message category: they compare the current reference with its old value or
 * with a MessageCategory_Id. Messages links the child collection to Message.properties.
 */
package com.norritec.base.domain.common.message;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The messageCategory entity (table CI_MSG_CATEGORY).
 */
public interface MessageCategory extends SimpleKeyedBusinessEntity<MessageCategory>, LocaleDependentBusinessEntity<MessageCategory>, SystemData, Versioned {

	/**
	 * The public constructor builds a holder seen through a referencing property. The private one
	 * builds only the root instance in properties.
	 */
	public static class EntityProperties extends PropertyHolder<MessageCategory> {

		public EntityProperties(Property<MessageCategory> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "messageCategory";
		}

		@Override
		public final Property[] getAllProperties() {
			// A copy is returned so callers cannot replace entries in the holder's own array.
			return ALL_PROPERTIES.clone();
		}

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MSG_CATEGORY               ", "OWNER_FLG                     ", false, 4, 0));

		/**
		 * This is the only property here read from the language table CI_MSG_CATEGORY_L; the
		 * others use CI_MSG_CATEGORY.
		 */
		public final com.norritec.base.api.changehandling.StringProperty languageDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageDescription", "CI_MSG_CATEGORY_L             ", "DESCR                         ", false, 60, 0, true));

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MSG_CATEGORY               ");

		public final Messages messages = new Messages(this, "messages", "CI_MSG_CATEGORY               ");

		public final com.norritec.base.api.changehandling.IdProperty<MessageCategory> id = new com.norritec.base.api.changehandling.IdProperty<MessageCategory>(this, "CI_MSG_CATEGORY               ", "CI_MSG_CP0  ", "F1  ");

		/**
		 * Conditions on the category's messages use Message's root property holder, which
		 * childProperties returns and getAbstractChildProperties passes on.
		 */
		public static class Messages extends com.norritec.base.api.changehandling.ChildCollectionProperty {
			Messages(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public Message.EntityProperties childProperties() {
				return Message.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * The old value is built on the first getOldValue call from this property's own
			 * holder, name, tables, owner and flags, then reused.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * The resulting condition holds when the current reference differs from the old one.
			 */
			public com.norritec.base.api.changehandling.Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * A ReferenceProperty always answers as the new version. The old version is the plain
			 * ReferencePropertyValue from getOldValue, which does not have these two methods.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<MessageCategory> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			/**
			 * The category id is compared directly, without loading the referenced entity through
			 * a property.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(MessageCategory_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			/**
			 * The table name is returned unpadded, unlike the blank-padded names passed to the
			 * metadata constructors.
			 */
			public String getReferencedTableName() {
				return "CI_MSG_CATEGORY";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {customizationOwner, languageDescription, version, messages, id};
	}

	/**
	 * This is the root holder, with no referencing property; per-column properties are reached
	 * from it.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public MessageCategory_Id getId();

	public MessageCategoryMessages getMessages();

	public MessageCategory_DTO getDTO();

	/**
	 * In MessageCategory_Per this returns null when the active language has no language row.
	 */
	public String fetchLanguageDescription();
}
