/*
 * Composite key of a log parameter, made of the parent log's id and a BigInteger parameter
 * sequence. It converts to and from a column map whose keys are MKTMSG_ID and SEQNO, which belong
 * to the parent log id, and PARM_SEQ for the sequence. The parent log entity is cached in a
 * transient field, so it is not serialized. That field is filled either by the entity constructor
 * or lazily from the parent id.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InboundMarketMessageLogParameter_Id extends EntityCompositeId<InboundMarketMessageLogParameter> {

	/**
	 * Null key built from the parent log's null id and sequence zero; the persistence class passes
	 * it as the null id when it applies DTO values.
	 */
	public final static InboundMarketMessageLogParameter_Id NULL = 
		new InboundMarketMessageLogParameter_Id(InboundMarketMessageLog_Id.NULL, BigInteger.ZERO);

	/**
	 * Column names in key order, filled once by the static block and shared by every instance
	 * through getConstructorFields.
	 */
	private static Collection<String> constructorFields;

  private transient InboundMarketMessageLog _inboundMarketMessageLog;
  private InboundMarketMessageLog_Id _inboundMarketMessageLogId;
  private BigInteger _messageParameterSequence;

  static {
    constructorFields = new ArrayList<String>();
    constructorFields.add("MKTMSG_ID");
    constructorFields.add("SEQNO");
    constructorFields.add("PARM_SEQ");
  }

  public InboundMarketMessageLogParameter_Id(InboundMarketMessageLog inboundMarketMessageLog, BigInteger messageParameterSequence) {
		this.setInboundMarketMessageLog(inboundMarketMessageLog);
		this.setMessageParameterSequence(messageParameterSequence);
	}

	public InboundMarketMessageLogParameter_Id(InboundMarketMessageLog_Id inboundMarketMessageLogId, BigInteger messageParameterSequence) {
		this.setInboundMarketMessageLogId(inboundMarketMessageLogId);
		this.setMessageParameterSequence(messageParameterSequence);
	}
	
	/**
	 * Splits the map: the two parent columns are copied into a fresh map to build the parent id,
	 * and PARM_SEQ is cast to BigInteger. A missing key gives a null entry, and a value of another
	 * type raises ClassCastException.
	 */
	@SuppressWarnings("unchecked")
  public InboundMarketMessageLogParameter_Id(Map<String, Object> valuePairs) {
	  super(valuePairs);
	  Map<String, Object> subMap = new HashMap<String, Object>();
	  subMap.put("MKTMSG_ID", valuePairs.get("MKTMSG_ID"));
	  subMap.put("SEQNO", valuePairs.get("SEQNO"));
	  this.setInboundMarketMessageLogId(new InboundMarketMessageLog_Id(subMap));
	  this.setMessageParameterSequence((BigInteger) valuePairs.get("PARM_SEQ"));
	}

  private InboundMarketMessageLogParameter_Id() {
  }

  /**
   * Always emits the three keys in the order MKTMSG_ID, SEQNO, PARM_SEQ, taking the parent's
   * values from the parent's NULL id when no parent id is set. For example, a parent id that maps
   * MKTMSG_ID to X and SEQNO to 3, with sequence 2, gives {MKTMSG_ID=X, SEQNO=3, PARM_SEQ=2}.
   */
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    Map<String, Object> subMap;
    if (_inboundMarketMessageLogId != null) {
    	subMap = _inboundMarketMessageLogId.toMap();
    } else {
    	subMap = InboundMarketMessageLog_Id.NULL.toMap();
    }
    map.put("MKTMSG_ID", subMap.get("MKTMSG_ID"));
    map.put("SEQNO", subMap.get("SEQNO"));
    map.put("PARM_SEQ", _messageParameterSequence);
    return map;
  }

  /**
   * Loads the parent through its id on the first call and keeps it; when no entity is cached, the
   * parent id must be set.
   */
  @SuppressWarnings("deprecation")
  public InboundMarketMessageLog getInboundMarketMessageLog() {
  	if (_inboundMarketMessageLog == null) {
  	  _inboundMarketMessageLog = _inboundMarketMessageLogId.getEntity();
  	}
  	return _inboundMarketMessageLog;
  }

	/**
	 * Keeps the cached entity and the parent id in step, and a null entity clears both.
	 */
	private void setInboundMarketMessageLog(InboundMarketMessageLog aValue) {
		_inboundMarketMessageLog = aValue;
		if (aValue == null)
			_inboundMarketMessageLogId = null;
		else
			_inboundMarketMessageLogId = aValue.getId();
	}

  private void setInboundMarketMessageLogId(InboundMarketMessageLog_Id anId) {
    _inboundMarketMessageLogId = anId;
  }

  public InboundMarketMessageLog_Id getInboundMarketMessageLogId() {
    return _inboundMarketMessageLogId;
  }

	public BigInteger getMessageParameterSequence() {
		return _messageParameterSequence;
	}
	
	private void setMessageParameterSequence(BigInteger aValue) {
		_messageParameterSequence = aValue;
	}
	
  public String getEntityName() {
  	return "inboundMarketMessageLogParameter";
  }
  
  public String[] getManyToOneProperties() {
  	return new String[] {"inboundMarketMessageLogId"};
  }
  
  public String[] getSimpleProperties() {
  	return new String[] {"messageParameterSequence"};
  }

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * Returns a new empty list on each call, so a caller may change it without affecting later
	 * results.
	 */
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		return props;
	}

	public Class<InboundMarketMessageLogParameter> getEntityInterface() {
		return InboundMarketMessageLogParameter.class;
	}
}
