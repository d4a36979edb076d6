/*
 * Defines a versioned key entity owned as a child, keyed by a key ring reference plus a sequence
 * number, and carrying an alias, a status lookup, public key text, a creation time and a
 * fingerprint. The static properties holder gives one typed property object per stored field,
 * bound to padded column names under the F1_CRYPTO_KEY table argument, for building queries and
 * change conditions. The nested reference types let other entities refer to a key and tell when
 * that reference has changed.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.KeyStatusLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CryptographyKey extends CompositeKeyedBusinessEntity<CryptographyKey>,OwnedChildEntity<CryptographyKey>,Versioned {
  /**
   * The metadata for all the properties of this BE.
   */
  public static final EntityProperties properties = new EntityProperties();

  /**
   * Composite key; fetchIdKeyRingCode and fetchIdSequence return its two parts.
   */
  public CryptographyKey_Id getId();

  public CryptographyKeyRing fetchIdKeyRingCode();

  /**
   * The sequence part comes back as a BigInteger, while its property below is an IntegerProperty.
   */
  public java.math.BigInteger fetchIdSequence();

  public String getKeyAliasId();

  /**
   * Status is a KeyStatusLookup value, matching the LookupProperty declared for it below.
   */
  public KeyStatusLookup getKeyStatus();

  public String getPublicKey();

  public com.norritec.base.api.datatypes.DateTime getCreationDateTime();

  public String getKeyFingerprint();

  public CryptographyKey_DTO getDTO();

  /**
   * This class provides the metadata for all the properties of this BE.
   */
  public static class EntityProperties extends PropertyHolder<CryptographyKey> {
    /**
     * For holders reached through a reference to CryptographyKey; the private constructor below
     * serves only the static root.
     */
    public EntityProperties(Property<CryptographyKey> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "cryptographyKey";
    }

    /**
     * Returns a copy, so callers cannot change the array the holder keeps.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Metadata gives holder, property name, padded table and padded column, then a flag that is
     * true only for sequence, the one plain field that is part of the key.
     */
    public final StringProperty keyAliasId =
     new StringProperty(new SinglePropertyStaticMetadata(this, "keyAliasId", "F1_CRYPTO_KEY                 ", "KEY_ALIAS_ID                  ", false, 40, 0));
    public final LookupProperty<KeyStatusLookup> keyStatus =
     new LookupProperty<KeyStatusLookup>(new SinglePropertyStaticMetadata(this, "keyStatus", "F1_CRYPTO_KEY                 ", "KEY_STATUS_FLG                ", false, 4, 0));
    public final StringProperty publicKey =
     new StringProperty(new SinglePropertyStaticMetadata(this, "publicKey", "F1_CRYPTO_KEY                 ", "PUBLIC_KEY                    ", false, 4000, 0));
    public final DateTimeProperty creationDateTime =
     new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "F1_CRYPTO_KEY                 ", "CRE_DTTM                      ", false, 26, 0));
    public final StringProperty keyFingerprint =
     new StringProperty(new SinglePropertyStaticMetadata(this, "keyFingerprint", "F1_CRYPTO_KEY                 ", "KEY_FINGERPRINT               ", false, 100, 0));
    /**
     * Property for the whole composite key, built from the holder, the table and two padded code
     * strings.
     */
    public final IdProperty<CryptographyKey> id =
     new IdProperty<CryptographyKey>(this, "F1_CRYPTO_KEY                 ", "F1C753P0    ", "F1  ");
    public final IntegerProperty sequence =
     new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_CRYPTO_KEY                 ", "SEQNO                         ", true, 5, 0));
    /**
     * Key reference to the owning key ring with isInPK true and isOptional false, so it is part of
     * the key and cannot be empty.
     */
    public final CryptographyKeyRing.EntityProperties.ReferenceProperty keyRingCodeId =
     new CryptographyKeyRing.EntityProperties.ReferenceProperty(this, "keyRingCodeId", "F1_CRYPTO_KEY                 ", "F1C753R01   ", "F1  ", true,false);

    /**
     * Each call returns a new CryptographyKeyRing holder routed through keyRingCodeId.
     */
    public final CryptographyKeyRing.EntityProperties lookOnParentKeyRingCode() {
      return new CryptographyKeyRing.EntityProperties( this.keyRingCodeId);
    }

    public final VersionProperty version = new VersionProperty(this, "F1_CRYPTO_KEY                 ");
    /**
     * Value type for references from other entities; both isEqualTo overloads build a Condition
     * through privateEqualTo.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CryptographyKey> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
        String dbName, String owner,boolean isInPK,  boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK,  isOptional);
      }

     public Condition isEqualTo(ReferencePropertyValue other) {
        return  privateEqualTo(other);
      }

     public Condition isEqualTo(CryptographyKey_Id id) {
        return privateEqualTo(id);
      }

      public String getReferencedTableName() {
        return "F1_CRYPTO_KEY";
      }

    }


    /**
     * Adds an old value kept next to the current one, so a change can be expressed as a Condition.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
          String dbName, String owner,boolean isInPK,  boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK,  isOptional);
      }

      private ReferencePropertyValue oldValue;
      public ReferencePropertyValue getOldValue() {
        // Built once from this property's own holder, name, table, column, owner and flags, so
        // both values address the same reference.
        if(oldValue == null ) {
          this.oldValue = new ReferencePropertyValue(
            this.getPropertyHolder(), this.getPropertyName(),
            this.getTableName(), this.getDbName(),
            this.getOwner(), this.isPKForeignKeyProperty(),
            this.isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Negation of equality between the current reference and its old value.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This object is the current value; getOldValue supplies the old-value object.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }

    }

    /**
     * Declared after all nine listed fields because initializers run in order; placed earlier, its
     * entries would be null.
     */
    private final Property[] ALL_PROPERTIES =
        new Property[] {
      keyAliasId, keyStatus, publicKey, creationDateTime, keyFingerprint,
      sequence, keyRingCodeId, id, version};
  }
}
