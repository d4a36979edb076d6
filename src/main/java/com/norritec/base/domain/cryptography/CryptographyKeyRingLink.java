/*
 * Describes a key-ring link entity whose identity is two references to CryptographyKeyRing rows,
 * an internal one and an external one, plus a version. The static properties holder exposes both
 * references, the id and the version as Property objects for building conditions. The lookOnParent
 * methods step from a link column onto the referenced ring's properties. ReferenceProperty pairs a
 * reference column with a lazily built old value, so wasChanged can compare the new value against
 * the old one.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CryptographyKeyRingLink extends com.norritec.base.api.CompositeKeyedBusinessEntity<CryptographyKeyRingLink>, SessionManagedEntity, Versioned {
	/**
	 * Shared root holder built with no referencing property; holders built through the public
	 * constructor instead hang off another entity's reference property.
	 */
	public static final CryptographyKeyRingLink.EntityProperties properties = new CryptographyKeyRingLink.EntityProperties();
	/**
	 * This method returns the ID for this entity.
 	 */
	public com.norritec.base.domain.cryptography.CryptographyKeyRingLink_Id getId();
	
	/**
	 * This method will fetch the internalKeyRingCode for the CryptographyKeyRingLink entity.
	 */
	public com.norritec.base.domain.cryptography.CryptographyKeyRing fetchIdInternalKeyRingCode();
	
	/**
	 * This method will fetch the externalKeyRingCode for the CryptographyKeyRingLink entity.
	 */
	public com.norritec.base.domain.cryptography.CryptographyKeyRing fetchIdExternalKeyRingCode();
	
	/**
	 * Standard method to get this entity's DTO.
	 */
	public com.norritec.base.domain.cryptography.CryptographyKeyRingLink_DTO getDTO();	
	
	public static class EntityProperties extends PropertyHolder<CryptographyKeyRingLink> {
		public EntityProperties(Property<CryptographyKeyRingLink> referencingProperty) {
			super(referencingProperty);
		}

		private EntityProperties() {
			super(null);
		}
		
		public String getEntityName() {
			return "cryptographyKeyRingLink";
		}
		
		public final com.norritec.base.domain.cryptography.CryptographyKeyRing.EntityProperties.ReferenceProperty internalKeyRingCodeId = 
			new com.norritec.base.domain.cryptography.CryptographyKeyRing.EntityProperties.ReferenceProperty(this, "internalKeyRingCodeId", "F1_CRYPTO_KEY_RING_LINK       ", "F1C754R02   ", "F1  ", true, false);
		public final com.norritec.base.domain.cryptography.CryptographyKeyRing.EntityProperties.ReferenceProperty externalKeyRingCodeId = 
			new com.norritec.base.domain.cryptography.CryptographyKeyRing.EntityProperties.ReferenceProperty(this, "externalKeyRingCodeId", "F1_CRYPTO_KEY_RING_LINK       ", "F1C754R01   ", "F1  ", true, false);
		public final IdProperty<CryptographyKeyRingLink> id = new IdProperty<CryptographyKeyRingLink>(this, "F1_CRYPTO_KEY_RING_LINK       ", "F1C754P0    ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "F1_CRYPTO_KEY_RING_LINK       ");
		/**
		 * Each call builds a new CryptographyKeyRing holder whose referencing property is
		 * internalKeyRingCodeId, so its properties are addressed through the internal link column.
		 */
		public final com.norritec.base.domain.cryptography.CryptographyKeyRing.EntityProperties lookOnParentInternalKeyRingCode() {
			return new com.norritec.base.domain.cryptography.CryptographyKeyRing.EntityProperties(internalKeyRingCodeId);
		}
		public final com.norritec.base.domain.cryptography.CryptographyKeyRing.EntityProperties lookOnParentExternalKeyRingCode() {
			return new com.norritec.base.domain.cryptography.CryptographyKeyRing.EntityProperties(externalKeyRingCodeId);
		}
		
		/**
		 * Returns a copy, so a caller may change the array without affecting later calls or other
		 * callers.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}
		/**
		 * Instance fields initialize in textual order, so this array must stay below the four
		 * properties it lists; moved above them, it would hold nulls.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { 
			internalKeyRingCodeId,
			externalKeyRingCodeId,
			id,
			version,
		};
		
		/**
		 * A reference to an existing com.norritec.base.domain.cryptography.CryptographyKeyRingLink by ID.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			public ReferenceProperty(PropertyHolder holder, String name, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, name, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Created on the first getOldValue call and reused afterwards; it copies this
			 * property's holder, name, table, column, owner and key flags, so both values describe
			 * the same column.
			 */
			private ReferencePropertyValue oldValue;
			public ReferencePropertyValue getOldValue() {
				if(oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Returns a condition that is true if this column was changed.
			 */
			public Condition wasChanged() {
				// Negates equality between the current and old value: if the column referred to
				// ring X before and still refers to X, isEqualTo holds and the returned condition
				// is false.
				return this.isEqualTo(getOldValue()).not();
			}

			/**
			 * This property reports itself as the new version; its old counterpart is the plain
			 * ReferencePropertyValue from getOldValue, which does not override these two methods.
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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CryptographyKeyRingLink> {
			public ReferencePropertyValue(PropertyHolder holder, String name, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, name, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Returns a condition that evaluates to true if the given property is equal to this property on the parent entity.
			 */
			public Condition isEqualTo(ReferencePropertyValue p) {
				return this.privateEqualTo(p);
			}

			/**
			 * Returns a condition that evaluates to true if the column on the current entity is equal to the given id.
			 */
			public Condition isEqualTo(com.norritec.base.domain.cryptography.CryptographyKeyRingLink_Id id) {
				return this.privateEqualTo(id);
			}

			/**
			 * Returned without the trailing spaces that pad the table name passed to this holder's
			 * property constructors.
			 */
			public String getReferencedTableName() {
				return "F1_CRYPTO_KEY_RING_LINK";
			}
		}
	}
}
