package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a language row, made of the parent id and the language. The parent entity is transient
 * and is absent when the key is built from ids.
 */
public class MarketProcessType_LanguageId extends LanguageObjectId<MarketProcessType_Language> {

  /** The id of the field that is mapped as the identity property--in this case the parent. */
  private volatile MarketProcessType_Id parentId;

  /** The entity itself; used to provide bidirectionality */
  private transient volatile MarketProcessType parent;

  MarketProcessType_LanguageId() {}

  /**
   * Main Constructor
   */
  public MarketProcessType_LanguageId(MarketProcessType theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }
  
  /**
    * Build from ids
    */
   public MarketProcessType_LanguageId(MarketProcessType_Id theParentId, Language_Id theLanguageId) {
     setParentId(theParentId);
     setLanguageId(theLanguageId);
   }

  public EntityId getAbstractParentId() {
    return parentId;
  }
  
   /**
     *
     * Get the identity property.
     */
    public MarketProcessType_Id getParentId() {
        return parentId;
    }


    /**
     *
     * Get the entity itself.
     */
    public MarketProcessType getParent() {
        // On first use the parent is loaded from parentId and cached. Concurrent first calls may
        // each load it.
        if (parent == null) {
            parent = this.parentId.getEntity();
        }
        return parent;
    }
    

    /**
     *
     * Set the identity property.
     */
    private void setParentId(MarketProcessType_Id theParentId) {
        this.parentId = theParentId;
    }

    /**
     *
     * Set the entity. Be sure to set the identity property as well.
     */
    private void setParent(MarketProcessType newParent) {
        this.parent = newParent;
        // parentId is taken from the entity so the two fields stay consistent.
        this.parentId = newParent.getId();
    }

}
