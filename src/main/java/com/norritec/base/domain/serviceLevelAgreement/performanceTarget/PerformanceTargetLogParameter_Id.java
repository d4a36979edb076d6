package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite Id for this entity.
 */
public class PerformanceTargetLogParameter_Id extends EntityCompositeId<PerformanceTargetLogParameter> {

	/**
	 * Constant representing a null valued ID.
	 */
	public static final PerformanceTargetLogParameter_Id NULL = new PerformanceTargetLogParameter_Id(
			 PerformanceTargetLog_Id.NULL
			,BigInteger.ZERO
			);

	/**
	 * Column names of the Id fields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		// These are the same column names, in the same order, that toMap writes. The first two
		// come from the parent log id and the last is this parameter's own sequence.
		constructorFields.add("PERF_TARGET_CD");
			constructorFields.add("SEQNO");
			constructorFields.add("PARM_SEQ");
		}

	/**
	 * The loaded log is only a cache and is not serialized. After deserialization
	 * getPerformanceTargetLog reloads it from the id.
	 */
	private transient PerformanceTargetLog _performanceTargetLog;

	private PerformanceTargetLog_Id _performanceTargetLogId;


	private BigInteger _messageParameterSequence;



	/**
	 * Foreign key constructor for component _performanceTargetLog.
	 */
	public PerformanceTargetLogParameter_Id(
			 PerformanceTargetLog aPerformanceTargetLog 
			,BigInteger aMessageParameterSequence 
			)
	{
		setPerformanceTargetLog(aPerformanceTargetLog);
		setMessageParameterSequence(aMessageParameterSequence);
	}

	/**
	 * Foreign key Id constructor for component _performanceTargetLog.
	 */
	public PerformanceTargetLogParameter_Id(
			 PerformanceTargetLog_Id aPerformanceTargetLog 
			,BigInteger aMessageParameterSequence 
			)
	{
		setPerformanceTargetLogId(aPerformanceTargetLog);
		setMessageParameterSequence(aMessageParameterSequence);
	}


	/**
	 * Value Pairs Constructor.
	 */
	public PerformanceTargetLogParameter_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		// Only the two parent columns go into the sub-map, so PerformanceTargetLog_Id is built
		// from its own keys. PARM_SEQ is cast directly and must be a BigInteger or null.
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("PERF_TARGET_CD",valuePairs.get("PERF_TARGET_CD"));
			subMap.put("SEQNO",valuePairs.get("SEQNO"));
			setPerformanceTargetLogId( new PerformanceTargetLog_Id(subMap) );
		setMessageParameterSequence( (BigInteger)valuePairs.get("PARM_SEQ") );
	}

	/**
	 * Default Constructor.
	 */
	private PerformanceTargetLogParameter_Id() {}


	/**
	 * Returns a map representation of the Id.
	 * @return a map representation of the Id.
	 */
	@Override
	public Map<String,Object> toMap() {
		Map<String,Object> map = new LinkedHashMap<String,Object>();

		Map<String, Object> subMap;
		// A null parent id is written as the values of PerformanceTargetLog_Id.NULL. The map
		// therefore always carries all three keys.
		if (_performanceTargetLogId != null) {
			subMap = _performanceTargetLogId.toMap();
		} else {
			subMap = PerformanceTargetLog_Id.NULL.toMap();
		}
		map.put("PERF_TARGET_CD", subMap.get("PERF_TARGET_CD"));
			map.put("SEQNO", subMap.get("SEQNO"));
			
		map.put("PARM_SEQ", _messageParameterSequence);
		


		return map;
	}




	/**
	 * Returns Performance Target Log.
	 * @return Performance Target Log entity.
	 */

	public PerformanceTargetLog getPerformanceTargetLog(){
		// The log is loaded from the id on first use and kept for later calls.
		if( _performanceTargetLog == null ){
			_performanceTargetLog = _performanceTargetLogId.getEntity();
		}
		return _performanceTargetLog;
	}

	private void setPerformanceTargetLog(PerformanceTargetLog aValue) {
		_performanceTargetLog = aValue;
		// Clearing the log also clears its id, so the two fields never disagree after this setter
		// runs.
		if( aValue == null ){
			_performanceTargetLogId = null;
		}
		else {
			_performanceTargetLogId = aValue.getId();
		}
	}

	/**
	 * Only the id is set here. The cached log stays null in the id and map constructors and is
	 * loaded on demand.
	 */
	private void setPerformanceTargetLogId(PerformanceTargetLog_Id anId) {
		_performanceTargetLogId = anId;		
	}

	public PerformanceTargetLog_Id getPerformanceTargetLogId(){
		return _performanceTargetLogId;
	}

	public BigInteger getMessageParameterSequence() {
		return _messageParameterSequence;
	}

	private void setMessageParameterSequence( BigInteger value ) {
		_messageParameterSequence = value;
	}




	/**
	 * Returns the entity name.
	 * @return entity name.
	 */
	@Override
	public String getEntityName() {
		return "performanceTargetLogParameter";
	}

	/**
	 * Returns the many to One properties.
	 * @return String[].
	 */
	@Override
	public String[] getManyToOneProperties(){
		return new String[]{"performanceTargetLogId"};
	}

	/**
	 * Returns the simple properties.
	 * @return String[].
	 */
	@Override
	public String[] getSimpleProperties(){
		return new String[]{"messageParameterSequence"};
	}



	/**
	 * Returns the column names of the Id fields.
	 */
	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * This returns an empty list, so none of the id properties is declared as allowed to be null.
	 */
	@Override
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<>();
		return props;
	}



	@Override
	public Class<PerformanceTargetLogParameter> getEntityInterface() {
		return PerformanceTargetLogParameter.class;
	}

} //EOC
