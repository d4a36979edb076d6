/*
 * Defines a parameter row of an inbound service, whose id is made of the parent service and a
 * parameter name, along with the property metadata used to build query conditions over it.
 * EntityProperties lists each column of CI_XAI_SVC_PARM as a typed property. The static properties
 * instance is the root holder, and lookOnParentXaiService moves from a parameter to its parent
 * service's properties through the xaiServiceId reference. ReferencePropertyValue and
 * ReferenceProperty let other entities build conditions on references to a parameter, including
 * whether such a reference changed.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

 public interface XaiServiceParameter extends CompositeKeyedBusinessEntity<XaiServiceParameter>, 
    OwnedChildEntity<XaiServiceParameter>, 
    SystemData,
    Versioned {
   
   
   public static class EntityProperties extends PropertyHolder<XaiServiceParameter> {
     
     /**
      * Passes a null referencing property; used only for the static root holder below.
      */
     private EntityProperties() {
       super(null);
     }
     
     /**
      * Used when another entity navigates to parameters through one of its own reference
      * properties.
      */
     public EntityProperties(Property<XaiServiceParameter> referencingProperty) {
       super(referencingProperty);
     }
    
     @Override
     public String getEntityName() {
        return "xaiServiceParameter";
     }

    @Override
    public final Property[] getAllProperties() {
         // Returns a copy, so callers cannot replace entries in the shared array.
         return ALL_PROPERTIES.clone();
    }
     
    /**
     * Table and column names are passed blank-padded to fixed width, as stored in the metadata.
     */
    public final StringProperty parameterValue = new StringProperty(new SinglePropertyStaticMetadata(this, "parameterValue",
    "CI_XAI_SVC_PARM               ", "PARM_VAL                      ", false, 50, 0));

    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner",
    "CI_XAI_SVC_PARM               ", "OWNER_FLG                     ", false, 4, 0));

    public final IdProperty<XaiServiceParameter> id = new IdProperty<XaiServiceParameter>(this, "CI_XAI_SVC_PARM               ", "CI_CXC970P0 ", "F1  ");

    public final StringProperty parameter = new StringProperty(new SinglePropertyStaticMetadata(this, "parameter",
    "CI_XAI_SVC_PARM               ", "XAI_SVC_PARM                  ", true, 18, 0));

    /**
     * Reference to the parent inbound service; it also serves as the navigation path in
     * lookOnParentXaiService.
     */
    public final XaiInService.EntityProperties.ReferenceProperty xaiServiceId = new XaiInService.EntityProperties.ReferenceProperty(this, 
        "xaiServiceId", "CI_XAI_SVC_PARM               ", "CI_C0049303 ", "F1  ", true, false);

    /**
     * Builds a new parent-service holder on each call, anchored on this holder's xaiServiceId
     * property.
     */
    public final XaiInService.EntityProperties lookOnParentXaiService() {
      return new XaiInService.EntityProperties(this.xaiServiceId);
    }



    public final VersionProperty version = new VersionProperty(this, "CI_XAI_SVC_PARM               ");

    /**
     * Represents a reference to a parameter row held by another entity, so conditions can compare
     * it with another reference or with a parameter id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<XaiServiceParameter> {
      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue value) {
        return privateEqualTo(value);
      }
      
      public Condition isEqualTo(XaiServiceParameter_Id value) {
        return privateEqualTo(value);
      }
 
 
 
      @Override
      public String getReferencedTableName() {
        // Unlike the padded names in the metadata above, the referenced table name is returned
        // unpadded.
        return "CI_XAI_SVC_PARM";
      }
    }
    
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Created lazily on first use and then reused for later calls.
       */
      private ReferencePropertyValue oldValue;
      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      /**
       * The old value is built with the same metadata as this property; only the version flags
       * differ.
       */
      public ReferencePropertyValue getOldValue() {
        if(oldValue == null) {
          oldValue = new ReferencePropertyValue((PropertyHolder) this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        }
        return oldValue;
      }
      
      /**
       * This instance stands for the new version of the reference; the plain
       * ReferencePropertyValue held in oldValue does not override these flags.
       */
      @Override
      public boolean isOldVersion() {
        return false;
      }
      
      @Override
      public boolean isNewVersion() {
        return true;
      }
      
      /**
       * True when the new reference differs from the old one, by negating their equality
       * condition.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }
    }
    
 
    /**
     * Must stay after the property fields: Java initializes instance fields in textual order, so
     * moved above them, every entry would be null.
     */
    private final Property[] ALL_PROPERTIES = {
      this.parameterValue,
      this.customizationOwner,
this.parameter,
this.xaiServiceId,
this.id,
this.version,
    };
}
  /**
   * Root holder with no referencing property; queries start from here.
   */
  public static final XaiServiceParameter.EntityProperties properties = new XaiServiceParameter.EntityProperties();

public XaiServiceParameter_Id getId();

/**
 * Returns the parent service half of the composite id.
 */
public XaiInService fetchIdXaiService();

/**
 * Returns the parameter name half of the composite id.
 */
public String fetchIdParameter();

public String getParameterValue();

@Override
public CustomizationOwnerLookup getCustomizationOwner();

@Override
public XaiServiceParameter_DTO getDTO();

}
