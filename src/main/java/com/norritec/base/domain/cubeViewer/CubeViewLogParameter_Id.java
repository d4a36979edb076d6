/*
 * Composite key for a parameter: the parent log's id plus a BigInteger sequence. It can be built
 * from a parent entity, a parent id, or a flat map of column names, and toMap flattens it back
 * into the same three columns in key order. The parent entity is cached in a transient field and
 * loaded on demand from the parent id. NULL, pairing the parent's NULL id with sequence zero, is
 * what the persistent entity passes as the empty key during DTO handling.
 */
package com.norritec.base.domain.cubeViewer;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * This is supposed to be a composite id, made up of its referenced parents'
 * keys in order (Grandparent, Parent, ChildKeyfield1, ChildKeyField2, ...)
 * </p>
 * 
 */
@SuppressWarnings( { "unused" })
public class CubeViewLogParameter_Id extends EntityCompositeId<CubeViewLogParameter> {

	final public static CubeViewLogParameter_Id NULL = new CubeViewLogParameter_Id(CubeViewLog_Id.NULL, BigInteger
			.valueOf(0));

	// Transient, so only the parent id is serialized; getCubeViewLog reloads the entity when the
	// cache is empty.
	private transient CubeViewLog _cubeViewLog;

	private CubeViewLog_Id _cubeViewLogId;

	private BigInteger _messageParameterSequence;

	// Key columns in order, the parent's two columns then this entity's sequence; handed out by
	// getConstructorFields.
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		constructorFields.add("CUBE_VIEW_CD");
		constructorFields.add("SEQNO");
		constructorFields.add("PARM_SEQ");
	}

	public CubeViewLogParameter_Id(CubeViewLog cubeViewLog, BigInteger messageParameterSequence) {
		setCubeViewLog(cubeViewLog);
		setMessageParameterSequence(messageParameterSequence);
	}

	public CubeViewLogParameter_Id(CubeViewLog_Id cubeViewLogId, BigInteger messageParameterSequence) {
		setCubeViewLogId(cubeViewLogId);
		setMessageParameterSequence(messageParameterSequence);
	}

	// Splits the flat map: CUBE_VIEW_CD and SEQNO build a new parent id and PARM_SEQ becomes the
	// sequence. For example CUBE_VIEW_CD=X, SEQNO=1, PARM_SEQ=2 gives parent id (X, 1) and
	// sequence 2. PARM_SEQ must be a BigInteger or the cast throws ClassCastException.
	public CubeViewLogParameter_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("CUBE_VIEW_CD", valuePairs.get("CUBE_VIEW_CD"));
		subMap.put("SEQNO", valuePairs.get("SEQNO"));
		setCubeViewLogId(new CubeViewLog_Id(subMap));
		setMessageParameterSequence((BigInteger) valuePairs.get("PARM_SEQ"));
	}

	private CubeViewLogParameter_Id() {
		super();
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> result;
		// LinkedHashMap keeps insertion order, so the columns come out in the same order as
		// constructorFields.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		// Falls back to the parent's NULL id when no parent is set, so both parent columns are
		// always present.
		if (_cubeViewLogId != null)
			result = _cubeViewLogId.toMap();
		else
			result = CubeViewLog_Id.NULL.toMap();
		map.put("CUBE_VIEW_CD", result.get("CUBE_VIEW_CD"));
		map.put("SEQNO", result.get("SEQNO"));
		map.put("PARM_SEQ", _messageParameterSequence);
		return map;
	}

	public CubeViewLog getCubeViewLog() {
		// Loads the parent once from its id and caches it; the constructor taking an entity fills
		// the cache upfront.
		if (_cubeViewLog == null)
			_cubeViewLog = (CubeViewLog) _cubeViewLogId.getEntity();
		return _cubeViewLog;
	}

	// Keeps the cached entity and the parent id in step; a null parent clears both.
	private void setCubeViewLog(CubeViewLog aValue) {
		_cubeViewLog = aValue;
		if (aValue == null)
			_cubeViewLogId = null;
		else
			_cubeViewLogId = aValue.getId();
	}

	private void setCubeViewLogId(CubeViewLog_Id anId) {
		_cubeViewLogId = anId;
	}

	public CubeViewLog_Id getCubeViewLogId() {
		return _cubeViewLogId;
	}

	public BigInteger getMessageParameterSequence() {
		return _messageParameterSequence;
	}

	private void setMessageParameterSequence(BigInteger value) {
		_messageParameterSequence = value;
	}

	@Override
	public String getEntityName() {
		return "cubeViewLogParameter";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] { "cubeViewLogId" };
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] { "messageParameterSequence" };
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		// nothing is allowed to be null
		return props;
	}

	@Override
	public Class<CubeViewLogParameter> getEntityInterface() {
		return CubeViewLogParameter.class;
	}
}
