/*
 * Describes an installation algorithm entry as a versioned, composite-keyed child entity owned by
 * an installation, and publishes its property metadata for building change-handling conditions and
 * queries. The shared properties instance is the root holder. lookOnAlgorithm and
 * lookOnParentInstallationOption wrap a reference property in the referenced entity's holder, so
 * expressions can reach across the relationship. ReferenceProperty and ReferencePropertyValue let
 * other entities refer to an installation algorithm by id and detect whether that reference
 * changed.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.InstallationAlgorithmEntityTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface InstallationAlgorithm extends CompositeKeyedBusinessEntity<InstallationAlgorithm>,
    OwnedChildEntity<InstallationAlgorithm>, Versioned {
  /**
   * Root holder built through the private constructor, so it has no referencing property; holders
   * reached by navigation are built through the public constructor instead.
   */
  public static final EntityProperties properties = new EntityProperties();

  InstallationAlgorithm_Id getId();

  Installation fetchIdInstallationOption();

  InstallationAlgorithmEntityTypeLookup fetchIdInstallationAlgorithmEntityType();

  BigInteger fetchIdSequence();

  Algorithm_Id getAlgorithmId();

  Algorithm fetchAlgorithm();

  @Override
  InstallationAlgorithm_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<InstallationAlgorithm> {
    /**
     * Ties this holder to the reference property through which the entity is reached, in the way
     * lookOnParentInstallationOption does for Installation.
     */
    public EntityProperties(final Property<InstallationAlgorithm> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "installationAlgorithm";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy so callers cannot reorder or replace entries in the array that every call
      // shares.
      return ALL_PROPERTIES.clone();
    }

    public final Algorithm.EntityProperties.ReferenceProperty algorithmId =
        new Algorithm.EntityProperties.ReferenceProperty(this, "algorithmId",
            "CI_INSTALL_ALG                ", "CI_C0048425 ", "F1  ", false, true);
    public final IdProperty<InstallationAlgorithm> id = new IdProperty<InstallationAlgorithm>(this,
        "CI_INSTALL_ALG                ", "CI_CXC222P0 ", "F1  ");
    public final LookupProperty<InstallationAlgorithmEntityTypeLookup> installationAlgorithmEntityType =
        new LookupProperty<InstallationAlgorithmEntityTypeLookup>(new SinglePropertyStaticMetadata(this,
            "installationAlgorithmEntityType", "CI_INSTALL_ALG                ",
            "INS_ALG_ENTITY_FLG            ", true, 4, 0));
    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this,
        "sequence", "CI_INSTALL_ALG                ", "SEQ_NUM                       ", true, 3, 0));
    public final Installation.EntityProperties.ReferenceProperty installationOptionId =
        new Installation.EntityProperties.ReferenceProperty(this, "installationOptionId",
            "CI_INSTALL_ALG                ", "CI_C0048424 ", "F1  ", true, false);
    public final VersionProperty version = new VersionProperty(this, "CI_INSTALL_ALG                ");

    /**
     * Each call builds a new Algorithm holder bound to algorithmId, so conditions can name
     * properties of the referenced algorithm.
     */
    public final Algorithm.EntityProperties lookOnAlgorithm() {
      return new Algorithm.EntityProperties(algorithmId);
    }

    public final Installation.EntityProperties lookOnParentInstallationOption() {
      return new Installation.EntityProperties(installationOptionId);
    }

    /**
     * Must stay below the property fields: Java rejects simple-name forward references in field
     * initializers, and the array captures the instances assigned above.
     */
    private final Property[] ALL_PROPERTIES = {algorithmId, installationAlgorithmEntityType, sequence,
        installationOptionId, id, version};

    /**
     * A reference from another entity to an installation algorithm, flagged as the new version of
     * the value, with a lazily built old counterpart used for change detection.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(final PropertyHolder holder, final String propertyName,
          final String tableName, final String dbName, final String owner, final boolean isInPK,
          final boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        // Built on first use from this property's own metadata, so both values describe the same
        // column and table; later calls return the same instance.
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
              getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // Builds a Condition rather than a boolean; the condition holds when the current reference
        // differs from the old one.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<InstallationAlgorithm> {
      public ReferencePropertyValue(final PropertyHolder holder, final String propertyName,
          final String tableName, final String dbName, final String owner, final boolean isInPK,
          final boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Compares against another reference value or against a concrete id; both overloads delegate
       * to the inherited privateEqualTo, which produces a Condition.
       */
      public Condition isEqualTo(final ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(final InstallationAlgorithm_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Unpadded table name, unlike the space-padded table names passed to the property metadata
        // above.
        return "CI_INSTALL_ALG";
      }
    }
  }
}
