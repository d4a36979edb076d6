/*
 * Supplies the screen-side behaviour of batch control maintenance: it copies a batch control under
 * a new id, fills defaults when a record is added, and adds display-only values after a record is
 * read. Those values are user name and email, application service, program and algorithm
 * descriptions, the translated Java program name and the level of service. The level of service
 * comes from BatchLevelOfServiceHelper. Each result's message is rebuilt through
 * ServerMessageFactory before it is formatted as "localized level - message text". When more than
 * one result comes back, populateLevelOfService puts them in the LOS list, and createList_LOS
 * later copies that list from the parent element.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.BatchControlTypeLookup;
import com.norritec.base.api.lookup.BatchLevelOfServiceLookup;
import com.norritec.base.api.lookup.ProgramTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.domain.batch.BatchLevelOfServiceAlgorithmSpot;
import com.norritec.base.domain.batch.BatchLevelOfServiceHelper;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.common.programComponent.ProgramComponent;
import com.norritec.base.domain.common.programComponent.ProgramComponent_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.RecordLocation;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

public class BatchControlMaintenance extends BatchControlMaintenance_Gen {

    /**
     * Shared by every instance; used only to warn about short program names and missing
     * level-of-service results.
     */
    private static final Logger logger = LoggerFactory.getLogger(BatchControlMaintenance.class);

    /**
     * Template code put on the element both when a record is added and after it is read, so the
     * field is set in both paths.
     */
    private static final String CBL_BATCH_PROG_TMPL = "BP";

    @Override
    protected BatchControl copyEntityRoot(final BatchControl originalBatchControl,
            final Map<String, Object> newIdFields, final BatchControl_Id newId,
            final DataElementDefinition childDefinition) {
        // Copy the batch control under the new id, resetting the owner, the update info
        // and the next batch number
        BatchControl_DTO batchControlDto = originalBatchControl.getDTO();
        // The DTO's fields are reset before newEntity so the new entity is built with the new id,
        // the current system owner, cleared update info and next batch number 1, not the
        // original's values.
        batchControlDto.setId(newId);
        batchControlDto.setCustomizationOwner(ContextHolder.getContext().getSystemOwner());
        batchControlDto.setLastUpdateDateTime(null);
        batchControlDto.setLastUpdateInstance(BigInteger.ZERO);
        batchControlDto.setNextBatchNumber(BigInteger.ONE);

        BatchControl newBatchControl = batchControlDto.newEntity();
        // Child lists are copied only after the new root exists, so the copied rows can be
        // attached to it under the new id fields.
        copyLists(originalBatchControl, newBatchControl, newIdFields, childDefinition);

        return newBatchControl;
    }

    @Override
    void defaultForUSR(final DataElement data) {
        BatchControl_DTO batchControlDto = (BatchControl_DTO) data.getPrimaryRow();
        User_Id userId = batchControlDto.getUserId();
        // isNull is checked before getEntity so a blank user id leaves the user name and email
        // unchanged instead of resolving an entity.
        User user = isNull(userId) ? null : userId.getEntity();
        if (user != null) {
            data.put(STRUCTURE.USER_NAME, user.getFullName());
            batchControlDto.setEmailAddress(user.getEmailAddress());
        }
    }

    @Override
    protected DataElement defaultForAdd(final DataElement item) {

        BatchControl_DTO batchControlDto = (BatchControl_DTO) item.getPrimaryRow();

        // A new batch control defaults to the active context language and user. The user's email
        // and full name are filled only when that user entity resolves.
        batchControlDto.setLanguageId(getActiveContextLanguage().getId());

        User_Id usrId = getActiveContextUser().getId();
        batchControlDto.setUserId(usrId);
        User user = usrId.getEntity();
        if (user != null) {
            batchControlDto.setEmailAddress(user.getEmailAddress());
            item.put(STRUCTURE.USER_NAME, user.getFullName());
        }

        item.put(STRUCTURE.TMPL_CD, CBL_BATCH_PROG_TMPL);

        BatchControl_DTO dto = (BatchControl_DTO) item.getPrimaryRow();
        // New records start as a Java program that is not timed. So afterReadRoot skips the
        // program description and user name lookups until these are changed.
        dto.setProgramType(ProgramTypeLookup.constants.JAVA);
        dto.setBatchControlType(BatchControlTypeLookup.constants.NOT_TIMED);

        return item;
    }

    /**
     * Order matters only for overlapping keys. Each step writes a different field, and the program
     * description and user name are only filled for COBOL programs and timed batches respectively.
     */
    @Override
    protected void afterReadRoot(final DataElement targetElement,
            final BatchControl sourceBatchControl) {

        // put template code
        targetElement.put(STRUCTURE.TMPL_CD, CBL_BATCH_PROG_TMPL);

        // put application service decription
        // Retrievig application service description using parentEntity(ApplicationService)
        ApplicationService appSvc = sourceBatchControl.getApplicationService();
        if (appSvc != null) {
            targetElement.put(STRUCTURE.DESCR_APP_SVC, appSvc.fetchLanguageDescription());
        }

        // populate program name and description if program type is COBOL
        if (sourceBatchControl.getProgramType().isCobol()) {
            populateAlgProgDescr(targetElement, sourceBatchControl.getDTO());
        }

        // populate user name if batch is time based
        if (sourceBatchControl.getBatchControlType().isTimed()) {
            populateUserName(targetElement, sourceBatchControl.getDTO());
        }

        // populate level of service
        populateLevelOfService(targetElement, sourceBatchControl);

        // populate the translated java program name
        populateTranslatedProgram(targetElement, sourceBatchControl);
    }

    @Override
    void defaultForPROG_DESCR(final DataElement data) {
        BatchControl_DTO dto = (BatchControl_DTO) data.getPrimaryRow();

        // The program description is only looked up for COBOL programs; for other types the field
        // is left as it is.
        if (dto.getProgramType().isCobol()) {
            populateAlgProgDescr(data, dto);
        }
    }

    @Override
    void defaultForDESCR_APP_SVC(final DataElement data) {
        BatchControl_DTO dto = (BatchControl_DTO) data.getPrimaryRow();
        ApplicationService_Id appSvcId = dto.getApplicationServiceId();
        // The description is set only when the application service id resolves to an entity;
        // otherwise any previous description stays.
        ApplicationService appSvc = appSvcId.getEntity();
        if (appSvc != null) {
            data.put(STRUCTURE.DESCR_APP_SVC, appSvc.fetchLanguageDescription());

        }
    }

    private void populateAlgProgDescr(final DataElement data, final BatchControl_DTO dto) {
        // program descr
        ProgramComponent_Id progId = new ProgramComponent_Id(dto.getProgramName());
        // The program name is used directly as the program component id.
        ProgramComponent programComponent = progId.getEntity();

        // An empty string is written when no component is found, so a stale description from a
        // previous program name is cleared rather than kept.
        data.put(STRUCTURE.PROG_DESCR, isNull(programComponent) ? ""
                : programComponent.getShortComments());
    }

    private void populateUserName(final DataElement data, final BatchControl_DTO dto) {
        // Without a user id nothing is written, so any user name already on the element stays.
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
     * Puts the name of the Java class translated from the COBOL program.
     * 
     * @param data - in / out data element for BatchControl
     * @param batchControl - Batch control for JAVA Translated program
     */
    private void populateTranslatedProgram(final DataElement data,
            final BatchControl batchControl) {
        // display translation only if program type is cobol
        if (batchControl.getProgramType().isCobol()) {
            String programName = batchControl.getProgramName();
            // The name must be at least 8 characters; null also takes the warning branch. For
            // example "ABCDEFGH" becomes the package from RecordLocation plus ".ProgramABCDEFGH",
            // while "ABC" only logs a warning.
            if (null != programName && 7 < programName.length()) {
                String translatedProgramName =
                        RecordLocation.getPackageForProgram(programName) + ".Program" + programName;
                data.put(STRUCTURE.TRANSLATED_PROGRAM, translatedProgramName);
            } else {
                logger.warn("Ignoring output of java translated program as the program name ["
                        + programName + "] is shorter than 8 characters.");
            }
        }
    }

    private void populateLevelOfService(final DataElement data, final BatchControl batchControl) {

        // DISABLED with the disabled message is the default. It is shown as is when the helper
        // returns an empty list. When it returns null, nothing is written at all.
        Lookup los = BatchLevelOfServiceLookup.constants.DISABLED;
        ServerMessage losReason = BatchMessages.disabledLevelOfService();
        List<BatchLevelOfServiceAlgorithmSpot> batchControlAlgComps =
                BatchLevelOfServiceHelper.executeAndGetLevelOfServiceAlgSpotList(batchControl
                        .getId());

        if (!isNull(batchControlAlgComps)) {
            int algCompsSize = batchControlAlgComps.size();
            if (algCompsSize > 1) {
                // With two or more results, each one becomes a row in the LOS list. For example
                // three algorithm spots give three rows. The single reason field then only points
                // the user to those results.
                ItemList<DataElement> innerItemList = data.newList(STRUCTURE.list_LOS.name);

                for (int i = 0; i < algCompsSize; i++) {
                    DataElement innerElement = innerItemList.newDataElement();

                    los = batchControlAlgComps.get(i).getLevelOfService();
                    losReason = batchControlAlgComps.get(i).getLevelOfServiceReason();
                    // Each reason is rebuilt before formatting, so a null reason becomes a blank
                    // message rather than failing.
                    losReason = reloadServerMessage(losReason);

                    // A missing level is shown as ERROR rather than skipped, so every spot still
                    // gets a row.
                    if (los == null) {
                        logger.warn("Assuming ERROR level of service since no level of service was returned.");
                        los = BatchLevelOfServiceLookup.constants.ERROR;
                    }
                    innerElement.put(STRUCTURE.list_LOS.LEVEL_OF_SERVICE_RESULT,
                            presentLevelOfService(los, losReason));
                }

                data.put(STRUCTURE.LEVEL_OF_SERVICE_REASON,
                        CommonMessages.getSeeResultsForDetails().getMessageText());
            } else {
                // With exactly one result its level and reason replace the defaults. With zero
                // results the DISABLED defaults set above are used.
                if (algCompsSize == 1) {
                    los = batchControlAlgComps.get(0).getLevelOfService();
                    losReason = batchControlAlgComps.get(0).getLevelOfServiceReason();
                }

                losReason = reloadServerMessage(losReason);

                if (los == null) {
                    logger.warn("Assuming ERROR level of service since no level of service was returned.");
                    los = BatchLevelOfServiceLookup.constants.ERROR;
                }
                data.put(STRUCTURE.LEVEL_OF_SERVICE_REASON, presentLevelOfService(los, losReason));
            }
        }
    }

    @Override
    void defaultForALG_CD(final DataElement data) {
        // Every algorithm row is refreshed. An unknown algorithm id gets an empty description, so
        // a previous description does not survive a change of code.
        for (DataElement de : data.getList(STRUCTURE.list_BATCH_CTRL_ALG.name)) {
            BatchControlAlgorithm_DTO moAlgDTO =
                    (BatchControlAlgorithm_DTO) de.getPrimaryRow();
            Algorithm_Id algId = moAlgDTO.getAlgorithmId();
            Algorithm alg = algId.getEntity();
            if (alg != null) {
                de.put(STRUCTURE.list_BATCH_CTRL_ALG.DESCR50, alg.fetchLanguageDescription());
            } else {
                de.put(STRUCTURE.list_BATCH_CTRL_ALG.DESCR50, "");
            }
        }

    }

    /**
     * Returns the localized short text, with " - " and the message text appended when a message is
     * given. For a null level the result is "" even when a message is present.
     */
    private String presentLevelOfService(final Lookup los, final ServerMessage message) {
        String shortDesc = "";
        String longDesc = "";
        String msg = null;

        if (los != null) {
            shortDesc = los.toLocalizedString();
            if (message != null) {
                longDesc = " - " + message.getMessageText();
            }
        }
        msg = shortDesc + longDesc;
        return msg;
    }

    @Override
    protected void afterPopulateElement_BATCH_CTRL_ALG(
            final DataElement targetElement,
            final BatchControlAlgorithm batchControlAlgorithm) {

        // Unlike defaultForALG_CD, nothing is written when the algorithm does not resolve.
        Algorithm alg = batchControlAlgorithm.getAlgorithm();
        if (alg != null) {
            targetElement
                    .put(STRUCTURE.list_BATCH_CTRL_ALG.DESCR50, alg.fetchLanguageDescription());
        }
    }

    @Override
    protected void createList_LOS(final ItemList<DataElement> itemList,
            final DataElement sourceParentElement, final BatchControl sourceBatchControl,
            final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
        // Nothing is built here. The rows come from the LOS list that populateLevelOfService put
        // on the parent element, and only when it did so; with one or no results the list stays as
        // given.
        if (sourceParentElement.getList(STRUCTURE.list_LOS.name) != null) {
            itemList.setList(sourceParentElement.getList(STRUCTURE.list_LOS.name).getList());
        }
    }

    /**
     * Recreates a message from its message id through the factory so its text is produced afresh
     * from category and number. It never returns null: missing parameters become an empty
     * MessageParameters.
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
            parms = new MessageParameters();
        }

        ServerMessage message;
        // If the id, its category or its number is missing, the factory cannot be used and a
        // message with empty text is returned instead.
        if (mid == null || (mid.getMessageCategory() == null)
                || ((mid.getMessageNumber() == null))) {
            message = new ServerMessage();
            message.setMessageText("");
            message.setMessageParameters(parms);
        } else {
            message =
                    fac.createMessage(mid.getMessageCategoryId(), mid.getMessageNumber()
                            .intValue(), parms);

        }

        return message;
    }
}
