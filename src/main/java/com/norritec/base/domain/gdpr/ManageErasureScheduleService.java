/*
 * Keeps an erasure schedule for a maintenance-object record in step with a change request. The
 * change resolves the maintenance object and the target entity, then looks up an existing schedule
 * by that object and its five primary key values. Depending on the action and the schedule's
 * status, it adds, re-dates, reopens or discards the schedule through the erasure business object
 * named in a maintenance-object option. The erasure date is the input event date, or today's date
 * when none is given, plus the option's retention period in days. After each write an optional log
 * entry, with an optional message and characteristic, is added against the schedule and its
 * sequence number is copied into the input. The resolved object info and the erasure business
 * object code are set at the start of each change and kept in fields that the later helpers read.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.lookup.ErasureActionLookup;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogEntry;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Request field names come from the STRUCTURE constants of the parent class, while the string keys
 * below name elements of the erasure business object.
 */
public class ManageErasureScheduleService extends ManageErasureScheduleService_Gen {

    private static final Logger logger = LoggerFactory.getLogger(ManageErasureScheduleService.class);

    // Number of primary key values
    private static final int MAX_PK_VALS = 5;
    /**
     * Status values are compared against the trimmed schedule status; PENDING and DISCARDED are
     * also written back as boStatus.
     */
    private static final String PENDING = "PENDING";
    private static final String DISCARDED = "DISCARDED";
    private static final String ERASED = "ERASED";
    /**
     * Element names in the erasure business object schema, used with BusinessObjectInstance set
     * and getString.
     */
    private static final String OBJECT_ERASURE_ID = "objectErasureScheduleId";
    private static final String ERASURE_DATE = "erasureDate";
    private static final String BO_STATUS = "boStatus";

    /**
     * Erasure business object code read from the maintenance-object option on each change; when it
     * is blank, adding a schedule records an error.
     */
    private String erasureBoCode;

    /**
     * Set at the start of every change before any helper runs; getEntityId, addAnErasureSchedule
     * and getCalculatedErasureDate all read it, so calling them earlier would find it unset.
     */
    private MaintenanceObjectInfo moInfo;

    // FW Defined Methods/Overrides

    @Override
    protected void change(DataElement item) throws ApplicationError {
        // The schedule work runs first because it may write the log sequence into item, so the
        // item passed on already carries it.
        addOrChangeErasureSchedule(item);
        setOverrideResultForChange(item);
    }

    /**
     * Create an erasure schedule for the entity to be erased after the retention period.
     * 
     * @param item
     * @return
     */
    private DataElement addOrChangeErasureSchedule(DataElement item) {
        // The maintenance object code is required, and its cached info is stored in the field
        // before anything else reads it.
        MaintenanceObject_Id moId = (MaintenanceObject_Id) item
                .getRequiredId(ManageErasureScheduleService_Gen.STRUCTURE.MAINT_OBJ_CD, MaintenanceObject.class);
        moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(moId);
        // Validates the input key values against the maintenance object; the returned entity is
        // not used here.
        checkIfTheInputRefersToAValidEntity(item);
        ErasureActionLookup erasureAction = item
                .getRequired(ManageErasureScheduleService_Gen.STRUCTURE.F1_ERASURE_ACTION);

        // An action that is not a valid lookup value records an error.
        if (!erasureAction.isValidLookupValue()) {
            addError(StandardMessages.invalidActionError());
        }
        erasureBoCode = moInfo
                .getOption(MaintenanceObjectOptionTypeLookup.constants.ERASURE_B_O);
        // Null when no schedule matches the object and all five key values.
        ObjectErasureSchedule objectErasureSchedule = getRecordFromErasureSchedule(item);
        // On activate, a pending schedule may be re-dated, a discarded one is reopened, and one in
        // any other status such as ERASED is left as it is; with no schedule, a new one is added.
        // Any other action discards an existing pending or erased schedule and does nothing when
        // none exists.
        if (erasureAction.isActivate()) {
            if (objectErasureSchedule != null) {
                if (PENDING.equals(objectErasureSchedule.getStatus().trim())) {
                    activatePendingErasureSchedule(objectErasureSchedule, item);
                }
                else if (DISCARDED.equals(objectErasureSchedule.getStatus().trim())) {
                    activateDiscardedErasureSchedule(objectErasureSchedule, item);
                }
            }
            else {
                addAnErasureSchedule(item);
            }
        }
        else {
            if (objectErasureSchedule != null) {
                inactivateErasureSchedule(objectErasureSchedule, item);
            }
        }
        return item;
    }

    /**
     * Only ever moves the erasure date later. If the existing date is day 100 and the new
     * calculation gives day 90, nothing is written or logged; day 120 would update the date and
     * add a log entry.
     */
    private void activatePendingErasureSchedule(ObjectErasureSchedule objectErasureSchedule, DataElement item) {
        // Update Logic.
        Date existingErasureDate = objectErasureSchedule.getErasureDate();
        Date calculatedErasureDate = getCalculatedErasureDate(item);
        if (calculatedErasureDate.isAfter(existingErasureDate)) {
            BusinessObjectInstance boInstance = BusinessObjectInstance.create(erasureBoCode);
            boInstance.set(OBJECT_ERASURE_ID, objectErasureSchedule.getId().getTrimmedValue());
            // The schedule is read through the business object first, so the update starts from
            // its stored values with only the erasure date changed.
            boInstance = BusinessObjectDispatcher.read(boInstance);
            boInstance.set(ManageErasureScheduleService.ERASURE_DATE, calculatedErasureDate);
            BusinessObjectDispatcher.update(boInstance);
            addLogEntryAndUpdateInput(objectErasureSchedule, item);
        }
    }

    /**
     * Reopens a discarded schedule unconditionally: the date is recalculated from the input and
     * the status is reset to PENDING, even if the new date is earlier than the old one.
     */
    private void activateDiscardedErasureSchedule(ObjectErasureSchedule objectErasureSchedule, DataElement item) {
        BusinessObjectInstance boInstance = BusinessObjectInstance.create(erasureBoCode);
        boInstance.set(OBJECT_ERASURE_ID, objectErasureSchedule.getId().getTrimmedValue());
        boInstance = BusinessObjectDispatcher.read(boInstance);
        Date calculatedErasureDate = getCalculatedErasureDate(item);
        boInstance.set(ManageErasureScheduleService.ERASURE_DATE, calculatedErasureDate);
        boInstance.set(BO_STATUS, PENDING);
        BusinessObjectDispatcher.update(boInstance);
        addLogEntryAndUpdateInput(objectErasureSchedule, item);
    }

    /**
     * Only PENDING and ERASED schedules are moved to DISCARDED; one that is already DISCARDED is
     * neither updated nor logged.
     */
    private void inactivateErasureSchedule(ObjectErasureSchedule objectErasureSchedule, DataElement item) {
        if (PENDING.equals(objectErasureSchedule.getStatus().trim())
                || ERASED.equals(objectErasureSchedule.getStatus().trim())) {
            BusinessObjectInstance boInstance = BusinessObjectInstance.create(erasureBoCode);
            boInstance.set(OBJECT_ERASURE_ID, objectErasureSchedule.getId().getTrimmedValue());
            boInstance = BusinessObjectDispatcher.read(boInstance);
            boInstance.set(BO_STATUS, DISCARDED);
            BusinessObjectDispatcher.update(boInstance);
            addLogEntryAndUpdateInput(objectErasureSchedule, item);
        }

    }

    /**
     * Resolves the entity named by the input key values; a missing entity records a
     * record-not-found error and null is returned.
     */
    private BusinessEntity<?> checkIfTheInputRefersToAValidEntity(DataElement item) {
        EntityId<?> entityId = getEntityId(item, moInfo);
        BusinessEntity<?> entity = entityId.getEntity();
        if (entity == null) {
            addError(StandardMessages.recordNotFoundError(entityId));
        }
        return entity;
    }

    /**
     * Gathers PK_VALUE1 to PK_VALUE5 in order and leaves out the values isNull reports, so keys
     * {A, null, C} become the list [A, C] before the object info turns them into an entity id.
     */
    private EntityId<?> getEntityId(DynamicAttributeObject item, MaintenanceObjectInfo moInfo) {
        List<String> pkVals = new ArrayList<>();
        for (int i = 1; i <= MAX_PK_VALS; i++) {
            String val = item.getString("PK_VALUE" + i);
            if (!isNull(val)) {
                pkVals.add(val);
            }
        }
        return moInfo.getEntityId(pkVals);
    }

    /**
     * Add a schedule record.
     * 
     * @param item
     */

    private void addAnErasureSchedule(DataElement item) {

        // A blank erasure business object option records an error naming that option and the
        // maintenance object.
        if (StringUtilities.isBlankOrNull(erasureBoCode)) {
            addError(StandardMessages
                    .moOptionNotDefinedErasureSchedule(MaintenanceObjectOptionTypeLookup.constants.ERASURE_B_O,
                            moInfo.getId()));
        }
        BusinessObjectInstance boInstance = BusinessObjectInstance.create(erasureBoCode);
        // The new schedule records its maintenance object, the key values, the erasure date and
        // its own business object code.
        boInstance.set("mo", moInfo.getId().getTrimmedValue());
        setPkValues(boInstance, item);
        Date calculatedErasureDate = getCalculatedErasureDate(item);
        boInstance.set(ERASURE_DATE, calculatedErasureDate);
        boInstance.set("bo", erasureBoCode);
        // add returns the stored instance. Its generated schedule id is read back to fetch the
        // entity that the log entry is attached to.
        boInstance = BusinessObjectDispatcher.add(boInstance);
        ObjectErasureSchedule_Id erasureId = new ObjectErasureSchedule_Id(boInstance.getString(OBJECT_ERASURE_ID));
        addLogEntryAndUpdateInput(erasureId.getEntity(), item);
    }

    /**
     * Copies the input keys into the business object. The first is always set, while the second to
     * fifth are set only when not blank, so blank ones stay unset.
     */
    private void setPkValues(BusinessObjectInstance boInstance, DataElement item) {

        boInstance.set("pkValue1", item.get(ManageErasureScheduleService_Gen.STRUCTURE.PK_VALUE1));

        String pkVal2 = item.get(ManageErasureScheduleService_Gen.STRUCTURE.PK_VALUE2);
        if (!isBlankOrNull(pkVal2)) {
            boInstance.set("pkValue2", pkVal2);
        }
        String pkVal3 = item.get(ManageErasureScheduleService_Gen.STRUCTURE.PK_VALUE3);
        if (!isBlankOrNull(pkVal3)) {
            boInstance.set("pkValue3", pkVal3);
        }
        String pkVal4 = item.get(ManageErasureScheduleService_Gen.STRUCTURE.PK_VALUE4);
        if (!isBlankOrNull(pkVal4)) {
            boInstance.set("pkValue4", pkVal4);
        }
        String pkVal5 = item.get(ManageErasureScheduleService_Gen.STRUCTURE.PK_VALUE5);
        if (!isBlankOrNull(pkVal5)) {
            boInstance.set("pkValue5", pkVal5);
        }
    }

    /**
     * When a log entry is written, its sequence number goes into SEQNO of the input so the caller
     * can see which entry was added; with no entry, SEQNO is left as it was.
     */
    private void addLogEntryAndUpdateInput(ObjectErasureSchedule objectErasureSchedule, DataElement item) {
        MaintenanceObjectLogEntry logEntry = createLogEntry(objectErasureSchedule, item);
        if (logEntry != null) {
            BigInteger logSequence = logEntry.getLogSequence();
            item.put(ManageErasureScheduleService_Gen.STRUCTURE.SEQNO, logSequence);
        }
    }

    /**
     * Logging is optional: a missing or invalid log entry type means no entry is written and null
     * is returned.
     */
    private MaintenanceObjectLogEntry createLogEntry(ObjectErasureSchedule objectErasureSchedule, DataElement item) {
        LogEntryTypeLookup logType = item.get(ManageErasureScheduleService_Gen.STRUCTURE.LOG_ENTRY_TYPE_FLG);
        if (isNull(logType) || !logType.isValidLookupValue()) {
            return null;
        }

        // The log helper is tied to a fixed maintenance object code and to the schedule entity the
        // entry belongs to.
        MaintenanceObjectLogHelper logHelper = new MaintenanceObjectLogHelper<>(
                new MaintenanceObject_Id("F1-OBJERSCH").getEntity(), objectErasureSchedule);

        CharacteristicType charType = item.getEntity(ManageErasureScheduleService_Gen.STRUCTURE.CHAR_TYPE_CD,
                CharacteristicType.class);
        ServerMessage message = createServerMessageFromInput(item);
        String longDescription = item.get(ManageErasureScheduleService_Gen.STRUCTURE.DESCRLONG);
        // With a characteristic type, the entry also carries a characteristic value whose form
        // depends on that type; without one, only the type, message and long description are
        // logged.
        if (charType != null) {
            return addCharacteristicBasedLog(item, logHelper, charType, logType, message, longDescription);
        }
        else {
            return logHelper.addLogEntry(logType, message, longDescription);
        }
    }

    /**
     * Chooses how to attach the characteristic. Ad hoc and file location types take the raw
     * ADHOC_CHAR_VAL text, predefined types look up a stored value by type and CHAR_VAL, and
     * foreign key types resolve an entity from the CHAR_VAL_FK fields.
     */
    private MaintenanceObjectLogEntry addCharacteristicBasedLog(DataElement item, MaintenanceObjectLogHelper logHelper,
            CharacteristicType charType, LogEntryTypeLookup logType, ServerMessage message, String longDescription) {

        CharacteristicTypeLookup typeLookup = charType.getCharacteristicType();
        if (typeLookup.isAdhocValue() || typeLookup.isFileLocationValue()) {
            return logHelper.addLogEntry(logType, message, longDescription, charType,
                    item.get(ManageErasureScheduleService_Gen.STRUCTURE.ADHOC_CHAR_VAL));
        }
        else if (typeLookup.isPredefinedValue()) {
            CharacteristicValue charVal = new CharacteristicValue_Id(charType,
                    item.get(ManageErasureScheduleService_Gen.STRUCTURE.CHAR_VAL)).getEntity();
            // An unknown predefined value records a missing-field error on CHAR_VAL.
            if (charVal == null) {
                addError(StandardMessages.fieldMissing(ManageErasureScheduleService_Gen.STRUCTURE.CHAR_VAL));
            }
            return logHelper.addLogEntry(logType, message, longDescription, charVal);
        }
        else if (typeLookup.isForeignKeyValue()) {
            BusinessEntity fkEntity = getFKEntity(charType, item);
            return logHelper.addLogEntry(logType, message, longDescription, charType, fkEntity);
        }
        else {
            // A characteristic type outside the four handled kinds is logged and raised as an
            // exception.
            throw LoggedException
                    .raised(logger,
                            "Unhandled characteristic type lookup " + typeLookup + " on characteristic type " + charType);
        }
    }

    @SuppressWarnings("rawtypes")
    private BusinessEntity getFKEntity(CharacteristicType charType, DataElement item) {
        String id = item.getString("CHAR_VAL_FK1");
        if (StringUtilities.isBlankOrNull(id)) {
            addError(StandardMessages.fieldMissing("CHAR_VAL_FK1"));
        }
        List<String> pkVals = new ArrayList<>();
        pkVals.add(id);

        // Unlike getEntityId, collecting stops at the first blank, so FK values {A, B, blank, D}
        // give [A, B] and D is ignored.
        for (int i = 2; i <= MAX_PK_VALS; i++) {
            String val = item.getString("CHAR_VAL_FK" + i);
            if (StringUtilities.isBlankOrNull(val)) {
                break;
            }
            pkVals.add(val);
        }

        EntityId<?> entityId = charType.fetchForeignKeyReference().getEntityId(pkVals);
        BusinessEntity<?> entity = entityId.getEntity();
        if (entity == null) {
            addError(StandardMessages.recordNotFoundError(entityId));
        }
        return entity;
    }

    private ServerMessage createServerMessageFromInput(DataElement item) {
        BigInteger category = item.get(ManageErasureScheduleService_Gen.STRUCTURE.MESSAGE_CAT_NBR);
        BigInteger msgNum = item.get(ManageErasureScheduleService_Gen.STRUCTURE.MESSAGE_NBR);
        // A null or zero category means the input has no message, so the log entry gets a null
        // message.
        if (category == null || category.equals(BigInteger.ZERO)) {
            return null;
        }
        ItemList<DataElement> parmsList = item.getList(ManageErasureScheduleService_Gen.STRUCTURE.list_MSG_PARMS.name);
        List<MessageParameterTypeLookup> types = new ArrayList<>();
        List<String> rawValues = new ArrayList<>();
        // The two lists are filled in step, so a parameter's type and value share an index.
        extractMessageParameters(parmsList, types, rawValues);
        return MaintenanceObjectLogHelper.createServerMessage(
                new Message_Id(new MessageCategory_Id(category), msgNum), types, rawValues);
    }

    private void
            extractMessageParameters(
                    ItemList<DataElement> parmsList,
                    List<MessageParameterTypeLookup> types,
                    List<String> rawValues) {
        if (parmsList == null || parmsList.isEmpty()) {
            return;
        }
        // Each parameter row adds its type flag and raw value to the matching list; a null or
        // empty list leaves both lists empty.
        List<DataElement> parmElems = new ArrayList<DataElement>(parmsList.getDataElements());
        for (DataElement parmElem : parmElems) {
            types.add(parmElem.get(ManageErasureScheduleService_Gen.STRUCTURE.list_MSG_PARMS.MSG_PARM_TYP_FLG));
            rawValues.add(parmElem.get(ManageErasureScheduleService_Gen.STRUCTURE.list_MSG_PARMS.MSG_PARM_VAL));
        }
    }

    /**
     * Derive erasure date based on the event date and retention period.
     * 
     * @param item
     * @return Date
     */
    private Date getCalculatedErasureDate(DataElement item) {
        // The retention period comes from the ERASURE_PERIOD_IN_DAYS option of the maintenance
        // object, and a blank value records an error before parsing.
        Date eventDate = item.get(ManageErasureScheduleService_Gen.STRUCTURE.F1_DATE);
        String erasureDaysString = moInfo
                .getOption(MaintenanceObjectOptionTypeLookup.constants.ERASURE_PERIOD_IN_DAYS);
        BigInteger erasureDays = null;
        if (StringUtilities.isBlankOrNull(erasureDaysString)) {
            addError(StandardMessages
                    .moOptionNotDefinedErasureSchedule(MaintenanceObjectOptionTypeLookup.constants.ERASURE_PERIOD_IN_DAYS,
                            moInfo.getId()));
        }
        // The option text is parsed as a whole number of days; with 30 and an event date, the
        // result is the date 30 days after that event.
        erasureDays = BigInteger.valueOf(Long.parseLong(erasureDaysString));
        Date erasureDate;
        if (eventDate != null) {
            erasureDate = eventDate.addDays(erasureDays.intValue());
        }
        else {
            // Without an event date the period counts from the system date, so 30 days gives the
            // date 30 days from today.
            erasureDate = DateTime.getSystemDateTime().getDate().addDays(erasureDays.intValue());
        }
        return erasureDate;
    }

    /**
     * Fetch erasure schedule record for the specified object.
     * 
     * @param item
     * @return
     */
    private ObjectErasureSchedule getRecordFromErasureSchedule(DataElement item) {

        StringBuilder queryString = new StringBuilder();
        // Matches on the maintenance object and on every one of the five key columns, each bound
        // from the matching PK_VALUE input.
        queryString.append(" from ObjectErasureSchedule oes where oes.maintenanceObject = :mo ");
        queryString.append(" and oes.primaryKeyValue1 = :pk1 ");
        queryString.append(" and oes.primaryKeyValue2 = :pk2 ");
        queryString.append(" and oes.primaryKeyValue3 = :pk3 ");
        queryString.append(" and oes.primaryKeyValue4 = :pk4 ");
        queryString.append(" and oes.primaryKeyValue5 = :pk5 ");

        Query<ObjectErasureSchedule> query = createQuery(queryString.toString(), getClass().getSimpleName());
        // The maintenance object is resolved again from the input rather than taken from moInfo.
        query.bindEntity("mo", item
                .getRequiredId(ManageErasureScheduleService_Gen.STRUCTURE.MAINT_OBJ_CD, MaintenanceObject.class)
                .getEntity());
        query.bindStringProperty("pk1", ObjectErasureSchedule.properties.primaryKeyValue1,
                item.get(ManageErasureScheduleService_Gen.STRUCTURE.PK_VALUE1));
        query.bindStringProperty("pk2", ObjectErasureSchedule.properties.primaryKeyValue2,
                item.get(ManageErasureScheduleService_Gen.STRUCTURE.PK_VALUE2));
        query.bindStringProperty("pk3", ObjectErasureSchedule.properties.primaryKeyValue3,
                item.get(ManageErasureScheduleService_Gen.STRUCTURE.PK_VALUE3));
        query.bindStringProperty("pk4", ObjectErasureSchedule.properties.primaryKeyValue4,
                item.get(ManageErasureScheduleService_Gen.STRUCTURE.PK_VALUE4));
        query.bindStringProperty("pk5", ObjectErasureSchedule.properties.primaryKeyValue5,
                item.get(ManageErasureScheduleService_Gen.STRUCTURE.PK_VALUE5));
        // firstRow gives the first match, and the callers treat a null result as no existing
        // schedule.
        return query.firstRow();
    }

}
