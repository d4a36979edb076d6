/*
 * Answers a read request with the log files of one mobile data terminal between optional from and
 * to dates. It reads the terminal id and the dates from the header, checks their order, and asks
 * the GetMDTLogFileNames component for the files. It returns them as rows of the FILE_NAMES list,
 * each with a sequence number, file name, full path and update time.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.domain.mobile.mdt.mdt.MDTLogFile;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class GetMDTLogFileNamesService extends GetMDTLogFileNamesService_Gen {

	private static final Logger logger = LoggerFactory.getLogger(GetMDTLogFileNamesService.class);
	/**
	 * Row number kept on the instance; it is incremented before use, so the first row of a fresh
	 * instance gets 1.
	 */
	long counter = 0;

	/** {@inheritDoc } */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		DataElement dataElement = new DataElement();

		F1MobileDataTerminal_Id mdtId = (F1MobileDataTerminal_Id) header.getId(STRUCTURE.HEADER.F1_MDT_ID,
				F1MobileDataTerminal.class);
		Date periodStartDate = header.get(STRUCTURE.HEADER.F1_FROM_DATE);
		Date periodEndDate = header.get(STRUCTURE.HEADER.F1_TO_DATE);

		// Runs before the lookup; a null date on either side leaves that bound open here and in
		// the component's filter.
		validateDateParameters(periodStartDate, periodEndDate);
		GetMDTLogFileNames logFilesProcessor = GetMDTLogFileNames.Factory.newInstance();

		List<MDTLogFile> logFiles = logFilesProcessor.getlogFilesFor(mdtId, periodStartDate, periodEndDate);

		// The list is created under the FILE_NAMES constant, the same name the base class's list
		// callbacks are routed by.
		ItemList<DataElement> itemList = dataElement.newList(STRUCTURE.list_FILE_NAMES.name);

		List<DataElement> list = new ArrayList<>();

		for (MDTLogFile aLogFile : logFiles) {
			counter++;
			DataElement element = new DataElement();
			element.put(STRUCTURE.list_FILE_NAMES.F1_FILE_SEQ, counter);
			element.put(STRUCTURE.list_FILE_NAMES.FILENAME, aLogFile.getFileName());
			element.put(STRUCTURE.list_FILE_NAMES.F1_FILE_PATH_STR, aLogFile.getFullPathAndFileName());
			element.put(STRUCTURE.list_FILE_NAMES.UPDATE_DTTM, aLogFile.getUpdateDateTime());
			list.add(element);
		}

		itemList.setList(list);

		return dataElement;
	}

	private void validateDateParameters(Date periodStartDate, Date periodEndDate) {
		// Only a start strictly after the end adds the error; equal dates or a missing date pass.
		if ((periodStartDate != null) && (periodEndDate != null) && (periodStartDate.isAfter(periodEndDate))) {
			addError(MessageRepository.endDateCannotBeBeforeStartDate());
		}
	}

}
