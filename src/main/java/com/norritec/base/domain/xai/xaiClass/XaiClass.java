/*
 * Describes the XAI class entity in two layers: the accessors an instance exposes, and
 * EntityProperties, which names each stored property with its table and column so that
 * change-handling conditions can be built on them. The shared properties holder is the root. The
 * public constructor ties a holder to a property of another entity instead. ReferencePropertyValue
 * and ReferenceProperty model another table's many-to-one column that points at an XAI class.
 * ReferenceProperty also pairs the current value with a lazily made old value, so a change can be
 * tested.
 */
package com.norritec.base.domain.xai.xaiClass;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * An XAI class: the Java class that implements a kind of sender, receiver or adapter.
 */
public interface XaiClass extends SimpleKeyedBusinessEntity<XaiClass>, Versioned {

  /**
   * Root holder, built through the private constructor, so it has no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();

  /**
   * Narrows the inherited id to XaiClass_Id.
   */
  public XaiClass_Id getId();

  /**
   * The fully qualified name of the implementing Java class.
   */
  public String getClassDefinition();

  /**
   * True for the business adapter class, whose inbound services call a business object, business
   * service or service script through its schema rather than a page service.
   */
  public boolean isBusinessAdaptor();

  /**
   * The description in the language of the session.
   */
  public String fetchLanguageDescription();

  public static class EntityProperties extends PropertyHolder<XaiClass> {

    /**
     * Ties the holder to the given property of another entity; the root holder passes null
     * instead.
     */
    public EntityProperties(Property<XaiClass> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "xaiClass";
    }

    @Override
    public final Property[] getAllProperties() {
      // A fresh array is returned, so a caller that reorders or overwrites entries leaves the
      // holder's own list intact; the property objects themselves are shared.
      return ALL_PROPERTIES.clone();
    }

    public final StringProperty classDefinition = new StringProperty(new SinglePropertyStaticMetadata(this, "classDefinition",
        "CI_XAI_CLASS                  ", "XAI_CLASS_DEF                 ", false, 254, 0));

    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription",
        "CI_XAI_CLASS_L                ", "DESCR                         ", false, 60, 0, true));

    public final IdProperty<XaiClass> id = new IdProperty<XaiClass>(this, "CI_XAI_CLASS                  ", "CI_CXC155P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_XAI_CLASS                  ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {classDefinition, languageDescription, id, version};

    /**
     * The holder, table and column passed in describe the referring column on the other table,
     * while getReferencedTableName names the table it points at.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<XaiClass> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both overloads go to the inherited privateEqualTo: this one compares with another
       * reference column, the next one with a fixed XAI class id.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(XaiClass_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        return "CI_XAI_CLASS";
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        // Built on the first call and reused afterwards, from the same holder, names, owner and
        // key flags, so the old value describes the same column.
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // Negates equality with the old value, so the condition holds when the referenced id
        // differs from the old one.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // This property stands for the new value; the old value from getOldValue is a plain
        // ReferencePropertyValue and lacks these overrides.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }
  }
}
