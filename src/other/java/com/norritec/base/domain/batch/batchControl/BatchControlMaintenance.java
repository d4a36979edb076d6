/*
 * Adds behaviour to the batch control maintenance for copying, defaulting new records, and filling
 * display-only fields after a read. copyEntityRoot clones through the DTO and resets the run
 * counters. defaultForAdd fills in the current user, language, email, template code and the
 * default program and control types. afterReadRoot adds the template code, a program description
 * for COBOL programs, a user name for timed controls, and a level-of-service text. That text comes
 * from the first attached level-of-service algorithm, whose message is rebuilt and then joined to
 * the lookup's localized name.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.BatchControlTypeLookup;
import com.norritec.base.api.lookup.BatchLevelOfServiceLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.batch.BatchLevelOfServiceAlgorithmSpot;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Map;

public class BatchControlMaintenance extends BatchControlMaintenance_Gen {

	private static final Logger logger = LoggerFactory.getLogger(BatchControlMaintenance.class);
	private static final String CBL_BATCH_PROG_TMPL = "BP";

	/**
	 * Builds the copy from the original's DTO, so every field carries over except those reset
	 * here. The new id and the system owner from the context replace the originals. The last
	 * update time is cleared, the instance counter goes to zero, and the next batch number to one.
	 * All DTO edits must come before newEntity, because the entity is created from the DTO's
	 * state. copyLists then copies the child rows using newIdFields.
	 */
	protected BatchControl copyEntityRoot(BatchControl originalBatchControl, Map<String, Object> newIdFields,
			BatchControl_Id newId, DataElementDefinition childDefinition) {
		BatchControl_DTO batchControlDto = originalBatchControl.getDTO();
		batchControlDto.setId(newId);
		batchControlDto.setCustomizationOwner(ContextHolder.getContext().getSystemOwner());
		batchControlDto.setLastUpdateDateTime(null);
		batchControlDto.setLastUpdateInstance(BigInteger.ZERO);
		batchControlDto.setNextBatchNumber(BigInteger.ONE);
		BatchControl newBatchControl = batchControlDto.newEntity();
		copyLists(originalBatchControl, newBatchControl, newIdFields, childDefinition);
		return newBatchControl;
	}

	/**
	 * Resolves the user keyed in the row. When that user exists, it shows their full name and
	 * overwrites the row's email address with theirs. When no user is found, both fields are left
	 * unchanged.
	 */
	void defaultForUSR(DataElement data) {
		BatchControl_DTO batchControlDto = (BatchControl_DTO) data.getPrimaryRow();
		User_Id userId = batchControlDto.getUserId();
		User user = userId.getEntity();
		if (user != null) {
			data.put(STRUCTURE.USER_NAME, user.getFullName());
			batchControlDto.setEmailAddress(user.getEmailAddress());
		}
	}

	protected DataElement defaultForAdd(DataElement item) {
		BatchControl_DTO batchControlDto = (BatchControl_DTO) item.getPrimaryRow();
		// New rows take their language and user from the active context, not from the submitted
		// data.
		batchControlDto.setLanguageId(getActiveContextLanguage().getId());
		User_Id usrId = getActiveContextUser().getId();
		batchControlDto.setUserId(usrId);
		User user = usrId.getEntity();
		if (user != null) {
			batchControlDto.setEmailAddress(user.getEmailAddress());
			item.put(STRUCTURE.USER_NAME, user.getFullName());
		}
		// Every new row gets the template code "BP". afterReadRoot sets the same value, so added
		// and read records show the same code.
		item.put(STRUCTURE.TMPL_CD, CBL_BATCH_PROG_TMPL);
		// Default the program type to JAVA and the batch control type to NOT TIMED.
		BatchControl_DTO dto = (BatchControl_DTO) item.getPrimaryRow();
		dto.setProgramType(ProgramTypeLookup.constants.JAVA);
		dto.setBatchControlType(BatchControlTypeLookup.constants.NOT_TIMED);
		return item;
	}

	protected void afterReadRoot(DataElement targetElement, BatchControl sourceBatchControl) {
		targetElement.put(STRUCTURE.TMPL_CD, CBL_BATCH_PROG_TMPL);
		// The program description is looked up only for COBOL programs, and the user name only for
		// timed controls. In every other case those display fields stay empty.
		if (sourceBatchControl.getProgramType().isCobol()) {
			populateAlgProgDescr(targetElement, sourceBatchControl.getDTO());
		}
		if (sourceBatchControl.getBatchControlType().isTimed()) {
			populateUserName(targetElement, sourceBatchControl.getDTO());
		}
		populateLevelOfService(targetElement, sourceBatchControl);
	}

	void defaultForPROG_DESCR(DataElement data) {
		BatchControl_DTO dto = (BatchControl_DTO) data.getPrimaryRow();
		if (dto.getProgramType().isCobol()) {
			populateAlgProgDescr(data, dto);
		}
	}

	/**
	 * Treats the program name as a program component key. If no component exists, the description
	 * is set to an empty string rather than left out.
	 */
	private void populateAlgProgDescr(DataElement data, BatchControl_DTO dto) {
		ProgramComponent_Id progId = new ProgramComponent_Id(dto.getProgramName());
		ProgramComponent programComponent = progId.getEntity();
		data.put(STRUCTURE.PROG_DESCR, isNull(programComponent) ? "" : programComponent.getShortComments());
	}

	private void populateUserName(DataElement data, BatchControl_DTO dto) {
		// Returns early when the row has no user id, before any entity lookup is attempted.
		if (isNull(dto.getUserId())) {
			return;
		}
		User_Id usrId = dto.getUserId();
		User user = usrId.getEntity();
		if (user != null) {
			data.put(STRUCTURE.USER_NAME, user.getFullName());
		}
	}

	/**
	 * If no attached algorithm has the get-level-of-service event, the result stays DISABLED with
	 * the disabled message. Otherwise only the first matching algorithm is invoked, because of the
	 * break. Its level of service and reason are read after the invoke attempt, whether or not it
	 * threw. A null level of service becomes ERROR. For example, with no such algorithm the text
	 * shown is DISABLED's localized name followed by the disabled message.
	 */
	private void populateLevelOfService(DataElement data, BatchControl batchControl) {
		// Defaults to DISABLED when the batch control has no level of service
		// algorithm
		Lookup los = BatchLevelOfServiceLookup.constants.DISABLED;
		ServerMessage losReason = BatchMessages.disabledLevelOfService();
		BatchControlAlgorithms algorithms = batchControl.getAlgorithms();
		// Search algorithms on batch control for the algorithm that returns the
		// level of service
		for (BatchControlAlgorithm algo : algorithms) {
			if (!algo.fetchIdBatchControlSystemEvent().isGetLevelOfService()) {
				continue;
			}

			BatchLevelOfServiceAlgorithmSpot batchControlAlgComp = AlgorithmComponentCache
					.getAlgorithmComponent(algo.getAlgorithm().getId(), BatchLevelOfServiceAlgorithmSpot.class);
			batchControlAlgComp.setBatchControlId(batchControl.getId());
			try {
				batchControlAlgComp.invoke();
			} catch (Exception e) {
				logger.error(BatchMessages.disabledLevelOfService(), e);
			}
			los = batchControlAlgComp.getLevelOfService();
			losReason = batchControlAlgComp.getLevelOfServiceReason();
			losReason = reloadServerMessage(losReason);
			if (los == null) {
				logger.warn("Batch Control Level of Service Algorithm " + algo.getAlgorithm().getId().getIdValue()
						+ " did not return a level of service. Assuming ERROR level of service.");
				los = BatchLevelOfServiceLookup.constants.ERROR;
			}
			break;
		}
		data.put(STRUCTURE.LEVEL_OF_SERVICE_REASON, presentLevelOfService(los, losReason));
	}

	void defaultForALG_CD(DataElement data) {
		// Intentional no-op.
	}

	/**
	 * Joins the lookup's localized name with the message text using " - ". For example, a name of
	 * X with text Y gives "X - Y". A null message, null text or empty text gives just "X".
	 */
	private String presentLevelOfService(Lookup los, ServerMessage message) {
		String shortDesc = los.toLocalizedString();
		String longDesc = (message == null) ? null : message.getMessageText();
		String msg = shortDesc + ((longDesc == null || longDesc.isEmpty()) ? "" : (" - " + longDesc));
		return (msg);
	}

	@Override
	protected void afterPopulateElement_BATCH_CTRL_ALG(
			DataElement targetElement,
			com.norritec.base.domain.batch.batchControl.BatchControlAlgorithm batchControlAlgorithm) {
		Algorithm alg = batchControlAlgorithm.getAlgorithm();
		// The description column is filled only when the row has an algorithm. Otherwise the
		// column is left unset.
		if (alg != null)
			targetElement.put(STRUCTURE.list_BATCH_CTRL_ALG.DESCR50,
					alg.fetchLanguageDescription());
	}

	/**
	 * Rebuilds a message through ServerMessageFactory from its id and parameters, when the id has
	 * a category and a number. In every other case, including null input, it returns a message
	 * with empty text. The returned message always carries a parameters object, created empty if
	 * there was none.
	 */
	private ServerMessage reloadServerMessage(ServerMessage msg) {
		ServerMessageFactory fac = ServerMessageFactory.Factory.newInstance();
		Message_Id mid = null;
		MessageParameters parms = null;
		if (msg != null) {
			mid = msg.getMessageId();
			parms = msg.getMessageParameters();
		}

		if (parms == null) {
			// We must have parameters object
			parms = new MessageParameters();
		}

		ServerMessage message;
		if (mid != null && mid.getMessageCategory() != null && mid.getMessageNumber() != null) {
			message = fac.createMessage(mid.getMessageCategoryId(), mid.getMessageNumber().intValue(), parms);
		} else {
			message = new ServerMessage();
			message.setMessageText("");
			message.setMessageParameters(parms);
		}
		return (message);
	}
}
