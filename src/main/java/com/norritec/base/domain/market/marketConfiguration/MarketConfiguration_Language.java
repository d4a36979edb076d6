package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.GenericPersistentEntity;
import com.norritec.base.api.LanguageBusinessObject;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.domain.common.language.Language;

/**
 * 
 * Language Entity for MarketConfiguration
 */
public class MarketConfiguration_Language extends GenericPersistentEntity
  implements LanguageBusinessObject
{

  //
  // Instance variables
  //

  /**
   *  The description of the MarketConfiguration with the objectLanguageCode language matching the enclosing object.
   */
  private String  description;

  /**
   *  The long description of the MarketConfiguration with the objectLanguageCode language matching the enclosing object.
   */
  private String  longDescription;




  //
  // Constructors
  //


  /** Creates a new instance of MarketConfiguration_Language */
  MarketConfiguration_Language()
  {
    // Called at construction, as MarketConfiguration_Per does, so later verifyFreshState calls
    // have state to check against.
    storePersistentFreshnessInfo(this);
  }

  //
  // methods
  //

  public MarketConfiguration_LanguageId getId()
  {
    return (MarketConfiguration_LanguageId) getPrivateId();
  }

  private void setId(MarketConfiguration_LanguageId newId)
  {
    setPrivateId(newId);
  }

  public MarketConfiguration getParent()
  {
    // Throws NullPointerException if no id has been set yet.
    return getId().getParent();
  }

  /**
   *  The description of the MarketConfiguration with the objectLanguageCode language matching the enclosing object.
   */
  public String getDescription()
  {
    verifyFreshState();
    return description;
  }

  private void setDescription( String value)
  {
    description = value;
  }

  /**
   *  The long description of the MarketConfiguration with the objectLanguageCode language matching the enclosing object.
   */
  public String getLongDescription()
  {
    verifyFreshState();
    return longDescription;
  }

  private void setLongDescription( String value)
  {
    longDescription = value;
  }


  public void setDTO( MarketConfiguration_DTO dto)
  {
    // Uses the session's active language.
    setDTO( dto, getActiveContextLanguage() );
  }

  public void setDTO( MarketConfiguration_DTO dto, Language language)
  {
    // The id is rebuilt from dto.getId(), so the DTO must already carry the parent id.
    // MarketConfiguration_Per.completeSetAbstractDTO sets it before calling this.
    MarketConfiguration_LanguageId newId =
        new MarketConfiguration_LanguageId( dto.getId(), language.getId() );
    setId(newId);

    verifyFreshState();
    // The entity is marked dirty before the description fields are overwritten.
    privateMarkDirty();
    setDescription(dto.getLanguageDescription());
    setLongDescription(dto.getLanguageLongDescription());
  }

  public LocaleDependentBusinessEntity getAbstractParent()
  {
    return getParent();
  }
 
}
