/*
 * Describes one message parameter of a key ring log, keyed by the owning log plus a parameter
 * sequence. A nested EntityProperties holder covers the parameter's value, type, sequence, parent
 * reference, ID and version. The log's MessageParameters property hands out this type's static
 * properties holder, and lookOnParentCryptographyKeyRingLog walks back to the log's holder through
 * cryptographyKeyRingLogId. The nested reference classes let other holders build equality and
 * change conditions on references to a parameter.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;

@SuppressWarnings("all")
/**
 * Captures the message parameters of a log message.
 * A child message for a CryptographyKeyRingLog.
 */
public interface CryptographyKeyRingLogParameter extends
		CompositeKeyedBusinessEntity<CryptographyKeyRingLogParameter>,
		
		OwnedChildEntity<CryptographyKeyRingLogParameter>,
		Versioned
	{

	/**
	 * Root holder with no referencing property; the log's MessageParameters.childProperties
	 * returns this same instance.
	 */
	public static final EntityProperties properties = new EntityProperties();

	/** The ID value for this entity. */
	public CryptographyKeyRingLogParameter_Id getId();

	
	/** Getter for Key Ring Log. */
	public CryptographyKeyRingLog fetchIdCryptographyKeyRingLog();
		
	/** Getter for Message Parameter Sequence. */
	public java.math.BigInteger fetchIdMessageParameterSequence();
		
	/** Getter for Message Parameter Value. */
	public java.lang.String getMessageParameterValue();

	/** Getter for Parameter Type. */
	public com.norritec.base.api.lookup.MessageParameterTypeLookup getMessageParameterType();

	/** Returns a data transfer object. */
	public CryptographyKeyRingLogParameter_DTO getDTO();

	/** A class with constants that represent each of the properties. */
	public static class EntityProperties extends
		com.norritec.base.support.changehandlers.PropertyHolder<CryptographyKeyRingLogParameter>
		{

		/**
		 * Used when this holder is reached through a reference from another holder;
		 * referencingProperty records that path.
		 */
		public EntityProperties(
			com.norritec.base.api.Property<CryptographyKeyRingLogParameter> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Only the static properties field can call this private constructor.
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			// Matches the entityName returned by CryptographyKeyRingLogParameter_DTO; the two
			// should stay equal.
			return "cryptographyKeyRingLogParameter";
		}

		public final Property[] getAllProperties() {
			// A copy, so callers cannot change ALL_PROPERTIES itself, though the Property objects
			// are shared.
			return ALL_PROPERTIES.clone();
		}
	
		/**
		 * The length of 2000 matches the limit the DTO setter passes to modifyVarCharString, so
		 * changing one needs the other changed too.
		 */
		public final com.norritec.base.api.changehandling.StringProperty messageParameterValue =
			new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"messageParameterValue","F1_CRYPTO_KEY_RING_LOG_PARM   ",
				"MSG_PARM_VAL                  ",false,
				2000,0));
	
		/**
		 * A lookup property over MessageParameterTypeLookup with a stored length of 4.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.MessageParameterTypeLookup> messageParameterType =
			new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.MessageParameterTypeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"messageParameterType","F1_CRYPTO_KEY_RING_LOG_PARM   ",
				"MSG_PARM_TYP_FLG              ",false,
				4,0));
	

		/** The ID property. */
		public final com.norritec.base.api.changehandling.IdProperty<CryptographyKeyRingLogParameter> id =
			new com.norritec.base.api.changehandling.IdProperty<CryptographyKeyRingLogParameter>(this,
				"F1_CRYPTO_KEY_RING_LOG_PARM   ","F1C752P0    ","F1  ");

		/** Getter for Message Parameter Sequence. */
		public final com.norritec.base.api.changehandling.IntegerProperty messageParameterSequence =
			new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(
				this,
				"messageParameterSequence","F1_CRYPTO_KEY_RING_LOG_PARM   ",
				"PARM_SEQ                      ",true,
				3,0));
	
		/** Getter for Key Ring Log. */
		public final com.norritec.base.domain.cryptography.CryptographyKeyRingLog.EntityProperties.ReferenceProperty cryptographyKeyRingLogId =
			new com.norritec.base.domain.cryptography.CryptographyKeyRingLog.EntityProperties.ReferenceProperty(this,
			"cryptographyKeyRingLogId","F1_CRYPTO_KEY_RING_LOG_PARM   ",
			"F1C752R01   ","F1  ",true,
			false);

		/** Gets the properties of the referenced entity when trying to look on an entity through an existing property. */
		public final com.norritec.base.domain.cryptography.CryptographyKeyRingLog.EntityProperties lookOnParentCryptographyKeyRingLog(){
			// Built through the log's own ReferenceProperty, whose constructor flags mark this
			// reference as part of the key and as not optional; each call returns a new log
			// holder.
			return new com.norritec.base.domain.cryptography.CryptographyKeyRingLog.EntityProperties(cryptographyKeyRingLogId);
		}

		/** The version property. */
		public final com.norritec.base.api.changehandling.VersionProperty version =
			new com.norritec.base.api.changehandling.VersionProperty(this,
				"F1_CRYPTO_KEY_RING_LOG_PARM   ");



		/**
		 * Declared after every property field so their initializers have already run; it holds six
		 * entries, in the order getAllProperties returns them.
		 */
		private final Property[] ALL_PROPERTIES = {
			messageParameterValue,messageParameterType,messageParameterSequence,cryptographyKeyRingLogId,id,version
		};

		/**
		 * Value side of a reference that points at a parameter; it builds equality conditions
		 * against another such value or a parameter ID.
		 */
		public static class ReferencePropertyValue extends
			com.norritec.base.api.changehandling.ManyToOnePropertyValue<CryptographyKeyRingLogParameter> {

			public ReferencePropertyValue(
				com.norritec.base.support.changehandlers.PropertyHolder<?> propertyHolder,
				String propertyName,String tableName,String dbName, String owner, boolean isInPK,
				boolean optionalProperty) {
				
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, optionalProperty);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue thisProperty) {
				return privateEqualTo(thisProperty);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(CryptographyKeyRingLogParameter_Id entityId) {
				return privateEqualTo(entityId);
			}

			@Override
			public String getReferencedTableName() {
				// Unpadded, unlike the table names given to the metadata above.
				return "F1_CRYPTO_KEY_RING_LOG_PARM";
			}
		}

		/**
		 * Current value of a reference to a parameter; it reports itself as the new version, with
		 * getOldValue supplying the comparison side.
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
			 * Built on the first call to getOldValue and cached afterwards.
			 */
			private ReferencePropertyValue oldValue;

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// Repeats every constructor argument, so the old value targets the same
					// holder, table, column, owner and flags.
					oldValue = new ReferencePropertyValue(
						getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
						getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}

				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// Negates the equality between the current and old values, so the condition holds
				// only when the reference changed.
				return isEqualTo(getOldValue()).not();
			}
		}

	}
}
