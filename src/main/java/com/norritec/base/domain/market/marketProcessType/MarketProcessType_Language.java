/*
 * Stores the description of one market process type in one language, keyed by a composite id of
 * parent id and language id. MarketProcessType_Gen.addLanguageEntity creates one through the
 * package-private constructor and fills it with setDTO. getParent and getAbstractParent resolve
 * the owning type back through that id.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.LocaleDependentBusinessEntity;

public class MarketProcessType_Language extends com.norritec.base.api.GenericPersistentEntity implements
    com.norritec.base.api.LanguageBusinessObject {

	  /**
	 * Description in the language of this entity.
	 */
    private String description;

    
    MarketProcessType_Language() {
        // Stores freshness information for the new instance; getDescription and setDTO check it
        // through verifyFreshState.
        storePersistentFreshnessInfo(this);
    }
    
    public MarketProcessType_LanguageId getId()
    {
      return (MarketProcessType_LanguageId) getPrivateId();
    }

    private void setId(MarketProcessType_LanguageId newId)
    {
      setPrivateId(newId);
    }
  

  /**
   * Return the entity that that this entity is associated with. The foreign field is part of the
   * parentId.
   */

    public MarketProcessType getParent()
    {
      return (MarketProcessType) (getId().getParent());
    }

	  /**
	 * Field's getter.
	 */
  	public String getDescription() {
      verifyFreshState();
      return description;
    }

	  /**
	 * Field's setter.
	 */
  	private void setDescription(String value) {
    	this.description = value;
    }

    public void setDTO(MarketProcessType_DTO dts)
    {
        // Uses the language active in the current context.
        setDTO(dts, getActiveContextLanguage());
    }
    
    
    
    public void setDTO(MarketProcessType_DTO dts, com.norritec.base.domain.common.language.Language language)
    {
        // The language must be non-null because its id is read here; the DTO's id is taken as is.
        MarketProcessType_LanguageId newId = 
            new MarketProcessType_LanguageId(dts.getId(), language.getId());
        
        setId(newId);
        
        this.verifyFreshState();
        // The entity is marked dirty only once the key is set and the freshness check has passed,
        // and before the description is copied.
        this.privateMarkDirty();        
        
        this.setDescription(dts.getLanguageDescription());
    }
    

	public LocaleDependentBusinessEntity getAbstractParent() {
		return getParent();
	}


}
