package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/**
 * This mirrors MarketProcessType_LanguageId over POJOs, but getParent never loads the parent. It
 * is null when the key is built from ids or after deserialization.
 */
public class MarketProcessType_POJO_LanguageId extends HibernatePOJOLanguageObjectId {

  /** The id of the field that is mapped as the identity property--in this case the parent. */
  private MarketProcessType_POJO_Id parentId;

  /** The entity itself; used to provide bidirectionality */
  private transient MarketProcessType_POJO parent;

  MarketProcessType_POJO_LanguageId() {}

  /**
   * Main Constructor
   */
  public MarketProcessType_POJO_LanguageId(MarketProcessType_POJO theParent, Language_POJO theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }
  
  /**
    * Build from ids
    */
   public MarketProcessType_POJO_LanguageId(MarketProcessType_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
     setParentId(theParentId);
     setLanguageId(theLanguageId);
   }

   /**
     *
     * Get the identity property.
     */
    public MarketProcessType_POJO_Id getParentId() {
        return parentId;
    }


    /**
     *
     * Get the entity itself.
     */
    public MarketProcessType_POJO getParent() {
        return parent;
    }

    /**
     *
     * Set the identity property.
     */
    private void setParentId(MarketProcessType_POJO_Id theParentId) {
        this.parentId = theParentId;
    }

    /**
     *
     * Set the entity. Be sure to set the identity property as well.
     */
    private void setParent(MarketProcessType_POJO newParent) {
        this.parent = newParent;
        // The parent id is copied from the parent at this moment, so later changes to the parent's
        // id are not seen here.
        this.parentId = newParent.getId();
    }
}
