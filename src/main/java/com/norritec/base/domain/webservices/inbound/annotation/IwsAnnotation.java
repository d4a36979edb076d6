/*
 * Defines the annotation entity's interface and the static property metadata that conditions use
 * to refer to its columns. EntityProperties binds each property to a table and column. Its own
 * values live in F1_IWS_ANN, its two descriptions in the language table F1_IWS_ANN_L, and its
 * parameters in the child table F1_IWS_ANN_PARM. One shared `properties` holder has no referencing
 * property. The lookOn methods build further holders rooted at a reference property, so that the
 * referenced entity's properties can be reached through that reference.
 */
package com.norritec.base.domain.webservices.inbound.annotation;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.webservices.inbound.annotationType.IwsAnnotationType;
import com.norritec.base.domain.webservices.inbound.annotationType.IwsAnnotationType_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * An annotation that inbound web services may carry, of an annotation type, with its parameter values.
 */
public interface IwsAnnotation extends SimpleKeyedBusinessEntity<IwsAnnotation>, LocaleDependentBusinessEntity<IwsAnnotation>, Versioned {

  /**
   * The shared root holder, made by the private constructor, so its referencing property is null.
   */
  public static final EntityProperties properties = new EntityProperties();


  public IwsAnnotation_Id getId();

  public CustomizationOwnerLookup getCustomizationOwner();

  /**
   * The annotation's further settings, held in the data area of its business object.
   */
  public String getBusinessObjectDataArea();

  public IwsAnnotationType_Id getAnnotationTypeId();

  public IwsAnnotationType fetchAnnotationType();

  public BusinessObject_Id getBusinessObjectId();

  public BusinessObject fetchBusinessObject();

  /**
   * The child parameters, as the typed list declared in IwsAnnotationAnnotationParameters.
   */
  public IwsAnnotationAnnotationParameters getAnnotationParameters();

  /**
   * Narrows the inherited return type to this entity's own DTO class.
   */
  @Override
  public IwsAnnotation_DTO getDTO();

  public IwsAnnotation_Language fetchLanguageEntity();

  public String fetchLanguageDescription();

  public String fetchLanguageLongDescription();

  /**
   * Each instance is bound to one referencing property, or to null for the shared root. Because
   * every property field below passes `this`, each holder owns its own property objects.
   */
  public static class EntityProperties extends PropertyHolder<IwsAnnotation> {

    public EntityProperties(Property<IwsAnnotation> referencingProperty) {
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
      return "iwsAnnotation";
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
     * The metadata arguments begin with the holder, the property name, the table and the column.
     * The table and column strings are padded with spaces.
     */
    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner",
        "F1_IWS_ANN                    ", "OWNER_FLG                     ", false, 4, 0));

    public final StringProperty businessObjectDataArea = new StringProperty(new SinglePropertyStaticMetadata(this, "businessObjectDataArea",
        "F1_IWS_ANN                    ", "BO_DATA_AREA                  ", false, 4000, 0));

    /**
     * The annotation type reference. lookOnAnnotationType below reaches the type's own properties
     * through it.
     */
    public final IwsAnnotationType.EntityProperties.ReferenceProperty annotationTypeId = new IwsAnnotationType.EntityProperties.ReferenceProperty(this,
        "annotationTypeId", "F1_IWS_ANN                    ", "F1C778R01   ", "F1  ", false, false);

    /**
     * Builds a new holder on each call, rooted at annotationTypeId, not a cached one.
     */
    public final IwsAnnotationType.EntityProperties lookOnAnnotationType() {
      return new IwsAnnotationType.EntityProperties(annotationTypeId);
    }

    /**
     * The business object reference. Its last flag differs from annotationTypeId's, which is the
     * only difference between the two reference declarations besides their names and dbName
     * strings.
     */
    public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this,
        "businessObjectId", "F1_IWS_ANN                    ", "F1C778R02   ", "F1  ", false, true);

    public final BusinessObject.EntityProperties lookOnBusinessObject() {
      return new BusinessObject.EntityProperties(businessObjectId);
    }

    /**
     * Both descriptions map to the language table F1_IWS_ANN_L, not to F1_IWS_ANN. Their metadata
     * takes an extra trailing true that the main-table properties lack.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription",
        "F1_IWS_ANN_L                  ", "DESCR                         ", false, 60, 0, true));

    public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageLongDescription",
        "F1_IWS_ANN_L                  ", "DESCRLONG                     ", false, 4000, 0, true));

    /**
     * Declares the child collection's property. The child holder it hands out is the shared static
     * IwsAnnotationParameter.properties, not a holder bound to this collection.
     */
    public static class AnnotationParameters extends ChildCollectionProperty {
      AnnotationParameters(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public IwsAnnotationParameter.EntityProperties childProperties() {
        return IwsAnnotationParameter.properties;
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Binds the collection to the parameter child table, whose name is padded like the other table
     * strings.
     */
    public final AnnotationParameters annotationParameters = new AnnotationParameters(this, "annotationParameters", "F1_IWS_ANN_PARM               ");

    /**
     * The key property, on the main table.
     */
    public final IdProperty<IwsAnnotation> id = new IdProperty<IwsAnnotation>(this, "F1_IWS_ANN                    ", "F1C778P0    ", "F1  ");

    /**
     * The version property, on the main table.
     */
    public final VersionProperty version = new VersionProperty(this, "F1_IWS_ANN                    ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {customizationOwner, businessObjectDataArea, annotationTypeId, businessObjectId, languageDescription, languageLongDescription, annotationParameters, id, version};

    /**
     * Stands for a reference to an annotation from another entity. The isEqualTo overloads accept
     * only another such reference or an annotation id before delegating to privateEqualTo.
     * getReferencedTableName returns the table name without the padding used in the metadata
     * strings.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<IwsAnnotation> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(IwsAnnotation_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        return "F1_IWS_ANN";
      }
    }

    /**
     * Adds the old-value side to a reference: a second description of the same reference, built as
     * a plain ReferencePropertyValue.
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
       * Built lazily from this property's own holder, name, table, column, owner and key and
       * optional flags, so the old value and the current value describe the same column.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Negates equality with the old value, so the condition holds when the reference now points
       * elsewhere than before.
       */
      public Condition wasChanged() {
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
  }
}
