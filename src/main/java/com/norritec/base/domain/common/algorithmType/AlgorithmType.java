/*
 * Declares the algorithm type entity's read contract (program, algorithm entity, owner, program
 * type, script reference, parameters and per-language descriptions) together with its static
 * property metadata. The shared `properties` instance of EntityProperties maps each property to a
 * table and column and collects them in one array. Parameters links to the child parameter
 * metadata. ReferenceProperty and ReferencePropertyValue let other entities build change-handling
 * conditions on a reference to an algorithm type, comparing the current reference with a lazily
 * created old value.
 */
package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Entity contract combining keyed identity, session management, per-locale descriptions,
 * system-data status and version tracking; getScriptId returns only the key while fetchScript
 * returns the Script entity itself.
 */
public interface AlgorithmType extends SimpleKeyedBusinessEntity<AlgorithmType>, SessionManagedEntity,
    LocaleDependentBusinessEntity<AlgorithmType>, SystemData, Versioned {

  public static final int MAX_PARAMETERS = 50;

  /**
   * Shared metadata instance built with the private constructor, so it has no referencing
   * property; entities that reach algorithm types through a reference create their own
   * EntityProperties with the public constructor instead.
   */
  public static final EntityProperties properties = new EntityProperties();

  AlgorithmType_Id getId();

  String getProgramName();

  AlgorithmEntityLookup getAlgorithmEntity();

  @Override
  CustomizationOwnerLookup getCustomizationOwner();

  ProgramTypeLookup getProgramType();

  Script_Id getScriptId();

  Script fetchScript();

  AlgorithmTypeParameters getParameters();

  @Override
  AlgorithmType_DTO getDTO();

  AlgorithmType_Language fetchLanguageEntity();

  String fetchLanguageDescription();

  String fetchLanguageLongDescription();

  AlgorithmTypeParameter getParameterAt(int index);

  public static class EntityProperties extends PropertyHolder<AlgorithmType> {

    /**
     * Used when these properties are navigated through another entity's reference, the same way
     * lookOnScript below wraps scriptId for Script.
     */
    public EntityProperties(Property<AlgorithmType> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "algorithmType";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy so callers that reorder or overwrite entries cannot alter the shared array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Each property pairs its Java name with a table name and a column name given as blank-padded
     * strings, followed by flags and sizes passed straight to the metadata.
     */
    public final StringProperty programName = new StringProperty(new SinglePropertyStaticMetadata(this,
        "programName", "CI_ALG_TYPE                   ", "PGM_NAME                      ", false, 254, 0));
    public final LookupProperty<AlgorithmEntityLookup> algorithmEntity = new LookupProperty<>(
        new SinglePropertyStaticMetadata(this, "algorithmEntity", "CI_ALG_TYPE                   ",
            "ALG_ENTITY_FLG                ", false, 4, 0));
    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<>(
        new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_ALG_TYPE                   ",
            "OWNER_FLG                     ", false, 4, 0));
    public final LookupProperty<ProgramTypeLookup> programType = new LookupProperty<>(
        new SinglePropertyStaticMetadata(this, "programType", "CI_ALG_TYPE                   ",
            "PGM_TYPE_FLG                  ", false, 4, 0));
    public final Script.EntityProperties.ReferenceProperty scriptId = new Script.EntityProperties.ReferenceProperty(
        this, "scriptId", "CI_ALG_TYPE                   ", "F1_CXR307R1 ", "F1  ", false, true);
    /**
     * Both description properties read from a separate language table rather than the main table
     * and pass an extra true flag to the metadata.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
        "languageDescription", "CI_ALG_TYPE_L                 ", "DESCR50                       ", false, 100, 0,
        true));
    public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
        "languageLongDescription", "CI_ALG_TYPE_L                 ", "DESCRLONG                     ", false, 4000,
        0, true));
    /**
     * Child collection of parameter rows kept in their own table; its column metadata comes from
     * AlgorithmTypeParameter.properties.
     */
    public final Parameters parameters = new Parameters(this, "parameters", "CI_ALG_TYPE_PRM               ");
    public final IdProperty<AlgorithmType> id = new IdProperty<>(this, "CI_ALG_TYPE                   ",
        "CI_CXC307P0 ", "F1  ");
    public final VersionProperty version = new VersionProperty(this, "CI_ALG_TYPE                   ");

    /**
     * Returns Script metadata rooted at scriptId, so conditions on script fields are expressed
     * through this algorithm type's reference; each call creates a new instance.
     */
    public final Script.EntityProperties lookOnScript() {
      return new Script.EntityProperties(scriptId);
    }

    /**
     * Must stay after all the property fields: instance initializers run in textual order, so
     * moving this array higher would fill it with nulls.
     */
    private final Property[] ALL_PROPERTIES = {programName, algorithmEntity, customizationOwner, programType,
        languageDescription, languageLongDescription, parameters, scriptId, id, version};

    public static class Parameters extends ChildCollectionProperty {

      Parameters(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      /**
       * Always the shared static parameter metadata, not an instance tied to this collection's
       * holder.
       */
      public AlgorithmTypeParameter.EntityProperties childProperties() {
        return AlgorithmTypeParameter.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Reference to an algorithm type as seen from the referencing entity's current state; pairs
     * with getOldValue to detect changes.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      // Lazily created view of the property's value before the change.
      public ReferencePropertyValue getOldValue() {
        // Created on first use with the same holder, names, owner and key/optional flags as this
        // property, then reused on every later call.
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
              getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Holds when the current reference differs from the old one, built by negating the equality
       * condition.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Marks this instance as the current value; the old-value counterpart is the plain
       * ReferencePropertyValue created by getOldValue.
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

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<AlgorithmType> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both overloads delegate to privateEqualTo, so a reference can be compared with another
       * reference value or with a fixed id.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(AlgorithmType_Id id) {
        return privateEqualTo(id);
      }

      /**
       * Returns the bare table name, without the blank padding used in the constructor arguments.
       */
      @Override
      public String getReferencedTableName() {
        return "CI_ALG_TYPE";
      }
    }

  }

}
