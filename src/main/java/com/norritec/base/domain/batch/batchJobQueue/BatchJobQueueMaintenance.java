/*
 * Maintains batch job queue entries: it fills defaults when a batch control or user is chosen or a
 * job is added, adds display fields on read, and handles cancel and requeue requests on change.
 * Choosing a batch control copies its run settings and builds one extra-parameter row per control
 * parameter. On add, afterAddRoot matches the submitted parameter rows to the control's parameters
 * by sequence or by name, then adds any control parameters that are missing. A change with the
 * queue switch set leaves the job as it is, creates a new pending copy with its parameters, and
 * returns the new id in the result header.
 */
package com.norritec.base.domain.batch.batchJobQueue;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.BatchJobSubmissionMethodLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter_Id;
import com.norritec.base.domain.batch.batchControl.BatchControlParameters;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BatchJobQueueMaintenance extends BatchJobQueueMaintenance_Gen {
	@Override
	void defaultForBPCTL(DataElement data) {
		// The primary row is the job being edited; its id becomes the first part of every
		// parameter row id built below.
		BatchJobQueue_DTO batchJobDto = (BatchJobQueue_DTO) data.getPrimaryRow();
		BatchControl_Id batchId = batchJobDto.getBatchControlId();
		BatchControl batchControl = batchId.getEntity();
		// If the batch control cannot be resolved, the element is left unchanged: no settings,
		// descriptions or parameter list are filled.
		if (batchControl == null) {
			return;
		}
		String className = getProgramClassName(batchControl.getProgramName());
		data.put(STRUCTURE.BATCH_DESCR, batchControl.fetchLanguageDescription());
		data.put(STRUCTURE.PROGRAM_NAME, className);
		// The control's thread count, commit size and tracing switches become the job's starting
		// values.
		batchJobDto.setThreadCount(batchControl.getThreadCount());
		batchJobDto.setMaximumCommitRecords(batchControl.getMaximumCommitRecords());
		batchJobDto.setIsTracingProgramStart(batchControl.getIsTracingProgramStart());
		batchJobDto.setIsTracingProgramEnd(batchControl.getIsTracingProgramEnd());
		batchJobDto.setIsTracingSQL(batchControl.getIsTracingSQL());
		batchJobDto.setIsTracingStandardOut(batchControl.getIsTracingStandardOut());
		BatchControlParameters bcParam = batchControl.getParameters();
		ItemList<DataElement> itemList = new ItemList<>();
		itemList.setName(STRUCTURE.list_BJP.name);
		List<DataElement> newList = new ArrayList<>();
		// Each control parameter becomes one row keyed by the job id and the parameter's sequence.
		// The row carries the parameter's name and value, plus its description, required switch
		// and long description for display.
		for (Iterator iter = bcParam.iterator(); iter.hasNext();) {
			BatchControlParameter each = (BatchControlParameter) iter.next();
			DataElement newChild = new DataElement();
			BatchJobExtraParameter_DTO dto = (BatchJobExtraParameter_DTO) createDTO(BatchJobExtraParameter.class);
			dto.setId(new BatchJobExtraParameter_Id(batchJobDto.getId(), each.getId().getSequence()));
			dto.setBatchParameterName(each.getBatchParameterName());
			dto.setBatchParameterValue(each.getBatchParameterValue());
			newChild.addRow(dto);
			newChild.put(STRUCTURE.list_BJP.DESCR50, each.fetchLanguageDescription());
			newChild.put(STRUCTURE.list_BJP.REQUIRED_SW, each.getIsRequired());
			newChild.put(STRUCTURE.list_BJP.DESCRLONG, each.fetchLanguageLongDescription());
			newList.add(newChild);
		}
		itemList.setList(newList);
		// The list is added under the BJP name, the same name afterAddRoot reads the parameter
		// rows from.
		data.addList(itemList);
	}

	@Override
	void defaultForUSR(DataElement data) {
		BatchJobQueue_DTO batchJobDto = (BatchJobQueue_DTO) data.getPrimaryRow();
		User_Id userId = batchJobDto.getUserId();
		// A null user id skips the lookup, and if no user is found no name is put into the
		// element.
		User user = isNull(userId) ? null : userId.getEntity();
		if (user != null) {
			String userName = user.getLastName().trim() + ", " + user.getFirstName().trim();
			data.put(STRUCTURE.USER_INFO, userName);
		}
	}

	@Override
	protected DataElement defaultForAdd(DataElement item) {
		BatchJobQueue_DTO batchJobDto = (BatchJobQueue_DTO) item.getPrimaryRow();
		// Defaults language, user and e-mail from the active context
		batchJobDto.setLanguageId(getActiveContextLanguage().getId());
		User_Id usrId = getActiveContextUser().getId();
		batchJobDto.setUserId(usrId);
		User user = usrId.getEntity();
		if (user != null) {
			batchJobDto.setEmailAddress(user.getEmailAddress());
			// The display name has the form "Last, First", with each part trimmed.
			String userName = user.getLastName().trim() + ", " + user.getFirstName().trim();
			item.put(STRUCTURE.USER_INFO, userName);
		}
		// The start date-time defaults to the current system date-time.
		batchJobDto.setBatchStartDateTime(getSystemDateTime());
		return item;
	}

	/**
	 * Puts the user names and the batch control's description and program class name into the element.
	 */
	@Override
	protected void afterReadRoot(DataElement targetElement, BatchJobQueue sourceBatchJobQueue) {
		// Either user may be null, and its display field is then left unset.
		User user = sourceBatchJobQueue.fetchUser();
		User submitUser = sourceBatchJobQueue.fetchSubmissionUser();
		if (user != null) {
			String userName = user.getLastName().trim() + ", " + user.getFirstName().trim();
			targetElement.put(STRUCTURE.USER_INFO, userName);
		}
		if (null != submitUser) {
			targetElement.put(STRUCTURE.USER_FULL_NAME, submitUser.getInfo());
		}

		BatchControl batch = sourceBatchJobQueue.getBatchControl();
		if (batch != null) {
			String className = getProgramClassName(batch.getProgramName());
			targetElement.put(STRUCTURE.BATCH_DESCR, batch.fetchLanguageDescription());
			targetElement.put(STRUCTURE.PROGRAM_NAME, className);
		}

	}

	/**
	 * Returns the text after the last dot, so "a.b.Purge" gives "Purge". A name without dots is
	 * returned whole, and a blank or null name is returned as given.
	 */
	protected String getProgramClassName(String programName) {
		if (StringUtilities.isBlankOrNull(programName)) {
			return programName;
		}
		String[] classDtls = programName.split("\\.");
		return classDtls[classDtls.length - 1];
	}

	@Override
	protected void afterChangeRoot(DataElement sourceElement, BatchJobQueue targetBatchJobQueue) {
		// With the cancel switch set, the status becomes PENDING_CANCEL and the DTO is set back on
		// the entity so the entity carries the new status.
		Bool canCancel = sourceElement.getBool(STRUCTURE.ACTION_CANCEL_SW);
		if (canCancel.isTrue()) {
			BatchJobQueue_DTO bqDTO = targetBatchJobQueue.getDTO();
			bqDTO.setBatchJobStatus(BatchJobStatusLookup.constants.PENDING_CANCEL);
			targetBatchJobQueue.setDTO(bqDTO);
		}
	}

	@Override
	protected void afterPopulateElement_BJP(DataElement targetDataElement, BatchJobExtraParameter sourceBatchJobExtraP) {
		// Display fields for a parameter row come from the control parameter with the same
		// sequence under the job's batch control; if there is none, the fields stay unset.
		BatchControl batch = sourceBatchJobExtraP.fetchIdBatchJob().getBatchControl();
		BatchControlParameter_Id bpID = new BatchControlParameter_Id(batch, sourceBatchJobExtraP.fetchIdSequence());
		BatchControlParameter batchParam = bpID.getEntity();
		if (batchParam != null) {
			targetDataElement.put(STRUCTURE.list_BJP.DESCR50, batchParam.fetchLanguageDescription());
			targetDataElement.put(STRUCTURE.list_BJP.REQUIRED_SW, batchParam.getIsRequired());
			targetDataElement.put(STRUCTURE.list_BJP.DESCRLONG, batchParam.fetchLanguageLongDescription());
		}
	}

	@Override
	public void change(DataElement element) {
		// With the queue switch set, the submitted job is not updated; a new pending copy is
		// queued instead.
		if (element.getBool(STRUCTURE.ACTION_Q_SW).isTrue())
			doDuplicateAndQueue(element);
		else
			super.change(element);
	}

	/**
	 * Queues a new pending copy of the job, including its extra parameters.
	 * 
	 * @param element
	 */
	private void doDuplicateAndQueue(DataElement element) {
		BatchJobQueue_DTO sourceDTO = (BatchJobQueue_DTO) element.getPrimaryRow();
		BatchJobQueue_DTO targetDTO = (BatchJobQueue_DTO) createDTO(BatchJobQueue.class);
		targetDTO.setBatchControlId(sourceDTO.getBatchControlId());
		// The copy always starts as PENDING, with the start time set to now and the submission
		// method set to ONLINE, whatever the source's values are; the other settings are copied
		// from the submitted row.
		targetDTO.setBatchJobStatus(BatchJobStatusLookup.constants.PENDING);
		targetDTO.setBatchRerunNumber(sourceDTO.getBatchRerunNumber());
		targetDTO.setBatchStartDateTime(getSystemDateTime());
		targetDTO.setBatchThreadNumber(sourceDTO.getBatchThreadNumber());
		targetDTO.setEmailAddress(sourceDTO.getEmailAddress());
		targetDTO.setIsTracingProgramEnd(sourceDTO.getIsTracingProgramEnd());
		targetDTO.setIsTracingProgramStart(sourceDTO.getIsTracingProgramStart());
		targetDTO.setIsTracingSQL(sourceDTO.getIsTracingSQL());
		targetDTO.setIsTracingStandardOut(sourceDTO.getIsTracingStandardOut());
		targetDTO.setLanguageId(sourceDTO.getLanguageId());
		targetDTO.setMaximumCommitRecords(sourceDTO.getMaximumCommitRecords());
		targetDTO.setMaximumTimeoutMinutes(sourceDTO.getMaximumTimeoutMinutes());
		targetDTO.setProcessDate(sourceDTO.getProcessDate());
		targetDTO.setThreadCount(sourceDTO.getThreadCount());
		targetDTO.setUserId(sourceDTO.getUserId());
		targetDTO.setSubmissionMethod(BatchJobSubmissionMethodLookup.constants.ONLINE);
		// Parameter rows are taken from the submitted element, so the copy gets the submitted
		// names and values.
		ItemList sourceList = element.getList_2("BJP");
		// The entity is created before its parameters so that its id can form each parameter id.
		BatchJobQueue bq = targetDTO.newEntity();
		if (sourceList != null && sourceList.size() > 0) {
			ItemList itemList = new ItemList();
			itemList.setName(STRUCTURE.list_BJP.name);
			Iterator iter = sourceList.iterator();
			while (iter.hasNext()) {
				DataElement myItem = (DataElement) iter.next();
				addBatchJobExtraParameter(bq, myItem);
			}
		}
		PageHeader newHeader = getResultHeader();
		// The new job's id is put into the result header so the caller can find the copy.
		newHeader.put(STRUCTURE.HEADER.BATCH_JOB_ID, bq.getId());
	}

	private void addBatchJobExtraParameter(BatchJobQueue bq, DataElement myItem) {
		BatchJobExtraParameter_DTO sourceDto = (BatchJobExtraParameter_DTO) myItem.getPrimaryRow();
		DataElement newChild = new DataElement();
		// Each copied parameter keeps the source row's sequence but takes the new job's id, and is
		// then added to the new job's extra-parameter collection.
		BatchJobExtraParameter_DTO dto = bq.getExtraParameters().newChildDTO();
		dto.setId(new BatchJobExtraParameter_Id(bq.getId(), sourceDto.getId().getSequence()));
		dto.setBatchParameterName(sourceDto.getBatchParameterName());
		dto.setBatchParameterValue(sourceDto.getBatchParameterValue());
		newChild.addRow(dto);
		BatchJobExtraParameter targetParam = dto.newEntity();
		bq.getExtraParameters().add(targetParam);
	}

	@Override
	protected void afterAddRoot(DataElement sourceElement, BatchJobQueue batchJobQueue) {
		// First pass: complete each submitted row so that it has both a name and a sequence where
		// the batch control can supply the missing one.
		ItemList itemList = sourceElement.getList(STRUCTURE.list_BJP.name);
		if (itemList != null && itemList.size() > 0) {
			Iterator itemListIter = itemList.iterator();
			while (itemListIter.hasNext()) {
				DataElement dataElement = (DataElement) itemListIter.next();
				BatchJobExtraParameter_DTO sourceDto = (BatchJobExtraParameter_DTO) dataElement.getPrimaryRow();
				// A row given only by sequence takes the name of the control parameter with that
				// sequence; without the name, the matching pass below would not see the row and
				// would add that parameter a second time.
				if (StringUtilities.isEmptyOrNull(sourceDto.getBatchParameterName())
						&& sourceDto.getId().getSequence() != null) {
					BatchControlParameters batchContParams = batchJobQueue.getBatchControl().getParameters();
					for (Iterator iter = batchContParams.iterator(); iter.hasNext();) {
						BatchControlParameter batchParam = (BatchControlParameter) iter.next();
						if (batchParam.getId().getSequence().equals(sourceDto.getId().getSequence())) {
							sourceDto.setBatchParameterName(batchParam.getBatchParameterName());
						}
					}
				}
				// A row given only by name takes an id built from the job id and the sequence of
				// the control parameter with that name.
				if (StringUtilities.notEmptyOrBlank(sourceDto.getBatchParameterName())
						&& sourceDto.getId().getSequence() == null) {
					BatchControlParameter bcParam = batchJobQueue.getBatchControl()
							.getParameterByName(sourceDto.getBatchParameterName());
					BatchJobExtraParameter_Id batchJobExtraParamId =
							new BatchJobExtraParameter_Id(batchJobQueue.getId(), bcParam.getId().getSequence());
					sourceDto.setId(batchJobExtraParamId);
				}
			}
		}
		// Adds the batch control parameters not given in the list
		BatchControlParameters batchContParams = batchJobQueue.getBatchControl().getParameters();
		// Second pass: every control parameter whose name matches no submitted row is added. For
		// example, with parameters A (sequence 10) and B (sequence 20, required, value "X") and
		// one submitted row with sequence 10, the first pass names that row A, and here only B is
		// added, with value "X" and sequence 20.
		for (Iterator iter = batchContParams.iterator(); iter.hasNext();) {
			BatchControlParameter batchContParam = (BatchControlParameter) iter.next();
			boolean isNewBatchJobParam = true;
			// Names are compared trimmed and ignoring case, and the labelled break stops the
			// search at the first match.
			iterateItemList: if (itemList != null && itemList.size() > 0) {
				Iterator itemListIter = itemList.iterator();
				while (itemListIter.hasNext()) {
					DataElement myItem = (DataElement) itemListIter.next();
					BatchJobExtraParameter_DTO sourceDto = (BatchJobExtraParameter_DTO) myItem.getPrimaryRow();
					if (StringUtilities.notEmptyOrBlank(sourceDto.getBatchParameterName())) {
						if (batchContParam.getBatchParameterName().trim()
								.equalsIgnoreCase(sourceDto.getBatchParameterName().trim())) {
							isNewBatchJobParam = false;
							break iterateItemList;
						}
					}
				}
			}
			if (isNewBatchJobParam) {
				BatchJobExtraParameter_DTO dto = batchJobQueue.getExtraParameters().newChildDTO();
				dto.setBatchParameterName(batchContParam.getBatchParameterName());
				// A missing parameter gets the control's value only when it is required; otherwise
				// only its name is set.
				if(batchContParam.getIsRequired().value()) {
					dto.setBatchParameterValue(batchContParam.getBatchParameterValue());
				}
				// The added parameter takes the control parameter's sequence, which keeps the
				// job's parameter sequences aligned with the control's.
				batchJobQueue.getExtraParameters().add(dto,batchContParam.getId().getSequence());
			}
		}

	}
}
