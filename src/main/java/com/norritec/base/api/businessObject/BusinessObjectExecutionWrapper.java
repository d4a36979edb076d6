/*
 * Routes business object service calls through one replaceable wrapper instance. Each public
 * static entry point first asks the current session to assert that its deadline has not passed. It
 * then hands the caller's processor function and arguments to the matching protected hook on the
 * shared instance. The default hooks simply apply the processor to the request document or entity
 * and return its result, ignoring the metadata, action, security and id arguments; a subclass
 * supplied through the factory setting can override a hook to act before or after that call.
 */
package com.norritec.base.api.businessObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.ExtendableInstanceFactory;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.rules.BusinessObjectStatusTransitionDetails;

import java.util.function.Function;

import org.dom4j.Document;

/**
 * Execution wrapper for Business Object Services. The instance used can be replaced through the
 * "com.oracle.ouaf.businessObjectExecutionWrapperClass" setting.
 */
public class BusinessObjectExecutionWrapper {

    /**
     * Built once when the class is initialized and shared by all static entry points; the supplier
     * yields a plain instance of this class, and the factory receives this class as the expected
     * type.
     */
    private static final BusinessObjectExecutionWrapper executionWrapper = new ExtendableInstanceFactory<>(
            "com.oracle.ouaf.businessObjectExecutionWrapperClass", BusinessObjectExecutionWrapper.class, () -> {
                return new BusinessObjectExecutionWrapper();
            }).getInstance();

    /**
     * The deadline check runs before any processor, so an expired session stops the call without
     * touching the request; the cast requires the current session to be a FrameworkSession, and
     * every entry point below repeats this pattern.
     */
    public static Document executeBO(Function<Document, Document> businessObjectProcessor, BusinessObjectInfo info,
            Document request, BusinessObjectAction action, boolean checkSecurity) {
        ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();
        return executionWrapper.execute(businessObjectProcessor, info, request, action, checkSecurity);
    }

    public static Document executeBORead(Function<BusinessEntity, Document> businessObjectProcessor,
            BusinessObjectInfo info, BusinessEntity entity) {
        ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();
        return executionWrapper.executeRead(businessObjectProcessor, info, entity);
    }

    public static Document executeBORead(Function<Document, Document> function, BusinessObjectInfo businessObjectInfo,
            Document request, BusinessObjectAction readAction, boolean returnNullIfNotExist, boolean checkSecurity) {
        ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();
        return executionWrapper.executeRead(function, businessObjectInfo, request, readAction, returnNullIfNotExist,
                checkSecurity);
    }

    public static BusinessObjectBatchAddResult executeBOBatchAdd(
            Function<Document, BusinessObjectBatchAddResult> businessObjectProcessor, BusinessObjectInfo info,
            Document request, boolean checkSecurity, boolean allowProvidedStatus, boolean keyExistsOnKeyTable) {
        ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();
        return executionWrapper.executeBatchAdd(businessObjectProcessor, info, request, checkSecurity,
                allowProvidedStatus, keyExistsOnKeyTable);
    }

    public static BusinessObjectStatusTransitionDetails autoTransitionBO(
            Function<BusinessEntity, BusinessObjectStatusTransitionDetails> businessObjectProcessor,
            final MaintenanceObject_Id moId, BusinessEntity entity, BatchControl_Id batchId) {
        ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();
        return executionWrapper.executeTransition(businessObjectProcessor, moId, entity, batchId);
    }

    /**
     * Default hook: the maintenance object id and batch control id are not used here and only
     * reach overriding subclasses.
     */
    protected BusinessObjectStatusTransitionDetails executeTransition(
            Function<BusinessEntity, BusinessObjectStatusTransitionDetails> businessObjectProcessor,
            final MaintenanceObject_Id moId, BusinessEntity entity, BatchControl_Id batchId) {
        return businessObjectProcessor.apply(entity);
    }

    /**
     * Default hook: the three flags are only passed along for overrides; the processor alone
     * decides the result.
     */
    protected BusinessObjectBatchAddResult executeBatchAdd(
            Function<Document, BusinessObjectBatchAddResult> businessObjectProcessor, BusinessObjectInfo info,
            Document request, boolean checkSecurity, boolean allowProvidedStatus, boolean keyExistsOnKeyTable) {
        return businessObjectProcessor.apply(request);
    }

    protected Document executeRead(Function<BusinessEntity, Document> businessObjectProcessor,
            BusinessObjectInfo info, BusinessEntity entity) {
        return businessObjectProcessor.apply(entity);
    }

    /**
     * Default hook: returnNullIfNotExist is not applied here, so whether null comes back depends
     * on the function.
     */
    protected Document executeRead(Function<Document, Document> function,
            BusinessObjectInfo businessObjectInfo, Document request, BusinessObjectAction readAction,
            boolean returnNullIfNotExist, boolean checkSecurity) {
        return function.apply(request);
    }

    protected Document execute(Function<Document, Document> businessObjectServiceProcessor, BusinessObjectInfo info,
            Document request, BusinessObjectAction action, boolean checkSecurity) {
        return businessObjectServiceProcessor.apply(request);
    }

}
