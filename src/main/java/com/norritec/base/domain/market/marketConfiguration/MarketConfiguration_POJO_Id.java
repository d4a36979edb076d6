/*
 * Composite id of the MarketConfiguration POJO, holding a business object POJO, its id and a
 * market configuration code. Unlike MarketConfiguration_Id it never loads the business object:
 * getBusinessObject returns whatever was set, which stays null when only setBusinessObjectId was
 * called. The public no-arg constructor leaves all fields null until the protected setters fill
 * them.
 */
package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id;

/**
 * 
 * The id of a MarketConfiguration POJO.
 */
public class MarketConfiguration_POJO_Id 
  extends HibernatePOJOCompositeId 
{  
  //
  // Instance data
  //

  private BusinessObject_POJO	  _businessObject;
  private BusinessObject_POJO_Id		  _businessObjectId;
  private String				  _marketConfiguration;

  //type name for String property   = marketConfiguration
  
  //
  // Constructors
  //

  
  /** Public zero-arg constructor */
  public MarketConfiguration_POJO_Id()
  {
  }

  
  //
  // methods
  //
  
  public BusinessObject_POJO getBusinessObject()
  {
    return _businessObject;
  }

  protected void setBusinessObject( BusinessObject_POJO aValue)
  {
    _businessObject = aValue;
    
    // Keeps the POJO and its id in step; null clears both.
    if( aValue == null)
      _businessObjectId = null;
    else
      _businessObjectId = aValue.getId();
  }

  protected void setBusinessObjectId(BusinessObject_POJO_Id anId)
  {
    _businessObjectId = anId;
  }
  
  public BusinessObject_POJO_Id getBusinessObjectId()
  {    
    return _businessObjectId;
  }
 
  public String getMarketConfiguration()
  {
    return _marketConfiguration;
  } 
  
  protected void setMarketConfiguration( String value)
  {
   // Uses the same 30-character limit as MarketConfiguration_Id, but through the three-argument
   // form of the validator; the result is then upper-cased, and null stays null.
   _marketConfiguration = validateAndFormatStringComponent( "F1_MKTCFG_CD                  ", value, 30);
   _marketConfiguration = (_marketConfiguration == null ? null: _marketConfiguration.toUpperCase());
  }
  
  
  public String getEntityName()
  {
    return "marketConfiguration"; //$NON-NLS-1$
  }
 
  public String[] getManyToOneProperties()
  {
    return new String[]{ "businessObjectId"};
  }

  public String[] getSimpleProperties()
  {
    return new String[]{ "marketConfiguration"};
  }
}
