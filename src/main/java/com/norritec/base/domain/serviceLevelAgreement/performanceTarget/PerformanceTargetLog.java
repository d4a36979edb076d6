/*
 * Describes a performance-target log entry: its read-only entity contract and, in
 * EntityProperties, the per-property metadata that maps each attribute to a column of
 * F1_PERF_TGT_LOG. The shared properties instance is the root holder. The lookOn methods create
 * further holders that reach User, Message, CharacteristicType or the parent PerformanceTarget
 * through one of this holder's reference properties, so conditions can follow those links. The
 * parameters property ties each entry to its PerformanceTargetLogParameter children, and the
 * nested ReferenceProperty type is reused by those children to point back at their log entry.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface PerformanceTargetLog extends CompositeKeyedBusinessEntity<PerformanceTargetLog>, OwnedChildEntity<PerformanceTargetLog>, Versioned, Characteristic {

	/**
	 * Root holder built with the private constructor, so it has no referencing property; property
	 * paths start from here.
	 */
	public final static PerformanceTargetLog.EntityProperties	properties	= new EntityProperties();

	/**
	 * Composite key; of the reference properties below, only perfTargetId has its in-key flag set.
	 */
	public PerformanceTargetLog_Id getId();

	public PerformanceTarget fetchIdPerfTarget();

	public BigInteger fetchIdSequence();

	public LogEntryTypeLookup getLogEntryType();

	public DateTime getLogDateTime();

	public String getStatus();

	public String getStatusReason();

	public String getLongDescription();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getCharacteristicValueFK2();

	public String getCharacteristicValueFK3();

	public String getCharacteristicValueFk4();

	public String getCharacteristicValueFK5();

	public String getSearchCharacteristicValue();

	public User getUser();

	public Message_Id getMessageId();

	public Message fetchMessage();

	public CharacteristicType_Id getCharacteristicTypeId();

	public CharacteristicType fetchCharacteristicType();

	public PerformanceTargetLogParameters getParameters();

	public PerformanceTargetLog_DTO getDTO();

	public String getMessageText();

	public String getLogCharacteristicValueInfo();

	/**
	 * Holds one metadata object per column. A holder built with a referencing property describes
	 * this entity as reached through that reference rather than from the root.
	 */
	public static class EntityProperties extends PropertyHolder<PerformanceTargetLog> {

		public EntityProperties(Property<PerformanceTargetLog> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Private, so outside code can obtain a root holder only through the static properties
		 * field.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "performanceTargetLog";
		}

		/**
		 * Returns a copy so callers cannot reorder or overwrite the shared array; the Property
		 * objects inside are the same instances.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each lookOn call builds a new holder for the referenced entity, chained through this
		 * holder's matching reference property, here userId.
		 */
		public final User.EntityProperties lookOnUser() {
			return new User.EntityProperties(userId);
		}

		public final Message.EntityProperties lookOnMessage() {
			return new Message.EntityProperties(messageId);
		}

		public final CharacteristicType.EntityProperties lookOnCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}

		/**
		 * Navigates up to the owning PerformanceTarget through perfTargetId, the reference whose
		 * in-key flag is true.
		 */
		public final PerformanceTarget.EntityProperties lookOnParentPerfTarget() {
			return new PerformanceTarget.EntityProperties(perfTargetId);
		}

		/**
		 * Each SinglePropertyStaticMetadata takes the owner holder, the Java property name, and
		 * the table and column names (both passed space-padded), followed by a flag and two
		 * numeric settings. Sequence is the only property here with the flag set.
		 */
		public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty<LogEntryTypeLookup>(
			new SinglePropertyStaticMetadata(this, "logEntryType", "F1_PERF_TGT_LOG               ",
				"LOG_ENTRY_TYPE_FLG            ", false, 4, 0));

		public final DateTimeProperty logDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
			"logDateTime", "F1_PERF_TGT_LOG               ", "LOG_DTTM                      ", false, 26, 0));

		public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status",
			"F1_PERF_TGT_LOG               ", "BO_STATUS_CD                  ", false, 12, 0));

		public final StringProperty statusReason = new StringProperty(new SinglePropertyStaticMetadata(this,
			"statusReason", "F1_PERF_TGT_LOG               ", "BO_STATUS_REASON_CD           ", false, 30, 0));

		public final StringProperty longDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
			"longDescription", "F1_PERF_TGT_LOG               ", "DESCRLONG                     ", false, 4000, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValue", "F1_PERF_TGT_LOG               ", "CHAR_VAL                      ", false, 16, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(
			this, "adhocCharacteristicValue", "F1_PERF_TGT_LOG               ", "ADHOC_CHAR_VAL                ",
			false, 254, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(
			this, "characteristicValueForeignKey1", "F1_PERF_TGT_LOG               ", "CHAR_VAL_FK1                  ",
			false, 50, 0));

		public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValueFK2", "F1_PERF_TGT_LOG               ", "CHAR_VAL_FK2                  ", false,
			50, 0));

		public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValueFK3", "F1_PERF_TGT_LOG               ", "CHAR_VAL_FK3                  ", false,
			50, 0));

		public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValueFk4", "F1_PERF_TGT_LOG               ", "CHAR_VAL_FK4                  ", false,
			50, 0));

		public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this,
			"characteristicValueFK5", "F1_PERF_TGT_LOG               ", "CHAR_VAL_FK5                  ", false,
			50, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(
			this, "searchCharacteristicValue", "F1_PERF_TGT_LOG               ", "SRCH_CHAR_VAL                 ",
			false, 50, 0));

		/**
		 * Reference properties take the holder, property name, table, a db name and an owner code,
		 * followed by isInPK and isOptional. userId is neither key nor optional, while messageId
		 * and characteristicTypeId below are optional.
		 */
		public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this,
			"userId", "F1_PERF_TGT_LOG               ", "F1C696R03   ", "F1  ", false, false);

		public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(
			this, "messageId", "F1_PERF_TGT_LOG               ", "F1C696R04   ", "F1  ", false, true);

		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(
			this, "characteristicTypeId", "F1_PERF_TGT_LOG               ", "F1C696R06   ", "F1  ", false, true);

		/**
		 * Child collection mapped to the parameter table; its child metadata is the static
		 * PerformanceTargetLogParameter.properties instance.
		 */
		public final PerformanceTargetLog.EntityProperties.Parameters parameters = new PerformanceTargetLog.EntityProperties.Parameters(
			this, "parameters", "F1_PERF_TGT_LOG_PARM          ");

		public final IdProperty<com.norritec.base.domain.serviceLevelAgreement.performanceTarget.PerformanceTargetLog> id = new IdProperty<com.norritec.base.domain.serviceLevelAgreement.performanceTarget.PerformanceTargetLog>(
			this, "F1_PERF_TGT_LOG               ", "F1C696P0    ", "F1  ");

		/**
		 * Its flag is set, unlike every other single-column property in this holder.
		 */
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
			"F1_PERF_TGT_LOG               ", "SEQNO                         ", true, 5, 0));

		/**
		 * isInPK is true and isOptional is false, so the parent link is both part of the key and
		 * required.
		 */
		public final PerformanceTarget.EntityProperties.ReferenceProperty perfTargetId = new PerformanceTarget.EntityProperties.ReferenceProperty(
			this, "perfTargetId", "F1_PERF_TGT_LOG               ", "F1C696R01   ", "F1  ", true, false);

		/**
		 * Version column behind the Versioned contract; it takes only the holder and the table.
		 */
		public final VersionProperty version = new VersionProperty(this, "F1_PERF_TGT_LOG               ");

		/**
		 * This must stay below every property field, because Java runs field initializers in
		 * textual order and an array declared earlier would capture nulls. A new property must
		 * also be listed here, or getAllProperties will leave it out.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {

		logEntryType, logDateTime, status, statusReason, longDescription, characteristicValue, adhocCharacteristicValue,
			characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK3, characteristicValueFk4,
			characteristicValueFK5, searchCharacteristicValue, userId, parameters, messageId, characteristicTypeId,
			sequence, perfTargetId, id, version

		};

		/**
		 * Reference type that other holders use to point at a log entry, such as the parameter
		 * table's performanceTargetLogId; it adds old-value tracking on top of
		 * ReferencePropertyValue.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
				String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Created lazily by getOldValue and reused afterwards, so repeated calls compare
			 * against the same old-value object.
			 */
			private ReferencePropertyValue oldValue;

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// Copies all seven metadata settings from this property, so the old value
					// describes the same column and the same key and optional flags.
					oldValue = new ReferencePropertyValue(super.getPropertyHolder(), super.getPropertyName(), super
						.getTableName(), super.getDbName(), super.getOwner(), super.isPKForeignKeyProperty(), super
						.isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * This condition holds when the current reference is not equal to the cached old
			 * value.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object stands for the new value; its companion from getOldValue is a plain
			 * ReferencePropertyValue.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Value side of a reference to a log entry. Both isEqualTo overloads delegate to
		 * privateEqualTo, one comparing with another reference and the other with a concrete id.
		 */
		public static class ReferencePropertyValue extends
			ManyToOnePropertyValue<com.norritec.base.domain.serviceLevelAgreement.performanceTarget.PerformanceTargetLog> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
				String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return super.privateEqualTo(other);
			}

			public Condition isEqualTo(PerformanceTargetLog_Id id) {
				return super.privateEqualTo(id);
			}

			/**
			 * Returns the table name without padding, unlike the space-padded names passed into
			 * the metadata constructors.
			 */
			public String getReferencedTableName() {
				return "F1_PERF_TGT_LOG";
			}
		}

		/**
		 * The constructor is package-private, so only code in this package, here the parameters
		 * field, can create it.
		 */
		public static class Parameters extends ChildCollectionProperty {

			Parameters(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public PerformanceTargetLogParameter.EntityProperties childProperties() {
				return PerformanceTargetLogParameter.properties;
			}

			/**
			 * Exposes the same child metadata under the general PropertyHolder type that the base
			 * class works with.
			 */
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}
	}
}
