/*
 * Declares the message entity, keyed by its category and number, and the metadata of its nine
 * properties. The key parts, owner flag, version and id name table `CI_MSG`, while the four text
 * properties name `CI_MSG_L`. The interface offers a fetch method for each key part and each text,
 * besides the language entity and the DTO. The nested reference classes let another entity point
 * at a message and test whether that pointer changed.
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
 * The message entity (table CI_MSG).
 */
public interface Message extends CompositeKeyedBusinessEntity<Message>, OwnedChildEntity<Message>, LocaleDependentBusinessEntity<Message>, SystemData, Versioned {

	public static class EntityProperties extends PropertyHolder<Message> {

		public EntityProperties(Property<Message> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "message";
		}

		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Part of the key and not optional: `isInPkProperty` is true and `optionalFK` false.
		 */
		public final com.norritec.base.domain.common.message.MessageCategory.EntityProperties.ReferenceProperty messageCategory = new com.norritec.base.domain.common.message.MessageCategory.EntityProperties.ReferenceProperty(this, "messageCategory", "CI_MSG                        ", "CI_MSG_R01  ", "F1  ", true, false);

		/**
		 * Unlike the properties after it, this passes true right after the column name, setting it
		 * beside `messageCategory` as the other key part.
		 */
		public final com.norritec.base.api.changehandling.IntegerProperty messageNumber = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "messageNumber", "CI_MSG                        ", "MESSAGE_NBR                   ", true, 5, 0));

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MSG                        ", "OWNER_FLG                     ", false, 4, 0));

		/**
		 * The four text properties name `CI_MSG_L` instead of `CI_MSG` and add a final true
		 * argument that no other property here passes.
		 */
		public final com.norritec.base.api.changehandling.StringProperty languageMessageText = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageMessageText", "CI_MSG_L                      ", "MESSAGE_TEXT                  ", false, 254, 0, true));

		public final com.norritec.base.api.changehandling.StringProperty languageLongDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageLongDescription", "CI_MSG_L                      ", "DESCRLONG                     ", false, 4000, 0, true));

		public final com.norritec.base.api.changehandling.StringProperty languageCustomerSpecificMessageText = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageCustomerSpecificMessageText", "CI_MSG_L                      ", "CUST_MSG_TEXT                 ", false, 254, 0, true));

		public final com.norritec.base.api.changehandling.StringProperty languageLongDescriptionOverride = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageLongDescriptionOverride", "CI_MSG_L                      ", "DESCRLONG_OVRD                ", false, 4000, 0, true));

		/**
		 * Version and id are bound to `CI_MSG`, like the key properties.
		 */
		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_MSG                        ");

		public final com.norritec.base.api.changehandling.IdProperty<Message> id = new com.norritec.base.api.changehandling.IdProperty<Message>(this, "CI_MSG                        ", "CI_MSGP0    ", "F1  ");

		/**
		 * Another entity's reference to a message: it keeps a lazily built old value with the same
		 * metadata, and `wasChanged` negates the equality between the current and old values.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				// Built once and reused, so every comparison in `wasChanged` uses the same
				// old-value object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object always stands for the current value, while the old side comes from
			 * `getOldValue`.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Both `isEqualTo` overloads call `privateEqualTo`, so a reference can be compared with
		 * another reference value or with a `Message_Id`.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<Message> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(Message_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			/**
			 * The message table, whatever local table the holder passed in.
			 */
			public String getReferencedTableName() {
				return "CI_MSG";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {messageCategory, messageNumber, customizationOwner, languageMessageText, languageLongDescription, languageCustomerSpecificMessageText, languageLongDescriptionOverride, version, id};
	}

	/**
	 * Shared instance from the private constructor, with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public Message_Id getId();

	/**
	 * `fetchIdMessageCategory` and `fetchIdMessageNumber` return the two parts of the key
	 * separately.
	 */
	public MessageCategory fetchIdMessageCategory();

	public java.math.BigInteger fetchIdMessageNumber();

	public Message_Language fetchLanguageEntity();

	public String fetchLanguageMessageText();

	public String fetchLanguageLongDescription();

	public String fetchLanguageCustomerSpecificMessageText();

	public String fetchLanguageLongDescriptionOverride();

	/**
	 * The text in force in the current language: the implementation's own text when it gave one, the
	 * delivered text otherwise.
	 */
	public String fetchActiveMessageText();

	public Message_DTO getDTO();
}
