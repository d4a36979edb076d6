/*
 * Declares the color option entity's read interface and, in the nested EntityProperties, metadata
 * for each of its properties. A single static properties instance, built through the private
 * constructor with no referencing property, lists every property. Other holders are built with a
 * referencing property, as lookOnBusinessObject does for the business object reference. Each
 * property carries its name, table and column. languageDescription points at a separate language
 * table, and colorOptionItem describes the child item collection. ReferenceProperty lets other
 * entities refer to a color option and test whether that reference changed by comparing it with a
 * separately built old value.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ColorOption
  extends SimpleKeyedBusinessEntity<ColorOption>, SessionManagedEntity,
  LocaleDependentBusinessEntity<ColorOption>, SystemData, Versioned {
  // General properties and inner static classes for complex properties
  public static class EntityProperties extends PropertyHolder<ColorOption> {
    // Reference properties constructor.
    public EntityProperties(Property<ColorOption> referencingProperty) {
     // This call gives people who are looking at this class dynamically at runtime 
     // information about the parent property.
     super(referencingProperty); 
    }
    
    private EntityProperties() { 
     // This call is used by the static for properties of this entity.
     super(null); 
    }
    
    public String getEntityName() {
      return "colorOption";
    }
    
    /**
     * Returns a copy, so a caller that changes the array does not alter ALL_PROPERTIES.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }
    
    /**
     * The arguments give the property name, then the table and column it maps to, with the table
     * and column names padded with trailing spaces; the remaining values are passed as they stand.
     */
    public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.ColorOptionClassLookup> colorOptionClass = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.ColorOptionClassLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "colorOptionClass", "F1_COLOR_OPT                  ", "COLOR_OPT_CLASS_FLG           ", false, 4, 0));
    
    public final com.norritec.base.api.changehandling.StringProperty foregroundColor = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "foregroundColor", "F1_COLOR_OPT                  ", "FOREGROUND_COLOR_XFLG         ", false, 30, 0));
    
    public final com.norritec.base.api.changehandling.StringProperty backgroundColor = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "backgroundColor", "F1_COLOR_OPT                  ", "BACKGROUND_COLOR_XFLG         ", false, 30, 0));
    
    public final com.norritec.base.api.changehandling.XMLTypeProperty businessObjectXMLDataArea = new com.norritec.base.api.changehandling.XMLTypeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "businessObjectXMLDataArea", "F1_COLOR_OPT                  ", "BO_XML_DATA_AREA              ", false, 1073741824, 0));
    
    public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "F1_COLOR_OPT                  ", "OWNER_FLG                     ", false, 4, 0));
    
    /**
     * Stored as a reference to a business object; lookOnBusinessObject builds a holder for the
     * business object's own properties from it.
     */
    public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId", "F1_COLOR_OPT                  ", "F1C787R01   ", "F1  ", false, false);
    
    /**
     * Unlike the other fields, this maps to the language table F1_COLOR_OPT_L and passes one extra
     * true flag.
     */
    public final com.norritec.base.api.changehandling.StringProperty languageDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageDescription", "F1_COLOR_OPT_L                ", "DESCR100                      ", false, 100, 0, true));
    
    /**
     * Describes the child item collection kept in its own table; its childProperties gives the
     * item entity's property holder.
     */
    public final ColorOptionItem colorOptionItem = new ColorOptionItem(this, "colorOptionItem", "F1_COLOR_OPT_ITEM             ");
    
    public final com.norritec.base.api.changehandling.IdProperty<ColorOption> id = new com.norritec.base.api.changehandling.IdProperty<ColorOption>(this, "F1_COLOR_OPT                  ", "F1C787P0    ", "F1  ");
    
    public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_COLOR_OPT                  ");
    
    /**
     * Returns a new holder on each call, linked to businessObjectId as its referencing property,
     * so property paths into the business object start from this reference.
     */
    public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties lookOnBusinessObject() {
      return new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties(businessObjectId);
    }
    
    // Here are the nested class(es) for any child collections
    public static class ColorOptionItem extends com.norritec.base.api.changehandling.ChildCollectionProperty {
      ColorOptionItem(PropertyHolder holder, String propertyName, String tableName) {
       super(holder, propertyName, tableName);
      }
      
      /**
       * Returns the shared static properties of ColorOptionItem, not a new holder.
       */
      public com.norritec.base.domain.colorOption.ColorOptionItem.EntityProperties childProperties() {
       return com.norritec.base.domain.colorOption.ColorOptionItem.properties;
      }
      
      public PropertyHolder getAbstractChildProperties() {
       return childProperties();
      }
    }
    
    // Here are the nested parent classes for any foreign key
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Built on the first getOldValue call and reused after that.
       */
      private ReferencePropertyValue oldValue;
      
      public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner, boolean isInPkProperty, boolean optionalFK) {
       super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
      }
      
      /**
       * The old value is a plain ReferencePropertyValue built from the same name, table, column,
       * owner and flags as this property, so both describe the same reference.
       */
      public ReferencePropertyValue getOldValue() {
       if (oldValue == null) {
        oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
       }
       return oldValue;
      }
      
      /**
       * The condition holds when the current and old values differ; for example, if the referenced
       * id moved from A to B, isEqualTo is false and wasChanged is true.
       */
      public com.norritec.base.api.changehandling.Condition wasChanged() {
       return isEqualTo(getOldValue()).not();
      }
      
      /**
       * This property stands for the new value; its oldValue is the plain value type, which lacks
       * these overrides.
       */
      public boolean isOldVersion() {
       return false;
      }
      
      public boolean isNewVersion() {
       return true;
      }
    }
    
    /**
     * Comparable value of a reference to a color option, matched either against another such value
     * or against a ColorOption_Id.
     */
    public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<ColorOption> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner, boolean isInPkProperty, boolean optionalFK) {
       super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
      }
      
      public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
       return privateEqualTo(otherValue);
      }
      
      public com.norritec.base.api.changehandling.Condition isEqualTo(ColorOption_Id otherValue) {
       return privateEqualTo(otherValue);
      }
      
      /**
       * Unpadded table name, while the property metadata above passes the same table padded.
       */
      public String getReferencedTableName() {
       return "F1_COLOR_OPT";
      }
    }
    
    /**
     * Declared after every property field, so all of them are already set when the array is built;
     * it holds ten entries, including the child collection, id and version.
     */
    private final Property[] ALL_PROPERTIES = new Property[] {colorOptionClass, foregroundColor, backgroundColor, businessObjectXMLDataArea, customizationOwner, businessObjectId, languageDescription, colorOptionItem, id, version};
  }
  
  /**
   * Shared holder made with the private constructor, so it has no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();
  
  public ColorOption_Id getId();
  
  public com.norritec.base.api.lookup.ColorOptionClassLookup getColorOptionClass();
  
  public java.lang.String getForegroundColor();
  
  public java.lang.String getBackgroundColor();
  
  /**
   * The XML data area is returned as a DOM document.
   */
  public org.w3c.dom.Document getBusinessObjectXMLDataArea();
  
  public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();
  
  public BusinessObject getBusinessObject();
  
  /**
   * Child list of the option's items; adding and removing go through it.
   */
  public ColorOptionColorOptionItem getColorOptionItem();
  
  public ColorOption_DTO getDTO();
  
  public ColorOption_Language fetchLanguageEntity();
  
  // Get the actual LDT description for the current language.
  public String fetchLanguageDescription();
}
