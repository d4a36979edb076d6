/*
 * Caches per-maintenance-object metadata that is read once from a MaintenanceObject entity. This
 * covers the primary table and its registered entity data, option values grouped by type and
 * sequence after the replacement rules, the active algorithm ids sorted by system event, log-table
 * metadata and date-time properties. Later calls fetch each algorithm component from
 * AlgorithmComponentCache by its cached id, configure it with the maintenance object reloaded
 * through the current session, and invoke it. This happens for BO determination, info, audit,
 * status transition, transition error and revision control. The table relationship tree and the
 * contained table ids are built lazily under the instance lock. Determined BO ids are cached in
 * the session per maintenance object and entity id.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.EntityToTableHelper;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.AuditActionLookup;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;
import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.api.lookup.MaintenanceObjectSystemEventLookup;
import com.norritec.base.api.lookup.RevisionControlCallPositionLookup;
import com.norritec.base.api.lookup.StandardTimeTypeLookup;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObjectOption;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatusOption;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;
import com.norritec.base.domain.common.displayIcon.DisplayIcon_Id;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.common.maintenanceObject.DetermineBusinessObjectAlgorithmSpot;
import com.norritec.base.domain.common.maintenanceObject.EntityInstanceInfo;
import com.norritec.base.domain.common.maintenanceObject.IconDetails;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectAlgorithm;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectAlgorithm_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectAuditAlgorithmSpot;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectInformationAlgorithmSpot;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectOption;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectOption_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectRevisionControlAlgorithmSpot;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectStatusTransitionAlgorithmSpot;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectStatusTransitionErrorAlgorithmSpot;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTableTreeNode;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Language;
import com.norritec.base.domain.common.maintenanceObject.SimpleMOInfo;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.security.redaction.RedactionAPI;
import com.norritec.base.domain.security.redaction.RedactionField;
import com.norritec.base.support.api.RunnableWithResult;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.rules.AlgorithmExecutionInfo;
import com.norritec.base.support.service.metainfo.AbstractBodyField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.ServiceMetaInfo;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.ValueHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

/**
 * Apart from tree and containedTableIds, every field is assigned during construction. The
 * non-final algorithm id fields are set only by initializeAlgorithms. The two lazy fields are read
 * and written only while holding this instance's lock.
 */
@ThreadSafe
public class MaintenanceObjectInfo implements SimpleMOInfo {

    /**
     * The field that getNodeWithUniqueField searches for below the log table node, to find the log
     * parameter table.
     */
    public static final Field_Id UNIQUE_PARAM_TABLE_COLUMN = new Field_Id("MSG_PARM_TYP_FLG");
    /**
     * The field that getNodeWithUniqueField searches for across the whole relationship tree, to
     * find the log table.
     */
    public static final Field_Id UNIQUE_LOG_TABLE_COLUMN = new Field_Id("LOG_DTTM");

    private static final Logger logger = LoggerFactory.getLogger(MaintenanceObjectInfo.class);

    private final MaintenanceObject_Id maintenanceObjectId;
    private final Table_Id primaryTableId;
    /**
     * Registered entity data for the primary table's object entity. It is null when the
     * maintenance object has no primary table.
     */
    private final ContainerRegisteredEntityData<?> metaInfo;
    private final String statusFieldName;
    private final String statusReasonFieldName;
    private final Property creationDateTimeProperty;
    private final Property statusUpdateDateTimeProperty;
    private final Property logDateTimeProperty;
    private final StandardTimeTypeLookup creationDateTimeLookup;
    private final StandardTimeTypeLookup statusUpdateDateTimeLookup;
    private final StandardTimeTypeLookup logDateTimeLookup;
    /**
     * True only when a primary table exists and its id table is classified as a master or
     * transaction table.
     */
    private final boolean isMasterOrTransactionTable;
    private final boolean statusIsRequired;
    private final String typeFieldName;
    private final String serviceName;
    private final String fieldNameToBusinessObject;
    /**
     * Log and parameter metadata are resolved together in the constructor. A null from either
     * lookup clears both.
     */
    private final ContainerRegisteredEntityData<?> logTableMetaInfo;
    private final ContainerRegisteredEntityData<?> logParameterTableMetaInfo;

    // key is Sequence for the options, value is List because several options may share a sequence.
    private final Map<MaintenanceObjectOptionTypeLookup, Map<BigInteger, List<String>>> optionValues =
        new HashMap<>();

    /**
     * Single-algorithm slots. Each holds the one active algorithm for its event, or null when
     * there is none or when several tie at the highest sequence.
     */
    private MaintenanceObjectAlgorithm_Id determineBoAlgorithmId;
    private MaintenanceObjectAlgorithm_Id maintenanceObjectInfoAlgorithmId;
    private MaintenanceObjectAlgorithm_Id moStatusTransitionErrorAlgorithmId;
    /**
     * Multi-algorithm lists, kept in the order mo.getAlgorithms() returned them. The invoking
     * methods run them in that order.
     */
    private final List<MaintenanceObjectAlgorithm_Id> moStatusTransitionAlgorithmIds = new ArrayList<>();
    private final List<MaintenanceObjectAlgorithm_Id> moAuditAlgorithmIds = new ArrayList<>();
    private final List<MaintenanceObjectAlgorithm_Id> archiveEligibilityAlgorithmIds = new ArrayList<>();
    private final List<MaintenanceObjectAlgorithm_Id> moManageErasureAlgorithmIds =  new ArrayList<>();
    private MaintenanceObjectAlgorithm_Id revisionControlAlgorithmId;
    /**
     * Stays null until the first containsTableId call fills it.
     */
    private Set<Table_Id> containedTableIds = null;
    /**
     * Filled from the language rows at construction. getDescription reads it by the request's
     * language code.
     */
    private final Map<Language_Id, String> descriptionByLanguage = new HashMap<>();
    private final MOReplacementOptions replacementOptions;
    private final List<RedactionField> redactionFields;

    /**
     * Built on first use by getTableRelationshipTree and then shared by all callers.
     */
    @GuardedBy("this") private MaintenanceObjectTableTreeNode tree;

    /**
     * The steps run in a fixed order because later ones read fields set by earlier ones.
     * retrievePrimaryMetaInfo reads primaryTableId. getOption reads optionValues, so
     * initializeOptions must come before the option-derived field names. determineIfStatusRequired
     * reads statusFieldName, so it must come after that field is set.
     */
    protected MaintenanceObjectInfo(MaintenanceObject mo) {
        maintenanceObjectId = mo.getId();

        MaintenanceObjectTable primaryTable = mo.fetchPrimaryTable();

        // A missing primary table is logged but does not stop construction. primaryTableId stays
        // null, which leaves metaInfo and the primary date-time fields null and makes getEntityId
        // throw.
        if (primaryTable == null) {
            logger.error("The MaintenanceObject " + maintenanceObjectId + " has no primary table");
            primaryTableId = null;
        } else {
            primaryTableId = primaryTable.getId().getTableId();
        }

        // The null check short-circuits, so fetchIdTable is never called when there is no primary
        // table.
        isMasterOrTransactionTable = primaryTable != null
            && (primaryTable.fetchIdTable().getTableClassification().isMasterTable() ||
            primaryTable.fetchIdTable().getTableClassification().isTransactionTable());
        metaInfo = retrievePrimaryMetaInfo(mo);
        populateDescriptions(mo);
        // replacementOptions must exist before initializeOptions, because every MO option is
        // routed through it.
        replacementOptions = new MOReplacementOptions(mo);
        initializeOptions(mo);

        fieldNameToBusinessObject = getOption(MaintenanceObjectOptionTypeLookup.constants.BUSINESS_OBJECT_F_K_FIELD);
        statusFieldName = getOption(MaintenanceObjectOptionTypeLookup.constants.STATUS_FIELD);
        statusReasonFieldName = getOption(MaintenanceObjectOptionTypeLookup.constants.STATUS_REASON_FIELD);
        typeFieldName = getOption(MaintenanceObjectOptionTypeLookup.constants.TYPE_FIELD);
        serviceName = mo.getServiceName().trim();

        // When several algorithms tie for one event, initializeAlgorithms adds errors to the
        // current session.
        initializeAlgorithms(mo);

        ContainerRegisteredEntityData<?> logTable = null;
        ContainerRegisteredEntityData<?> paramTable = null;
        // getLogTable walks the table relationship tree, which loads the maintenance object
        // through the session and caches the tree on this instance. Any exception is logged only
        // at debug level, and the log fields may then stay null.
        try {
            logTable = getEntityMetaInfo(getLogTable());
            paramTable = getEntityMetaInfo(getLogParameterTable());
            // Either table missing means neither is kept. For example, a log table found without a
            // parameter table leaves both metadata fields null.
            if (null == logTable || null == paramTable) {
                logTable = null;
                paramTable = null;
            }
        } catch (Exception e) {
            logger.debug("Error gettinglog table info", e);
        }
        logTableMetaInfo = logTable;

        Property tempLogDateTimeProperty = null;
        StandardTimeTypeLookup tempLogDateTimeLookup = null;
        if (logTableMetaInfo != null) {
            // The log date-time property is read by the name logDateTime from the log entity. Its
            // time type comes from the log table column named by that property's database name.
            tempLogDateTimeProperty = logTableMetaInfo.getPropertyHolder().getProperty("logDateTime");
            tempLogDateTimeLookup = getStandardDateTimeType(getLogTable(), tempLogDateTimeProperty);
        }
        logDateTimeProperty = tempLogDateTimeProperty;
        logDateTimeLookup = tempLogDateTimeLookup;

        // When the primary entity has no property holder, both properties are null, and
        // getStandardDateTimeType then returns null for both lookups.
        if (metaInfo != null) {
            PropertyHolder propertyHolder = metaInfo.getPropertyHolder();
            if (propertyHolder != null) {
                creationDateTimeProperty = propertyHolder.getProperty("creationDateTime");
                statusUpdateDateTimeProperty = propertyHolder.getProperty("statusDateTime");
            } else {
                creationDateTimeProperty = null;
                statusUpdateDateTimeProperty = null;
            }
            creationDateTimeLookup = getStandardDateTimeType(metaInfo.getTable(), creationDateTimeProperty);
            statusUpdateDateTimeLookup = getStandardDateTimeType(metaInfo.getTable(), statusUpdateDateTimeProperty);
        } else {
            creationDateTimeProperty = null;
            statusUpdateDateTimeProperty = null;
            creationDateTimeLookup = null;
            statusUpdateDateTimeLookup = null;
        }

        logParameterTableMetaInfo = paramTable;
        statusIsRequired = determineIfStatusRequired(mo);
        // The redaction fields are captured once here, so getRedactionFields returns this same
        // list for the object's lifetime.
        redactionFields = RedactionAPI.getMORedactionFields(maintenanceObjectId);
    }

    /**
     * One description per language id. If two rows share a language, the one iterated last wins.
     */
    private void populateDescriptions(MaintenanceObject mo) {
        Set<MaintenanceObject_Language> languageEntities = mo.getLanguageEntities();
        for (MaintenanceObject_Language each : languageEntities) {
            Language_Id langId = each.getId().getLanguageId();
            String description = each.getDescription();
            descriptionByLanguage.put(langId, description);
        }
    }

    /**
     * Returns the standard time type of the table column named by the property's database name, or
     * null when either argument is null.
     */
    private StandardTimeTypeLookup getStandardDateTimeType(Table table, Property dateTimeProperty) {
        if (table != null && dateTimeProperty != null) {
            TableField tF = table.getFieldNamed(dateTimeProperty.getDbName());
            return tF.getStandardTimeType();
        } else {
            return null;
        }
    }

    @Override
    public final String getDescription() {

        // Uses the language code of the current request's context. The result is null when the
        // maintenance object has no language row for that code.
        String languageCd = getSession().getRequestContext().getLanguageCode();
        Language_Id id = new Language_Id(languageCd);

        // The description is sourced from the MaintenanceObject_Language entries.
        return descriptionByLanguage.get(id);
    }

    /**
     * With no status field option the status is never required. Otherwise the answer is the
     * column's required flag on the primary id table. A column found only on the language table
     * yields false with a warning, and a column found nowhere raises a LoggedException.
     */
    private boolean determineIfStatusRequired(MaintenanceObject mo) {

        if (statusFieldName == null) {
            return false;
        }

        Table primaryTable = mo.fetchPrimaryTable().fetchIdTable();
        TableField statusField = primaryTable.getFieldNamed(statusFieldName);
        if (statusField == null) {

            Table langTable = primaryTable.fetchLanguageTable();
            if (langTable != null) {
                statusField = langTable.getFieldNamed(statusFieldName);
                if (statusField != null) {
                    logger.warn("Using status field " + statusFieldName + " on LANGUAGE table " + langTable +
                        ": presuming only for JUnit testing");
                    return false;
                }
            }
            throw LoggedException.raised(logger, "Could not find the status field " +
                statusFieldName + " on table " + primaryTable);
        }
        return statusField.getIsRequired().value();
    }

    /**
     * The entity name is derived from the table id through EntityToTableHelper and then looked up
     * in the container. A null table gives null without any lookup.
     */
    private ContainerRegisteredEntityData<?> getEntityMetaInfo(Table table) {
        if (table == null) {
            return null;
        }
        String entityName = EntityToTableHelper.getEntityNameForTableName(table.getId());

        return ContextHolder.getContext().getContainer().getContainerRegisteredEntityData(entityName);
    }

    /**
     * The helper's putOption receives each option that survives the replacement rules, under its
     * effective type. Values are grouped per sequence in a LinkedHashMap, so sequence keys keep
     * the order in which they first appear. For example, (10,"A"), (20,"B"), (20,"C") for one type
     * gives {10:[A], 20:[B,C]}.
     */
    private void initializeOptions(MaintenanceObject mo) {
        ReplacementOptionHelper<MaintenanceObjectOption, MaintenanceObjectOptionTypeLookup>
            optionHelper = new ReplacementOptionHelper<MaintenanceObjectOption,
                MaintenanceObjectOptionTypeLookup>() {
            @Override
            public void putOption(MaintenanceObjectOptionTypeLookup actualType, MaintenanceObjectOption each) {
                // The per-type map is created on first use. A type with no surviving options
                // therefore has no entry, which getOption and getOptions treat as absent.
                Map<BigInteger, List<String>> sequencedValues = optionValues.get(actualType);
                if (sequencedValues == null) {
                    sequencedValues = new LinkedHashMap<>();
                    optionValues.put(actualType, sequencedValues);
                }
                List<String> values = sequencedValues.get(each.fetchIdSequence());
                if (values == null) {
                    values = new ArrayList<>();
                    sequencedValues.put(each.fetchIdSequence(), values);
                }

                // Values are trimmed before storage, so getOption and getOptions return them
                // without surrounding spaces.
                values.add(each.fetchIdMaintenanceObjectOptionValue().trim());
            }
            // Only logged. A disabled option is never passed to putOption, so it never reaches
            // optionValues.
            @Override
            protected void optionDisabledBy(MaintenanceObjectOption each,
                MaintenanceObjectOption_Id disablingOptionId) {
                logger.info("Cached MO Option value " + each + " is effectively disabled by replacement specified by "
                    + disablingOptionId);
            }
            @Override
            protected void optionTypeReplacedBy(MaintenanceObjectOption each,
                OptionReplacementInfo<MaintenanceObjectOptionTypeLookup> replacementInfo) {
                logger.info("Cached MO Option value " + each + " is being swapped from option type " +
                                replacementInfo.getNewType() + " to " + replacementInfo.getOldType() + " due to " +
                                replacementInfo.getSpecifyingOptionId());
            }
        };
        replacementOptions.processMOOptions(mo.getOptions(), optionHelper);
    }

    /**
     * Runs the given MO Options through this maintenance object's replacement option rules.
     */
    public void processMOOptions(
            Iterable<MaintenanceObjectOption> options,
            ReplacementOptionHelper<MaintenanceObjectOption, MaintenanceObjectOptionTypeLookup> helper) {
        // Applies the replacement rules captured from this maintenance object at construction to
        // options supplied by the caller. The results are delivered through the caller's helper.
        replacementOptions.processMOOptions(options, helper);
    }

    /**
     * Same delegation for business object options. The BO status variant below works the same way
     * with status options.
     */
    public void processBOOptions(
            Iterable<BusinessObjectOption> boOptions,
            ReplacementOptionHelper<BusinessObjectOption, BusinessObjectOptionLookup> helper) {
        replacementOptions.processBOOptions(boOptions, helper);
    }

    public void processBOStatusOptions(
            Iterable<BusinessObjectStatusOption> options,
            ReplacementOptionHelper<BusinessObjectStatusOption, BusinessObjectStatusOptionTypeLookup> helper) {
        replacementOptions.processBOStatusOptions(options, helper);
    }

    /**
     * Sorts the maintenance object's active algorithms by system event.
     */
    private void initializeAlgorithms(MaintenanceObject mo) {

        // Maps an algorithm id to the option that inactivates it. It is consulted for every
        // algorithm below.
        Map<Algorithm_Id, MaintenanceObjectOption_Id>
            inactiveAlgorithms = getInactiveAlgorithms(mo);

        List<MaintenanceObjectAlgorithm_Id> determineBoAlgorithmIds = new ArrayList<>();
        List<MaintenanceObjectAlgorithm_Id> revisionControlAlgorithmIds = new ArrayList<>();
        List<MaintenanceObjectAlgorithm_Id> maintenanceObjectInfoAlgorithmIds = new ArrayList<>();
        List<MaintenanceObjectAlgorithm_Id> moStatusTransitionErrorAlgorithmIds = new ArrayList<>();

        for (MaintenanceObjectAlgorithm each : mo.getAlgorithms()) {

            MaintenanceObjectSystemEventLookup event = each.fetchIdEvent();
            MaintenanceObjectAlgorithm_Id algId = each.getId();

            // The lookup key is the algorithm's own id, so an algorithm is skipped whenever an
            // inactive-algorithm option names it, whatever its event.
            MaintenanceObjectOption_Id inactivatingOptionId = inactiveAlgorithms.get(each.fetchIdAlgorithm().getId());
            if (inactivatingOptionId != null) {
                log("Ignoring 'inactive algorithm' " + algId + " due to " +
                    "maintenance object option value " + inactivatingOptionId);
                continue;
            }

            // Each algorithm lands in at most one bucket, and events that match none of these
            // checks are dropped. Determine-BO, info, transition-error and revision-control ids
            // are collected locally and reduced to one. Transition, audit, ILM eligibility and
            // erasure ids go straight into fields that keep all of them.
            if (event.isDetermineBusinessObject()) {

                determineBoAlgorithmIds.add(algId);

            } else if (event.isTransition()) {

                moStatusTransitionAlgorithmIds.add(algId);
            } else if (event.isMaintenanceObjectAudit()) {

                moAuditAlgorithmIds.add(algId);

            } else if (event.isTransitionError()) {

                moStatusTransitionErrorAlgorithmIds.add(algId);

            } else if (event.isInfo()) {

                maintenanceObjectInfoAlgorithmIds.add(algId);

            } else if (event.isRevisionControl()) {

                revisionControlAlgorithmIds.add(algId);
            } else if (event.isIlmEligibility()) {

                archiveEligibilityAlgorithmIds.add(algId);
            } else if (event.isMaintenanceObjectManageErasureSchedule()) {
                moManageErasureAlgorithmIds.add(algId);
            }
        }

        // Each reduction returns null for an empty bucket or for a tie, so the matching has-method
        // reports false in both cases.
        determineBoAlgorithmId = getSingleHighestSequenceAlgorithmId(mo, determineBoAlgorithmIds);
        maintenanceObjectInfoAlgorithmId = getSingleHighestSequenceAlgorithmId(mo, maintenanceObjectInfoAlgorithmIds);
        moStatusTransitionErrorAlgorithmId =
            getSingleHighestSequenceAlgorithmId(mo, moStatusTransitionErrorAlgorithmIds);
        revisionControlAlgorithmId = getSingleHighestSequenceAlgorithmId(mo, revisionControlAlgorithmIds);

    }

    /**
     * Option values of the inactive-algorithm type are used directly as algorithm ids. If two
     * options name the same algorithm, the later option's id is kept.
     */
    private Map<Algorithm_Id, MaintenanceObjectOption_Id> getInactiveAlgorithms(MaintenanceObject mo) {
        Map<Algorithm_Id, MaintenanceObjectOption_Id> result = new HashMap<>();

        for (MaintenanceObjectOption option : mo.getOptions()) {
            if (option.fetchIdMaintenanceObjectOptionType().isInactiveAlgorithm()) {
                result.put( new Algorithm_Id(option.fetchIdMaintenanceObjectOptionValue()), option.getId());
            }
        }

        return result;

    }

    /**
     * A single candidate is returned without comparing sequences. Otherwise the unique
     * highest-sequence id wins, and a tie adds a too-many-algorithms error and yields null. For
     * example, sequences 10 and 20 give the 20 algorithm, while 10, 20 and 20 give an error and
     * null.
     */
    private MaintenanceObjectAlgorithm_Id getSingleHighestSequenceAlgorithmId(MaintenanceObject mo,
            List<MaintenanceObjectAlgorithm_Id> algorithmIds) {

        if (algorithmIds.isEmpty()) {
            return null;
        } else if (algorithmIds.size() == 1) {
            return algorithmIds.get(0);
        }

        List<MaintenanceObjectAlgorithm_Id> result = filterHighestSequenceAlgorithms(algorithmIds);
        MaintenanceObjectAlgorithm_Id firstAlgId = result.get(0);
        if (result.size() == 1) {
            return firstAlgId;
        }

        // The event is taken from the first tied id. All ids passed here were collected in the
        // same event bucket.
        MaintenanceObjectSystemEventLookup event = firstAlgId.getEvent();
        addError(com.norritec.base.support.schema.rules.MessageRepository.maintenanceObjectHasTooManyAlgorithms(mo,
            event, result));
        return null;
    }

    /**
     * Errors go to whichever session is current. During construction that is the session that
     * caused this object to be built.
     */
    private void addError(ServerMessage msg) {
        getSession().addError(msg);
    }

    /**
     * Two passes are made: the first finds the maximum sequence and the second keeps every id
     * equal to it. The list must be non-empty, which holds because the only caller passes at least
     * two ids.
     */
    private List<MaintenanceObjectAlgorithm_Id> filterHighestSequenceAlgorithms(
            List<MaintenanceObjectAlgorithm_Id> algorithmIds) {

        BigInteger max = algorithmIds.get(0).getSequence();
        for (MaintenanceObjectAlgorithm_Id each : algorithmIds) {
            if (each.getSequence().compareTo(max) > 0) {
                max = each.getSequence();
            }
        }

        List<MaintenanceObjectAlgorithm_Id> result = new ArrayList<>(1);
        for (MaintenanceObjectAlgorithm_Id each : algorithmIds) {
            if (each.getSequence().equals(max)) {
                result.add(each);
            }
        }

        return result;
    }

    /**
     * No primary table id gives a warning and null. An id that does not resolve to a table throws.
     * Otherwise the entity name comes from the table's object entity name, not from
     * EntityToTableHelper as in getEntityMetaInfo.
     */
    private ContainerRegisteredEntityData<?> retrievePrimaryMetaInfo(MaintenanceObject mo) {
        if (primaryTableId == null) {

            logger.warn("No primary MaintenanceObjectTable for " + mo);
            return null;
        }
        Table table = primaryTableId.getEntity();
        if (table == null) {
            throw LoggedException.raised(logger, "No table found for MO primary table " + primaryTableId);
        }
        String entityName = table.getObjectEntityName();
        return ContextHolder.getContext().getContainer().getContainerRegisteredEntityData(entityName);
    }

    /**
     * Returns the {@link MaintenanceObjectOption#fetchIdMaintenanceObjectOptionValue() values} specified by
     * {@link MaintenanceObjectOption maintenance object options} of the specified type.
     *
     * @param type The type of interest.
     * @return Zero or more options of the type in the maintenance object related to this class.
     *         If there are no options of the requested type, then an empty list is returned.
     */
    @Override
    public List<String> getOptions(MaintenanceObjectOptionTypeLookup type) {
        // Flattens every sequence's values in the map's key order into a new list on each call.
        // For {10:[A], 20:[B,C]} the result is [A,B,C].
        Map<BigInteger, List<String>> valuesForType = optionValues.get(type);
        if (valuesForType == null) {
            return Collections.emptyList();
        }

        List<String> result = new ArrayList<>();
        for (Map.Entry<BigInteger, List<String>> each : valuesForType.entrySet()) {
            result.addAll(each.getValue());
        }
        return result;
    }

    /**
     * Does <em>NOT</em> support multiple values: adds an error if there are several entries with the same sequence
     * and returns the first in the list.
     */
    @Override
    public String getOption(MaintenanceObjectOptionTypeLookup type) {
        // Takes the values under the last sequence key, adds an error when that key holds several
        // values, and still returns the first. For {10:[A], 20:[B,C]} it adds an error and returns
        // B, and for {10:[A]} it returns A.
        Map<BigInteger, List<String>> valuesForType = optionValues.get(type);
        if (valuesForType == null) {
            return null;
        }
        BigInteger highestSequence = getHighestSequence(valuesForType);
        List<String> options = valuesForType.get(highestSequence);
        if (options.isEmpty()) {
            return null;
        } else if (options.size() > 1) {
            addError(com.norritec.base.support.schema.rules.MessageRepository.maintenanceObjectHasTooManyOptions(this,
                type, options, highestSequence));
        }
        return options.get(0);
    }

    /**
     * Returns the last key in the map's iteration order, which for the LinkedHashMap built in
     * initializeOptions is the last distinct sequence added. The map is never empty here, because
     * a type's map is created only when a value is added.
     */
    private BigInteger getHighestSequence(Map<BigInteger, List<String>> valuesForType) {
        List<BigInteger> orderedSequences = new ArrayList<>(valuesForType.keySet());
        return orderedSequences.get(orderedSequences.size() - 1);
    }

    @Override
    public MaintenanceObject_Id getId() {
        return maintenanceObjectId;
    }

    /**
     * Loads the entity through the current session on every call. No reference to the entity is
     * held on this shared object.
     */
    public MaintenanceObject getMaintenanceObject() {
        return load(maintenanceObjectId);
    }

    /**
     * Retrieves the list of REDACTION_FIELD entries for the Maintenance Object.
     *
     * @return The list of REDACTION_FIELD entries for the MO.
     */
    public List<RedactionField> getRedactionFields() {
        return redactionFields;
    }

    protected <E extends BusinessEntity<E>> E load(EntityId<E> id) {
        return getSession().load(id);
    }

    public Table_Id getPrimaryTableId() {
        return primaryTableId;
    }

    public ContainerRegisteredEntityData<?> getMetaInfo() {
        return metaInfo;
    }

    public String getStatusFieldName() {
        return statusFieldName;
    }

    public String getStatusReasonFieldName() {
        return statusReasonFieldName;
    }

    public Property getCreationDateTimeProperty() {
        return creationDateTimeProperty;
    }

    public Property getStatusUpdateDateTimeProperty() {
        return statusUpdateDateTimeProperty;
    }

    public StandardTimeTypeLookup getCreationDateTimeLookup() {
        return creationDateTimeLookup;
    }

    public StandardTimeTypeLookup getStatusUpdateDateTimeLookup() {
        return statusUpdateDateTimeLookup;
    }

    public Property getLogDateTimeProperty() {
        return logDateTimeProperty;
    }

    public StandardTimeTypeLookup getLogDateTimeLookup() {
        return logDateTimeLookup;
    }

    public boolean isStatusRequired() {
        return statusIsRequired;
    }

    public String getTypeFieldName() {
        return typeFieldName;
    }

    public String getFieldNameToBusinessObject() {
        return fieldNameToBusinessObject;
    }

    public boolean isMasterOrTransactionTable() {
        return this.isMasterOrTransactionTable;
    }

    // get information of the MO or its associated BO
    @Override
    public <E extends BusinessEntity> InfoResult getInfoFromMOOrBO(EntityId<E> id) {
        BusinessObjectInfo boInfo = determineBusinessObjectInfo(id);

        // if there is an info algorithm at BO level
        if (boInfo != null && boInfo.hasAlgorithmFor(BusinessObjectSystemEventLookup.constants.INFO)) {
            return new InfoResult(boInfo.getInfo(id));
            // otherwise, check the MO algorithm
        } else if (hasInfoAlgorithm()) {
            return new InfoResult(getInfo(id));
        }
        return new InfoResult();
    }

    // get get operation from MO Option or BO Option
    public String getGetOperationFromMOOrBO(EntityId id) {
        BusinessObjectInfo boInfo = determineBusinessObjectInfo(id);
        if (boInfo != null) {
            String getOperation = boInfo.getBOGetOperation();
            if (getOperation != null) {
                return getOperation;
            }
        }
        return getMOGetOperation();
    }

    // get information of the MO or its associated BO
    @Override
    public <E extends BusinessEntity> InfoResult getInfoFromMOOrBO(EntityId<E> id, boolean retrieveIcon) {
        BusinessObjectInfo boInfo = determineBusinessObjectInfo(id);
        EntityInstanceInfo entityInstanceInfo = EntityInstanceInfo.Factory.newInstance();
        // if there is an info algorithm at BO level
        if (boInfo != null) {

            if (boInfo.hasAlgorithmFor(BusinessObjectSystemEventLookup.constants.INFO)) {
                entityInstanceInfo = boInfo.getInfo(id, retrieveIcon);
                // fall back to the MO default icon when the BO info has none
                getMODefaultIconReference(entityInstanceInfo, retrieveIcon);
                return new InfoResult(entityInstanceInfo);
            } else {
                boInfo.getBODefaultIconReference(entityInstanceInfo, retrieveIcon);
            }
            // otherwise, check the MO algorithm
        }
        if (hasInfoAlgorithm()) {
            return new InfoResult(getInfo(id, retrieveIcon));
        }
        getMODefaultIconReference(entityInstanceInfo, retrieveIcon);
        return new InfoResult(entityInstanceInfo);
    }

    public EntityId getTopEntity(BusinessEntity startEntity) {

        // The start entity's table is located in the relationship tree, and that node then
        // resolves the top entity id for the instance.
        MaintenanceObjectTableTreeNode tableRelationshipTree = getTableRelationshipTree();
        MaintenanceObjectTableTreeNode entityTableNode = tableRelationshipTree
            .getNodeWithUniqueTable(ContainerRegisteredEntityData.getMetaInfo(startEntity).getTableId(), true);

        return entityTableNode.findTopEntityId(startEntity);
    }

    public EntityId getTopEntity(DataTransferObject dto) {

        MaintenanceObjectTableTreeNode tableRelationshipTree = getTableRelationshipTree();
        MaintenanceObjectTableTreeNode entityTableNode = tableRelationshipTree
            .getNodeWithUniqueTable(dto.metaInfo().getTableId(), true);

        return entityTableNode.findTopEntityId(dto);
    }

    // Lazily builds and caches the table relationship tree.
    public synchronized MaintenanceObjectTableTreeNode getTableRelationshipTree() {
        if (tree != null) {
            return tree;
        }
        tree = getMaintenanceObject().getTableRelationshipTree();
        return tree;
    }

    @Deprecated
    public void notifyOfChange(EntityId topEntityId, AuditActionLookup touchedEntityAction,
            BusinessEntity touchedEntity, DataTransferObject touchedEntityPrechangeDTO) {
        // Deprecated overload. Only topEntityId is used, and the ignore-future-audits result is
        // dropped.
        notifyOfChange(topEntityId);
    }

    public boolean notifyOfChange(EntityId topEntityId) {
        return notifyOfChange(topEntityId, null);
    }

    // indicate whether future audits should be ignored
    public boolean notifyOfChange(EntityId topEntityId, BusinessObjectActionLookup action) {
        if (moAuditAlgorithmIds.isEmpty()) {
            if (shouldLog()) {
                log("No MO audit algorithms to invoke");
            }
            return false;
        }

        if (shouldLog()) {
            log("Will invoke " + moAuditAlgorithmIds.size() + " MO audit algorithms");
        }

        boolean ignoreFutureAudits = false;

        for (MaintenanceObjectAlgorithm_Id moAlgId : moAuditAlgorithmIds) {
            Algorithm_Id algId = moAlgId.getAlgorithmId();

            if (shouldLog()) {
                log("Invoking MO Audit algorithm " + moAlgId);
            }

            MaintenanceObjectAuditAlgorithmSpot alg = AlgorithmComponentCache.getAlgorithmComponent(algId,
                MaintenanceObjectAuditAlgorithmSpot.class);
            alg.setMaintenanceObject(getMaintenanceObject());
            alg.setEntityId(topEntityId);
            if (action != null) {
                alg.setAction(action);
            }
            alg.invoke();
            // Later algorithms still run after one asks to ignore future audits. Only the combined
            // flag is kept.
            ignoreFutureAudits = ignoreFutureAudits || alg.getIgnoreFutureAudits();
        }
        return ignoreFutureAudits;
    }

    @Deprecated
    public String getInfo(final EntityId entityId) {
        // Deprecated form that returns only the info string and never retrieves an icon.
        return getInfo(entityId, false).getInfo();
    }

    /**
     * Executes the maintenance object info algorithm, if it exists, to determine the information for the specified
     * entity. Runs as a framework call-stack jump.
     */
    public EntityInstanceInfo getInfo(final EntityId entityId, final boolean retrieveIcon) {
        RunnableWithResult<EntityInstanceInfo> codeToRun = new RunnableWithResult<EntityInstanceInfo>() {
            @Override
            public void run() {

                // With no info algorithm, no algorithm runs. A new info object gets a non-null
                // info value plus the MO default icon when requested.
                if (maintenanceObjectInfoAlgorithmId == null) {
                    EntityInstanceInfo entityInstanceInfo = EntityInstanceInfo.Factory.newInstance();
                    entityInstanceInfo.setInfo("");
                    getMODefaultIconReference(entityInstanceInfo, retrieveIcon);
                    setResult(entityInstanceInfo);
                    return;
                }

                Algorithm_Id id = maintenanceObjectInfoAlgorithmId.getAlgorithmId();

                if (shouldLog()) {
                    log("Getting info for entityId: " + entityId + " and retrieve icon: " + retrieveIcon + ", using algorithm " +
                            maintenanceObjectInfoAlgorithmId);
                }

                MaintenanceObject mo = getMaintenanceObject();

                MaintenanceObjectInformationAlgorithmSpot alg = AlgorithmComponentCache.getAlgorithmComponent(id,
                    MaintenanceObjectInformationAlgorithmSpot.class);
                // The entity is loaded by id through the session before the algorithm runs. The
                // algorithm may fill a full info object or only a plain info string.
                alg.setEntity(load(entityId));
                alg.setMaintenanceObject(mo);
                alg.setRetrieveIcon(retrieveIcon);
                alg.invoke();

                EntityInstanceInfo entityInstanceInfo = alg.getEntityInstanceInfo();

                // A null info object from the algorithm is replaced by an empty one, so the steps
                // below never dereference null.
                if (entityInstanceInfo == null) {
                    entityInstanceInfo = EntityInstanceInfo.Factory.newInstance();
                }

                // algorithms that only set the plain info string still get it carried over
                if (entityInstanceInfo.getInfo() == null) {
                    entityInstanceInfo.setInfo(alg.getInfo());
                }
                getMODefaultIconReference(entityInstanceInfo, retrieveIcon);

                if (shouldLog()) {
                    log("Got Maintenance Object info '" + entityInstanceInfo.getInfo() + "' for " + entityId);
                }

                setResult(entityInstanceInfo);
            }
        };

        // The work runs as a framework call-stack jump, and its result is read back from the
        // runnable afterwards.
        return executeCallStackJump(codeToRun);
    }

    public void performRevisionControl(EntityId entityId, BusinessObjectActionLookup action,
            RevisionControlCallPositionLookup position) {
        // Uses the revision control algorithm chosen at construction, so nothing happens when none
        // was configured or when several tied.
        performRevisionControl(entityId, action, revisionControlAlgorithmId, position);
    }

    /**
     * Invokes the specified revision control algorithm on the entity.
     *
     * @param moAlgId The algorithm to be invoked: may be null, in which case no action is taken.
     */
    public void performRevisionControl(EntityId entityId, BusinessObjectActionLookup action,
            MaintenanceObjectAlgorithm_Id moAlgId, RevisionControlCallPositionLookup position) {
        if (moAlgId == null) {
            return;
        }

        BusinessEntity entity = entityId.getEntity();
        FrameworkSession session = getSession();

        // after a delete the entity is expected to be gone
        boolean entityShouldExist = !(position.isAfter() && action.isDelete());
        // A missing entity adds a record-not-found error, but the algorithm is still invoked.
        // After a delete, a missing entity is expected and adds no error. Before a delete, the
        // same absence does add one.
        if (entity == null && entityShouldExist) {
            session.addError(com.norritec.base.domain.StandardMessages.recordNotFoundError(entityId));
        }

        Algorithm_Id id = moAlgId.getAlgorithmId();

        if (shouldLog()) {
            log("Performing revision control for " + entityId + " using algorithm " + moAlgId);
        }

        MaintenanceObjectRevisionControlAlgorithmSpot alg = AlgorithmComponentCache.getAlgorithmComponent(id,
            MaintenanceObjectRevisionControlAlgorithmSpot.class);
        alg.setEntityId(entityId);
        alg.setCallPosition(position);
        alg.setMaintenanceObject(getMaintenanceObject());
        alg.setAction(action);
        alg.invoke();
    }

    public BusinessObjectInfo determineBusinessObjectInfo(BusinessEntity entity) {

        // Converts the entity to its id and takes the id-based path, including the session cache.
        EntityId entityId = IdHelper.getEntityIdFrom(entity);
        return determineBusinessObjectInfo(entityId);
    }

    @SuppressWarnings("unchecked")
    public BusinessObjectInfo determineBusinessObjectInfo(EntityId entityId) {

        // No determine algorithm means there is no business object to determine. The result is
        // null and no error is added.
        if (determineBoAlgorithmId == null) {
            return null;
        }

        BusinessEntity entity = entityId.getEntity();
        FrameworkSession session = getSession();
        if (entity == null) {
            // A missing entity adds a record-not-found error, but determination still runs with a
            // null entity.
            session.addError(
                com.norritec.base.domain.StandardMessages.recordNotFoundError(entityId)
            );
        }

        // A previously determined BO is cached in the session; a holder with a null value means none was found.
        ValueHolder<BusinessObject_Id> holder = session.getDeterminedBOFor(maintenanceObjectId, entityId);
        // A cached hit skips the algorithm entirely. A cached null means an earlier call in this
        // session found no business object, so null is returned again.
        if (holder != null) {
            BusinessObject_Id boId = holder.getValue();
            if (boId == null) {
                return null;
            }
            return BusinessObjectInfoCache.getRequiredBusinessObjectInfo(boId.getTrimmedValue());
        }

        Algorithm_Id id = determineBoAlgorithmId.getAlgorithmId();

        if (shouldLog()) {
            log("Determining BusinessObject for " + entityId + " using algorithm " + determineBoAlgorithmId);
        }

        DetermineBusinessObjectAlgorithmSpot alg = AlgorithmComponentCache.getAlgorithmComponent(id,
            DetermineBusinessObjectAlgorithmSpot.class);
        alg.setEntity(entity);
        alg.setMaintenanceObject(getMaintenanceObject());
        alg.invoke();

        BusinessObject_Id boId = alg.getBusinessObjectId();

        if (shouldLog()) {
            log("Determined BusinessObject for " + entityId + " to be " + boId);
        }

        BusinessObjectInfo boInfo = null;
        // The determined id is resolved through BusinessObjectInfoCache by its trimmed value. A BO
        // that belongs to a different maintenance object adds an error but is still returned and
        // cached.
        if (boId != null) {
            boInfo = BusinessObjectInfoCache.getRequiredBusinessObjectInfo(boId.getTrimmedValue());
            verifyBOForCorrectMO(boInfo);
        }

        // The result is stored even when it is null, so later calls in the same session for the
        // same entity take the cached branch above.
        session.storeDeterminedBOFor(maintenanceObjectId, entityId, boId);

        return boInfo;
    }

    /**
     * Compares the BO's maintenance object id with this one. On a mismatch it adds an error naming
     * the determine algorithm and both ids.
     */
    private void verifyBOForCorrectMO(BusinessObjectInfo result) {
        MaintenanceObject_Id determinedBOsMOId = result.getMaintenanceObjectId();
        if (!determinedBOsMOId.equals(maintenanceObjectId)) {
            addError(com.norritec.base.support.schema.rules.MessageRepository.determinedBOisForWrongMO(
                determineBoAlgorithmId, result, determinedBOsMOId, maintenanceObjectId));
        }
    }

    /**
     * Runs every transition algorithm in list order. determinedBOInfo must be non-null, because
     * its business object is read for each algorithm. The calls to algorithmExecutionInfo bracket
     * each invocation, and if invoke throws, finishedExecuting is skipped for that algorithm.
     */
    public <E extends BusinessEntity<E>> void transition(BusinessObjectInfo determinedBOInfo,
            EntityId<E> entityId, BusinessObjectStatusCode originalStatus,
            BusinessObjectStatusCode newStatus, AlgorithmExecutionInfo algorithmExecutionInfo) {

        if (moStatusTransitionAlgorithmIds.isEmpty()) {
            if (shouldLog()) {
                log("No transition algorithms to invoke");
            }
            return;
        }

        if (shouldLog()) {
            log("Will invoke " + moStatusTransitionAlgorithmIds.size() + " transition algorithms");
        }

        for (MaintenanceObjectAlgorithm_Id moAlgId : moStatusTransitionAlgorithmIds) {
            Algorithm_Id algId = moAlgId.getAlgorithmId();

            algorithmExecutionInfo.prepareToExecute(moAlgId);

            if (shouldLog()) {
                log("Invoking transition algorithm " + moAlgId);
            }

            MaintenanceObjectStatusTransitionAlgorithmSpot alg = AlgorithmComponentCache.getAlgorithmComponent(algId,
                MaintenanceObjectStatusTransitionAlgorithmSpot.class);
            alg.setMaintenanceObject(getMaintenanceObject());
            alg.setBusinessObject(determinedBOInfo.getBusinessObject());
            // The entity is reloaded through the session for each algorithm, so each one sees the
            // session's current state of the entity.
            alg.setEntity(load(entityId));
            alg.setOriginalStatus(originalStatus);
            alg.setNewStatus(newStatus);
            alg.invoke();

            algorithmExecutionInfo.finishedExecuting();
        }
    }

    /**
     * Runs the single transition-error algorithm, if any, with the status change and the
     * triggering message. It also passes the id of the algorithm recorded as currently executing
     * in algorithmExecutionInfo.
     */
    public <E extends BusinessEntity<E>> void transitionError(BusinessObjectInfo determinedBOInfo,
            EntityId<E> entityId, BusinessObjectStatusCode originalStatus,
            BusinessObjectStatusCode newStatus, ServerMessage message,
            AlgorithmExecutionInfo algorithmExecutionInfo) {

        if (moStatusTransitionErrorAlgorithmId == null) {
            if (shouldLog()) {
                log("No transition error algorithm to invoke.");
            }
            return;
        }

        Algorithm_Id id = moStatusTransitionErrorAlgorithmId.getAlgorithmId();

        if (shouldLog()) {
            log("Invoking transition error algorithm " + moStatusTransitionErrorAlgorithmId);
        }

        MaintenanceObjectStatusTransitionErrorAlgorithmSpot alg = AlgorithmComponentCache.getAlgorithmComponent(id,
            MaintenanceObjectStatusTransitionErrorAlgorithmSpot.class);
        alg.setMaintenanceObject(getMaintenanceObject());
        alg.setBusinessObject(determinedBOInfo.getBusinessObject());
        alg.setEntity(load(entityId));
        alg.setOriginalStatus(originalStatus);
        alg.setNewStatus(newStatus);
        alg.setServerMessage(message);
        alg.setExecutingAlgorithmInfo(algorithmExecutionInfo.getCurrentlyExecutingAlgorithmId());
        alg.invoke();
    }

    /**
     * These has-methods reflect state fixed at construction. A tie between algorithms for one
     * event reads as having none.
     */
    public boolean hasTransitionErrorAlgorithm() {
        return moStatusTransitionErrorAlgorithmId != null;
    }

    public boolean hasAnyTransitionAlgorithm() {
        return !moStatusTransitionAlgorithmIds.isEmpty();
    }

    public boolean hasInfoAlgorithm() {
        return maintenanceObjectInfoAlgorithmId != null;
    }

    public boolean hasRevisionControlAlgorithm() {
        return revisionControlAlgorithmId != null;
    }

    public boolean hasDetermineAlgorithm() {
        return determineBoAlgorithmId != null;
    }

    public MaintenanceObjectAlgorithm_Id getDetermineAlgorithmId() {
        return determineBoAlgorithmId;
    }

    public boolean hasFieldNameToBusinessObject() {
        return fieldNameToBusinessObject != null;
    }

    public boolean hasTypeField() {
        return typeFieldName != null;
    }

    public boolean hasStatusField() {
        return statusFieldName != null;
    }

    public boolean hasStatusReasonField() {
        return statusReasonFieldName != null;
    }

    @Override
    public String getServiceName() {
        return serviceName;
    }

    public ContainerRegisteredEntityData<?> getLogTableMetaInfo() {
        return logTableMetaInfo;
    }

    public ContainerRegisteredEntityData<?> getLogParameterTableMetaInfo() {
        return logParameterTableMetaInfo;
    }

    /**
     * True only when the service body has exactly one list and that list's child tables include
     * the primary table's trimmed name. A service with zero or two lists gives false before the
     * primary table is checked.
     */
    public boolean isForEntityListService() {

        // The metadata registered under serviceName is cast to ServiceMetaInfo.
        ServiceMetaInfo serviceMetaInfo =
            (ServiceMetaInfo) MetaInformationRepository.getMetaInformation(serviceName);

        AbstractBodyField body = serviceMetaInfo.getBody();
        if (body.getLists().size() != 1) {
            return false;
        }

        if (primaryTableId == null) {
            logger.error("The MaintenanceObject " + maintenanceObjectId + " has no primary table");
            return false;
        }

        String primaryTableName = primaryTableId.getTrimmedValue();

        // The size check above guarantees exactly one list here.
        ListField field = (ListField) body.getLists().iterator().next();

        if (field.getChildTables().contains(primaryTableName)) {
            return true;
        }

        return false;
    }

    /**
     * Tracing is on when debug logging is enabled or when the current request asks for
     * standard-out tracing. The session is consulted only when debug is off.
     */
    private boolean shouldLog() {
        return logger.isDebugEnabled() || getSession().getRequestContext().traceStandardOut();
    }

    private void log(String text) {
        // Every message is prefixed with the maintenance object id and written at info level.
        logger.info("MaintenanceObject " + maintenanceObjectId + ": " + text);
    }

    /**
     * Requires a primary table that resolves to a Table, and throws a LoggedException otherwise.
     * The primary key values are handed to that table to build the id.
     */
    public EntityId getEntityId(List<String> pkVals) {
        if (primaryTableId == null) {
            throw LoggedException.raised(logger, "The maintenance Object " + maintenanceObjectId +
                " has no primary table defined.");
        }
        Table table = primaryTableId.getEntity();
        if (table == null) {
            throw LoggedException.raised(logger, "There is no table found for " + primaryTableId);
        }
        return table.getEntityId(pkVals);
    }

    /**
     * The no-arg constructor is never determined. The string constructor is always determined,
     * even for a null string. The info-object constructor is determined exactly when the object's
     * info is non-null.
     */
    public static final class InfoResult implements SimpleMOInfo.MOInfoResult {

        private final String info;

        private final boolean wasDetermined;

        /**
         * Assigned only in the constructors and never changed afterwards.
         */
        private EntityInstanceInfo entityInstanceInfo;

        // If info is not available, then wasDetermined is false
        private InfoResult() {
            entityInstanceInfo = EntityInstanceInfo.Factory.newInstance();
            info = null;
            wasDetermined = false;
        }

        private InfoResult(String info) {
            entityInstanceInfo = EntityInstanceInfo.Factory.newInstance();
            entityInstanceInfo.setInfo(info);
            this.info = info;
            wasDetermined = true;
        }

        private InfoResult(EntityInstanceInfo maintenanceObjectInstanceInfo) {
            info = maintenanceObjectInstanceInfo.getInfo();
            entityInstanceInfo = maintenanceObjectInstanceInfo;
            if (info == null) {
                wasDetermined = false;
            } else {
                wasDetermined = true;
            }
        }

        @Override
        public String getInfo() {
            return info;
        }

        @Override
        public boolean wasDetermined() {
            return wasDetermined;
        }

        @Override
        public EntityInstanceInfo getEntityInstanceInfo() {
            return entityInstanceInfo;
        }

    }

    @Override
    public BusinessObjectInfo getPhysicalBOInfo() {
        // Uses getOption, so several physical BO options at the same highest sequence add an
        // error, and the first one is used. No option gives null.
        String physicalBOName = getOption(MaintenanceObjectOptionTypeLookup.constants.PHYSICAL_BUSINESS_OBJECT);
        if (physicalBOName == null) {
            return null;
        }

        return BusinessObjectInfoCache.getRequiredBusinessObjectInfo(physicalBOName);
    }

    /**
     * Null when no node in the relationship tree is found by the log column field.
     */
    private Table getLogTable() {

        MaintenanceObjectTableTreeNode treeNode = getLogTableTreeNode();
        return (treeNode != null) ? treeNode.getTable() : null;
    }

    /**
     * The parameter table is searched only below the log table's node. With no log table node
     * there is no parameter table.
     */
    private Table getLogParameterTable() {

        MaintenanceObjectTableTreeNode logTableTreeNode = getLogTableTreeNode();
        if (logTableTreeNode == null) {
            return null;
        }

        MaintenanceObjectTableTreeNode treeNode =
            logTableTreeNode.getNodeWithUniqueField(UNIQUE_PARAM_TABLE_COLUMN, false);
        return (treeNode != null) ? treeNode.getTable() : null;
    }

    private MaintenanceObjectTableTreeNode getLogTableTreeNode() {

        return getTableRelationshipTree().getNodeWithUniqueField(UNIQUE_LOG_TABLE_COLUMN, false);
    }

    /**
     * Wraps a runnable to be passed to a framework call-stack jump.
     */
    public static final class JumpToFWRunner implements Runnable {

        private Runnable runnable;

        private JumpToFWRunner(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            runnable.run();
        }
    }

    /**
     * Executes the specified runnable as a framework call-stack jump and returns the result of the runnable task.
     *
     * @param runnable The runnable to be executed: must not be null.
     * @return The result returned from the runnable.
     */
    private <T> T executeCallStackJump(RunnableWithResult<T> runnable) {

        getSession().notifyGenericCallStackJump(new JumpToFWRunner(runnable), false);

        return runnable.getResult();
    }

    private FrameworkSession getSession() {
        // The current session is cast to FrameworkSession, whose error list, request context and
        // determined-BO cache this class uses.
        return (FrameworkSession) SessionHolder.getSession();
    }

    /**
     * The six replacement queries all delegate to the replacement options built from the
     * maintenance object at construction.
     */
    @Override
    public BusinessObjectOptionLookup getBOOptionReplaces(BusinessObjectOptionLookup type) {
        return replacementOptions.getBOOptionReplaces(type);
    }

    @Override
    public BusinessObjectStatusOptionTypeLookup getBOStatusOptionReplaces(
            BusinessObjectStatusOptionTypeLookup type) {
        return replacementOptions.getBOStatusOptionReplaces(type);
    }

    @Override
    public MaintenanceObjectOptionTypeLookup getMOOptionReplaces(MaintenanceObjectOptionTypeLookup type) {
        return replacementOptions.getMOOptionReplaces(type);
    }

    @Override
    public BusinessObjectOptionLookup getBOOptionReplacedBy(BusinessObjectOptionLookup type) {
        return replacementOptions.getBOOptionReplacedBy(type);
    }

    @Override
    public BusinessObjectStatusOptionTypeLookup getBOStatusOptionReplacedBy(
            BusinessObjectStatusOptionTypeLookup type) {
        return replacementOptions.getBOStatusOptionReplacedBy(type);
    }

    @Override
    public MaintenanceObjectOptionTypeLookup getMOOptionReplacedBy(MaintenanceObjectOptionTypeLookup type) {
        return replacementOptions.getMOOptionReplacedBy(type);
    }

    /**
     * The first call runs the query and stores an unmodifiable set under the lock. Later calls
     * answer from that set and never re-query.
     */
    public boolean containsTableId(Table_Id id) {
        boolean contains;
        synchronized (this) {
            if (containedTableIds == null) {
                containedTableIds = Collections.unmodifiableSet(getContainedTableIds());
            }
            contains = containedTableIds.contains(id);
        }
        return contains;
    }

    /**
     * Queries the ids of the tables belonging to this maintenance object.
     */
    private Set<Table_Id> getContainedTableIds() {
        // Selects the table id of every MaintenanceObjectTable row whose maintenance object is
        // this one. The HashSet collapses any repeated ids.
        Query<Table_Id> query = SessionHolder.getSession().createQuery(
            "from MaintenanceObjectTable moTbl where moTbl.id.maintenanceObject.id = :moId");
        query.bindId("moId", getId());

        query.addResult("tableId", "moTbl.id.table.id");
        return new HashSet<>(query.list());
    }

    public List<MaintenanceObjectAlgorithm_Id> getArchivingEligibilityAlgorithmIds() {
        // The list filled in initializeAlgorithms from ILM eligibility events, in the maintenance
        // object's algorithm order.
        return archiveEligibilityAlgorithmIds;
    }

    public List<MaintenanceObjectAlgorithm_Id> getManageErasureAlgorithmIds() {
        // The list filled from manage-erasure-schedule events, in the same order.
        return moManageErasureAlgorithmIds;
    }

    /**
     * Sets the display icon from the MO's default icon reference option when it is not already set.
     *
     * @param entityInstanceInfo entity instance information details
     * @param retrieveIcon Indicates whether the display icon should be retrieved or not
     */
    private void getMODefaultIconReference(EntityInstanceInfo entityInstanceInfo, boolean retrieveIcon) {

        // Does nothing unless icons are requested and no display icon is set yet. The first
        // DEFAULT_ICON_REFERENCE option found on the freshly loaded maintenance object decides the
        // icon. These raw options bypass the replacement rules applied to optionValues.
        if (retrieveIcon && (entityInstanceInfo.getIconDetails() == null ||
            entityInstanceInfo.getIconDetails().getDisplayIcon() == null)) {
            for (MaintenanceObjectOption moOption : getMaintenanceObject().getOptions()) {
                if (MaintenanceObjectOptionTypeLookup.constants.DEFAULT_ICON_REFERENCE
                    .equals(moOption.fetchIdMaintenanceObjectOptionType())) {
                    DisplayIcon displayIcon =
                        new DisplayIcon_Id(moOption.fetchIdMaintenanceObjectOptionValue()).getEntity();
                    // Creates the icon details when they are absent. Otherwise it sets the icon on
                    // the existing details without replacing the object.
                    if (entityInstanceInfo.getIconDetails() == null) {
                        IconDetails iconDetails = IconDetails.Factory.newInstance();
                        iconDetails.setDisplayIcon(displayIcon);
                        entityInstanceInfo.setIconDetails(iconDetails);
                    } else {
                        entityInstanceInfo.getIconDetails().setDisplayIcon(displayIcon);
                    }
                    break;
                }
            }
        }
    }

  /**
   * Collects the MO Option GET_OPERATION value and returns it
   *
   * @return get operation
   */
    private String getMOGetOperation() {
        // Scans the freshly loaded maintenance object's raw options, not the cached optionValues.
        // The first GET_OPERATION option wins, and null means there is none.
        String result = null;
        for (MaintenanceObjectOption moOption : getMaintenanceObject().getOptions()) {
            if (MaintenanceObjectOptionTypeLookup.constants.GET_OPERATION
                .equals(moOption.fetchIdMaintenanceObjectOptionType())) {
                result = moOption.fetchIdMaintenanceObjectOptionValue();
                break;
            }
        }
        return result;
    }
}
