/*
 * Describes a key ring log entry. A read interface exposes the entry's text, log type, timestamp,
 * status, user, message, characteristic values and child parameters. A nested EntityProperties
 * holder records each property's table, column, length and flags. The single static properties
 * instance is the root holder, and the lookOn methods open holders for the referenced user,
 * message, characteristic type and owning key ring. The ID is composite: it is read back through
 * fetchIdKeyRingCode and fetchIdSequence. ReferenceProperty pairs a current value with a lazily
 * built old value so that conditions can test whether a reference changed.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("all")
/**
 * Captures information about the operation of the key ring.
 */
public interface CryptographyKeyRingLog extends
		CompositeKeyedBusinessEntity<CryptographyKeyRingLog>,
		
		OwnedChildEntity<CryptographyKeyRingLog>,
		Versioned,
		com.norritec.base.domain.common.characteristicType.Characteristic
	{

	/**
	 * Shared root holder, built with the private constructor, so it has no referencing property;
	 * conditions on this entity written directly, not through another entity's reference, start
	 * from here.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/** The ID value for this entity. */
	public CryptographyKeyRingLog_Id getId();

	
	/** Getter for Key Ring Code. */
	public CryptographyKeyRing fetchIdKeyRingCode();
		
	/** Getter for Sequence. */
	public java.math.BigInteger fetchIdSequence();
		
	/** Getter for Description. */
	public java.lang.String getLongDescription();

	/** Getter for Characteristic Value FK1. */
	public java.lang.String getCharacteristicValueForeignKey1();

	/** Getter for Characteristic Value FK2. */
	public java.lang.String getCharacteristicValueFK2();

	/** Getter for Characteristic Value FK5. */
	public java.lang.String getCharacteristicValueFK5();

	/** Getter for Characteristic Value. */
	public java.lang.String getCharacteristicValue();

	/** Getter for Ad Hoc Characteristic Value. */
	public java.lang.String getAdhocCharacteristicValue();

	/** Getter for Log Entry Type. */
	public com.norritec.base.api.lookup.LogEntryTypeLookup getLogEntryType();

	/** Getter for Characteristic Value FK3. */
	public java.lang.String getCharacteristicValueFK3();

	/** Getter for Characteristic Value FK4. */
	public java.lang.String getCharacteristicValueFk4();

	/** Getter for Date/Time. */
	public com.norritec.base.api.datatypes.DateTime getLogDateTime();

	/** Getter for Status. */
	public java.lang.String getStatus();

	/** Getter for User. */
	public com.norritec.base.domain.security.user.User getUser();
		
	/** Getter for Message Category-Number. */
	public com.norritec.base.domain.common.message.Message_Id getMessageId();
		
	/** Getter for Message Category-Number. */
	public com.norritec.base.domain.common.message.Message fetchMessage();
		
	/** Getter for Characteristic Type. */
	public com.norritec.base.domain.common.characteristicType.CharacteristicType_Id getCharacteristicTypeId();
		
	/** Getter for Characteristic Type. */
	public com.norritec.base.domain.common.characteristicType.CharacteristicType fetchCharacteristicType();

	/** Getter for Message Parameters. */
	public CryptographyKeyRingLogMessageParameters getMessageParameters();

	/** Returns a data transfer object. */
	public CryptographyKeyRingLog_DTO getDTO();

	/** A class with constants that represent each of the properties. */
	public static class EntityProperties extends
		com.norritec.base.support.changehandlers.PropertyHolder<CryptographyKeyRingLog>
		{

		/**
		 * Builds a holder reached through another entity's reference, as
		 * lookOnParentCryptographyKeyRingLog in the parameter holder does; referencingProperty
		 * records that path so properties read from this holder follow it.
		 */
		public EntityProperties(
			com.norritec.base.api.Property<CryptographyKeyRingLog> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Only the static properties field can use this private constructor; the null referencing
		 * property is what marks the root holder.
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "cryptographyKeyRingLog";
		}

		/**
		 * Returns a copy so callers can reorder or overwrite the array without touching
		 * ALL_PROPERTIES; the Property objects inside are still the shared instances.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}
	
		/**
		 * Each scalar property passes this holder, its property name, the space-padded table and
		 * column names as given, a flag, a maximum length and a trailing 0; the flag is true among
		 * these only for sequence, which is also part of the composite ID. Here the length is
		 * 4000.
		 */
		public final com.norritec.base.api.changehandling.StringProperty longDescription =
			new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"longDescription","F1_CRYPTO_KEY_RING_LOG        ",
				"DESCRLONG                     ",false,
				4000,0));
	
		public final com.norritec.base.api.changehandling.StringProperty characteristicValueForeignKey1 =
			new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"characteristicValueForeignKey1","F1_CRYPTO_KEY_RING_LOG        ",
				"CHAR_VAL_FK1                  ",false,
				50,0));
	
		public final com.norritec.base.api.changehandling.StringProperty characteristicValueFK2 =
			new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"characteristicValueFK2","F1_CRYPTO_KEY_RING_LOG        ",
				"CHAR_VAL_FK2                  ",false,
				50,0));
	
		public final com.norritec.base.api.changehandling.StringProperty characteristicValueFK5 =
			new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"characteristicValueFK5","F1_CRYPTO_KEY_RING_LOG        ",
				"CHAR_VAL_FK5                  ",false,
				50,0));
	
		/**
		 * Unlike the five foreign-key value columns, which allow 50, this value allows only 16.
		 */
		public final com.norritec.base.api.changehandling.StringProperty characteristicValue =
			new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"characteristicValue","F1_CRYPTO_KEY_RING_LOG        ",
				"CHAR_VAL                      ",false,
				16,0));
	
		public final com.norritec.base.api.changehandling.StringProperty adhocCharacteristicValue =
			new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"adhocCharacteristicValue","F1_CRYPTO_KEY_RING_LOG        ",
				"ADHOC_CHAR_VAL                ",false,
				254,0));
	
		/**
		 * Typed as a lookup, so values are LogEntryTypeLookup instances rather than plain strings;
		 * the stored length is 4.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.LogEntryTypeLookup> logEntryType =
			new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.LogEntryTypeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"logEntryType","F1_CRYPTO_KEY_RING_LOG        ",
				"LOG_ENTRY_TYPE_FLG            ",false,
				4,0));
	
		public final com.norritec.base.api.changehandling.StringProperty characteristicValueFK3 =
			new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"characteristicValueFK3","F1_CRYPTO_KEY_RING_LOG        ",
				"CHAR_VAL_FK3                  ",false,
				50,0));
	
		public final com.norritec.base.api.changehandling.StringProperty characteristicValueFk4 =
			new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"characteristicValueFk4","F1_CRYPTO_KEY_RING_LOG        ",
				"CHAR_VAL_FK4                  ",false,
				50,0));
	
		/**
		 * Holds a DateTime, with a declared length of 26.
		 */
		public final com.norritec.base.api.changehandling.DateTimeProperty logDateTime =
			new com.norritec.base.api.changehandling.DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"logDateTime","F1_CRYPTO_KEY_RING_LOG        ",
				"LOG_DTTM                      ",false,
				26,0));
	
		public final com.norritec.base.api.changehandling.StringProperty status =
			new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"status","F1_CRYPTO_KEY_RING_LOG        ",
				"BO_STATUS_CD                  ",false,
				12,0));
	
		/** Getter for User. */
		public final com.norritec.base.domain.security.user.User.EntityProperties.ReferenceProperty userId =
			new com.norritec.base.domain.security.user.User.EntityProperties.ReferenceProperty(this,
			"userId","F1_CRYPTO_KEY_RING_LOG        ",
			"F1C751R04   ","F1  ",false,
			false);

		/** Gets the properties of the referenced entity when trying to look on an entity through an existing property. */
		public final com.norritec.base.domain.security.user.User.EntityProperties lookOnUser(){
			// Each call builds a new User holder whose referencing property is userId, so
			// conditions written through it follow this log's user reference; nothing is cached
			// between calls.
			return new com.norritec.base.domain.security.user.User.EntityProperties(userId);
		}

		/** Getter for Message Parameters. */
		public final MessageParameters messageParameters =
			new MessageParameters(this,"messageParameters","F1_CRYPTO_KEY_RING_LOG_PARM   ");

		/** Getter for Message Category-Number. */
		public final com.norritec.base.domain.common.message.Message.EntityProperties.ReferenceProperty messageId =
			new com.norritec.base.domain.common.message.Message.EntityProperties.ReferenceProperty(this,
			"messageId","F1_CRYPTO_KEY_RING_LOG        ",
			"F1C751R02   ","F1  ",false,
			true);

		/** Gets the properties of the referenced entity when trying to look on an entity through an existing property. */
		public final com.norritec.base.domain.common.message.Message.EntityProperties lookOnMessage(){
			// Same pattern as lookOnUser, routed through messageId; a fresh holder on every call.
			return new com.norritec.base.domain.common.message.Message.EntityProperties(messageId);
		}

		/** Getter for Characteristic Type. */
		public final com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId =
			new com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties.ReferenceProperty(this,
			"characteristicTypeId","F1_CRYPTO_KEY_RING_LOG        ",
			"F1C751R03   ","F1  ",false,
			true);

		/** Gets the properties of the referenced entity when trying to look on an entity through an existing property. */
		public final com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties lookOnCharacteristicType(){
			// Same pattern, routed through characteristicTypeId; a fresh holder on every call.
			return new com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties(characteristicTypeId);
		}

		/** The ID property. */
		public final com.norritec.base.api.changehandling.IdProperty<CryptographyKeyRingLog> id =
			new com.norritec.base.api.changehandling.IdProperty<CryptographyKeyRingLog>(this,
				"F1_CRYPTO_KEY_RING_LOG        ","F1C751P0    ","F1  ");

		/** Getter for Sequence. */
		public final com.norritec.base.api.changehandling.IntegerProperty sequence =
			new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"sequence","F1_CRYPTO_KEY_RING_LOG        ",
				"SEQNO                         ",true,
				5,0));
	
		/** Getter for Key Ring Code. */
		public final com.norritec.base.domain.cryptography.CryptographyKeyRing.EntityProperties.ReferenceProperty keyRingCodeId =
			new com.norritec.base.domain.cryptography.CryptographyKeyRing.EntityProperties.ReferenceProperty(this,
			"keyRingCodeId","F1_CRYPTO_KEY_RING_LOG        ",
			"F1C751R01   ","F1  ",true,
			false);

		/** Gets the properties of the referenced entity when trying to look on an entity through an existing property. */
		public final com.norritec.base.domain.cryptography.CryptographyKeyRing.EntityProperties lookOnParentKeyRingCode(){
			// The parent here is the owning key ring, the reference whose value fetchIdKeyRingCode
			// reads from the composite ID; this returns a fresh holder on each call.
			return new com.norritec.base.domain.cryptography.CryptographyKeyRing.EntityProperties(keyRingCodeId);
		}

		/** The version property. */
		public final com.norritec.base.api.changehandling.VersionProperty version =
			new com.norritec.base.api.changehandling.VersionProperty(this,
				"F1_CRYPTO_KEY_RING_LOG        ");



		/**
		 * Must stay below every property field: field initializers run in textual order, so
		 * declaring this array earlier would fill it with nulls. It holds 19 entries, and a new
		 * property field must be added here as well or getAllProperties will omit it.
		 */
		private final Property[] ALL_PROPERTIES = {
			longDescription,characteristicValueForeignKey1,characteristicValueFK2,characteristicValueFK5,characteristicValue,adhocCharacteristicValue,logEntryType,characteristicValueFK3,characteristicValueFk4,logDateTime,status,userId,messageParameters,messageId,characteristicTypeId,sequence,keyRingCodeId,id,version
		};

		/**
		 * Value side of a many-to-one reference that points at a key ring log, as the parameter
		 * holder's cryptographyKeyRingLogId does; it builds equality conditions against another
		 * such value or a concrete log ID.
		 */
		public static class ReferencePropertyValue extends
			com.norritec.base.api.changehandling.ManyToOnePropertyValue<CryptographyKeyRingLog> {

			public ReferencePropertyValue(
				com.norritec.base.support.changehandlers.PropertyHolder<?> propertyHolder,
				String propertyName,String tableName,String dbName, String owner, boolean isInPK,
				boolean optionalProperty) {
				
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, optionalProperty);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue thisProperty) {
				return privateEqualTo(thisProperty);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(CryptographyKeyRingLog_Id entityId) {
				return privateEqualTo(entityId);
			}

			@Override
			public String getReferencedTableName() {
				// Unpadded, unlike the space-padded table names passed to the property metadata
				// above.
				return "F1_CRYPTO_KEY_RING_LOG";
			}
		}

		/**
		 * Current value of a reference to a log; it reports itself as the new version and keeps a
		 * separate old value so wasChanged can compare the two.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			public ReferenceProperty(
				com.norritec.base.support.changehandlers.PropertyHolder<?> propertyHolder,
				String propertyName,String tableName,String dbName, String owner, boolean isInPK,
				boolean optionalProperty) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, optionalProperty);
				
			}

			public boolean isNewVersion() {
				return true;
			}

			public boolean isOldVersion() {
				return false;
			}

			/**
			 * Built on the first call to getOldValue and then kept for the life of this property.
			 */
			private ReferencePropertyValue oldValue;

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// Copies every constructor argument from this property, so the old value names
					// the same holder, property, table, column, owner and flags and differs only
					// in its class.
					oldValue = new ReferencePropertyValue(
						getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
						getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}

				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// Builds the equality condition between the current and old values first, then
				// negates it, so the result holds when the reference differs from its old value.
				return isEqualTo(getOldValue()).not();
			}
		}
		/**
		 * Represents a collection of child entities for this entity's messageParameters property.
		 */
		public static class MessageParameters extends
			com.norritec.base.api.changehandling.ChildCollectionProperty {
		
			/**
			 * Package-private, so only code in this package creates it. The tableName passed by
			 * the holder is the child parameter table, not this entity's table.
			 */
			MessageParameters(PropertyHolder<?> propertyHolder, String propertyName, String tableName) {
				super(propertyHolder, propertyName, tableName);
			}
		
			/**
			 * Returns the child type's shared static holder, not a new one, so conditions on
			 * parameters start from a root holder that has no referencing property.
			 */
			public CryptographyKeyRingLogParameter.EntityProperties childProperties() {
				return CryptographyKeyRingLogParameter.properties;
			}
		
		
			
			/** {@inheritDoc} */
			@Override
			public PropertyHolder getAbstractChildProperties() {
				// Gives code that works with any child collection the same holder that
				// childProperties returns.
				return childProperties();
			}
		}
	}
}
