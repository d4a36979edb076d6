/*
 * Identifies a MarketConfiguration POJO's language row by pairing the parent's id with a language,
 * given either as POJOs or as ids. Unlike MarketConfiguration_LanguageId it has no lazy loading,
 * and its fields are not volatile.
 */
package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/**
 * 
 * The id of a MarketConfiguration's language pojo.
 */
public class MarketConfiguration_POJO_LanguageId 
  extends HibernatePOJOLanguageObjectId
{
    private MarketConfiguration_POJO_Id parentId;
    private transient MarketConfiguration_POJO parent;
  
    /**
     * Package-private no-arg constructor that leaves both parent fields null.
     */
    MarketConfiguration_POJO_LanguageId() {}

    public MarketConfiguration_POJO_LanguageId(MarketConfiguration_POJO theParent, Language_POJO theLanguage)
    {
      setParent(theParent);
      setLanguage(theLanguage);
    }

    public MarketConfiguration_POJO_LanguageId(MarketConfiguration_POJO_Id theParentId, Language_POJO_Id theLanguageId)
    {
      setParentId(theParentId);
      setLanguageId(theLanguageId);
    }
  
    public MarketConfiguration_POJO_Id getParentId()
    {
        return parentId;
    }
  
    public MarketConfiguration_POJO getParent()
    {
        // Returns null when the id was built from ids, since only setParent fills this field.
        return parent;
    }

    private void setParentId(MarketConfiguration_POJO_Id theParentId)
    {
        parentId = theParentId;
    }
  
    private void setParent(MarketConfiguration_POJO newParent)
    {
        parent = newParent;
        // newParent must be non-null; its id is copied into parentId.
        parentId = newParent.getId();
    }
}
