/*
 * Declares the annotation type parameter entity, a child of IwsAnnotationType keyed by the
 * parent's id and a sequence, together with its property metadata. The static properties instance
 * describes the columns of F1_IWS_ANN_TYPE_PARM. Its annotationTypeId property is an
 * IwsAnnotationType ReferenceProperty, and lookOnParentAnnotationType reaches the parent's
 * properties through it. The nested ReferenceProperty classes let other entities refer to a
 * parameter and detect a changed reference in the same way IwsAnnotationType does.
 */
package com.norritec.base.domain.webservices.inbound.annotationType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * A parameter that annotations of an annotation type may set.
 */
public interface IwsAnnotationTypeParameter extends CompositeKeyedBusinessEntity<IwsAnnotationTypeParameter>, OwnedChildEntity<IwsAnnotationTypeParameter>, Versioned {

  /**
   * Shared holder, also returned by the child collection property of IwsAnnotationType as its
   * child metadata.
   */
  public static final EntityProperties properties = new EntityProperties();


  public IwsAnnotationTypeParameter_Id getId();

  /**
   * Resolves the annotation type part of the composite id.
   */
  public IwsAnnotationType fetchIdAnnotationType();

  /**
   * The sequence part of the composite id, stored in SEQ_NUM.
   */
  public BigInteger fetchIdSequence();

  /**
   * The name of the annotation element the parameter fills.
   */
  public String getParameterName();

  /**
   * The package of the parameter's value type, when it is not in the annotation's own package.
   */
  public String getJavaPackage();

  public static class EntityProperties extends PropertyHolder<IwsAnnotationTypeParameter> {

    public EntityProperties(Property<IwsAnnotationTypeParameter> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only for the shared static properties instance, which has no referencing property.
     */
    private EntityProperties() {
      // The static properties instance is the only caller of this constructor.
      super(null);
    }

    @Override
    public String getEntityName() {
      return "iwsAnnotationTypeParameter";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    public final StringProperty parameterName = new StringProperty(new SinglePropertyStaticMetadata(this, "parameterName",
        "F1_IWS_ANN_TYPE_PARM          ", "PARM_NAME                     ", false, 50, 0));

    public final StringProperty javaPackage = new StringProperty(new SinglePropertyStaticMetadata(this, "javaPackage",
        "F1_IWS_ANN_TYPE_PARM          ", "JAVA_PACKAGE                  ", false, 254, 0));

    /**
     * Stored in SEQ_NUM with length 3, and it is the second part of the key in
     * IwsAnnotationTypeParameter_Id.
     */
    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "F1_IWS_ANN_TYPE_PARM          ", "SEQ_NUM                       ", true, 3, 0));

    /**
     * Reference to the parent type; the last two arguments set isInPK to true and isOptional to
     * false, so the reference is part of the key and must be present.
     */
    public final IwsAnnotationType.EntityProperties.ReferenceProperty annotationTypeId = new IwsAnnotationType.EntityProperties.ReferenceProperty(this,
        "annotationTypeId", "F1_IWS_ANN_TYPE_PARM          ", "F1C777R01   ", "F1  ", true, false);

    public final IwsAnnotationType.EntityProperties lookOnParentAnnotationType() {
      // Makes a new holder on each call, bound to annotationTypeId, so the parent's properties are
      // reached through this reference.
      return new IwsAnnotationType.EntityProperties(annotationTypeId);
    }

    public final IdProperty<IwsAnnotationTypeParameter> id = new IdProperty<IwsAnnotationTypeParameter>(this, "F1_IWS_ANN_TYPE_PARM          ", "F1C777P0    ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "F1_IWS_ANN_TYPE_PARM          ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {parameterName, javaPackage, sequence, annotationTypeId, id, version};

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<IwsAnnotationTypeParameter> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both overloads hand the comparison to privateEqualTo, either with another reference
       * property or with a fixed parameter id.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(IwsAnnotationTypeParameter_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        // Name of the table whose rows this reference points to.
        return "F1_IWS_ANN_TYPE_PARM";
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
        // Copied once from this property's own holder, names, owner and key flags, then reused.
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // Holds when the current reference differs from the old-value copy, by negating their
        // equality.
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
