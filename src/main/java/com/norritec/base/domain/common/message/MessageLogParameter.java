/*
 * Declares the parameter row of a message log: its sequence, raw string and parameter type, owned
 * as a child entity. EntityProperties holds the column properties and the id, and its reference
 * types let another entity's property point at a parameter row. The raw string and type are the
 * kind of pair that MessageBuilder.buildMessage takes as input. getObjectValue and
 * getDateTimeValue expose the raw string converted by type.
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
 * The messageLogParameter entity (table CI_MSG_LOGPARM).
 */
public interface MessageLogParameter extends CompositeKeyedBusinessEntity<MessageLogParameter>, OwnedChildEntity<MessageLogParameter> {

	/**
	 * The private constructor builds the root instance; the public one builds a holder seen
	 * through a reference.
	 */
	public static class EntityProperties extends PropertyHolder<MessageLogParameter> {

		public EntityProperties(Property<MessageLogParameter> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "messageLogParameter";
		}

		@Override
		public final Property[] getAllProperties() {
			// Callers get a copy of the array, never the original.
			return ALL_PROPERTIES.clone();
		}

		public final com.norritec.base.api.changehandling.IntegerProperty messageParameterSequence = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "messageParameterSequence", "CI_MSG_LOGPARM                ", "PARM_SEQ                      ", true, 5, 0));

		/**
		 * Raw values are stored as strings of up to 2000 characters, whatever their type.
		 */
		public final com.norritec.base.api.changehandling.StringProperty messageParameter = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "messageParameter", "CI_MSG_LOGPARM                ", "MESSAGE_PARM                  ", false, 2000, 0));

		/**
		 * The type chooses how the raw string is read back as a number, date, time, field or plain
		 * text.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.MessageParameterTypeLookup> messageParameterType = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.MessageParameterTypeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "messageParameterType", "CI_MSG_LOGPARM                ", "MSG_PARM_TYP_FLG              ", false, 4, 0));

		/**
		 * The id property uses table CI_MSG_LOGPARM, like the column properties above.
		 */
		public final com.norritec.base.api.changehandling.IdProperty<MessageLogParameter> id = new com.norritec.base.api.changehandling.IdProperty<MessageLogParameter>(this, "CI_MSG_LOGPARM                ", "CI_MSG_LP0  ", "F1  ");

		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * The old value is built on the first call and kept for later calls.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * The condition is the negation of equality with the old value.
			 */
			public com.norritec.base.api.changehandling.Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This property stands for the new version only.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<MessageLogParameter> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * The comparison is with another property value.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			/**
			 * The comparison is with a parameter row id.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(MessageLogParameter_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			/**
			 * The table name comes back unpadded.
			 */
			public String getReferencedTableName() {
				return "CI_MSG_LOGPARM";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {messageParameterSequence, messageParameter, messageParameterType, id};
	}

	/**
	 * Root holder that conditions on parameter rows are written against.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public MessageLogParameter_Id getId();

	/**
	 * The raw stored string, before any conversion by type.
	 */
	public String getMessageParameter();

	/**
	 * This lookup decides how getObjectValue reads the raw string.
	 */
	public com.norritec.base.api.lookup.MessageParameterTypeLookup getMessageParameterType();

	/**
	 * The logged value as the kind of value its type names: a number, a date, a date-time or a time;
	 * the string itself for the other types.
	 */
	public Object getObjectValue();

	/**
	 * The logged value read as a date-time in its ISO form.
	 */
	public com.norritec.base.api.datatypes.DateTime getDateTimeValue();
}
