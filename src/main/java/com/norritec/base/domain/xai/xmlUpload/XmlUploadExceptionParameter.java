/*
 * Declares the entity contract for a message parameter that belongs to an XML upload exception,
 * along with the property metadata used to build change-handling conditions on it. The shared
 * static properties holder is the root. Each public field in it maps one column of the
 * CI_XML_STGUPEXP table through static metadata. lookOnParentXmlUploadStaging moves to the parent
 * exception's holder through the xmlUploadStagingId reference. The reference property lazily
 * builds an old-value twin so that wasChanged can compare the current reference against the
 * previous one.
 */
package com.norritec.base.domain.xai.xmlUpload;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface XmlUploadExceptionParameter extends CompositeKeyedBusinessEntity<XmlUploadExceptionParameter>,

    com.norritec.base.support.api.OwnedChildEntity<XmlUploadExceptionParameter>,
    com.norritec.base.api.Versioned {


  /**
   * Root holder with no owning property, shared by every caller as the starting point for building
   * conditions on this entity.
   */
  public static final EntityProperties properties = new EntityProperties();

  public static class EntityProperties extends PropertyHolder<XmlUploadExceptionParameter> {


    @Override
    public String getEntityName() {
      return "xmlUploadExceptionParameter";
    }

    /**
     * Used when this holder is reached from another entity, so its properties are anchored on that
     * owning property instead of being the root.
     */
    public EntityProperties(Property<XmlUploadExceptionParameter> owningProperty) {
      super(owningProperty);
    }

    /**
     * Private so that the null-owner root exists only as the static properties instance.
     */
    private EntityProperties() {
      super(null);
    }

    /**
     * Builds a fresh parent holder on each call, anchored on xmlUploadStagingId, so conditions on
     * the parent exception's fields are expressed through this entity's reference.
     */
    public final XmlUploadException.EntityProperties lookOnParentXmlUploadStaging() {
      return new XmlUploadException.EntityProperties(xmlUploadStagingId);
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy so callers cannot reorder or replace entries in the shared array; the
      // property objects themselves are not copied.
      return ALL_PROPERTIES.clone();
    }

    public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.MessageParameterTypeLookup> messageParameterType = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.MessageParameterTypeLookup>(
        new SinglePropertyStaticMetadata(this, "messageParameterType",

            "CI_XML_STGUPEXP               ", "MSG_PARM_TYP_FLG              ",

            false, 4, 0));
    public final com.norritec.base.api.changehandling.StringProperty messageParameter = new com.norritec.base.api.changehandling.StringProperty(
        new SinglePropertyStaticMetadata(this, "messageParameter",

            "CI_XML_STGUPEXP               ", "MESSAGE_PARM                  ",

            false, 30, 0));
    public final com.norritec.base.api.changehandling.IdProperty<XmlUploadExceptionParameter> id = new com.norritec.base.api.changehandling.IdProperty<XmlUploadExceptionParameter>(this,

        "CI_XML_STGUPEXP               ",

        "CI_CXT812P0 ",

        "F1  ");
    public final com.norritec.base.api.changehandling.IntegerProperty messageParameterSequence = new com.norritec.base.api.changehandling.IntegerProperty(
        new SinglePropertyStaticMetadata(this, "messageParameterSequence",

            "CI_XML_STGUPEXP               ", "PARM_SEQ                      ",

            true, 3, 0));
    /**
     * The constructor flags mark this reference as part of the primary key and as not optional.
     */
    public final XmlUploadException.EntityProperties.ReferenceProperty xmlUploadStagingId = new XmlUploadException.EntityProperties.ReferenceProperty(this,
        "xmlUploadStagingId", "CI_XML_STGUPEXP               ",

        "CI_C0049318 ",

        "F1  ", true, false);
    public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this,
        "CI_XML_STGUPEXP               ");
    /**
     * Must stay below the property fields, because instance fields initialize in text order and
     * the array would otherwise capture nulls.
     */
    private final Property[] ALL_PROPERTIES = { messageParameterType, messageParameter,
        messageParameterSequence, xmlUploadStagingId, id, version };

    public static class ReferencePropertyValue extends
        com.norritec.base.api.changehandling.ManyToOnePropertyValue<XmlUploadExceptionParameter> {

      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName,
          String referencedPropertyName, String referencedPropertyName2, String referencedPropertyName3,
          boolean isPrimaryKeyForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, referencedPropertyName, referencedPropertyName2,
            referencedPropertyName3, isPrimaryKeyForeignKeyProperty, isOptionalForeignKeyProperty);
      }

      
      /**
       * Both overloads delegate to the same inherited comparison, so a reference can be matched
       * against another reference value or against a concrete id.
       */
      public Condition isEqualTo(ReferencePropertyValue propValue) {
        return privateEqualTo(propValue);
      }


      
      public Condition isEqualTo(XmlUploadExceptionParameter_Id id) {
        return privateEqualTo(id);
      }


      public String getReferencedTableName() {
        return "CI_XML_STGUPEXP";
      }
    }

    public static class ReferenceProperty extends ReferencePropertyValue {

      /**
       * Created on first request and then reused, so repeated wasChanged calls share one old-value
       * object.
       */
      private ReferencePropertyValue oldValue = null;


      /**
       * The twin is built from this property's own holder, name and key flags, so it addresses the
       * same column as the current value.
       */
      public ReferencePropertyValue getOldValue() {
        if (null == oldValue) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
              getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
              isOptionalFKProperty());

        }
        return oldValue;
      }

      /**
       * Negates the equality between the current and old values, so the condition is true only
       * when the reference differs from what it was.
       */
      public Condition wasChanged() {
        return this.isEqualTo(getOldValue()).not();
      }

      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName,
          String referencedPropertyName, String referencedPropertyName2, String referencedPropertyName3,
          boolean isPrimaryKeyForeignKeyProperty, boolean isOptionalForeignKeyProperty) {
        super(propertyHolder, propertyName, referencedPropertyName, referencedPropertyName2,
            referencedPropertyName3, isPrimaryKeyForeignKeyProperty, isOptionalForeignKeyProperty);
      }

      /**
       * This subclass stands for the current value; the plain ReferencePropertyValue held in
       * oldValue plays the old side.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }
  }
  




  public abstract XmlUploadExceptionParameter_Id getId();

  public abstract XmlUploadException fetchIdXmlUploadStaging();

  /**
   * The sequence part of the key is exposed as a BigInteger rather than as a primitive.
   */
  public abstract java.math.BigInteger fetchIdMessageParameterSequence();

  public abstract MessageParameterTypeLookup getMessageParameterType();

  public abstract java.lang.String getMessageParameter();
  


  /**
   * Gives a detached data copy that can be edited and turned back into an entity through the DTO's
   * newEntity.
   */
  public abstract XmlUploadExceptionParameter_DTO getDTO();
}
