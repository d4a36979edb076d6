/*
 * Declares the color option item entity, a child of a color option keyed by the parent's id plus a
 * sequence, together with its property metadata. EntityProperties lists the two item colors, the
 * customization owner, sequence, parent reference, id and version, all mapped to the item table. A
 * static properties instance holds the root set. lookOnParentColorOption crosses from an item to
 * the parent's properties through the colorOptionId reference. The nested ReferenceProperty and
 * ReferencePropertyValue let other entities point to and compare item references, in the same way
 * as ColorOption's nested classes.
 */
package com.norritec.base.domain.colorOption;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Foreground and background color item of a color option.
 */
public interface ColorOptionItem
  extends CompositeKeyedBusinessEntity<ColorOptionItem>, OwnedChildEntity<ColorOptionItem>,
  SystemData, Versioned {
  // General properties and inner static classes for complex properties
  public static class EntityProperties extends PropertyHolder<ColorOptionItem> {
    // Reference properties constructor.
    public EntityProperties(
      Property<ColorOptionItem> referencingProperty) {
     // This call gives people who are looking at this class dynamically at runtime 
     // information about the parent property.
     super(referencingProperty); 
    }
    
    private EntityProperties() { 
     // This call is used by the static for properties of this entity.
     super(null); 
    }
    
    public String getEntityName() {
      return "colorOptionItem";
    }
    
    /**
     * Returns a copy, so a caller cannot change ALL_PROPERTIES through the result.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }
    
    public final com.norritec.base.api.changehandling.StringProperty itemForegroundColor = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "itemForegroundColor", "F1_COLOR_OPT_ITEM             ", "ITEM_FOREGROUND_COLOR_XFLG    ", false, 30, 0));
    
    public final com.norritec.base.api.changehandling.StringProperty itemBackgroundColor = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "itemBackgroundColor", "F1_COLOR_OPT_ITEM             ", "ITEM_BACKGROUND_COLOR_XFLG    ", false, 30, 0));
    
    public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "F1_COLOR_OPT_ITEM             ", "OWNER_FLG                     ", false, 4, 0));
    
    public final com.norritec.base.api.changehandling.IdProperty<ColorOptionItem> id = new com.norritec.base.api.changehandling.IdProperty<ColorOptionItem>(this, "F1_COLOR_OPT_ITEM             ", "F1C789P0    ", "F1  ");
    
    /**
     * With colorOptionId it makes up the item id, just as the child list builds ColorOptionItem_Id
     * from the owner's id and a sequence.
     */
    public final com.norritec.base.api.changehandling.IntegerProperty sequence = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sequence", "F1_COLOR_OPT_ITEM             ", "SEQNO                         ", true, 5, 0));
    
    /**
     * Uses ColorOption's ReferenceProperty with isInPkProperty true and optionalFK false, so the
     * parent reference is marked as part of the key and not marked optional.
     */
    public final com.norritec.base.domain.colorOption.ColorOption.EntityProperties.ReferenceProperty colorOptionId = new com.norritec.base.domain.colorOption.ColorOption.EntityProperties.ReferenceProperty(this, "colorOptionId", "F1_COLOR_OPT_ITEM             ", "F1C789R01   ", "F1  ", true, false);
    
    public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_COLOR_OPT_ITEM             ");
    
    /**
     * Returns a new holder on each call, with colorOptionId as its referencing property.
     */
    public final com.norritec.base.domain.colorOption.ColorOption.EntityProperties lookOnParentColorOption() {
      return new com.norritec.base.domain.colorOption.ColorOption.EntityProperties(colorOptionId);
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
       * Built from the same name, table, column, owner and flags as this property, so both values
       * describe one reference.
       */
      public ReferencePropertyValue getOldValue() {
       if (oldValue == null) {
        oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
       }
       return oldValue;
      }
      
      /**
       * True when the current reference differs from the old value; for example, moving from item
       * id A to B makes wasChanged hold.
       */
      public com.norritec.base.api.changehandling.Condition wasChanged() {
       return isEqualTo(getOldValue()).not();
      }
      
      /**
       * Marks this as the new value, in contrast to the plain oldValue.
       */
      public boolean isOldVersion() {
       return false;
      }
      
      public boolean isNewVersion() {
       return true;
      }
    }
    
    /**
     * Comparable value of a reference to a color option item, matched against another such value
     * or a ColorOptionItem_Id.
     */
    public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<ColorOptionItem> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner, boolean isInPkProperty, boolean optionalFK) {
       super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
      }
      
      public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
       return privateEqualTo(otherValue);
      }
      
      public com.norritec.base.api.changehandling.Condition isEqualTo(ColorOptionItem_Id otherValue) {
       return privateEqualTo(otherValue);
      }
      
      /**
       * Unpadded item table name, while the property metadata passes the same table padded.
       */
      public String getReferencedTableName() {
       return "F1_COLOR_OPT_ITEM";
      }
    }
    
    /**
     * Declared after every property field, so all of them are set when it is built; it holds seven
     * entries and no child collection.
     */
    private final Property[] ALL_PROPERTIES = new Property[] {itemForegroundColor, itemBackgroundColor, customizationOwner, sequence, colorOptionId, id, version};
  }
  
  /**
   * Shared root holder with no referencing property, made through the private constructor.
   */
  public static final EntityProperties properties = new EntityProperties();
  
  public ColorOptionItem_Id getId();
  
  /**
   * Parent color option taken from the item's composite id.
   */
  public ColorOption fetchIdColorOption();
  
  /**
   * The sequence part of the item's composite id.
   */
  public java.math.BigInteger fetchIdSequence();
  
  public java.lang.String getItemForegroundColor();
  
  public java.lang.String getItemBackgroundColor();
  
  public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();
  
  public ColorOptionItem_DTO getDTO();
}
