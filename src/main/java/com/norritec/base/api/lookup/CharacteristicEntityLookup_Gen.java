/*
 * Answers, for the lookup value held by the AbstractComponentLookup base, which characteristic
 * entity it is, through seventy boolean predicates and a field-name accessor. Each predicate
 * fetches the current value with getLookup() and compares it by equals with one constant from
 * CharacteristicEntityLookup.constants, so every answer depends on what that constants holder
 * contains at call time. The class is abstract, so it is only instantiated through a subclass; the
 * held value and getLookup() come from the base class, while this class adds only the comparisons.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class CharacteristicEntityLookup_Gen extends AbstractComponentLookup<CharacteristicEntityLookup> {
    /**
     * Returns the field name with its trailing spaces included; they are part of the string, so a
     * trimmed copy such as "CHAR_ENTITY_FLG" is not equal to it under String.equals.
     */
    public String fieldName() {
        return "CHAR_ENTITY_FLG               ";
    }

    /**
     * getLookup() is called on every invocation and nothing is cached, so the answer always
     * follows the value held at that moment; if getLookup() returns null, the equals call throws
     * NullPointerException, and every predicate below shares this behaviour.
     */
    public boolean isDataExportControl() {
        return getLookup().equals(CharacteristicEntityLookup.constants.DATA_EXPORT_CONTROL);
    }

    /**
     * Compares with INBOUND_MARKET_MESSAGE_LOG, a different constant field from the
     * INBOUND_MARKET_MESSAGE used by isInboundMarketMessage, so the log entity and the message
     * entity are separate checks.
     */
    public boolean isInboundMarketMessageLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.INBOUND_MARKET_MESSAGE_LOG);
    }

    public boolean isUser() {
        return getLookup().equals(CharacteristicEntityLookup.constants.USER);
    }

    public boolean isExtendedLookupValue() {
        return getLookup().equals(CharacteristicEntityLookup.constants.EXTENDED_LOOKUP_VALUE);
    }

    /**
     * The migration log predicates (transaction, object and data set log) each compare against
     * their own constant, so a caller that wants any migration log must test all three.
     */
    public boolean isMigrationTransactionLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.MIGRATION_TRANSACTION_LOG);
    }

    public boolean isMarketProcessEventLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.MARKET_PROCESS_EVENT_LOG);
    }

    public boolean isMigrationObjectLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.MIGRATION_OBJECT_LOG);
    }

    public boolean isReport() {
        return getLookup().equals(CharacteristicEntityLookup.constants.REPORT);
    }

    /**
     * Tests the message entity itself; its log counterpart is answered by
     * isInboundMarketMessageLog, not by this method.
     */
    public boolean isInboundMarketMessage() {
        return getLookup().equals(CharacteristicEntityLookup.constants.INBOUND_MARKET_MESSAGE);
    }

    /**
     * Pairs with isInboundWebService; the log and non-log entities are compared against separate
     * constant fields.
     */
    public boolean isInboundWebServiceLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.INBOUND_WEB_SERVICE_LOG);
    }

    public boolean isMobileDataTerminalType() {
        return getLookup().equals(CharacteristicEntityLookup.constants.MOBILE_DATA_TERMINAL_TYPE);
    }

    public boolean isMobileDataTerminal() {
        return getLookup().equals(CharacteristicEntityLookup.constants.MOBILE_DATA_TERMINAL);
    }

    public boolean isMobileComponentEntity() {
        return getLookup().equals(CharacteristicEntityLookup.constants.MOBILE_COMPONENT_ENTITY);
    }

    public boolean isMigrationDataSetLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.MIGRATION_DATA_SET_LOG);
    }

    public boolean isBundleLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.BUNDLE_LOG);
    }

    /**
     * Checks only FACT; a fact log value is answered by isFactLog, which compares with FACT_LOG
     * instead.
     */
    public boolean isFact() {
        return getLookup().equals(CharacteristicEntityLookup.constants.FACT);
    }

    public boolean isRequest() {
        return getLookup().equals(CharacteristicEntityLookup.constants.REQUEST);
    }

    /**
     * The method name spells F1 while the constant is written F_1_REMOTE_MESSAGE_LOG, so a search
     * for one spelling will not find the other when tracing uses.
     */
    public boolean isF1RemoteMessageLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.F_1_REMOTE_MESSAGE_LOG);
    }

    /**
     * Same F1 versus F_1 spelling split as the log predicate above, here with F_1_REMOTE_MESSAGE.
     */
    public boolean isF1RemoteMessage() {
        return getLookup().equals(CharacteristicEntityLookup.constants.F_1_REMOTE_MESSAGE);
    }

    public boolean isFactLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.FACT_LOG);
    }

    public boolean isRequestTypeLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.REQUEST_TYPE_LOG);
    }

    public boolean isBoStatusReason() {
        return getLookup().equals(CharacteristicEntityLookup.constants.BO_STATUS_REASON);
    }

    /**
     * Business flag, its log and its type (isBusinessFlagLog, isBusinessFlagType) are three
     * distinct constants, so none of these predicates covers the others.
     */
    public boolean isBusinessFlag() {
        return getLookup().equals(CharacteristicEntityLookup.constants.BUSINESS_FLAG);
    }

    public boolean isInboundWebService() {
        return getLookup().equals(CharacteristicEntityLookup.constants.INBOUND_WEB_SERVICE);
    }

    public boolean isEntityTag() {
        return getLookup().equals(CharacteristicEntityLookup.constants.ENTITY_TAG);
    }

    public boolean isActionMethod() {
        return getLookup().equals(CharacteristicEntityLookup.constants.ACTION_METHOD);
    }

    public boolean isContextualInsightType() {
        return getLookup().equals(CharacteristicEntityLookup.constants.CONTEXTUAL_INSIGHT_TYPE);
    }

    public boolean isRequestLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.REQUEST_LOG);
    }

    public boolean isAttachment() {
        return getLookup().equals(CharacteristicEntityLookup.constants.ATTACHMENT);
    }

    public boolean isOutboundMarketMessage() {
        return getLookup().equals(CharacteristicEntityLookup.constants.OUTBOUND_MARKET_MESSAGE);
    }

    public boolean isObjectRevisionLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.OBJECT_REVISION_LOG);
    }

    public boolean isStatisticsSnapshot() {
        return getLookup().equals(CharacteristicEntityLookup.constants.STATISTICS_SNAPSHOT);
    }

    /**
     * SYNC_REQ and SYNC_REQ_LOG are different fields from SYNC_REQUEST_INBOUND and its log and
     * exception variants; this class treats the short and long spellings as separate checks rather
     * than aliases.
     */
    public boolean isSyncReqLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.SYNC_REQ_LOG);
    }

    /**
     * Market process, its event, event log, log, type and configuration each have their own
     * predicate and constant; test each one needed explicitly.
     */
    public boolean isMarketProcessEvent() {
        return getLookup().equals(CharacteristicEntityLookup.constants.MARKET_PROCESS_EVENT);
    }

    public boolean isServiceTaskLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.SERVICE_TASK_LOG);
    }

    public boolean isMarketProcessLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.MARKET_PROCESS_LOG);
    }

    public boolean isWebService() {
        return getLookup().equals(CharacteristicEntityLookup.constants.WEB_SERVICE);
    }

    public boolean isSyncReq() {
        return getLookup().equals(CharacteristicEntityLookup.constants.SYNC_REQ);
    }

    public boolean isBusinessFlagLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.BUSINESS_FLAG_LOG);
    }

    public boolean isMarketProcess() {
        return getLookup().equals(CharacteristicEntityLookup.constants.MARKET_PROCESS);
    }

    /**
     * Compares with TO_DO_ENTRY only; a to-do type value is answered by isToDoType further down.
     */
    public boolean isToDoEntry() {
        return getLookup().equals(CharacteristicEntityLookup.constants.TO_DO_ENTRY);
    }

    /**
     * Another F1 method name backed by an F_1 constant, here F_1_MARKET_MESSAGE_TYPE.
     */
    public boolean isF1MarketMessageType() {
        return getLookup().equals(CharacteristicEntityLookup.constants.F_1_MARKET_MESSAGE_TYPE);
    }

    public boolean isCryptographyKeyRingLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.CRYPTOGRAPHY_KEY_RING_LOG);
    }

    public boolean isServiceTaskType() {
        return getLookup().equals(CharacteristicEntityLookup.constants.SERVICE_TASK_TYPE);
    }

    public boolean isInsightGroup() {
        return getLookup().equals(CharacteristicEntityLookup.constants.INSIGHT_GROUP);
    }

    public boolean isObjectRevision() {
        return getLookup().equals(CharacteristicEntityLookup.constants.OBJECT_REVISION);
    }

    public boolean isStatistics() {
        return getLookup().equals(CharacteristicEntityLookup.constants.STATISTICS);
    }

    public boolean isStatisticsLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.STATISTICS_LOG);
    }

    public boolean isBusinessEventLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.BUSINESS_EVENT_LOG);
    }

    public boolean isBundle() {
        return getLookup().equals(CharacteristicEntityLookup.constants.BUNDLE);
    }

    public boolean isObjectErasureScheduleLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.OBJECT_ERASURE_SCHEDULE_LOG);
    }

    /**
     * SYNC_REQUEST_INBOUND is separate from the SYNC_REQ constant checked by isSyncReq above, even
     * though both names describe sync requests.
     */
    public boolean isSyncRequestInbound() {
        return getLookup().equals(CharacteristicEntityLookup.constants.SYNC_REQUEST_INBOUND);
    }

    public boolean isWebServiceLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.WEB_SERVICE_LOG);
    }

    public boolean isNotificationUpload() {
        return getLookup().equals(CharacteristicEntityLookup.constants.NOTIFICATION_UPLOAD);
    }

    public boolean isMarketConfiguration() {
        return getLookup().equals(CharacteristicEntityLookup.constants.MARKET_CONFIGURATION);
    }

    public boolean isOutboundMarketMessageLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.OUTBOUND_MARKET_MESSAGE_LOG);
    }

    public boolean isServiceTask() {
        return getLookup().equals(CharacteristicEntityLookup.constants.SERVICE_TASK);
    }

    public boolean isBusinessFlagType() {
        return getLookup().equals(CharacteristicEntityLookup.constants.BUSINESS_FLAG_TYPE);
    }

    public boolean isSyncRequestInboundException() {
        return getLookup().equals(CharacteristicEntityLookup.constants.SYNC_REQUEST_INBOUND_EXCEPTION);
    }

    public boolean isSyncRequestInboundLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.SYNC_REQUEST_INBOUND_LOG);
    }

    /**
     * The performance target log, type and entity predicates use three separate constants, so each
     * kind must be tested explicitly.
     */
    public boolean isPerformanceTargetLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.PERFORMANCE_TARGET_LOG);
    }

    public boolean isPerformanceTargetType() {
        return getLookup().equals(CharacteristicEntityLookup.constants.PERFORMANCE_TARGET_TYPE);
    }

    public boolean isPerformanceTarget() {
        return getLookup().equals(CharacteristicEntityLookup.constants.PERFORMANCE_TARGET);
    }

    public boolean isProcessStoreLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.PROCESS_STORE_LOG);
    }

    public boolean isToDoType() {
        return getLookup().equals(CharacteristicEntityLookup.constants.TO_DO_TYPE);
    }

    public boolean isCubeViewLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.CUBE_VIEW_LOG);
    }

    public boolean isMarketProcessType() {
        return getLookup().equals(CharacteristicEntityLookup.constants.MARKET_PROCESS_TYPE);
    }

    public boolean isNotificationDownload() {
        return getLookup().equals(CharacteristicEntityLookup.constants.NOTIFICATION_DOWNLOAD);
    }

    public boolean isProcessStore() {
        return getLookup().equals(CharacteristicEntityLookup.constants.PROCESS_STORE);
    }

    /**
     * Compares with STATISTICS_SNAPSHOT_LOG, which is distinct from both STATISTICS_SNAPSHOT and
     * STATISTICS_LOG checked earlier.
     */
    public boolean isStatisticsSnapshotLog() {
        return getLookup().equals(CharacteristicEntityLookup.constants.STATISTICS_SNAPSHOT_LOG);
    }
}
