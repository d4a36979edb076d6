/*
 * Carries the changeable fields of an insight type user action algorithm, namely its version,
 * customization owner and algorithm key, while the composite id is held by the base class.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class InsightTypeUserActionAlgorithm_DTO extends
  AbstractDataTransferObject<InsightTypeUserActionAlgorithm> implements Versioned {

    /**
     * Zero until set, as for any long field.
     */
    private long version;
	/**
	 * Starts from a LookupHelper instance rather than null.
	 */
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
	private Algorithm_Id algorithmId;

    public String entityName() {
      return "insightTypeUserActionAlgorithm";
    }
    
    public InsightTypeUserActionAlgorithm_Id getId() {
      // Casts the id held by the base class, so that id has to be an
      // InsightTypeUserActionAlgorithm_Id.
      return (InsightTypeUserActionAlgorithm_Id) getAbstractId();
    }
    
      public long getVersion() {
        return this.version;
      }
      public void setVersion(long newVersion) {
        this.version = newVersion;
      }
    
    public CustomizationOwnerLookup getCustomizationOwner() {
  	  return this.customizationOwner;
  	}
  	public void setCustomizationOwner(CustomizationOwnerLookup value) {
  	  this.customizationOwner = value;
  	}
  	public Algorithm_Id getAlgorithmId() {
  	  return algorithmId;
  	}
  	public void setAlgorithmId(Algorithm_Id theValue) {
  	  this.algorithmId = theValue;
  	}
  	

  	/**
  	 * Returns null when no algorithm key is set or the key reports itself null; otherwise it
  	 * resolves the entity through the id.
  	 */
  	public Algorithm fetchAlgorithm() {
      Algorithm_Id id = getAlgorithmId();
      if (id != null && !id.isNull()) {
        return id.getEntity();
      }
      return null;
    }

    
    /**
     * Delegates to abstractNewEntity, typed to this entity.
     */
    public InsightTypeUserActionAlgorithm newEntity() {
      return abstractNewEntity();
    }
    
}
