/*
 * Identifies the language row of a market configuration by pairing the parent's
 * MarketConfiguration_Id with a language, given either as entities or as ids. The parent entity is
 * loaded lazily from parentId and held in a transient field.
 */
package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * 
 * The id of the language entity of a MarketConfiguration.
 */
public class MarketConfiguration_LanguageId 
  extends LanguageObjectId< MarketConfiguration_Language>
{

  private volatile MarketConfiguration_Id parentId;
  private transient volatile MarketConfiguration parent;
  
  MarketConfiguration_LanguageId()
  {
  }
  
  public MarketConfiguration_LanguageId(MarketConfiguration theParent, Language theLanguage)
  {
    setParent(theParent);
    setLanguage(theLanguage);
  }
  
  /**
   * Constructor supplying the parent's id and the language id.
   * 
   * @param theParentId
   * @param theLanguageId
   */
  public MarketConfiguration_LanguageId(MarketConfiguration_Id theParentId,
    Language_Id theLanguageId)
  {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }
  
  public EntityId getAbstractParentId()
  {
    return parentId;
  }
  
  public MarketConfiguration_Id getParentId()
  {
    return parentId;
  }
  
  public MarketConfiguration getParent()
  {
    // Requires parentId to be set; because the volatile field is written without locking, two
    // threads may each load the parent.
    if (parent == null ) 
      parent = parentId.getEntity();
    return parent;
  }

  private void setParentId( MarketConfiguration_Id theParentId)
  {
    parentId = theParentId;
  }

  private void setParent( MarketConfiguration newParent)
  {
    parent = newParent;
    // newParent must be non-null; its id becomes parentId, so the two stay consistent.
    parentId = newParent.getId();
  }

}
