/*
 * Composite key for a webServiceLog message parameter, made of the owning log's id and a sequence
 * number. It can be built from the log entity, from the log's id, or from a map keyed by column
 * name, and toMap turns it back into WEB_SVC_LOG_ID and PARM_SEQ entries. The log entity itself is
 * held transiently and loaded from the id only when asked for.
 */
package com.norritec.base.domain.common.webService;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of webServiceLogMessageParameter: webServiceLog, messageParameterSequence.
 */
public class WebServiceLogMessageParameter_Id extends EntityCompositeId<WebServiceLogMessageParameter> {

	/**
	 * Column names returned by getConstructorFields, in the same order that toMap writes them.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("WEB_SVC_LOG_ID");
		constructorFields.add("PARM_SEQ");
	}

	/**
	 * Transient, so Java serialization drops it; getWebServiceLog loads it again from the id.
	 */
	private transient WebServiceLog _webServiceLog;
	private WebServiceLog_Id _webServiceLogId;
	private java.math.BigInteger _messageParameterSequence;

	public WebServiceLogMessageParameter_Id(WebServiceLog webServiceLog, java.math.BigInteger messageParameterSequence) {
		setWebServiceLog(webServiceLog);
		setMessageParameterSequence(messageParameterSequence);
	}

	public WebServiceLogMessageParameter_Id(WebServiceLog_Id webServiceLogId, java.math.BigInteger messageParameterSequence) {
		setWebServiceLogId(webServiceLogId);
		setMessageParameterSequence(messageParameterSequence);
	}

	/**
	 * A one-entry map keyed WEB_SVC_LOG_ID is handed to WebServiceLog_Id's map constructor.
	 * PARM_SEQ must hold a BigInteger or null, or the cast throws ClassCastException.
	 */
	public WebServiceLogMessageParameter_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("WEB_SVC_LOG_ID", valuePairs.get("WEB_SVC_LOG_ID"));
		setWebServiceLogId(new WebServiceLog_Id(subMap));
		setMessageParameterSequence((java.math.BigInteger) valuePairs.get("PARM_SEQ"));
	}

	private WebServiceLogMessageParameter_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// With no log id set, the map of WebServiceLog_Id.NULL is used, so the lookup below always
		// has a map to read from.
		subMap = (_webServiceLogId != null) ? _webServiceLogId.toMap() : WebServiceLog_Id.NULL.toMap();
		// Only the WEB_SVC_LOG_ID entry is copied over, and LinkedHashMap keeps the two entries in
		// column order.
		map.put("WEB_SVC_LOG_ID", subMap.get("WEB_SVC_LOG_ID"));
		map.put("PARM_SEQ", _messageParameterSequence);
		return map;
	}

	public WebServiceLog getWebServiceLog() {
		// Loaded on first request when only the id is known. If the id is null, the result stays
		// null.
		if (_webServiceLog == null && _webServiceLogId != null) {
			_webServiceLog = _webServiceLogId.getEntity();
		}
		return _webServiceLog;
	}

	private void setWebServiceLog(WebServiceLog aValue) {
		_webServiceLog = aValue;
		// Keeps the id in step with the entity; a null entity clears both.
		_webServiceLogId = (aValue == null) ? null : aValue.getId();
	}

	public WebServiceLog_Id getWebServiceLogId() {
		return _webServiceLogId;
	}

	private void setWebServiceLogId(WebServiceLog_Id anId) {
		_webServiceLogId = anId;
	}

	public java.math.BigInteger getMessageParameterSequence() {
		return _messageParameterSequence;
	}

	private void setMessageParameterSequence(java.math.BigInteger value) {
		_messageParameterSequence = value;
	}

	@Override
	public String getEntityName() {
		return "webServiceLogMessageParameter";
	}

	@Override
	public String[] getManyToOneProperties() {
		// These are property names, not column names: webServiceLogId is the reference part of the
		// key and messageParameterSequence the plain part.
		return new String[] {"webServiceLogId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"messageParameterSequence"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// Returns an empty list, so neither key part is listed as allowed to be null.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<WebServiceLogMessageParameter> getEntityInterface() {
		return WebServiceLogMessageParameter.class;
	}
}
