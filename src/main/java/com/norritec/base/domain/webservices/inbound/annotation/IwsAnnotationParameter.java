/*
 * Defines the interface and static property metadata of an annotation parameter, a child row in
 * F1_IWS_ANN_PARM owned by an annotation. It is keyed by more than one column. The fetchId methods
 * return the owning annotation and a sequence number, and the reference to the annotation is
 * declared as part of the key. Its structure follows IwsAnnotation: one shared static holder
 * without a referencing property, property fields bound to their holder, and
 * lookOnParentAnnotation to reach the owner's properties from a parameter.
 */
package com.norritec.base.domain.webservices.inbound.annotation;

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
 * A parameter value of an inbound web service annotation.
 */
public interface IwsAnnotationParameter extends CompositeKeyedBusinessEntity<IwsAnnotationParameter>, OwnedChildEntity<IwsAnnotationParameter>, Versioned {

  /**
   * The shared root holder, made by the private constructor with a null referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();


  public IwsAnnotationParameter_Id getId();

  /**
   * The owning annotation, taken from this row's key.
   */
  public IwsAnnotation fetchIdAnnotation();

  public BigInteger fetchIdSequence();

  public String getParameterName();

  public String getParameterValue();

  /**
   * Each instance is bound to one referencing property, or to null for the shared root. The
   * property fields below pass `this`, so they belong to that holder.
   */
  public static class EntityProperties extends PropertyHolder<IwsAnnotationParameter> {

    public EntityProperties(Property<IwsAnnotationParameter> referencingProperty) {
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
      return "iwsAnnotationParameter";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      // The copy is shallow: a new array that holds the same Property objects.
      return ALL_PROPERTIES.clone();
    }

    /**
     * The name and value columns. Their metadata differ in the numeric argument, 50 here and 254
     * for the value.
     */
    public final StringProperty parameterName = new StringProperty(new SinglePropertyStaticMetadata(this, "parameterName",
        "F1_IWS_ANN_PARM               ", "PARM_NAME                     ", false, 50, 0));

    public final StringProperty parameterValue = new StringProperty(new SinglePropertyStaticMetadata(this, "parameterValue",
        "F1_IWS_ANN_PARM               ", "PARM_VAL                      ", false, 254, 0));

    /**
     * The sequence is an IntegerProperty, although fetchIdSequence returns a BigInteger. Its fifth
     * metadata argument is true, unlike the name and value.
     */
    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "F1_IWS_ANN_PARM               ", "SEQ_NUM                       ", true, 3, 0));

    /**
     * Here isInPK is true and isOptional is false. The reference to the owning annotation is part
     * of this row's key and is not optional, which matches the signature of IwsAnnotation's
     * ReferenceProperty.
     */
    public final IwsAnnotation.EntityProperties.ReferenceProperty annotationId = new IwsAnnotation.EntityProperties.ReferenceProperty(this,
        "annotationId", "F1_IWS_ANN_PARM               ", "F1C779R01   ", "F1  ", true, false);

    /**
     * Builds a new IwsAnnotation holder on each call, rooted at annotationId. Conditions can then
     * reach the parent's properties, such as its descriptions or type, from a parameter.
     */
    public final IwsAnnotation.EntityProperties lookOnParentAnnotation() {
      return new IwsAnnotation.EntityProperties(annotationId);
    }

    /**
     * The key property of the parameter table.
     */
    public final IdProperty<IwsAnnotationParameter> id = new IdProperty<IwsAnnotationParameter>(this, "F1_IWS_ANN_PARM               ", "F1C779P0    ", "F1  ");

    /**
     * The version property of the parameter table.
     */
    public final VersionProperty version = new VersionProperty(this, "F1_IWS_ANN_PARM               ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {parameterName, parameterValue, sequence, annotationId, id, version};

    /**
     * Stands for a reference to a parameter row. It is compared only with another such reference
     * or with a parameter id, and it names the unpadded table F1_IWS_ANN_PARM.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<IwsAnnotationParameter> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(IwsAnnotationParameter_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        return "F1_IWS_ANN_PARM";
      }
    }

    /**
     * Adds the old-value side to a reference to a parameter, in the same way as IwsAnnotation's
     * ReferenceProperty.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Created on first use and cached for this property instance.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Built lazily from this property's own settings, so the old value and the current value
       * describe the same column.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Holds when the referenced parameter now differs from the old value.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Marks this object as the current-value side; getOldValue supplies the old side.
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
  }
}
