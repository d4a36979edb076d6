/*
 * Describes one algorithm attached to an insight type user action, keyed by the parent action, a
 * system event lookup and a sequence number, and pointing at a required Algorithm.
 * EntityProperties holds per-property metadata and navigation to the algorithm and the parent
 * action. The parent action's Algorithms collection returns the shared properties instance
 * declared here. The change handler fills in the sequence part of the key when a new row arrives
 * without one, and the spot driver calls getAlgorithm on each row to find the component to run.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightActionSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface InsightTypeUserActionAlgorithm extends CompositeKeyedBusinessEntity<InsightTypeUserActionAlgorithm>, OwnedChildEntity<InsightTypeUserActionAlgorithm>, SystemData, Versioned {

  /**
   * Shared root holder, also returned by InsightTypeUserAction's Algorithms.childProperties.
   */
  EntityProperties properties = new EntityProperties();

  /**
   * Get the Id for this entity 
   */
  public InsightTypeUserActionAlgorithm_Id getId();
    
  /**
   * The three fetchId methods return the parts of the composite key, so two algorithms for the
   * same action and event differ only by sequence.
   */
  public InsightTypeUserAction fetchIdInsightTypeUserAction();
  
  public InsightActionSystemEventLookup fetchIdInsightActionSystemEvent();
  
  /**
   * A null or zero sequence on a new DTO makes the change handler assign the next free value.
   */
  public BigInteger fetchIdSequence();

  /**
   * Customization Owner
   * 
   * @return customizationOwner
   */
  public CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * The spot driver passes this algorithm's id to AlgorithmComponentCache to get the component
	 * it invokes.
	 */
	public Algorithm getAlgorithm();



	public InsightTypeUserActionAlgorithm_DTO getDTO();
	
	public static class EntityProperties extends PropertyHolder<InsightTypeUserActionAlgorithm> {
	    /**
	     * Private so that the only holder without a referencing property is the static properties
	     * instance.
	     */
	    private EntityProperties() {
	      super(null);
	    }
	    
	    public EntityProperties(Property<InsightTypeUserActionAlgorithm> referencingProperty) {
	      super(referencingProperty);
	    }

	    
	    public String getEntityName() {
	      return "insightTypeUserActionAlgorithm";
	    }
	    
	    public final Property [] getAllProperties() {
	      return ALL_PROPERTIES.clone();
	    }
	    

	    
	    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<>(
	          new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_INSIGHT_TYPE_USER_ACT_ALG  ",
	                 "OWNER_FLG                     ", false, 4, 0));
	               
			/**
			 * isInPK false and isOptional false: the algorithm is not a key part but must always
			 * be set.
			 */
			public final Algorithm.EntityProperties.ReferenceProperty algorithmId = new Algorithm.EntityProperties.ReferenceProperty(this, "algorithmId", "F1_INSIGHT_TYPE_USER_ACT_ALG  ",
			      "F1C785R01   ", "F1  ", false, false);

	    public final Algorithm.EntityProperties lookOnAlgorithm() {
	        return new Algorithm.EntityProperties(this.algorithmId);
	      }
	    
	    

	    public final IdProperty<InsightTypeUserActionAlgorithm> id = new IdProperty<>(this, "F1_INSIGHT_TYPE_USER_ACT_ALG  ",
	        "F1C785P0    ", "F1  ");

	    /**
	     * Key part; the change handler's MAX query filters on it together with the parent action,
	     * so sequences are counted per action and event.
	     */
	    public final LookupProperty<InsightActionSystemEventLookup> insightActionSystemEvent = new LookupProperty<>(
	          new SinglePropertyStaticMetadata(this, "insightActionSystemEvent", "F1_INSIGHT_TYPE_USER_ACT_ALG  ",
	                 "INSIGHT_ACT_SEVT_FLG          ", true, 4, 0));        

			/**
			 * Key part numbered per parent action and system event, starting at one when the
			 * handler assigns it.
			 */
			public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this,
			    "sequence", "F1_INSIGHT_TYPE_USER_ACT_ALG  ", "SEQ_NUM                       ", true, 3, 0));

			/**
			 * isInPK true and isOptional false: the parent user action reference is part of the
			 * key and is required.
			 */
			public final InsightTypeUserAction.EntityProperties.ReferenceProperty insightTypeUserActionId = new InsightTypeUserAction.EntityProperties.ReferenceProperty(this, "insightTypeUserActionId",
			     "F1_INSIGHT_TYPE_USER_ACT_ALG  ", "F1C785R02   ", "F1  ", true, false);

	    /**
	     * Each call returns a new InsightTypeUserAction holder rooted at this reference, for
	     * conditions on the parent's properties.
	     */
	    public final InsightTypeUserAction.EntityProperties lookOnParentInsightTypeUserAction() {
	       return new InsightTypeUserAction.EntityProperties(this.insightTypeUserActionId);
	     }
	   public final VersionProperty version = new VersionProperty(this, "F1_INSIGHT_TYPE_USER_ACT_ALG  ");

	   /**
	    * Kept below every field it lists, since initialisers run in source order and an earlier
	    * array would hold nulls.
	    */
	   private final Property [] ALL_PROPERTIES = new Property [] {customizationOwner, algorithmId, insightActionSystemEvent, sequence, insightTypeUserActionId, id, version};


    public static class ReferenceProperty extends ReferencePropertyValue {

      
      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String fieldName,
          String owner, boolean isInPK, boolean isOptional) {
        super(propertyHolder, propertyName, tableName, fieldName, owner, isInPK, isOptional);
      }
      
      private ReferencePropertyValue oldValue;
      /**
       * Created once on first use from this property's own metadata and cached; wasChanged
       * compares against it.
       */
      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }
      public Condition wasChanged() {
        // Negates equality between the current reference and the cached old value.
        return isEqualTo(getOldValue()).not();
      }
      public boolean isOldVersion() {
        return false;
      }
      public boolean isNewVersion() {
        return true;
      }   
 
    }
    

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<InsightTypeUserActionAlgorithm> {
      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName,
          String fieldName, String owner, boolean isInPK, boolean isOptional) {
        super(propertyHolder, propertyName, tableName, fieldName, owner, isInPK, isOptional);
      }
      /**
       * Both overloads delegate to the inherited privateEqualTo, with either another reference
       * value or a concrete algorithm id.
       */
      public Condition isEqualTo(ReferencePropertyValue otherValue) {
        return privateEqualTo(otherValue);
      }
      public Condition isEqualTo(InsightTypeUserActionAlgorithm_Id idValue) {
        return privateEqualTo(idValue);
      }
      /**
       * Unpadded, unlike the space-padded table strings in the metadata.
       */
      public String getReferencedTableName() {
      	return "F1_INSIGHT_TYPE_USER_ACT_ALG";
      }
    }
	  }
	}
