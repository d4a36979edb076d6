/*
 * Adapts the untyped page maintenance callbacks of EntityPageMaintenance to the PerformanceTarget
 * entity and its child lists, so that a subclass only overrides hooks typed on concrete entity,
 * DTO and id classes. The nested STRUCTURE constants name the header fields, the root row fields
 * and the fields of four lists: CHARACTERISTICS, LOGS, MESSAGE_PARAMETERS and RELATED_OBJECTS. The
 * final root overrides cast their arguments and call protected overloads. The final list overrides
 * first match the list name against those four strings, then hand off to private per-list bridges
 * that cast and call protected hooks, while createList and saveList send every name to
 * invalidList. The protected hooks are empty, or fall back to privateCopyEntity and
 * privateCopyList, so behaviour changes only where a subclass overrides them; the casts show that
 * MESSAGE_PARAMETERS hangs under a PerformanceTargetLog rather than under the target.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.DesireResultLookup;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.lookup.PerformanceTargetRelatedObjectTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.TimeRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The generated superclass for a page maintenance object.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
abstract class PerformanceTargetMaintenance_Gen extends EntityPageMaintenance<PerformanceTarget> {

    /**
     * Defines the structure of this page maintenance object.
     */
    public static interface STRUCTURE {

        /**
         * Defines the values for the header of this page maintenance object.
         */
        public static interface HEADER {

            /**
             * The definition of the field PERF_TARGET_CD.
             */
            static final StringHeaderField PERF_TARGET_CD = new StringHeaderField(
                    "PERF_TARGET_CD");

            /**
             * The definition of the field COPY_TO_PERF_TARGET_CD.
             */
            static final StringHeaderField COPY_TO_PERF_TARGET_CD = new StringHeaderField(
                    "COPY_TO_PERF_TARGET_CD");
        }

        /**
         * The definition of the field BO_STATUS_CD.
         */
        static final StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");

        /**
         * The definition of the field BO_XML_DATA_AREA.
         */
        static final XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");

        /**
         * The definition of the field BUS_OBJ_CD.
         */
        static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

        /**
         * The definition of the field DESCR100.
         */
        static final StringRowField DESCR100 = new StringRowField("DESCR100");

        /**
         * The definition of the field DESCRLONG.
         */
        static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");

        /**
         * The definition of the field DESIRED_RESULT_FLG.
         */
        static final LookupRowField<DesireResultLookup, DesireResultLookup> DESIRED_RESULT_FLG = new LookupRowField<>(
                "DESIRED_RESULT_FLG");

        /**
         * The definition of the field PERF_TARGET_CD.
         */
        static final StringRowField PERF_TARGET_CD = new StringRowField("PERF_TARGET_CD");

        /**
         * The definition of the field PERF_TARGET_TYPE_CD.
         */
        static final StringRowField PERF_TARGET_TYPE_CD = new StringRowField("PERF_TARGET_TYPE_CD");

        /**
         * The definition of the field REL_ZONE_CD.
         */
        static final StringRowField REL_ZONE_CD = new StringRowField("REL_ZONE_CD");

        /**
         * The definition of the field STATUS_UPD_DTTM.
         */
        static final DateTimeRowField STATUS_UPD_DTTM = new DateTimeRowField("STATUS_UPD_DTTM");

        /**
         * The definition of the field TARGET_METRIC_BO_CD.
         */
        static final StringRowField TARGET_METRIC_BO_CD = new StringRowField("TARGET_METRIC_BO_CD");

        /**
         * The definition of the field TARGET_METRIC_XFLG.
         */
        static final StringRowField TARGET_METRIC_XFLG = new StringRowField("TARGET_METRIC_XFLG");

        /**
         * The definition of the field TARGET_TIME.
         */
        static final TimeRowField TARGET_TIME = new TimeRowField("TARGET_TIME");

        /**
         * The definition of the field TARGET_VALUE.
         */
        static final BigDecimalRowField TARGET_VALUE = new BigDecimalRowField("TARGET_VALUE");

        /**
         * The definition of the field VERSION.
         */
        static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

        /**
         * Defines the elements of the CHARACTERISTICS list in this page maintenance object.
         */
        public static interface list_CHARACTERISTICS {

            /**
             * The name of the list.
             */
            static final ServiceListConstant name = new ServiceListConstant("CHARACTERISTICS");

            /**
             * The definition of the field ADHOC_CHAR_VAL.
             */
            static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

            /**
             * The definition of the field CHAR_TYPE_CD.
             */
            static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

            /**
             * The definition of the field CHAR_VAL.
             */
            static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

            /**
             * The definition of the field CHAR_VAL_FK1.
             */
            static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

            /**
             * The definition of the field CHAR_VAL_FK2.
             */
            static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

            /**
             * The definition of the field CHAR_VAL_FK3.
             */
            static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

            /**
             * The definition of the field CHAR_VAL_FK4.
             */
            static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

            /**
             * The definition of the field CHAR_VAL_FK5.
             */
            static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

            /**
             * The definition of the field PERF_TARGET_CD.
             */
            static final StringRowField PERF_TARGET_CD = new StringRowField("PERF_TARGET_CD");

            /**
             * The definition of the field SEQ_NUM.
             */
            static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

            /**
             * The definition of the field SRCH_CHAR_VAL.
             */
            static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

            /**
             * The definition of the field VERSION.
             */
            static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }

        /**
         * Defines the elements of the LOGS list in this page maintenance object.
         */
        public static interface list_LOGS {

            /**
             * The name of the list.
             */
            static final ServiceListConstant name = new ServiceListConstant("LOGS");

            /**
             * The definition of the field ADHOC_CHAR_VAL.
             */
            static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

            /**
             * The definition of the field BO_STATUS_CD.
             */
            static final StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");

            /**
             * The definition of the field BO_STATUS_REASON_CD.
             */
            static final StringRowField BO_STATUS_REASON_CD = new StringRowField(
                    "BO_STATUS_REASON_CD");

            /**
             * The definition of the field CHAR_TYPE_CD.
             */
            static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

            /**
             * The definition of the field CHAR_VAL.
             */
            static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

            /**
             * The definition of the field CHAR_VAL_FK1.
             */
            static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

            /**
             * The definition of the field CHAR_VAL_FK2.
             */
            static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

            /**
             * The definition of the field CHAR_VAL_FK3.
             */
            static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

            /**
             * The definition of the field CHAR_VAL_FK4.
             */
            static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

            /**
             * The definition of the field CHAR_VAL_FK5.
             */
            static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

            /**
             * The definition of the field DESCRLONG.
             */
            static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");

            /**
             * The definition of the field LOG_DTTM.
             */
            static final DateTimeRowField LOG_DTTM = new DateTimeRowField("LOG_DTTM");

            /**
             * The definition of the field LOG_ENTRY_TYPE_FLG.
             */
            static final LookupRowField<LogEntryTypeLookup, LogEntryTypeLookup> LOG_ENTRY_TYPE_FLG =
                    new LookupRowField<>("LOG_ENTRY_TYPE_FLG");

            /**
             * The definition of the field MESSAGE_CAT_NBR.
             */
            static final BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField(
                    "MESSAGE_CAT_NBR");

            /**
             * The definition of the field MESSAGE_NBR.
             */
            static final BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");

            /**
             * The definition of the field PERF_TARGET_CD.
             */
            static final StringRowField PERF_TARGET_CD = new StringRowField("PERF_TARGET_CD");

            /**
             * The definition of the field SEQNO.
             */
            static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");

            /**
             * The definition of the field SRCH_CHAR_VAL.
             */
            static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

            /**
             * The definition of the field USER_ID.
             */
            static final StringRowField USER_ID = new StringRowField("USER_ID");

            /**
             * The definition of the field VERSION.
             */
            static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }

        /**
         * Defines the elements of the MESSAGE_PARAMETERS list in this page maintenance object.
         */
        public static interface list_MESSAGE_PARAMETERS {

            /**
             * The name of the list.
             */
            static final ServiceListConstant name = new ServiceListConstant("MESSAGE_PARAMETERS");

            /**
             * The definition of the field MSG_PARM_TYP_FLG.
             */
            static final LookupRowField<MessageParameterTypeLookup, MessageParameterTypeLookup> MSG_PARM_TYP_FLG =
                    new LookupRowField<>("MSG_PARM_TYP_FLG");

            /**
             * The definition of the field MSG_PARM_VAL.
             */
            static final StringRowField MSG_PARM_VAL = new StringRowField("MSG_PARM_VAL");

            /**
             * The definition of the field PARM_SEQ.
             */
            static final BigIntegerRowField PARM_SEQ = new BigIntegerRowField("PARM_SEQ");

            /**
             * The definition of the field PERF_TARGET_CD.
             */
            static final StringRowField PERF_TARGET_CD = new StringRowField("PERF_TARGET_CD");

            /**
             * The definition of the field SEQNO.
             */
            static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");

            /**
             * The definition of the field VERSION.
             */
            static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }

        /**
         * Defines the elements of the RELATED_OBJECTS list in this page maintenance object.
         */
        public static interface list_RELATED_OBJECTS {

            /**
             * The name of the list.
             */
            static final ServiceListConstant name = new ServiceListConstant("RELATED_OBJECTS");

            /**
             * The definition of the field MAINT_OBJ_CD.
             */
            static final StringRowField MAINT_OBJ_CD = new StringRowField("MAINT_OBJ_CD");

            /**
             * The definition of the field PERF_TARGET_CD.
             */
            static final StringRowField PERF_TARGET_CD = new StringRowField("PERF_TARGET_CD");

            /**
             * The definition of the field PERF_TARGET_REL_OBJ_TYPE_FLG.
             */
            static final LookupRowField<PerformanceTargetRelatedObjectTypeLookup, PerformanceTargetRelatedObjectTypeLookup> PERF_TARGET_REL_OBJ_TYPE_FLG =
                    new LookupRowField<>("PERF_TARGET_REL_OBJ_TYPE_FLG");

            /**
             * The definition of the field PK_VALUE1.
             */
            static final StringRowField PK_VALUE1 = new StringRowField("PK_VALUE1");

            /**
             * The definition of the field PK_VALUE2.
             */
            static final StringRowField PK_VALUE2 = new StringRowField("PK_VALUE2");

            /**
             * The definition of the field PK_VALUE3.
             */
            static final StringRowField PK_VALUE3 = new StringRowField("PK_VALUE3");

            /**
             * The definition of the field PK_VALUE4.
             */
            static final StringRowField PK_VALUE4 = new StringRowField("PK_VALUE4");

            /**
             * The definition of the field PK_VALUE5.
             */
            static final StringRowField PK_VALUE5 = new StringRowField("PK_VALUE5");

            /**
             * The definition of the field SEQ_NUM.
             */
            static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

            /**
             * The definition of the field VERSION.
             */
            static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }
    }

    /**
     * Defines the default values for this page maintenance object.
     */
    public static interface DEFAULTS {
    }

    // Declared final so a subclass cannot replace this untyped entry point and must use the typed
    // overload instead. The only work here is narrowing the entity to PerformanceTarget; a
    // different runtime type raises ClassCastException before any hook runs.
    @Override
    protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
        // The cast is what makes this call resolve to the protected overload. With the argument
        // left as BusinessEntity, only this same method would be applicable, and it would recurse
        // without end.
        this.afterReadRoot(targetElement, (PerformanceTarget) sourceEntity);
    }

    // Narrows both the pending DTO and the existing entity, so the typed hook gets
    // PerformanceTarget_DTO and PerformanceTarget together without casting anything itself.
    @Override
    protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
            BusinessEntity originalEntity) {
        // Java evaluates arguments left to right, so a DTO of the wrong class fails before the
        // entity cast is tried. Either failure is a ClassCastException, and the typed hook is then
        // never called.
        this.beforeChangeRoot(sourceElement, (PerformanceTarget_DTO) newDTO,
                (PerformanceTarget) originalEntity);
    }

    // Same narrowing as afterReadRoot, applied to the entity passed with the change. The final
    // modifier keeps this untyped signature fixed for the superclass.
    @Override
    protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        this.afterChangeRoot(sourceElement, (PerformanceTarget) targetEntity);
    }

    // Only a DTO is supplied on add, so unlike beforeChangeRoot there is no original entity and
    // only one cast is made.
    @Override
    protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
        this.beforeAddRoot(sourceElement, (PerformanceTarget_DTO) newDTO);
    }

    // Passes the new entity, typed as PerformanceTarget, together with the element it was built
    // from.
    @Override
    protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
        this.afterAddRoot(sourceElement, (PerformanceTarget) newEntity);
    }

    // At root level the delete hook receives the whole entity. The list-level delete dispatcher
    // further down receives only an EntityId.
    @Override
    protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        this.aboutToDeleteRoot(sourceElement, (PerformanceTarget) targetEntity);
    }

    // Accepts any EntityId whose type argument is PerformanceTarget or a supertype, then requires
    // the concrete PerformanceTarget_Id class. newIdFields and childDefinition pass through
    // untouched.
    @Override
    protected final PerformanceTarget copyEntityRoot(PerformanceTarget original,
            Map<String, Object> newIdFields, EntityId<? super PerformanceTarget> newId,
            DataElementDefinition childDefinition) {
        // The copy returned is exactly what the typed copyEntityRoot produces, so overriding that
        // method fully controls how the root is copied.
        return this.copyEntityRoot(original, newIdFields, (PerformanceTarget_Id) newId,
                childDefinition);
    }

    // No-op unless overridden. The override receives the output element and the PerformanceTarget
    // it was read from, both already typed.
    protected void afterReadRoot(DataElement targetElement,
            PerformanceTarget sourcePerformanceTarget) {
    }

    // No-op unless overridden. The override gets the pending DTO next to the original entity, so
    // it can compare old and new field values.
    protected void beforeChangeRoot(DataElement sourceElement, PerformanceTarget_DTO newDTO,
            PerformanceTarget originalPerformanceTarget) {
    }

    // No-op unless overridden. It receives the element and the changed PerformanceTarget.
    protected void afterChangeRoot(DataElement sourceElement,
            PerformanceTarget targetPerformanceTarget) {
    }

    // No-op unless overridden. Only the new DTO exists in this call, so checks here can look only
    // at incoming values and the source element.
    protected void beforeAddRoot(DataElement sourceElement, PerformanceTarget_DTO newDTO) {
    }

    // No-op unless overridden. It receives the PerformanceTarget just built from sourceElement.
    protected void afterAddRoot(DataElement sourceElement, PerformanceTarget newPerformanceTarget) {
    }

    // No-op unless overridden. The entity itself is passed, so an override can still read its
    // fields.
    protected void aboutToDeleteRoot(DataElement sourceElement,
            PerformanceTarget targetPerformanceTarget) {
    }

    /**
     * Copies the entity PerformanceTarget into the maintenance object. Attributes will be copied from the
     * source entity.
     * <p>
     * If this method is overridden then the default code can be run using the
     * {@link #privateCopyEntity(BusinessEntity, Map, EntityId, DataElementDefinition)} method.
     */
    protected PerformanceTarget copyEntityRoot(PerformanceTarget originalPerformanceTarget,
            Map<String, Object> newIdFields, PerformanceTarget_Id newId,
            DataElementDefinition childDefinition) {
        // Returns whatever privateCopyEntity builds from the original, the new id fields and the
        // child definition. The final copyEntityRoot passes that object straight back to its own
        // caller.
        return this.privateCopyEntity(originalPerformanceTarget, newIdFields, newId,
                childDefinition);
    }

    // Dispatches on the exact, case-sensitive list name. For example, "LOGS" reaches
    // afterPopulateElement_LOGS and then the hook typed on PerformanceTargetLog, while "Logs"
    // matches no branch and goes to invalidList.
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName,
            BusinessEntity sourceEntity) {
        // The same four literals appear in the STRUCTURE list constants and in every dispatcher of
        // this class. Renaming a list means changing each occurrence; otherwise calls under the
        // new name reach invalidList.
        if ("CHARACTERISTICS".equals(listName)) {
            this.afterPopulateElement_CHARACTERISTICS(targetElement, sourceEntity);
        }

        else if ("LOGS".equals(listName)) {
            // LOGS is tested second; its hook receives the element together with a
            // PerformanceTargetLog.
            this.afterPopulateElement_LOGS(targetElement, sourceEntity);
        }

        else if ("MESSAGE_PARAMETERS".equals(listName)) {
            // MESSAGE_PARAMETERS rows go to a hook typed on PerformanceTargetLogParameter.
            this.afterPopulateElement_MESSAGE_PARAMETERS(targetElement, sourceEntity);
        }

        else if ("RELATED_OBJECTS".equals(listName)) {
            // RELATED_OBJECTS is the last name tested, so it costs four string comparisons before
            // its branch runs. CHARACTERISTICS costs only one.
            this.afterPopulateElement_RELATED_OBJECTS(targetElement, sourceEntity);
        }

        else {
            // Names outside the four lists go to the inherited invalidList, and no hook runs. This
            // includes null, because the literal is the receiver of equals and a null name
            // therefore never throws NullPointerException.
            this.invalidList(listName);
        }
    }

    // Tests names in the same order as afterPopulateElement. The changed DTO and the original
    // entity stay untyped here and are cast inside each private bridge.
    @Override
    protected final void beforeChangeElement(DataElement sourceElement, String listName,
            DataTransferObject changedDto, BusinessEntity originalEntity) {
        if ("CHARACTERISTICS".equals(listName)) {
            this.beforeChangeElement_CHARACTERISTICS(sourceElement, changedDto, originalEntity);
        }

        else if ("LOGS".equals(listName)) {
            this.beforeChangeElement_LOGS(sourceElement, changedDto, originalEntity);
        }

        else if ("MESSAGE_PARAMETERS".equals(listName)) {
            this.beforeChangeElement_MESSAGE_PARAMETERS(sourceElement, changedDto, originalEntity);
        }

        else if ("RELATED_OBJECTS".equals(listName)) {
            this.beforeChangeElement_RELATED_OBJECTS(sourceElement, changedDto, originalEntity);
        }

        else {
            // Unknown names reach invalidList before any cast is attempted. A wrong list name is
            // therefore reported as such rather than as a ClassCastException.
            this.invalidList(listName);
        }
    }

    // Only the new DTO is passed on add, so each per-list bridge below makes one cast instead of
    // two.
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName,
            DataTransferObject newDto) {
        if ("CHARACTERISTICS".equals(listName)) {
            this.beforeAddElement_CHARACTERISTICS(sourceElement, newDto);
        }

        else if ("LOGS".equals(listName)) {
            this.beforeAddElement_LOGS(sourceElement, newDto);
        }

        else if ("MESSAGE_PARAMETERS".equals(listName)) {
            this.beforeAddElement_MESSAGE_PARAMETERS(sourceElement, newDto);
        }

        else if ("RELATED_OBJECTS".equals(listName)) {
            this.beforeAddElement_RELATED_OBJECTS(sourceElement, newDto);
        }

        else {
            this.invalidList(listName);
        }
    }

    // Passes the changed child entity to the matching list bridge. The entity class differs per
    // list, so each bridge does the cast rather than this method.
    @Override
    protected final void afterChangeElement(DataElement sourceElement, String listName,
            BusinessEntity targetEntity) {
        if ("CHARACTERISTICS".equals(listName)) {
            this.afterChangeElement_CHARACTERISTICS(sourceElement, targetEntity);
        }

        else if ("LOGS".equals(listName)) {
            this.afterChangeElement_LOGS(sourceElement, targetEntity);
        }

        else if ("MESSAGE_PARAMETERS".equals(listName)) {
            this.afterChangeElement_MESSAGE_PARAMETERS(sourceElement, targetEntity);
        }

        else if ("RELATED_OBJECTS".equals(listName)) {
            this.afterChangeElement_RELATED_OBJECTS(sourceElement, targetEntity);
        }

        else {
            this.invalidList(listName);
        }
    }

    // Mirrors afterChangeElement for newly added child entities, with the same four names and the
    // same invalidList fallback.
    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName,
            BusinessEntity targetEntity) {
        if ("CHARACTERISTICS".equals(listName)) {
            this.afterAddElement_CHARACTERISTICS(sourceElement, targetEntity);
        }

        else if ("LOGS".equals(listName)) {
            this.afterAddElement_LOGS(sourceElement, targetEntity);
        }

        else if ("MESSAGE_PARAMETERS".equals(listName)) {
            this.afterAddElement_MESSAGE_PARAMETERS(sourceElement, targetEntity);
        }

        else if ("RELATED_OBJECTS".equals(listName)) {
            this.afterAddElement_RELATED_OBJECTS(sourceElement, targetEntity);
        }

        else {
            this.invalidList(listName);
        }
    }

    // Row deletes carry only an EntityId, declared as a raw type. Each branch narrows it to that
    // list's own id class, and a mismatched id class raises ClassCastException in the bridge.
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
            EntityId targetId) {
        if ("CHARACTERISTICS".equals(listName)) {
            this.aboutToDeleteElement_CHARACTERISTICS(sourceElement, targetId);
        }

        else if ("LOGS".equals(listName)) {
            this.aboutToDeleteElement_LOGS(sourceElement, targetId);
        }

        else if ("MESSAGE_PARAMETERS".equals(listName)) {
            this.aboutToDeleteElement_MESSAGE_PARAMETERS(sourceElement, targetId);
        }

        else if ("RELATED_OBJECTS".equals(listName)) {
            this.aboutToDeleteElement_RELATED_OBJECTS(sourceElement, targetId);
        }

        else {
            this.invalidList(listName);
        }
    }

    // The parent passed with a list is not always the root. The MESSAGE_PARAMETERS bridge casts it
    // to PerformanceTargetLog, while the other three bridges cast it to PerformanceTarget.
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if ("CHARACTERISTICS".equals(listName)) {
            this.afterPopulateList_CHARACTERISTICS(targetList, sourceList, sourceListParent);
        }

        else if ("LOGS".equals(listName)) {
            this.afterPopulateList_LOGS(targetList, sourceList, sourceListParent);
        }

        else if ("MESSAGE_PARAMETERS".equals(listName)) {
            // For this list, sourceListParent must be a PerformanceTargetLog, since its bridge
            // casts it to that class.
            this.afterPopulateList_MESSAGE_PARAMETERS(targetList, sourceList, sourceListParent);
        }

        else if ("RELATED_OBJECTS".equals(listName)) {
            this.afterPopulateList_RELATED_OBJECTS(targetList, sourceList, sourceListParent);
        }

        else {
            this.invalidList(listName);
        }
    }

    // Each list's query is bound against its own parent entity. The bridges type that parent as
    // PerformanceTarget or, for MESSAGE_PARAMETERS, as PerformanceTargetLog.
    @Override
    protected final void bindListQuery(String listName, BindableQuery query,
            BusinessEntity parentEntity) {
        if ("CHARACTERISTICS".equals(listName)) {
            this.bindListQuery_CHARACTERISTICS(query, parentEntity);
        }

        else if ("LOGS".equals(listName)) {
            this.bindListQuery_LOGS(query, parentEntity);
        }

        else if ("MESSAGE_PARAMETERS".equals(listName)) {
            this.bindListQuery_MESSAGE_PARAMETERS(query, parentEntity);
        }

        else if ("RELATED_OBJECTS".equals(listName)) {
            this.bindListQuery_RELATED_OBJECTS(query, parentEntity);
        }

        else {
            this.invalidList(listName);
        }
    }

    // Unless a subclass overrides a typed copyList hook, every branch ends in privateCopyList with
    // the owners, parentIdFields and listDef unchanged.
    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        if ("CHARACTERISTICS".equals(listName)) {
            this.copyList_CHARACTERISTICS(originalOwner, newOwner, parentIdFields, listDef);
        }

        else if ("LOGS".equals(listName)) {
            this.copyList_LOGS(originalOwner, newOwner, parentIdFields, listDef);
        }

        else if ("MESSAGE_PARAMETERS".equals(listName)) {
            // The owners for this list are cast to PerformanceTargetLog, not PerformanceTarget.
            this.copyList_MESSAGE_PARAMETERS(originalOwner, newOwner, parentIdFields, listDef);
        }

        else if ("RELATED_OBJECTS".equals(listName)) {
            this.copyList_RELATED_OBJECTS(originalOwner, newOwner, parentIdFields, listDef);
        }

        else {
            this.invalidList(listName);
        }
    }

    // E is inferred from the original entity, so the caller gets the copy back with its own static
    // type and needs no cast.
    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original,
            Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition, String listName) {
        if ("CHARACTERISTICS".equals(listName)) {
            // The explicit type witness ties the bridge's E to this method's E, so the copied
            // entity keeps the caller's type.
            return this.<E>copyEntity_CHARACTERISTICS(original, newIdFields, newId, childDefinition);
        }

        else if ("LOGS".equals(listName)) {
            return this.<E>copyEntity_LOGS(original, newIdFields, newId, childDefinition);
        }

        else if ("MESSAGE_PARAMETERS".equals(listName)) {
            return this.<E>copyEntity_MESSAGE_PARAMETERS(original, newIdFields, newId,
                    childDefinition);
        }

        else if ("RELATED_OBJECTS".equals(listName)) {
            return this.<E>copyEntity_RELATED_OBJECTS(original, newIdFields, newId, childDefinition);
        }

        else {
            this.invalidList(listName);
            // Reached only if invalidList returns normally; in that case the caller receives null
            // instead of a copy.
            return null;
        }
    }

    // Receives the submitted item list, the saved entity list and their parent entity. Each branch
    // casts the entity list to that list's own collection class.
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
            SimpleEntityList entityList, BusinessEntity parentEntity) {
        if ("CHARACTERISTICS".equals(listName)) {
            this.afterSaveList_CHARACTERISTICS(sourceList, entityList, parentEntity);
        }

        else if ("LOGS".equals(listName)) {
            this.afterSaveList_LOGS(sourceList, entityList, parentEntity);
        }

        else if ("MESSAGE_PARAMETERS".equals(listName)) {
            this.afterSaveList_MESSAGE_PARAMETERS(sourceList, entityList, parentEntity);
        }

        else if ("RELATED_OBJECTS".equals(listName)) {
            this.afterSaveList_RELATED_OBJECTS(sourceList, entityList, parentEntity);
        }

        else {
            this.invalidList(listName);
        }
    }

    // Sends every list to invalidList, including the four declared names, so no list is created
    // through this entry point. Only the list name is read; the other parameters are ignored.
    @Override
    protected final void createList(ItemList<DataElement> itemList,
            DataElement sourceParentElement, BusinessEntity sourceParentEntity,
            DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // The name comes from the ItemList itself, because this signature has no listName
        // parameter.
        String listName = itemList.getName();
        this.invalidList(listName);
    }

    // Like createList, it rejects every name through invalidList and ignores the element, entity,
    // definition and list it is given.
    @Override
    protected final void saveList(String listName, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
            ItemList<DataElement> theList) {
        this.invalidList(listName);
    }

    // Private, so subclasses cannot skip the casts. It types the entity list as
    // PerformanceTargetCharacteristics and its parent as PerformanceTarget.
    private void afterPopulateList_CHARACTERISTICS(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        this.afterPopulateList_CHARACTERISTICS(targetList, (PerformanceTargetCharacteristics) sourceList,
                (PerformanceTarget) sourceListParent);
    }

    // No-op unless overridden. It receives the output rows in targetList next to the
    // characteristics collection they were built from.
    protected void afterPopulateList_CHARACTERISTICS(ItemList<DataElement> targetList,
            PerformanceTargetCharacteristics characteristics, PerformanceTarget sourcePerformanceTarget) {
    }

    // Narrows both owners to PerformanceTarget, since characteristics are copied from one target
    // to another.
    private void copyList_CHARACTERISTICS(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        this.copyList_CHARACTERISTICS((PerformanceTarget) originalOwner, (PerformanceTarget) newOwner,
                parentIdFields, listDef);
    }

    // The default copy delegates to privateCopyList. An override can call super and then adjust
    // the characteristics on newOwner, or it can replace the copy entirely.
    protected void copyList_CHARACTERISTICS(PerformanceTarget originalOwner, PerformanceTarget newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    // Narrows the row's source entity to PerformanceTargetCharacteristic for the typed hook.
    private void afterPopulateElement_CHARACTERISTICS(DataElement targetElement,
            BusinessEntity sourceEntity) {
        this.afterPopulateElement_CHARACTERISTICS(targetElement,
                (PerformanceTargetCharacteristic) sourceEntity);
    }

    // The DTO is cast before the entity, so a DTO of the wrong class is the first failure raised.
    private void beforeChangeElement_CHARACTERISTICS(DataElement sourceElement,
            DataTransferObject changedDto, BusinessEntity originalEntity) {
        this.beforeChangeElement_CHARACTERISTICS(sourceElement,
                (PerformanceTargetCharacteristic_DTO) changedDto,
                (PerformanceTargetCharacteristic) originalEntity);
    }

    // Add supplies only a DTO, so only the cast to PerformanceTargetCharacteristic_DTO is needed.
    private void beforeAddElement_CHARACTERISTICS(DataElement sourceElement,
            DataTransferObject newDto) {
        this.beforeAddElement_CHARACTERISTICS(sourceElement,
                (PerformanceTargetCharacteristic_DTO) newDto);
    }

    private void afterChangeElement_CHARACTERISTICS(DataElement sourceElement,
            BusinessEntity targetEntity) {
        this.afterChangeElement_CHARACTERISTICS(sourceElement,
                (PerformanceTargetCharacteristic) targetEntity);
    }

    private void afterAddElement_CHARACTERISTICS(DataElement sourceElement,
            BusinessEntity targetEntity) {
        this.afterAddElement_CHARACTERISTICS(sourceElement,
                (PerformanceTargetCharacteristic) targetEntity);
    }

    // The casts on original and newId are checked at runtime. The (E) cast on the result is erased
    // and unchecked, and the value returned is the same object the typed copy method produced.
    private <E extends BusinessEntity> E copyEntity_CHARACTERISTICS(E original,
            Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition) {
        return (E) this.copyEntity_CHARACTERISTICS((PerformanceTargetCharacteristic) original,
                newIdFields, (PerformanceTargetCharacteristic_Id) newId, childDefinition);
    }

    // No-op unless overridden. It receives the output element and the characteristic row it is
    // filled from.
    protected void afterPopulateElement_CHARACTERISTICS(DataElement targetDataElement,
            PerformanceTargetCharacteristic sourcePerformanceTargetCharacteristic) {
    }

    // No-op unless overridden. It gets the pending characteristic DTO alongside the original row.
    protected void beforeChangeElement_CHARACTERISTICS(DataElement sourceDataElement,
            PerformanceTargetCharacteristic_DTO changedDTO,
            PerformanceTargetCharacteristic originalPerformanceTargetCharacteristic) {
    }

    // No-op unless overridden; only the new characteristic DTO is available here.
    protected void beforeAddElement_CHARACTERISTICS(DataElement sourceDataElement,
            PerformanceTargetCharacteristic_DTO newPerformanceTargetCharacteristicDTO) {
    }

    // No-op unless overridden; it receives the changed characteristic entity.
    protected void afterChangeElement_CHARACTERISTICS(DataElement sourceDataElement,
            PerformanceTargetCharacteristic targetPerformanceTargetCharacteristic) {
    }

    // No-op unless overridden; it receives the characteristic entity built from the added element.
    protected void afterAddElement_CHARACTERISTICS(DataElement sourceDataElement,
            PerformanceTargetCharacteristic targetPerformanceTargetCharacteristic) {
    }

    /**
     * Copies the entity PerformanceTargetCharacteristic into the maintenance object. Attributes will be copied
     * from the source entity.
     * <p>
     * If this method is overridden then the default code can be run using the
     * {@link #privateCopyEntity(BusinessEntity, Map, EntityId, DataElementDefinition)} method.
     */
    protected PerformanceTargetCharacteristic copyEntity_CHARACTERISTICS(
            PerformanceTargetCharacteristic originalPerformanceTargetCharacteristic,
            Map<String, Object> newIdFields, PerformanceTargetCharacteristic_Id newId,
            DataElementDefinition childDefinition) {
        // Returns privateCopyEntity's result, which the generic bridge hands back cast to the
        // caller's type.
        return this.privateCopyEntity(originalPerformanceTargetCharacteristic, newIdFields, newId,
                childDefinition);
    }

    // Narrows the raw EntityId to PerformanceTargetCharacteristic_Id; any other id class throws
    // ClassCastException before the hook runs.
    private void aboutToDeleteElement_CHARACTERISTICS(DataElement sourceElement, EntityId targetId) {
        this.aboutToDeleteElement_CHARACTERISTICS(sourceElement, (PerformanceTargetCharacteristic_Id) targetId);
    }

    // No-op unless overridden. Only the row's id is passed, not the entity.
    protected void aboutToDeleteElement_CHARACTERISTICS(DataElement sourceElement,
            PerformanceTargetCharacteristic_Id targetPerformanceTargetCharacteristicId) {
    }

    // Casts the parent to PerformanceTarget, so the hook can read the target's values when binding
    // the query.
    private void bindListQuery_CHARACTERISTICS(BindableQuery query, BusinessEntity parentEntity) {
        this.bindListQuery_CHARACTERISTICS(query, (PerformanceTarget) parentEntity);
    }

    // Empty by default, so this class adds no bindings to the characteristics query.
    protected void bindListQuery_CHARACTERISTICS(BindableQuery query,
            PerformanceTarget parentPerformanceTarget) {
    }

    // Narrows the saved list to PerformanceTargetCharacteristics and the parent to
    // PerformanceTarget.
    private void afterSaveList_CHARACTERISTICS(ItemList<DataElement> sourceList,
            SimpleEntityList entityList, BusinessEntity parentEntity) {
        this.afterSaveList_CHARACTERISTICS(sourceList,
                (PerformanceTargetCharacteristics) entityList, (PerformanceTarget) parentEntity);
    }

    // No-op unless overridden. It sees the submitted rows and the saved characteristics of the
    // parent target.
    protected void afterSaveList_CHARACTERISTICS(ItemList<DataElement> sourceList,
            PerformanceTargetCharacteristics characteristics,
            PerformanceTarget parentPerformanceTarget) {
    }

    // Types the list as PerformanceTargetLogs under a PerformanceTarget parent; a log list belongs
    // directly to the target.
    private void afterPopulateList_LOGS(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        this.afterPopulateList_LOGS(targetList, (PerformanceTargetLogs) sourceList,
                (PerformanceTarget) sourceListParent);
    }

    // No-op unless overridden. It receives the output rows and the logs collection they came from.
    protected void afterPopulateList_LOGS(ItemList<DataElement> targetList,
            PerformanceTargetLogs logs, PerformanceTarget sourcePerformanceTarget) {
    }

    // Log lists are owned by the target, so both owners are cast to PerformanceTarget.
    private void copyList_LOGS(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        this.copyList_LOGS((PerformanceTarget) originalOwner, (PerformanceTarget) newOwner, parentIdFields, listDef);
    }

    // Defaults to privateCopyList, the same routine the other three lists use.
    protected void copyList_LOGS(PerformanceTarget originalOwner, PerformanceTarget newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    // Narrows the source entity to PerformanceTargetLog before the typed hook.
    private void afterPopulateElement_LOGS(DataElement targetElement, BusinessEntity sourceEntity) {
        this.afterPopulateElement_LOGS(targetElement, (PerformanceTargetLog) sourceEntity);
    }

    // PerformanceTargetLog_DTO is cast first, then the entity, so a wrong DTO class is the first
    // failure.
    private void beforeChangeElement_LOGS(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
        this.beforeChangeElement_LOGS(sourceElement, (PerformanceTargetLog_DTO) changedDto,
                (PerformanceTargetLog) originalEntity);
    }

    // A single cast, since add supplies only the new log DTO.
    private void beforeAddElement_LOGS(DataElement sourceElement, DataTransferObject newDto) {
        this.beforeAddElement_LOGS(sourceElement, (PerformanceTargetLog_DTO) newDto);
    }

    // Narrows the changed entity to PerformanceTargetLog; any other class raises
    // ClassCastException.
    private void afterChangeElement_LOGS(DataElement sourceElement, BusinessEntity targetEntity) {
        this.afterChangeElement_LOGS(sourceElement, (PerformanceTargetLog) targetEntity);
    }

    // Narrows the added entity to PerformanceTargetLog for the typed hook.
    private void afterAddElement_LOGS(DataElement sourceElement, BusinessEntity targetEntity) {
        this.afterAddElement_LOGS(sourceElement, (PerformanceTargetLog) targetEntity);
    }

    // Uses the same checked casts on the arguments and the same unchecked (E) cast on the result
    // as the other copy bridges, here for log entries.
    private <E extends BusinessEntity> E copyEntity_LOGS(E original,
            Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition) {
        return (E) this.copyEntity_LOGS((PerformanceTargetLog) original, newIdFields,
                (PerformanceTargetLog_Id) newId, childDefinition);
    }

    // No-op unless overridden. It receives the output element and the log entry it is filled from.
    protected void afterPopulateElement_LOGS(DataElement targetDataElement,
            PerformanceTargetLog sourcePerformanceTargetLog) {
    }

    // No-op unless overridden. It gets the pending log DTO next to the original log entry.
    protected void beforeChangeElement_LOGS(DataElement sourceDataElement,
            PerformanceTargetLog_DTO changedDTO, PerformanceTargetLog originalPerformanceTargetLog) {
    }

    // No-op unless overridden; only the new log DTO is available.
    protected void beforeAddElement_LOGS(DataElement sourceDataElement,
            PerformanceTargetLog_DTO newPerformanceTargetLogDTO) {
    }

    // No-op unless overridden; it receives the changed log entry.
    protected void afterChangeElement_LOGS(DataElement sourceDataElement,
            PerformanceTargetLog targetPerformanceTargetLog) {
    }

    // No-op unless overridden; it receives the log entry built from the added element.
    protected void afterAddElement_LOGS(DataElement sourceDataElement,
            PerformanceTargetLog targetPerformanceTargetLog) {
    }

    /**
     * Copies the entity PerformanceTargetLog into the maintenance object. Attributes will be copied from the
     * source entity.
     * <p>
     * If this method is overridden then the default code can be run using the
     * {@link #privateCopyEntity(BusinessEntity, Map, EntityId, DataElementDefinition)} method.
     */
    protected PerformanceTargetLog copyEntity_LOGS(
            PerformanceTargetLog originalPerformanceTargetLog, Map<String, Object> newIdFields,
            PerformanceTargetLog_Id newId, DataElementDefinition childDefinition) {
        // The default log copy comes from privateCopyEntity. Overriding copyEntity_LOGS changes
        // every log copy routed through the copyEntity dispatcher under the name LOGS.
        return this.privateCopyEntity(originalPerformanceTargetLog, newIdFields, newId,
                childDefinition);
    }

    // Narrows the raw id to PerformanceTargetLog_Id; a different id class fails here.
    private void aboutToDeleteElement_LOGS(DataElement sourceElement, EntityId targetId) {
        this.aboutToDeleteElement_LOGS(sourceElement, (PerformanceTargetLog_Id) targetId);
    }

    // No-op unless overridden; only the log entry's id arrives.
    protected void aboutToDeleteElement_LOGS(DataElement sourceElement,
            PerformanceTargetLog_Id targetPerformanceTargetLogId) {
    }

    // Casts the parent to PerformanceTarget for binding the logs query.
    private void bindListQuery_LOGS(BindableQuery query, BusinessEntity parentEntity) {
        this.bindListQuery_LOGS(query, (PerformanceTarget) parentEntity);
    }

    // Empty by default, so the logs query gets no bindings from this class.
    protected void bindListQuery_LOGS(BindableQuery query, PerformanceTarget parentPerformanceTarget) {
    }

    // Narrows the saved list to PerformanceTargetLogs and the parent to PerformanceTarget.
    private void afterSaveList_LOGS(ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        this.afterSaveList_LOGS(sourceList, (PerformanceTargetLogs) entityList,
                (PerformanceTarget) parentEntity);
    }

    // No-op unless overridden. It sees the submitted rows and the saved logs of the target.
    protected void afterSaveList_LOGS(ItemList<DataElement> sourceList, PerformanceTargetLogs logs,
            PerformanceTarget parentPerformanceTarget) {
    }

    // Unlike the other list bridges, this one casts the parent to PerformanceTargetLog, because
    // parameters belong to a single log entry. A PerformanceTarget passed here raises
    // ClassCastException.
    private void afterPopulateList_MESSAGE_PARAMETERS(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        this.afterPopulateList_MESSAGE_PARAMETERS(targetList,
                (PerformanceTargetLogParameters) sourceList, (PerformanceTargetLog) sourceListParent);
    }

    // No-op unless overridden. It receives the parameter rows of one log entry along with that
    // entry.
    protected void afterPopulateList_MESSAGE_PARAMETERS(ItemList<DataElement> targetList,
            PerformanceTargetLogParameters parameters,
            PerformanceTargetLog sourcePerformanceTargetLog) {
    }

    // Both owners are cast to PerformanceTargetLog, so parameters are copied from one log entry to
    // another, not between targets.
    private void copyList_MESSAGE_PARAMETERS(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        this.copyList_MESSAGE_PARAMETERS((PerformanceTargetLog) originalOwner,
                (PerformanceTargetLog) newOwner, parentIdFields, listDef);
    }

    // Defaults to privateCopyList with the log owners and the parameter list definition.
    protected void copyList_MESSAGE_PARAMETERS(PerformanceTargetLog originalOwner,
            PerformanceTargetLog newOwner, Map<String, Object> parentIdFields,
            ListDefinition listDef) {
        this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    // Narrows the row's source to PerformanceTargetLogParameter.
    private void afterPopulateElement_MESSAGE_PARAMETERS(DataElement targetElement,
            BusinessEntity sourceEntity) {
        this.afterPopulateElement_MESSAGE_PARAMETERS(targetElement,
                (PerformanceTargetLogParameter) sourceEntity);
    }

    // PerformanceTargetLogParameter_DTO is cast first, then the original parameter entity.
    private void beforeChangeElement_MESSAGE_PARAMETERS(DataElement sourceElement,
            DataTransferObject changedDto, BusinessEntity originalEntity) {
        this.beforeChangeElement_MESSAGE_PARAMETERS(sourceElement,
                (PerformanceTargetLogParameter_DTO) changedDto,
                (PerformanceTargetLogParameter) originalEntity);
    }

    // Add supplies only the DTO, so one cast is made.
    private void beforeAddElement_MESSAGE_PARAMETERS(DataElement sourceElement,
            DataTransferObject newDto) {
        this.beforeAddElement_MESSAGE_PARAMETERS(sourceElement,
                (PerformanceTargetLogParameter_DTO) newDto);
    }

    // Narrows the changed entity to PerformanceTargetLogParameter before the hook.
    private void afterChangeElement_MESSAGE_PARAMETERS(DataElement sourceElement,
            BusinessEntity targetEntity) {
        this.afterChangeElement_MESSAGE_PARAMETERS(sourceElement,
                (PerformanceTargetLogParameter) targetEntity);
    }

    // Narrows the added entity to PerformanceTargetLogParameter before the hook.
    private void afterAddElement_MESSAGE_PARAMETERS(DataElement sourceElement,
            BusinessEntity targetEntity) {
        this.afterAddElement_MESSAGE_PARAMETERS(sourceElement,
                (PerformanceTargetLogParameter) targetEntity);
    }

    // The argument casts to PerformanceTargetLogParameter and its id class are checked; the (E)
    // result cast is not.
    private <E extends BusinessEntity> E copyEntity_MESSAGE_PARAMETERS(E original,
            Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition) {
        return (E) this.copyEntity_MESSAGE_PARAMETERS((PerformanceTargetLogParameter) original,
                newIdFields, (PerformanceTargetLogParameter_Id) newId, childDefinition);
    }

    // No-op unless overridden. It receives the output element and the parameter it is filled from.
    protected void afterPopulateElement_MESSAGE_PARAMETERS(DataElement targetDataElement,
            PerformanceTargetLogParameter sourcePerformanceTargetLogParameter) {
    }

    // No-op unless overridden. It gets the pending parameter DTO next to the original parameter.
    protected void beforeChangeElement_MESSAGE_PARAMETERS(DataElement sourceDataElement,
            PerformanceTargetLogParameter_DTO changedDTO,
            PerformanceTargetLogParameter originalPerformanceTargetLogParameter) {
    }

    // No-op unless overridden; only the new parameter DTO is available.
    protected void beforeAddElement_MESSAGE_PARAMETERS(DataElement sourceDataElement,
            PerformanceTargetLogParameter_DTO newPerformanceTargetLogParameterDTO) {
    }

    // No-op unless overridden; it receives the changed parameter entity.
    protected void afterChangeElement_MESSAGE_PARAMETERS(DataElement sourceDataElement,
            PerformanceTargetLogParameter targetPerformanceTargetLogParameter) {
    }

    // No-op unless overridden; it receives the parameter built from the added element.
    protected void afterAddElement_MESSAGE_PARAMETERS(DataElement sourceDataElement,
            PerformanceTargetLogParameter targetPerformanceTargetLogParameter) {
    }

    /**
     * Copies the entity PerformanceTargetLogParameter into the maintenance object. Attributes will be copied
     * from the source entity.
     * <p>
     * If this method is overridden then the default code can be run using the
     * {@link #privateCopyEntity(BusinessEntity, Map, EntityId, DataElementDefinition)} method.
     */
    protected PerformanceTargetLogParameter copyEntity_MESSAGE_PARAMETERS(
            PerformanceTargetLogParameter originalPerformanceTargetLogParameter,
            Map<String, Object> newIdFields, PerformanceTargetLogParameter_Id newId,
            DataElementDefinition childDefinition) {
        // Returns the copy from privateCopyEntity; overriding this method changes how each message
        // parameter is copied.
        return this.privateCopyEntity(originalPerformanceTargetLogParameter, newIdFields, newId,
                childDefinition);
    }

    // Narrows the raw id to PerformanceTargetLogParameter_Id before the typed hook.
    private void aboutToDeleteElement_MESSAGE_PARAMETERS(DataElement sourceElement, EntityId targetId) {
        this.aboutToDeleteElement_MESSAGE_PARAMETERS(sourceElement, (PerformanceTargetLogParameter_Id) targetId);
    }

    // No-op unless overridden; only the parameter's id is passed.
    protected void aboutToDeleteElement_MESSAGE_PARAMETERS(DataElement sourceElement,
            PerformanceTargetLogParameter_Id targetPerformanceTargetLogParameterId) {
    }

    // The query's parent is the log entry, so the hook receives a PerformanceTargetLog, not the
    // target.
    private void bindListQuery_MESSAGE_PARAMETERS(BindableQuery query,
            BusinessEntity parentEntity) {
        this.bindListQuery_MESSAGE_PARAMETERS(query, (PerformanceTargetLog) parentEntity);
    }

    // Empty by default, so the parameter query gets no bindings from this class.
    protected void bindListQuery_MESSAGE_PARAMETERS(BindableQuery query,
            PerformanceTargetLog parentPerformanceTargetLog) {
    }

    // Types the saved list as PerformanceTargetLogParameters with a PerformanceTargetLog parent.
    private void afterSaveList_MESSAGE_PARAMETERS(ItemList<DataElement> sourceList,
            SimpleEntityList entityList, BusinessEntity parentEntity) {
        this.afterSaveList_MESSAGE_PARAMETERS(sourceList,
                (PerformanceTargetLogParameters) entityList, (PerformanceTargetLog) parentEntity);
    }

    // No-op unless overridden. It sees the submitted rows and the saved parameters of one log
    // entry.
    protected void afterSaveList_MESSAGE_PARAMETERS(ItemList<DataElement> sourceList,
            PerformanceTargetLogParameters parameters,
            PerformanceTargetLog parentPerformanceTargetLog) {
    }

    // Related objects belong directly to the target, so the parent is cast to PerformanceTarget
    // again.
    private void afterPopulateList_RELATED_OBJECTS(ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        this.afterPopulateList_RELATED_OBJECTS(targetList, (PerformanceTargetRelatedObjects) sourceList,
                (PerformanceTarget) sourceListParent);
    }

    // No-op unless overridden. It receives the output rows and the related objects collection.
    protected void afterPopulateList_RELATED_OBJECTS(ItemList<DataElement> targetList,
            PerformanceTargetRelatedObjects relatedObjects, PerformanceTarget sourcePerformanceTarget) {
    }

    // Narrows both owners to PerformanceTarget for copying related objects between targets.
    private void copyList_RELATED_OBJECTS(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        this.copyList_RELATED_OBJECTS((PerformanceTarget) originalOwner, (PerformanceTarget) newOwner,
                parentIdFields, listDef);
    }

    // Defaults to privateCopyList, like the other three lists.
    protected void copyList_RELATED_OBJECTS(PerformanceTarget originalOwner,
            PerformanceTarget newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    // Narrows the row's source to PerformanceTargetRelatedObject.
    private void afterPopulateElement_RELATED_OBJECTS(DataElement targetElement,
            BusinessEntity sourceEntity) {
        this.afterPopulateElement_RELATED_OBJECTS(targetElement,
                (PerformanceTargetRelatedObject) sourceEntity);
    }

    // PerformanceTargetRelatedObject_DTO is cast first, then the original entity.
    private void beforeChangeElement_RELATED_OBJECTS(DataElement sourceElement,
            DataTransferObject changedDto, BusinessEntity originalEntity) {
        this.beforeChangeElement_RELATED_OBJECTS(sourceElement,
                (PerformanceTargetRelatedObject_DTO) changedDto,
                (PerformanceTargetRelatedObject) originalEntity);
    }

    // Add supplies only the DTO, so one cast is made.
    private void beforeAddElement_RELATED_OBJECTS(DataElement sourceElement,
            DataTransferObject newDto) {
        this.beforeAddElement_RELATED_OBJECTS(sourceElement,
                (PerformanceTargetRelatedObject_DTO) newDto);
    }

    // Narrows the changed entity to PerformanceTargetRelatedObject.
    private void afterChangeElement_RELATED_OBJECTS(DataElement sourceElement,
            BusinessEntity targetEntity) {
        this.afterChangeElement_RELATED_OBJECTS(sourceElement,
                (PerformanceTargetRelatedObject) targetEntity);
    }

    // Narrows the added entity to PerformanceTargetRelatedObject.
    private void afterAddElement_RELATED_OBJECTS(DataElement sourceElement,
            BusinessEntity targetEntity) {
        this.afterAddElement_RELATED_OBJECTS(sourceElement,
                (PerformanceTargetRelatedObject) targetEntity);
    }

    // Same checked argument casts and unchecked (E) result cast as the other copy bridges, here
    // for related objects.
    private <E extends BusinessEntity> E copyEntity_RELATED_OBJECTS(E original,
            Map<String, Object> newIdFields, EntityId<E> newId,
            DataElementDefinition childDefinition) {
        return (E) this.copyEntity_RELATED_OBJECTS((PerformanceTargetRelatedObject) original,
                newIdFields, (PerformanceTargetRelatedObject_Id) newId, childDefinition);
    }

    // No-op unless overridden. It receives the output element and the related object it is filled
    // from.
    protected void afterPopulateElement_RELATED_OBJECTS(DataElement targetDataElement,
            PerformanceTargetRelatedObject sourcePerformanceTargetRelatedObject) {
    }

    // No-op unless overridden. It gets the pending DTO next to the original related object.
    protected void beforeChangeElement_RELATED_OBJECTS(DataElement sourceDataElement,
            PerformanceTargetRelatedObject_DTO changedDTO,
            PerformanceTargetRelatedObject originalPerformanceTargetRelatedObject) {
    }

    // No-op unless overridden; only the new related object DTO is available.
    protected void beforeAddElement_RELATED_OBJECTS(DataElement sourceDataElement,
            PerformanceTargetRelatedObject_DTO newPerformanceTargetRelatedObjectDTO) {
    }

    // No-op unless overridden; it receives the changed related object.
    protected void afterChangeElement_RELATED_OBJECTS(DataElement sourceDataElement,
            PerformanceTargetRelatedObject targetPerformanceTargetRelatedObject) {
    }

    // No-op unless overridden; it receives the related object built from the added element.
    protected void afterAddElement_RELATED_OBJECTS(DataElement sourceDataElement,
            PerformanceTargetRelatedObject targetPerformanceTargetRelatedObject) {
    }

    /**
     * Copies the entity PerformanceTargetRelatedObject into the maintenance object. Attributes will be copied
     * from the source entity.
     * <p>
     * If this method is overridden then the default code can be run using the
     * {@link #privateCopyEntity(BusinessEntity, Map, EntityId, DataElementDefinition)} method.
     */
    protected PerformanceTargetRelatedObject copyEntity_RELATED_OBJECTS(
            PerformanceTargetRelatedObject originalPerformanceTargetRelatedObject,
            Map<String, Object> newIdFields, PerformanceTargetRelatedObject_Id newId,
            DataElementDefinition childDefinition) {
        // Returns privateCopyEntity's result, which the generic bridge passes back as the caller's
        // type.
        return this.privateCopyEntity(originalPerformanceTargetRelatedObject, newIdFields, newId,
                childDefinition);
    }

    // Narrows the raw id to PerformanceTargetRelatedObject_Id; any other class fails with
    // ClassCastException.
    private void aboutToDeleteElement_RELATED_OBJECTS(DataElement sourceElement, EntityId targetId) {
        this.aboutToDeleteElement_RELATED_OBJECTS(sourceElement, (PerformanceTargetRelatedObject_Id) targetId);
    }

    // No-op unless overridden; only the related object's id is passed.
    protected void aboutToDeleteElement_RELATED_OBJECTS(DataElement sourceElement,
            PerformanceTargetRelatedObject_Id targetPerformanceTargetRelatedObjectId) {
    }

    // Casts the parent to PerformanceTarget for binding the related objects query.
    private void bindListQuery_RELATED_OBJECTS(BindableQuery query, BusinessEntity parentEntity) {
        this.bindListQuery_RELATED_OBJECTS(query, (PerformanceTarget) parentEntity);
    }

    // Empty by default, so this class adds no bindings to the related objects query.
    protected void bindListQuery_RELATED_OBJECTS(BindableQuery query,
            PerformanceTarget parentPerformanceTarget) {
    }

    // Narrows the saved list to PerformanceTargetRelatedObjects and the parent to
    // PerformanceTarget.
    private void afterSaveList_RELATED_OBJECTS(ItemList<DataElement> sourceList,
            SimpleEntityList entityList, BusinessEntity parentEntity) {
        this.afterSaveList_RELATED_OBJECTS(sourceList, (PerformanceTargetRelatedObjects) entityList,
                (PerformanceTarget) parentEntity);
    }

    // No-op unless overridden. It sees the submitted rows and the saved related objects of the
    // target.
    protected void afterSaveList_RELATED_OBJECTS(ItemList<DataElement> sourceList,
            PerformanceTargetRelatedObjects relatedObjects,
            PerformanceTarget parentPerformanceTarget) {
    }
}
