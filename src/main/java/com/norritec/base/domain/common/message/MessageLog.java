/*
 * Declares the message log entity: a logged message with its severity, program, calling sequence,
 * table, field and child parameter rows, keyed by a composite id. EntityProperties holds one typed
 * Property for each column, the messageId reference to Message and the parameters child
 * collection. lookOnMessage gives Message's properties as seen through messageId, so conditions
 * can reach the logged message's columns. ReferenceProperty and ReferencePropertyValue let another
 * entity's property point at a message log and compare old and new references.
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
 * The messageLog entity (table CI_MSG_LOG).
 */
public interface MessageLog extends CompositeKeyedBusinessEntity<MessageLog>, com.norritec.base.api.SessionManagedEntity {

	/**
	 * The private constructor builds only the root instance in properties. The public one builds a
	 * holder that is reached through a referencing property.
	 */
	public static class EntityProperties extends PropertyHolder<MessageLog> {

		public EntityProperties(Property<MessageLog> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "messageLog";
		}

		@Override
		public final Property[] getAllProperties() {
			// Each call returns a copy, so callers cannot change the holder's list.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Among the column metadata here, the boolean argument is true only for batchInstance and
		 * messageSequence.
		 */
		public final com.norritec.base.api.changehandling.IntegerProperty batchInstance = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "batchInstance", "CI_MSG_LOG                    ", "SCHEDULER_ID                  ", true, 14, 0));

		public final com.norritec.base.api.changehandling.IntegerProperty messageSequence = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "messageSequence", "CI_MSG_LOG                    ", "MESSAGE_SEQ                   ", true, 5, 0));

		/**
		 * This property is typed by Message's reference class, so it compares against Message
		 * values rather than message log values.
		 */
		public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(this, "messageId", "CI_MSG_LOG                    ", "CI_MSG_LR01 ", "F1  ", false, false);

		/**
		 * Each call builds a new Message holder tied to messageId; the root Message.properties is
		 * not returned.
		 */
		public final Message.EntityProperties lookOnMessage() {
			return new Message.EntityProperties(messageId);
		}

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.MessageSeverityLookup> messageSeverity = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.MessageSeverityLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "messageSeverity", "CI_MSG_LOG                    ", "MSG_SEVERITY_FLG              ", false, 4, 0));

		public final com.norritec.base.api.changehandling.StringProperty programName = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "programName", "CI_MSG_LOG                    ", "PROGRAM_NAME                  ", false, 254, 0));

		public final com.norritec.base.api.changehandling.StringProperty callingProgramSequence = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "callingProgramSequence", "CI_MSG_LOG                    ", "CALL_SEQ                      ", false, 254, 0));

		public final com.norritec.base.api.changehandling.StringProperty table = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "table", "CI_MSG_LOG                    ", "TBL_NAME                      ", false, 18, 0));

		public final com.norritec.base.api.changehandling.StringProperty field = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "field", "CI_MSG_LOG                    ", "FLD_NAME                      ", false, 18, 0));

		/**
		 * Conditions on the log's parameter rows use MessageLogParameter.properties, which
		 * childProperties returns.
		 */
		public final Parameters parameters = new Parameters(this, "parameters", "CI_MSG_LOG                    ");

		public final com.norritec.base.api.changehandling.IdProperty<MessageLog> id = new com.norritec.base.api.changehandling.IdProperty<MessageLog>(this, "CI_MSG_LOG                    ", "CI_MSG_LP0  ", "F1  ");

		public static class Parameters extends com.norritec.base.api.changehandling.ChildCollectionProperty {
			Parameters(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public MessageLogParameter.EntityProperties childProperties() {
				return MessageLogParameter.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Shared by properties of other entities that point at a message log.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			/**
			 * The old value is created once, on first request, from this property's own settings.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * The condition holds when the reference now differs from its old value.
			 */
			public com.norritec.base.api.changehandling.Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * The property answers as the new version; getOldValue gives the old side.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<MessageLog> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				return privateEqualTo(otherValue);
			}

			/**
			 * The comparison is made with a message log id directly.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(MessageLog_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			/**
			 * The table name is returned without the padding used in the metadata.
			 */
			public String getReferencedTableName() {
				return "CI_MSG_LOG";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {batchInstance, messageSequence, messageId, messageSeverity, programName, callingProgramSequence, table, field, parameters, id};
	}

	/**
	 * Root holder with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public MessageLog_Id getId();

	public MessageLogParameters getParameters();

	/**
	 * Reached through the messageId reference.
	 */
	public Message getMessage();

	public com.norritec.base.api.lookup.MessageSeverityLookup getMessageSeverity();

	public String getProgramName();

	public String getCallingProgramSequence();

	public String getTable();

	public String getField();

	/**
	 * This is the DTO type of this entity.
	 */
	public MessageLog_DTO getDTO();

	/**
	 * The logged message rebuilt from its message number and its logged parameters, in the current
	 * language.
	 */
	public com.norritec.shared.common.ServerMessage toServerMessage();
}
