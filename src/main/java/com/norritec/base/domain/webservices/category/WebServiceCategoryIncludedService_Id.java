/*
 * Composite key of a web service category included service: the owning category plus a sequence
 * number. It can be built from the category entity, from the category's id, or from a column map
 * keyed "WEB_SVC_CAT_CD" and "SEQNO", and toMap writes the same two columns back. The category
 * entity is loaded on demand from the stored category id and then cached.
 */
package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebServiceCategoryIncludedService_Id extends EntityCompositeId<WebServiceCategoryIncludedService> {
	/**
	 * NULL pairs the category's own NULL id with a sequence of zero.
	 */
	public static final WebServiceCategoryIncludedService_Id NULL = new WebServiceCategoryIncludedService_Id(WebServiceCategory_Id.NULL, BigInteger.ZERO);
	
	/**
	 * The column names the map constructor reads, filled once by the static block and returned by
	 * getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	
	/**
	 * Transient, so the cached entity is not serialized; getWebSvcCatCd reloads it from
	 * _webSvcCatCdId.
	 */
	private transient WebServiceCategory _webSvcCatCd;
	private WebServiceCategory_Id _webSvcCatCdId;
	private BigInteger _sequence;
	static {
		constructorFields.add("WEB_SVC_CAT_CD");
		constructorFields.add("SEQNO");
	}
	
	public 	WebServiceCategoryIncludedService_Id(	WebServiceCategory webSvcCatCd, BigInteger sequence ) 
	{
		this.setWebSvcCatCd(webSvcCatCd);
		this.setSequence(sequence);
	}

	public 	WebServiceCategoryIncludedService_Id(	WebServiceCategory_Id webSvcCatCdId, BigInteger sequence ) 
	{
		this.setWebSvcCatCdId(webSvcCatCdId);
		this.setSequence(sequence);
	}
	
	/**
	 * Constructor from a map of column names to values
	 */
	public WebServiceCategoryIncludedService_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		// The category id is given a sub-map holding only its own column, not the whole column
		// map.
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("WEB_SVC_CAT_CD",valuePairs.get("WEB_SVC_CAT_CD"));				
		this.setWebSvcCatCdId(new WebServiceCategory_Id(subMap));
				
		// The cast throws ClassCastException if SEQNO holds a non-BigInteger; a missing SEQNO
		// leaves the sequence null.
		this.setSequence((BigInteger)valuePairs.get("SEQNO"));
			}
	
	private WebServiceCategoryIncludedService_Id() {
	}
		
	@Override
	public Map<String, Object> toMap()
	{
		// LinkedHashMap keeps the category column before SEQNO.
		Map<String, Object> map = new LinkedHashMap<String, Object>();		
		
		Map<String, Object> subMap;
		// With no category id, the WEB_SVC_CAT_CD entry is still written, taken from
		// WebServiceCategory_Id.NULL.
		if(_webSvcCatCdId != null){
			subMap = _webSvcCatCdId.toMap();
		} else {
			subMap = WebServiceCategory_Id.NULL.toMap();
		}
		map.put("WEB_SVC_CAT_CD", subMap.get("WEB_SVC_CAT_CD"));
		
		map.put("SEQNO", this._sequence);
		return map;		
	}
	
	public WebServiceCategory getWebSvcCatCd()
	{
		// Loads the category on the first call only; later calls reuse the cached entity.
		if (_webSvcCatCd == null)
		{
			_webSvcCatCd = _webSvcCatCdId.getEntity();
		}
		return _webSvcCatCd;
	}


	private void setWebSvcCatCd(WebServiceCategory aValue)
	{
		_webSvcCatCd = aValue;
		// A null category also clears the id, so the entity and id fields always agree.
		if(aValue == null){
			_webSvcCatCdId = null;
		} else {
			_webSvcCatCdId = aValue.getId();
		}
		
	}
	
	/**
	 * Only the id is stored; the entity cache stays unset until getWebSvcCatCd resolves it.
	 */
	private void setWebSvcCatCdId(WebServiceCategory_Id anId)
	{
		_webSvcCatCdId = anId;
	}
	
	public WebServiceCategory_Id getWebSvcCatCdId()
	{
		return _webSvcCatCdId;
	}
	
	
	public BigInteger getSequence()
	{
		return _sequence;
	}
	
	private void setSequence(BigInteger value)
	{
		this._sequence = value;
	}
	
	/**
	 * This method returns the entity name for this ID class
	 */
	@Override
	public String getEntityName() {
		return "webServiceCategoryIncludedService";
	}
	
	@Override
	public String[] getManyToOneProperties() {
		return new String[]{"webSvcCatCdId"};
	}
	
	@Override
	public String[] getSimpleProperties()
	{
		return new String[] {
			"sequence"
		};
	}
	
	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}
	
	@Override
	public List<String> getAllowedNullProperties()
	{
		// A new empty list each call, so no key property is allowed to be null.
		List<String> props = new ArrayList<String>();
		return props;
	}
		
	@Override
	public Class<WebServiceCategoryIncludedService> getEntityInterface() {
		return WebServiceCategoryIncludedService.class;
	}
}
