/*
 * Holds the two-part natural key of a market configuration: a business object id and a market
 * configuration code of at most 30 characters, stored upper-cased. It can be built from a
 * BusinessObject entity, from a BusinessObject_Id, or from a column map keyed by BUS_OBJ_CD and
 * F1_MKTCFG_CD. toMap writes those same two keys back in that order, so its output can feed the
 * map constructor. The BusinessObject entity is fetched lazily from its id and kept only in a
 * transient field.
 */
package com.norritec.base.domain.market.marketConfiguration;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * The natural id of a MarketConfiguration.
 */
public class MarketConfiguration_Id extends EntityCompositeId<MarketConfiguration> 
{  
  /**
   * Sentinel id built from BusinessObject_Id.NULL and an empty code; MarketConfiguration_Per
   * passes it to privateSetAbstractDTOValuesMiddle.
   */
  public static final MarketConfiguration_Id NULL = new MarketConfiguration_Id( BusinessObject_Id.NULL, "" );
  
  private static Collection<String> constructorFields =  new ArrayList<String>();
  static {
    // The ArrayList keeps these columns in the same order that toMap writes its keys.
    constructorFields.add("BUS_OBJ_CD");   //$NON-NLS-1$
    constructorFields.add("F1_MKTCFG_CD"); //$NON-NLS-1$
  }
  
  
  //
  // Instance data
  //

  private transient BusinessObject	  _businessObject;
  private BusinessObject_Id		  _businessObjectId;
  private String				  _marketConfiguration;

  //type name for String property   = marketConfiguration
  
  //
  // Constructors
  //

  
  /**
   * Constructor supplying each component of the parent's natural key.
   */
  public MarketConfiguration_Id( BusinessObject businessObject,  String marketConfiguration)
  {
    setBusinessObject( businessObject);
    setMarketConfiguration( marketConfiguration);
  }
 
  
  
  /**
   * Constructor supplying each component of the parent's natural key individually.
   * 
   * @param businessObjectId
   * @param marketConfiguration
   */
  public MarketConfiguration_Id(BusinessObject_Id businessObjectId, String marketConfiguration)
  {
    setBusinessObjectId(businessObjectId);
    setMarketConfiguration(marketConfiguration);
  }

  
  /**
   * Constructor from a map of column names to natural id components.  
   * Column names should correspond to the
   * following properties: 
   * <UL>
   *   <LI> businessObject.businessObjectCd
   *   <LI> marketConfiguration
   *  </UL>
   */
   public MarketConfiguration_Id( Map<String,Object> valuePairs )
   {
    super( valuePairs );
    
    Map<String,Object> subMap = new HashMap<String,Object>();
    // Only the business object column is copied into the sub-map, so BusinessObject_Id sees just
    // its own key; a missing key leaves a null value under BUS_OBJ_CD.
    subMap.put( "BUS_OBJ_CD", valuePairs.get("BUS_OBJ_CD"));
    setBusinessObjectId( new BusinessObject_Id( subMap ) );
    // The value must be a String or null, otherwise the cast throws ClassCastException.
    setMarketConfiguration( (String) valuePairs.get("F1_MKTCFG_CD"));

   }

  
  private MarketConfiguration_Id()
  {
  }

  public Map<String, Object> toMap()
  {
    Map<String,Object> map = new LinkedHashMap<String,Object>();
    Map<String,Object> subMap;
    // With no business object id the BUS_OBJ_CD column still appears, taken from the map of
    // BusinessObject_Id.NULL.
    if ( _businessObjectId != null )
      subMap =  _businessObjectId.toMap();
    else
      subMap =  BusinessObject_Id.NULL.toMap();
    
    
    map.put( "BUS_OBJ_CD", subMap.get("BUS_OBJ_CD" ));
    map.put( "F1_MKTCFG_CD", _marketConfiguration );

    return map;
  } 
  
  public BusinessObject getBusinessObject()
  {
    // Loads the entity once from _businessObjectId, which must be set; because the field is
    // transient it is null again after deserialization and is reloaded here.
    if (_businessObject == null)
    {
      _businessObject = _businessObjectId.getEntity();
    }

    return _businessObject;
  }

  private void setBusinessObject( BusinessObject aValue)
  {
    _businessObject = aValue;
    
    // Keeps the entity and its id in step; null clears both.
    if( aValue == null)
      _businessObjectId = null;
    else
      _businessObjectId = aValue.getId();
  }

  private void setBusinessObjectId(BusinessObject_Id anId)
  {
    _businessObjectId = anId;
  }
  
  public BusinessObject_Id getBusinessObjectId()
  {    
    return _businessObjectId;
  }

 
  public String getMarketConfiguration()
  {
    return _marketConfiguration;
  } 
  
  private void setMarketConfiguration( String value)
  {
    _marketConfiguration = validateAndFormatStringComponent( "F1_MKTCFG_CD                  ", value, 30, false);
   // Upper-casing follows validation, so a validated value of abc is stored as ABC; null stays
   // null.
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


  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  @Override
  public List<String> getAllowedNullProperties() {
    // A new empty list is returned on each call, so no property is listed as allowed to be null.
    List<String> props = new ArrayList<String>();
    return props;
  }

   public Class< MarketConfiguration > getEntityInterface()
   {
     return MarketConfiguration.class;
   }
}
