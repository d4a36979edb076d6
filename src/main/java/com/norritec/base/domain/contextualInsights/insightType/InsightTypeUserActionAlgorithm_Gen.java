/*
 * Base class for the insight type user action algorithm entity, whose accessors all throw
 * UnsupportedOperationException. A subclass has to override each one before the entity can be
 * read, converted to or from a DTO, or asked for its owning lists. thisEntity casts this object to
 * the entity interface, which only works when the concrete subclass implements
 * InsightTypeUserActionAlgorithm.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class InsightTypeUserActionAlgorithm_Gen extends
        AbstractBusinessEntity<InsightTypeUserActionAlgorithm> {

  // Cleanly cast the current business entity into its interface type.
  protected InsightTypeUserActionAlgorithm thisEntity() {
    return (InsightTypeUserActionAlgorithm) this;
  }
  
  public InsightTypeUserActionAlgorithm_Id getId() {
    // Throws here, so any call that reaches this base version fails at runtime.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }  
  
  
  /**
   * Customization Owner
   * 
   * @return customizationOwner
   */
  public CustomizationOwnerLookup getCustomizationOwner() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Algorithm
   * @return algorithm
   */
  public Algorithm getAlgorithm() {
    // The spot driver calls getAlgorithm on every matched row, so an override is needed before
    // algorithms can run.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");  
  }

  /**
   * Two setDTO overloads, one typed and one generic, both throwing until overridden.
   */
  public void setDTO(InsightTypeUserActionAlgorithm_DTO lowestDto) {  	
  	throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
  } 
  	 
  public  InsightTypeUserActionAlgorithm_DTO getDTO() {
  	throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
  }  	
  	

  public void setDTO(DataTransferObject<InsightTypeUserActionAlgorithm> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * Throws like the other accessors, so owning lists are only available from an override.
   */
  public List<SimpleEntityList<InsightTypeUserActionAlgorithm>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  } 
 
}
