package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of a log message parameter. It combines the parent log's key (F1_DATA_EXPORT_CD
 * and SEQNO) with this parameter's own PARM_SEQ.
 */
public class DataExportControlLogParameter_Id extends EntityCompositeId<DataExportControlLogParameter> {

	/**
	* A representation of the null entity.
	*/
	public static final DataExportControlLogParameter_Id NULL =
		new DataExportControlLogParameter_Id(DataExportControlLog_Id.NULL, BigInteger.ZERO);
	
	/**
	* The list of the fields to be used when a new ID object is instantiated.
	*/
	private static Collection<String> constructorFields;
	
	private transient DataExportControlLog _dataExportControlLog;
	private DataExportControlLog_Id _dataExportControlLogId;
	private BigInteger _messageParameterSequence;
	
	static {
		// The key fields are listed in the same order that toMap writes them: the two parent
		// columns first, then PARM_SEQ.
		constructorFields = new ArrayList<String>();
		constructorFields.add("F1_DATA_EXPORT_CD");
		constructorFields.add("SEQNO");
		constructorFields.add("PARM_SEQ");
	}

	/**
* Initialize the ID using a parent class instance.
*
*/
	public DataExportControlLogParameter_Id(DataExportControlLog dataExportControlLog, BigInteger messageParameterSequence) {
		setDataExportControlLog(dataExportControlLog);
		setMessageParameterSequence(messageParameterSequence);
	}

	/**
* Initialize the identifier using the parent's ID.
*
*/
	public DataExportControlLogParameter_Id(DataExportControlLog_Id dataExportControlLogId, BigInteger messageParameterSequence) {
		setDataExportControlLogId(dataExportControlLogId);
		setMessageParameterSequence(messageParameterSequence);
	}

	/**
* Initialize the identifier with a map.
*
*/
	public DataExportControlLogParameter_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		
		// Only the parent's two key columns are copied, so DataExportControlLog_Id is built from a
		// map holding just its own fields.
		Map<String, Object> subMap = new HashMap<String, Object>();
		subMap.put("F1_DATA_EXPORT_CD", valuePairs.get("F1_DATA_EXPORT_CD"));
		subMap.put("SEQNO", valuePairs.get("SEQNO"));
		
		setDataExportControlLogId(new DataExportControlLog_Id(subMap));
		
		// If PARM_SEQ is missing, the sequence is left null. A value of any type other than
		// BigInteger fails with ClassCastException.
		setMessageParameterSequence((java.math.BigInteger)valuePairs.get("PARM_SEQ"));
	}

	private DataExportControlLogParameter_Id() {
	}

	/**
* This method returns a map representation of the ID.  It is used internally by the framework.
*
*/
	public Map<String, Object> toMap() {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		
		Map<String, Object> subMap;
		// A null parent id falls back to the NULL parent's values, so the map always holds all
		// three key columns.
		if (_dataExportControlLogId != null) {
			subMap = _dataExportControlLogId.toMap();
		} else {
			subMap = DataExportControlLog_Id.NULL.toMap();
		}
		
		m.put("F1_DATA_EXPORT_CD", subMap.get("F1_DATA_EXPORT_CD"));
		m.put("SEQNO", subMap.get("SEQNO"));
		m.put("PARM_SEQ", _messageParameterSequence);
		
		return m;
	}

	/**
* Returns the related <code>DataExportControlLog</code> instance.
*
*/
	public DataExportControlLog getDataExportControlLog() {
		// The entity is loaded on first use and then cached. The field is transient, so after
		// deserialization it is loaded again from the id. This requires a non-null parent id.
		if (_dataExportControlLog == null) {
			_dataExportControlLog = _dataExportControlLogId.getEntity();
		}
		
		return _dataExportControlLog;
	}

	private void setDataExportControlLog(DataExportControlLog value) {
		_dataExportControlLog = value;
		
		// Keeps the cached parent and its id in step. A null parent clears both.
		if (value == null) {
			_dataExportControlLogId = null;
		} else {
			_dataExportControlLogId = value.getId();
		}
	}

	private void setDataExportControlLogId(DataExportControlLog_Id value) {
		_dataExportControlLogId = value;
	}

	/**
* Returns the ID of the related <code>DataExportControlLog</code> instance.
*
*/
	public DataExportControlLog_Id getDataExportControlLogId() {
		return _dataExportControlLogId;
	}

	/**
* Returns the <code>messageParameterSequence</code> property.
*
*/
	public BigInteger getMessageParameterSequence() {
		return _messageParameterSequence;
	}

	private void setMessageParameterSequence(BigInteger value) {
		_messageParameterSequence = value;
	}

	/**
* Returns the name of the entity for this ID.
*
*/
	public String getEntityName() {
		return "dataExportControlLogParameter";
	}

	public String[] getManyToOneProperties() {
		return new String[]{"dataExportControlLogId"};
	}

	public String[] getSimpleProperties() {
		return new String[]{"messageParameterSequence"};
	}

	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	/**
	 * Empty, so none of the key properties is listed as allowed to be null.
	 */
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		return props;
	}

	public Class<DataExportControlLogParameter> getEntityInterface() {
		return DataExportControlLogParameter.class;
	}
}
