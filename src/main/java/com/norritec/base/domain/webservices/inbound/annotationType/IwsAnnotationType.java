/*
 * Declares the annotation type entity and the property metadata used to build change-handling
 * conditions on it. The static properties instance describes the columns of F1_IWS_ANN_TYPE and
 * the child collection kept in F1_IWS_ANN_TYPE_PARM. Other entities refer to an annotation type
 * through a ReferenceProperty, as IwsAnnotationTypeParameter does for its parent. A
 * ReferenceProperty builds an old-value copy of itself on first use, and wasChanged compares the
 * current reference against that copy.
 */
package com.norritec.base.domain.webservices.inbound.annotationType;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A kind of Java annotation that inbound web services may carry, with the parameters it takes.
 */
public interface IwsAnnotationType extends SimpleKeyedBusinessEntity<IwsAnnotationType>, Versioned {

  /**
   * Shared holder created through the private constructor with no referencing property; holders
   * reached through a reference are made with the public constructor, as
   * lookOnParentAnnotationType in IwsAnnotationTypeParameter does.
   */
  public static final EntityProperties properties = new EntityProperties();


  public IwsAnnotationType_Id getId();

  /**
   * The simple name of the Java annotation, for example WebService.
   */
  public String getAnnotationValue();

  /**
   * The package of the Java annotation.
   */
  public String getJavaPackage();

  /**
   * The annotation type that must enclose annotations of this type, or blank.
   */
  public String getParentAnnotationType();

  /**
   * Parameters of this type, kept in F1_IWS_ANN_TYPE_PARM and described by the
   * annotationTypeParameters property below.
   */
  public SimpleEntityList<IwsAnnotationTypeParameter> getAnnotationTypeParameters();

  public static class EntityProperties extends PropertyHolder<IwsAnnotationType> {

    /**
     * Builds a holder tied to the property through which another entity refers to an annotation
     * type.
     */
    public EntityProperties(Property<IwsAnnotationType> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only for the shared static properties instance, which has no referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "iwsAnnotationType";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    public final StringProperty annotationValue = new StringProperty(new SinglePropertyStaticMetadata(this, "annotationValue",
        "F1_IWS_ANN_TYPE               ", "ANN_VAL                       ", false, 254, 0));

    public final StringProperty javaPackage = new StringProperty(new SinglePropertyStaticMetadata(this, "javaPackage",
        "F1_IWS_ANN_TYPE               ", "JAVA_PACKAGE                  ", false, 254, 0));

    /**
     * Its length of 10 equals IwsAnnotationType_Id.FIELD_SIZE, the size of an annotation type
     * code.
     */
    public final StringProperty parentAnnotationType = new StringProperty(new SinglePropertyStaticMetadata(this, "parentAnnotationType",
        "F1_IWS_ANN_TYPE               ", "PARENT_ANN_TYPE_CD            ", false, 10, 0));

    public static class AnnotationTypeParameters extends ChildCollectionProperty {
      AnnotationTypeParameters(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      /**
       * Returns the shared static holder of the child entity, so each collection property points
       * at the same child metadata.
       */
      public IwsAnnotationTypeParameter.EntityProperties childProperties() {
        return IwsAnnotationTypeParameter.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Names the child table that holds the parameter rows of this type.
     */
    public final AnnotationTypeParameters annotationTypeParameters = new AnnotationTypeParameters(this, "annotationTypeParameters", "F1_IWS_ANN_TYPE_PARM          ");

    public final IdProperty<IwsAnnotationType> id = new IdProperty<IwsAnnotationType>(this, "F1_IWS_ANN_TYPE               ", "F1C776P0    ", "F1  ");

    /**
     * Version column of the same table, backing getVersion from the Versioned interface.
     */
    public final VersionProperty version = new VersionProperty(this, "F1_IWS_ANN_TYPE               ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {annotationValue, javaPackage, parentAnnotationType, annotationTypeParameters, id, version};

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<IwsAnnotationType> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both overloads hand the comparison to privateEqualTo, either with another reference
       * property, such as the old value, or with a fixed id.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(IwsAnnotationType_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Name of the table whose rows this reference points to.
        return "F1_IWS_ANN_TYPE";
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Created on first use and cached for this property instance.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        // The old value is a plain ReferencePropertyValue copied from this property's own holder,
        // names, owner and key flags, made once and reused on later calls.
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // Built by comparing the current reference with the old-value copy and negating the
        // result, so it holds when the two differ.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // This property stands for the new value, and the object from getOldValue stands for the
        // old one.
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }
  }
}
