package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.AbstractChangeHandler;

import java.math.BigInteger;

/**
 * Change handler for DataExportControlLog. When a log is added, it stamps the time and user and
 * assigns the log's key.
 */
public class DataExportControlLog_CHandler extends AbstractChangeHandler<DataExportControlLog> {

	/**
	 * Stamps the log with the current time and user and assigns its sequence number.
	 * 
	 * @param newDTO
	 */
	public void prepareToAdd(DataTransferObject<DataExportControlLog> newDTO) {
		DataExportControlLog_DTO exportControlLogDto = (DataExportControlLog_DTO) newDTO;
		exportControlLogDto.setLogDateTime(getSystemDateTime());
		exportControlLogDto.setUserId(getActiveContextUser().getId());
		setSequenceNumbers(exportControlLogDto);
	}

	/**
	 * Assign the next sequence number to the log's ID.
	 * 
	 * @param newDTO
	 */
	private void setSequenceNumbers(DataExportControlLog_DTO newDTO) {
		// The incoming DTO must already carry an id with its control part set. Whatever sequence
		// part it holds is replaced.
		DataExportControl_Id exportControlId = newDTO.getId().getDataExportControlId();
		BigInteger nextSeq = getNextSequence(exportControlId);
		DataExportControlLog_Id newId = new DataExportControlLog_Id(exportControlId, nextSeq);
		newDTO.setId(newId);
	}

	/**
	 * Create a query to retrieve the next sequence number of the log for specific data export control code.
	 * 
	 * @param exportControlId
	 * @return
	 */
	private BigInteger getNextSequence(DataExportControl_Id exportControlId) {
		Query query = createQuery("from DataExportControlLog exportLog where exportLog.id.dataExportControl = "
				+ ":exportControl", this.getClass().getSimpleName());
		query.bindEntity("exportControl", (SimpleKeyedBusinessEntity) exportControlId.getEntity());
		query.addResult("maxValue", "MAX(exportLog.id.sequence)");
		// MAX over no rows gives null, so the first log of a control gets sequence 1. If the
		// existing maximum is 7, the new log gets 8.
		BigInteger result = (BigInteger) query.firstRow();
		if (result == null) {
			return BigInteger.ONE;
		} else {
			return result.add(BigInteger.ONE);
		}
	}
}
