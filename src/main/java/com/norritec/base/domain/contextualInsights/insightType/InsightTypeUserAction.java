/*
 * Describes a user action defined under an insight type, keyed by the parent insight type and an
 * action code. Each user action carries lookup settings, an optional script and a collection of
 * child algorithms. The nested EntityProperties holder supplies metadata for each persisted
 * property and lets conditions navigate to the parent insight type, the script and the algorithm
 * children. ReferenceProperty and ReferencePropertyValue let other entities point at a user action
 * and test whether that reference changed.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightActionClassLookup;
import com.norritec.base.api.lookup.InsightActionDisplayTypeLookup;
import com.norritec.base.api.lookup.InsightActionFieldLookup;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface InsightTypeUserAction extends CompositeKeyedBusinessEntity<InsightTypeUserAction>, OwnedChildEntity<InsightTypeUserAction>, SystemData, Versioned {

  /**
   * Interface fields are implicitly public static final, so this one root holder, built with no
   * referencing property, is shared by every caller that starts navigation at a user action.
   */
  EntityProperties properties = new EntityProperties();

  /**
   * Get the Id for this entity 
   */
  public InsightTypeUserAction_Id getId();
    
  /**
   * One part of the composite id, the parent insight type; fetchIdActionCode returns the other
   * part, which the spot driver compares with a trimmed action string.
   */
  public InsightType fetchIdInsightType();
  
  public String fetchIdActionCode();

  public InsightActionFieldLookup getInsightActionField();

  public InsightActionDisplayTypeLookup getInsightActionDisplayType();

  public InsightActionClassLookup getInsightActionClass();

  /**
   * Customization Owner
   * 
   * @return customizationOwner
   */
  public CustomizationOwnerLookup getCustomizationOwner();

  /**
   * Returns only the key of the optional script; fetchScript resolves the Script entity itself.
   */
  public Script_Id getScriptId();

  public Script fetchScript();

  /**
   * These child algorithms are what InsightTypeUserActionAlgorithmSpotDriver runs when this
   * action's code matches.
   */
  public InsightTypeUserActionAlgorithms getAlgorithms();
  public InsightTypeUserAction_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<InsightTypeUserAction> {
    /**
     * Private so that the only holder without a referencing property is the static properties
     * instance.
     */
    private EntityProperties() {
      super(null);
    }
    
    /**
     * Builds a holder reached through a reference, as lookOnParentInsightTypeUserAction in the
     * algorithm entity does.
     */
    public EntityProperties(Property<InsightTypeUserAction> referencingProperty) {
      super(referencingProperty);
    }

    
    public String getEntityName() {
      return "insightTypeUserAction";
    }
    
    public final Property [] getAllProperties() {
      // Returns a copy so callers cannot reorder or replace entries in the array this holder
      // keeps.
      return ALL_PROPERTIES.clone();
    }
    
    public final LookupProperty<InsightActionFieldLookup> insightActionField = new LookupProperty<>(
      new SinglePropertyStaticMetadata(this, "insightActionField", "F1_INSIGHT_TYPE_USER_ACT      ",
             "INSIGHT_ACT_FLD_FLG           ", false, 4, 0));
           
    public final LookupProperty<InsightActionDisplayTypeLookup> insightActionDisplayType = new LookupProperty<>(
       new SinglePropertyStaticMetadata(this, "insightActionDisplayType", "F1_INSIGHT_TYPE_USER_ACT      ",
              "INSIGHT_ACT_DISP_TYPE         ", false, 4, 0));
            
    public final LookupProperty<InsightActionClassLookup> insightActionClass = new LookupProperty<>(
          new SinglePropertyStaticMetadata(this, "insightActionClass", "F1_INSIGHT_TYPE_USER_ACT      ",
                 "INSIGHT_ACT_CLASS_FLG         ", false, 4, 0));
               
    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<>(
          new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_INSIGHT_TYPE_USER_ACT      ",
                 "OWNER_FLG                     ", false, 4, 0));
               
    /**
     * Following ReferenceProperty's parameter order, isInPK is false and isOptional is true, so
     * the script is not part of the key and may be absent.
     */
    public final Script.EntityProperties.ReferenceProperty scriptId = new Script.EntityProperties.ReferenceProperty(this, "scriptId", "F1_INSIGHT_TYPE_USER_ACT      ",
    	      "F1C784R01   ", "F1  ", false, true);

    /**
     * Each call creates a fresh Script holder rooted at scriptId, for writing conditions on the
     * referenced script's properties.
     */
    public final Script.EntityProperties lookOnScript() {
        return new Script.EntityProperties(this.scriptId);
      }
    
    public static class Algorithms extends ChildCollectionProperty {
        Algorithms(PropertyHolder ownerProperty, String myName, String csName) {
            super(ownerProperty, myName, csName);
        }

        /**
         * Returns the algorithm entity's single shared root holder rather than creating one per
         * collection.
         */
        public InsightTypeUserActionAlgorithm.EntityProperties childProperties() {
            return InsightTypeUserActionAlgorithm.properties;
        }

        public PropertyHolder getAbstractChildProperties() {
            return childProperties();
        }
    }

    public final Algorithms algorithms = new Algorithms(this, "algorithms", "F1_INSIGHT_TYPE_USER_ACT_ALG  ");    
    

    public final IdProperty<InsightTypeUserAction> id = new IdProperty<>(this, "F1_INSIGHT_TYPE_USER_ACT      ",
        "F1C784P0    ", "F1  ");

    public final StringProperty actionCode = new StringProperty(new SinglePropertyStaticMetadata(this,
        "actionCode", "F1_INSIGHT_TYPE_USER_ACT      ", "INSIGHT_ACT_CD                ", true, 30, 0));

    /**
     * isInPK true and isOptional false: the insight type reference is part of the primary key and
     * is required, matching fetchIdInsightType.
     */
    public final InsightType.EntityProperties.ReferenceProperty insightTypeId = new InsightType.EntityProperties.ReferenceProperty(this, "insightTypeId",
         "F1_INSIGHT_TYPE_USER_ACT      ", "F1C784R02   ", "F1  ", true, false);

    public final InsightType.EntityProperties lookOnParentInsightType() {
       return new InsightType.EntityProperties(this.insightTypeId);
     }
   public final VersionProperty version = new VersionProperty(this, "F1_INSIGHT_TYPE_USER_ACT      ");

   /**
    * Field initialisers run in source order, so this array must stay below every field it lists;
    * moved higher, it would capture nulls.
    */
   private final Property [] ALL_PROPERTIES = new Property [] {insightActionField, insightActionDisplayType, insightActionClass, customizationOwner, algorithms, scriptId, actionCode, insightTypeId, id, version};

    public static class ReferenceProperty extends ReferencePropertyValue {

      
      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String fieldName,
          String owner, boolean isInPK, boolean isOptional) {
        super(propertyHolder, propertyName, tableName, fieldName, owner, isInPK, isOptional);
      }
      
      private ReferencePropertyValue oldValue;
      /**
       * Built on first use from this property's own holder, name, table, column, owner and key
       * flags, then cached on the instance as the side that wasChanged compares against.
       */
      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }
      /**
       * Negates the equality condition, so the result holds when the current reference differs
       * from the cached old value.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }
      /**
       * Fixed answers mark this property as the new-version side; the other side is the separate
       * object from getOldValue.
       */
      public boolean isOldVersion() {
        return false;
      }
      public boolean isNewVersion() {
        return true;
      }   
 
    }
  

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<InsightTypeUserAction> {
      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
          String fieldName, String owner, boolean isInPK, boolean isOptional) {
        super(propertyHolder, propertyName, tableName, fieldName, owner, isInPK, isOptional);
      }
      /**
       * Both overloads delegate to the inherited privateEqualTo, accepting either another
       * reference value or a concrete user action id.
       */
      public Condition isEqualTo(ReferencePropertyValue otherValue) {
        return privateEqualTo(otherValue);
      }
      public Condition isEqualTo(InsightTypeUserAction_Id idValue) {
        return privateEqualTo(idValue);
      }
      /**
       * Unpadded table name, unlike the space-padded table strings passed in the metadata above.
       */
      public String getReferencedTableName() {
      	return "F1_INSIGHT_TYPE_USER_ACT";
      }
    }
  }
}
