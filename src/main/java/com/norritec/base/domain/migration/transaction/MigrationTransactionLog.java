/*
 * Declares the read side of a migration transaction log entry and, in the nested EntityProperties,
 * one metadata property per column of table F1_MIGR_TRANS_LOG. The getters expose the stored
 * values, the parent transaction, the user, message and characteristic type references and the
 * message-parameter children. Each property is built with the holder itself (this), so every
 * property knows which holder it belongs to. The shared properties field uses the private
 * constructor; the public one builds a holder reached through another entity's reference property,
 * which is how the lookOn methods chain from one entity's metadata to another's.
 */
package com.norritec.base.domain.migration.transaction;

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

/**
 * Log entry of a MigrationTransaction. Its key is the parent migration transaction plus a sequence (SEQNO,
 * size 5), and both properties are flagged as key properties in EntityProperties.
 */
public interface MigrationTransactionLog extends CompositeKeyedBusinessEntity<MigrationTransactionLog>, OwnedChildEntity<MigrationTransactionLog>, Versioned,
	Characteristic {

	/** Metadata field properties for the MigrationTransactionLog business entity. */
	public static final EntityProperties properties = new EntityProperties();
	
	/* == Primary id. ================================================================= */

	public MigrationTransactionLog_Id getId();

	/* == Simple properties. =========================================================== */
	
	public DateTime getLogDateTime();

	/**
	 * Read from column LOG_ENTRY_TYPE_FLG, which the logEntryType metadata gives a width of 4.
	 */
	public LogEntryTypeLookup getLogEntryType();

	/**
	 * Plain string from BO_STATUS_CD, up to 12 characters, not a typed id.
	 */
	public String getStatus();

	/**
	 * Plain string from BO_STATUS_REASON_CD, up to 30 characters.
	 */
	public String getStatusReason();

	/**
	 * From DESCRLONG, the widest column of the entity at 4000 characters.
	 */
	public String getLongDescription();

	/**
	 * From CHAR_VAL, up to 16 characters.
	 */
	public String getCharacteristicValue();

	/**
	 * From ADHOC_CHAR_VAL, up to 254 characters.
	 */
	public String getAdhocCharacteristicValue();


	/* == Parent business entity. ===================================================== */
	
	public MigrationTransaction fetchIdMigrationTransaction();

	/* == Pass-through properties. =============================================== */

	public BigInteger fetchIdSequence();

	/**
	 * Five pass-through values from CHAR_VAL_FK1 to CHAR_VAL_FK5, each 50 wide; the metadata
	 * property names match these getters exactly, including the mixed spelling ForeignKey1, FK2,
	 * FK3, Fk4 and FK5, so a rename has to change both places.
	 */
	public String getCharacteristicValueForeignKey1();

	public String getCharacteristicValueFK2();

	public String getCharacteristicValueFK3();

	public String getCharacteristicValueFk4();

	public String getCharacteristicValueFK5();


	/* == Key and Reference properties. =============================================== */
	
	public User getUser();

	/**
	 * The messageId reference property is flagged optional, unlike userId, so a log entry need not
	 * name a message.
	 */
	public Message_Id getMessageId();
	public Message fetchMessage();

	/**
	 * Also flagged optional in its reference property, like messageId.
	 */
	public CharacteristicType_Id getCharacteristicTypeId();
	public CharacteristicType fetchCharacteristicType();


	/* == Children entity lists and arrays. =========================================== */
	
	public MigrationTransactionLogMessageParameters getMessageParameters();

	
	/* == Data transfer object, getter only. ============================================ */

	@Override
	public MigrationTransactionLog_DTO getDTO();

	/** Returns all properties associated with the MigrationTransactionLog business entity.
	 * Properties and references are kept in the instance of this class so that it is only
	 * instantiated once. */
	public static class EntityProperties
		extends PropertyHolder<MigrationTransactionLog> {

		/** Constructor of the current class, called to instantiate class instance. */
		private EntityProperties() {
			// A null referencing property marks this as the root holder used for the shared static
			// properties field.
			super(null);
		}

		/** Constructor, called to instantiate class descriptor. */
		public EntityProperties(Property<MigrationTransactionLog> referencingProperty) {
			// Used when this holder is reached from a reference on another entity, in the same way
			// lookOnUser wraps userId.
			super(referencingProperty);
		}

		/** Return the name of the entity associated with the current class. */
		@Override
		public String getEntityName() {
			return "migrationTransactionLog";
		}

		/** Return the list of all properties associated with the entity. */
		@Override
		public final Property[] getAllProperties() {

			// Clone the array to enforce the read-only nature of the properties.
			final Property ALL_PROPERTIES_COPY[] = ALL_PROPERTIES.clone();
			return ALL_PROPERTIES_COPY;
		}

		/* == Simple properties. ================================================== */
		
		public final DateTimeProperty logDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "logDateTime", "F1_MIGR_TRANS_LOG             ", "LOG_DTTM                      ", false, 26, 0));
		
		/**
		 * Metadata arguments are the holder, the property name, the table and column names padded
		 * with spaces to 30 characters, whether the column is in the key, its length and its
		 * scale; only sequence below passes true for the key flag.
		 */
		public final LookupProperty<LogEntryTypeLookup> logEntryType = new LookupProperty<LogEntryTypeLookup>(new SinglePropertyStaticMetadata(this, "logEntryType", "F1_MIGR_TRANS_LOG             ", "LOG_ENTRY_TYPE_FLG            ", false, 4, 0));
		
		public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status", "F1_MIGR_TRANS_LOG             ", "BO_STATUS_CD                  ", false, 12, 0));
		
		public final StringProperty statusReason = new StringProperty(new SinglePropertyStaticMetadata(this, "statusReason", "F1_MIGR_TRANS_LOG             ", "BO_STATUS_REASON_CD           ", false, 30, 0));
		
		public final StringProperty longDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "longDescription", "F1_MIGR_TRANS_LOG             ", "DESCRLONG                     ", false, 4000, 0));
		
		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "F1_MIGR_TRANS_LOG             ", "CHAR_VAL                      ", false, 16, 0));
		
		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "F1_MIGR_TRANS_LOG             ", "ADHOC_CHAR_VAL                ", false, 254, 0));

		/* == Pass-through properties. ==================================================== */

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "F1_MIGR_TRANS_LOG             ", "CHAR_VAL_FK1                  ", false, 50, 0));
		
		public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK2", "F1_MIGR_TRANS_LOG             ", "CHAR_VAL_FK2                  ", false, 50, 0));
		
		public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK3", "F1_MIGR_TRANS_LOG             ", "CHAR_VAL_FK3                  ", false, 50, 0));
		
		public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFk4", "F1_MIGR_TRANS_LOG             ", "CHAR_VAL_FK4                  ", false, 50, 0));
		
		public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK5", "F1_MIGR_TRANS_LOG             ", "CHAR_VAL_FK5                  ", false, 50, 0));

		
		/* == Key and Reference properties. ================================================== */

		public static class ReferencePropertyValue
			extends ManyToOnePropertyValue<MigrationTransactionLog>  {
			/**
			 * A reference to a log entry held in another table; both isEqualTo overloads build
			 * their condition through privateEqualTo, one comparing with another reference value,
			 * the other with an id.
			 */
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
											boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue value) {
				return privateEqualTo(value);
			}
			
			public Condition isEqualTo(MigrationTransactionLog_Id entity) {
				return privateEqualTo(entity);
			}
			
			/**
			 * Unlike the padded table names in the metadata strings, this name carries no trailing
			 * spaces.
			 */
			@Override
			public String getReferencedTableName() {
				return "F1_MIGR_TRANS_LOG";
			}
		};
		
		/**
		 * The new-version side of a reference; it pairs itself with an old-value companion so that
		 * a change can be expressed as a condition.
		 */
		public static class ReferenceProperty
			extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;
			
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
													boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			/**
			 * Built on the first call from this property's own holder, names and flags, then kept
			 * and returned on later calls.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), 
																										isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * The condition is the negation of equality between the current value and the
			 * old-value companion.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * The old-value companion is a plain ReferencePropertyValue, which doesn't override
			 * this method or isNewVersion.
			 */
			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}
		};
		
		/**
		 * Required reference to the user: the last two flags say it is not in the key and not
		 * optional.
		 */
		public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this, "userId", "F1_MIGR_TRANS_LOG             ", "F1T184R04   ", "F1  ", false, false);
		/**
		 * Each lookOn method returns a new holder for the referenced entity on every call,
		 * wrapping the reference property so that conditions on that entity's properties are
		 * reached through this table's column.
		 */
		public final User.EntityProperties lookOnUser() {
			return new User.EntityProperties(userId);
		}
		
		/**
		 * Optional reference: the last flag is true, unlike userId.
		 */
		public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(this, "messageId", "F1_MIGR_TRANS_LOG             ", "F1T184R03   ", "F1  ", false, true);
		public final Message.EntityProperties lookOnMessage() {
			return new Message.EntityProperties(messageId);
		}
		
		/**
		 * Optional and outside the key, like messageId.
		 */
		public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId", "F1_MIGR_TRANS_LOG             ", "F1T184R05   ", "F1  ", false, true);
		public final CharacteristicType.EntityProperties lookOnCharacteristicType() {
			return new CharacteristicType.EntityProperties(characteristicTypeId);
		}
		
		
		/* == Children entity lists and arrays. =========================================== */

		public final MessageParameters messageParameters = new MessageParameters(this, "messageParameters", "F1_MIGR_TRANS_LOG_PARM        ");

		/**
		 * Child collection of MigrationTransactionLogParameter rows stored in F1_MIGR_TRANS_LOG_PARM.
		 */
		public static class MessageParameters
		  extends ChildCollectionProperty {
			/**
			 * Package-private, so only code in this package, such as the messageParameters field,
			 * creates the collection property.
			 */
			MessageParameters(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}
			/**
			 * Returns the parameter entity's shared static properties, not a holder tied to this
			 * collection, so conditions built from it don't chain back to this log entry.
			 */
			public MigrationTransactionLogParameter.EntityProperties childProperties() {
				return MigrationTransactionLogParameter.properties;
			}
			/**
			 * Gives generic code the child metadata without knowing the child's type; it delegates
			 * to childProperties.
			 */
			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}


		/* == Primary Key. ================================================================= */
		
		/* Primary Key (id) */
		public final IdProperty<MigrationTransactionLog> id =
			new IdProperty<MigrationTransactionLog>(this, "F1_MIGR_TRANS_LOG             ", "F1T184P0    ", "F1  ");


		/* == Compound key properties. ===================================================== */

		/* Sequence (sequence) */
		public final IntegerProperty sequence =
			new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_MIGR_TRANS_LOG             ", "SEQNO                         ", true, 5, 0));
		
		/* Many-to-one (migrationTransactionId) */
		public final MigrationTransaction.EntityProperties.ReferenceProperty migrationTransactionId = 
			new MigrationTransaction.EntityProperties.ReferenceProperty(this, "migrationTransactionId", "F1_MIGR_TRANS_LOG             ", "F1T184R01   ", "F1  ", true, false);
		/**
		 * migrationTransactionId is in the key and required. This method chains to the parent's
		 * properties through it.
		 */
		public final MigrationTransaction.EntityProperties lookOnParentMigrationTransaction() {
			// Chains through the key reference migrationTransactionId, flagged in the key and
			// required, as sequence is the other key part.
			return new MigrationTransaction.EntityProperties(migrationTransactionId);
		}


		/* == Versioning properties. ==================================================== */

		/* Version */
		public final VersionProperty version = new VersionProperty(this, "F1_MIGR_TRANS_LOG             ");

		/* == Members. =================================================================== */

		/** Private array that enables the implementation of the getAllProperties method. */
		private final Property ALL_PROPERTIES[] =
		{ logDateTime, logEntryType, status, statusReason, longDescription, characteristicValue, adhocCharacteristicValue, 
		characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK3, characteristicValueFk4, characteristicValueFK5, 
		userId, messageParameters, messageId, characteristicTypeId, sequence, migrationTransactionId, id, version };
	}

	
	/**
	 * Computed getter for the message text of the log entry.
	 */
	public String getMessageText();

	/** Returns logged information for a characteristic. */
	public String getLogCharacteristicValueInfo();
}
