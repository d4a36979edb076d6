/*
 * Adapts the generic page-maintenance callbacks of EntityPageMaintenance to the insight type
 * entity and its five child lists, so that subclasses can add typed behaviour to reading, adding,
 * changing, deleting and copying rows, filling lists, binding list queries and saving lists. Every
 * framework override here is final and does one of two things: it casts its BusinessEntity,
 * DataTransferObject or EntityId arguments to the concrete insight type classes and forwards them
 * to a protected overload, or, for list callbacks, it first selects the list by comparing the list
 * name with five fixed strings. The protected overloads do nothing by default, except the copy
 * hooks, which call the inherited privateCopyEntity and privateCopyList. The STRUCTURE constants
 * name the root fields, the header key and each list's fields, and the dispatch strings repeat the
 * names held by the list constants without any code linking the two.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightActionClassLookup;
import com.norritec.base.api.lookup.InsightActionDisplayTypeLookup;
import com.norritec.base.api.lookup.InsightActionFieldLookup;
import com.norritec.base.api.lookup.InsightActionSystemEventLookup;
import com.norritec.base.api.lookup.InsightActionTrackingLookup;
import com.norritec.base.api.lookup.InsightHeaderCategoryLookup;
import com.norritec.base.api.lookup.InsightSystemEventLookup;
import com.norritec.base.api.lookup.InsightVisualSettingTypeLookup;
import com.norritec.base.api.lookup.InsightVisualStructureLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * This is the generated base class for the Insight Type page maintenance.
 */
abstract class InsightTypeMaintenance_Gen extends EntityPageMaintenance<InsightType> {
    //
    // Constant defaults
    // -----------------
    public interface DEFAULTS {
    }

    /**
     * Holds field descriptors for the insight type root row, its header key and each child list.
     * Each descriptor is built only from the column name passed to its constructor, and its class
     * fixes how the value is typed: string, big integer, XML, or a lookup flag parameterised by
     * its lookup class.
     */
    public interface STRUCTURE {
        //
        // Constants for Fields
        // --------------------
        public static final XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");

        /**
         * Plain string column on the root row; the constant carries nothing but the column name,
         * so renaming the column means changing this literal.
         */
        public static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");

        /**
         * This description column and the next one are named here for subclasses and callers; no
         * code in this class reads either of them.
         */
        public static final StringRowField DESCR100 = new StringRowField("DESCR100");

        public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");

        /**
         * Both type arguments are InsightActionTrackingLookup, and every LookupRowField in this
         * class uses the same pattern of one lookup class for both parameters.
         */
        public static final LookupRowField<InsightActionTrackingLookup, InsightActionTrackingLookup> INSIGHT_ACT_TRACK_FLG = new LookupRowField<InsightActionTrackingLookup, InsightActionTrackingLookup>(
                "INSIGHT_ACT_TRACK_FLG");

        /**
         * The same column name is declared again in HEADER and in all five list interfaces, each
         * time as a separate constant, so code must take the constant from the interface that
         * matches the row or header it reads.
         */
        public static final StringRowField INSIGHT_TYPE_CD = new StringRowField("INSIGHT_TYPE_CD");

        /**
         * An OWNER_FLG constant of the same lookup type is also declared in every list interface,
         * so root and child rows each carry their own owner flag.
         */
        public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
                "OWNER_FLG");

        /**
         * Every list interface also declares a VERSION field of this BigIntegerRowField type
         * alongside the root one.
         */
        public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

        /**
         * Root-level lookup flag backed by InsightVisualStructureLookup; no list declares this
         * column.
         */
        public static final LookupRowField<InsightVisualStructureLookup, InsightVisualStructureLookup> VISUAL_STRUCTURE_FLG = new LookupRowField<InsightVisualStructureLookup, InsightVisualStructureLookup>(
                "VISUAL_STRUCTURE_FLG");

        /**
         * Header fields are kept apart from row fields: this INSIGHT_TYPE_CD is a
         * StringHeaderField, a different descriptor class from the row field with the same column
         * name.
         */
        public interface HEADER {
            public static final StringHeaderField INSIGHT_TYPE_CD = new StringHeaderField("INSIGHT_TYPE_CD");
        }

        /**
         * Fields of the INSTYP_ALG list, whose callbacks below receive an InsightType as parent
         * and InsightTypeAlgorithm entities as rows.
         */
        public interface list_INSTYP_ALG {
            //
            // Constants for list name
            // -----------------------
            public static final ServiceListConstant name = new ServiceListConstant("INSTYP_ALG");

            /**
             * A separate ALG_CD constant with the same column name appears in
             * list_INSTYP_USER_ACTION_ALG; the two are not interchangeable because they belong to
             * different lists.
             */
            public static final StringRowField ALG_CD = new StringRowField("ALG_CD");

            /**
             * Uses InsightSystemEventLookup, while the user-action algorithm list uses
             * InsightActionSystemEventLookup under a different column name.
             */
            public static final LookupRowField<InsightSystemEventLookup, InsightSystemEventLookup> INSIGHT_SEVT_FLG = new LookupRowField<InsightSystemEventLookup, InsightSystemEventLookup>(
                    "INSIGHT_SEVT_FLG");

            /**
             * Each row carries the parent insight type code as its own field.
             */
            public static final StringRowField INSIGHT_TYPE_CD = new StringRowField("INSIGHT_TYPE_CD");

            /**
             * Owner flag held per algorithm row, of the same lookup type as the root's.
             */
            public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
                    "OWNER_FLG");

            /**
             * Sequence number of the algorithm row, held as a big-integer field.
             */
            public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

            /**
             * Row version held per algorithm row, separate from the root VERSION.
             */
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }

        /**
         * Fields of the INSTYP_CHAR list, whose callbacks receive an InsightType as parent and
         * InsightTypeCharacteristic entities as rows.
         */
        public interface list_INSTYP_CHAR {
            //
            // Constants for list name
            // -----------------------
            public static final ServiceListConstant name = new ServiceListConstant("INSTYP_CHAR");

            /**
             * Ad hoc characteristic value, one of several value columns on the row next to
             * CHAR_VAL, the five CHAR_VAL_FK columns and SRCH_CHAR_VAL.
             */
            public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");

            /**
             * Characteristic type code of the row, a plain string column.
             */
            public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");

            /**
             * Characteristic value column; the row also has ADHOC_CHAR_VAL and five numbered
             * foreign-key value columns as separate string fields.
             */
            public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");

            /**
             * First of five foreign-key value columns numbered 1 to 5; all five are declared the
             * same way as StringRowField.
             */
            public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");

            public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");

            public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");

            public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");

            public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");

            /**
             * Parent insight type code repeated on each characteristic row.
             */
            public static final StringRowField INSIGHT_TYPE_CD = new StringRowField("INSIGHT_TYPE_CD");

            /**
             * Owner flag held per characteristic row.
             */
            public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
                    "OWNER_FLG");

            /**
             * Sequence number of the characteristic row, as a big-integer field.
             */
            public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

            /**
             * Search value column, kept as its own string field apart from CHAR_VAL.
             */
            public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");

            /**
             * Row version per characteristic row.
             */
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }

        /**
         * Fields of the INSTYP_USER_ACTION list. Unlike the algorithm, characteristic and visual
         * setting lists, it declares no SEQ_NUM; its rows carry INSIGHT_ACT_CD instead.
         */
        public interface list_INSTYP_USER_ACTION {
            //
            // Constants for list name
            // -----------------------
            public static final ServiceListConstant name = new ServiceListConstant("INSTYP_USER_ACTION");

            /**
             * The same column name is declared in list_INSTYP_USER_ACTION_ALG, whose callbacks
             * take an InsightTypeUserAction as parent.
             */
            public static final StringRowField INSIGHT_ACT_CD = new StringRowField("INSIGHT_ACT_CD");

            /**
             * Action class flag backed by InsightActionClassLookup.
             */
            public static final LookupRowField<InsightActionClassLookup, InsightActionClassLookup> INSIGHT_ACT_CLASS_FLG = new LookupRowField<InsightActionClassLookup, InsightActionClassLookup>(
                    "INSIGHT_ACT_CLASS_FLG");

            /**
             * A lookup field although its column name has no _FLG suffix, unlike the other lookup
             * columns here.
             */
            public static final LookupRowField<InsightActionDisplayTypeLookup, InsightActionDisplayTypeLookup> INSIGHT_ACT_DISP_TYPE = new LookupRowField<InsightActionDisplayTypeLookup, InsightActionDisplayTypeLookup>(
                    "INSIGHT_ACT_DISP_TYPE");

            /**
             * Action field flag backed by InsightActionFieldLookup.
             */
            public static final LookupRowField<InsightActionFieldLookup, InsightActionFieldLookup> INSIGHT_ACT_FLD_FLG = new LookupRowField<InsightActionFieldLookup, InsightActionFieldLookup>(
                    "INSIGHT_ACT_FLD_FLG");

            /**
             * Parent insight type code repeated on each user action row.
             */
            public static final StringRowField INSIGHT_TYPE_CD = new StringRowField("INSIGHT_TYPE_CD");

            /**
             * Owner flag held per user action row.
             */
            public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
                    "OWNER_FLG");

            /**
             * Plain string column on the user action row; no code in this class reads it.
             */
            public static final StringRowField SCR_CD = new StringRowField("SCR_CD");

            /**
             * Row version per user action row.
             */
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }

        /**
         * Fields of the INSTYP_USER_ACTION_ALG list. Its callbacks below cast the parent to
         * InsightTypeUserAction, not InsightType, so this list hangs under a user action row and
         * not directly under the root.
         */
        public interface list_INSTYP_USER_ACTION_ALG {
            //
            // Constants for list name
            // -----------------------
            public static final ServiceListConstant name = new ServiceListConstant("INSTYP_USER_ACTION_ALG");

            /**
             * Algorithm code of the row, a separate constant from the ALG_CD in list_INSTYP_ALG.
             */
            public static final StringRowField ALG_CD = new StringRowField("ALG_CD");

            /**
             * Action code of the parent user action, repeated on each of its algorithm rows.
             */
            public static final StringRowField INSIGHT_ACT_CD = new StringRowField("INSIGHT_ACT_CD");

            /**
             * Backed by InsightActionSystemEventLookup, not the InsightSystemEventLookup used by
             * list_INSTYP_ALG.
             */
            public static final LookupRowField<InsightActionSystemEventLookup, InsightActionSystemEventLookup> INSIGHT_ACT_SEVT_FLG = new LookupRowField<InsightActionSystemEventLookup, InsightActionSystemEventLookup>(
                    "INSIGHT_ACT_SEVT_FLG");

            /**
             * Insight type code also carried on these nested rows, next to the action code.
             */
            public static final StringRowField INSIGHT_TYPE_CD = new StringRowField("INSIGHT_TYPE_CD");

            /**
             * Owner flag held per user-action algorithm row.
             */
            public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
                    "OWNER_FLG");

            /**
             * Sequence number within the user action's algorithm rows, as a big-integer field.
             */
            public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

            /**
             * Row version per user-action algorithm row.
             */
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }

        /**
         * Visual Settings
         */
        public interface list_INSTYP_VIS_SET {
            //
            // Constants for list name
            // -----------------------
            public static final ServiceListConstant name = new ServiceListConstant("INSTYP_VIS_SET");

            /**
             * Icon code of the visual setting row, a plain string column.
             */
            public static final StringRowField DISP_ICON_CD = new StringRowField("DISP_ICON_CD");

            /**
             * Header category flag backed by InsightHeaderCategoryLookup.
             */
            public static final LookupRowField<InsightHeaderCategoryLookup, InsightHeaderCategoryLookup> HEADER_CAT_FLG = new LookupRowField<InsightHeaderCategoryLookup, InsightHeaderCategoryLookup>(
                    "HEADER_CAT_FLG");

            /**
             * This and the next two columns are separate string codes for header, icon and insight
             * colour options.
             */
            public static final StringRowField HEADER_COLOR_OPT_CD = new StringRowField("HEADER_COLOR_OPT_CD");

            public static final StringRowField ICON_COLOR_OPT_CD = new StringRowField("ICON_COLOR_OPT_CD");

            /**
             * Insight colour option code, the third of the three colour option columns.
             */
            public static final StringRowField INSIGHT_COLOR_OPT_CD = new StringRowField("INSIGHT_COLOR_OPT_CD");

            /**
             * Parent insight type code repeated on each visual setting row.
             */
            public static final StringRowField INSIGHT_TYPE_CD = new StringRowField("INSIGHT_TYPE_CD");

            /**
             * Owner flag held per visual setting row.
             */
            public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
                    "OWNER_FLG");

            /**
             * Sequence number of the visual setting row.
             */
            public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");

            /**
             * Severity value held as a big-integer field, the only numeric field in any list apart
             * from SEQ_NUM and VERSION.
             */
            public static final BigIntegerRowField SEVERITY_VAL = new BigIntegerRowField("SEVERITY_VAL");

            /**
             * Row version per visual setting row.
             */
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

            /**
             * Setting type flag backed by InsightVisualSettingTypeLookup.
             */
            public static final LookupRowField<InsightVisualSettingTypeLookup, InsightVisualSettingTypeLookup> VISUAL_SETTING_TYPE_FLG = new LookupRowField<InsightVisualSettingTypeLookup, InsightVisualSettingTypeLookup>(
                    "VISUAL_SETTING_TYPE_FLG");
        }
    }

    /**
     * Final, so subclasses cannot replace the generic callback; the cast to InsightType throws
     * ClassCastException if the framework passes any other entity, and the work is left to the
     * typed overload.
     */
    @Override
    protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
        afterReadRoot(targetElement, (InsightType) sourceEntity);
    }

    /**
     * Casts the incoming DTO to InsightType_DTO and the stored entity to InsightType before
     * forwarding; both casts fail with ClassCastException on any other type.
     */
    @Override
    protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
            BusinessEntity originalEntity) {
        beforeChangeRoot(sourceElement, (InsightType_DTO) newDTO, (InsightType) originalEntity);
    }

    /**
     * Casts the changed entity to InsightType and forwards it to the typed afterChangeRoot.
     */
    @Override
    protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeRoot(sourceElement, (InsightType) targetEntity);
    }

    /**
     * Only the DTO is available before the add, so just that argument is cast, to InsightType_DTO.
     */
    @Override
    protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
        beforeAddRoot(sourceElement, (InsightType_DTO) newDTO);
    }

    /**
     * Casts the freshly added entity and forwards it to the typed afterAddRoot.
     */
    @Override
    protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
        afterAddRoot(sourceElement, (InsightType) newEntity);
    }

    /**
     * Casts the entity about to be deleted and forwards it to the typed hook.
     */
    @Override
    protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
        aboutToDeleteRoot(sourceElement, (InsightType) targetEntity);
    }

    /**
     * Final; narrows the generic EntityId to InsightType_Id so the typed copy hook receives the
     * concrete id class.
     */
    @Override
    protected final InsightType copyEntityRoot(InsightType original, Map<String, Object> newIdFields,
            EntityId<? super InsightType> newId, DataElementDefinition childDefinition) {
        // The result comes straight from the typed overload, which by default delegates to
        // privateCopyEntity.
        return copyEntityRoot(original, newIdFields, (InsightType_Id) newId, childDefinition);
    }

    /**
     * Empty by default, so a subclass may override without calling super; the root entity arrives
     * already typed as InsightType.
     */
    protected void afterReadRoot(DataElement targetElement, InsightType sourceInsightType) {
        // optional override
    }

    /**
     * Receives both the incoming DTO and the entity as it stood before the change, so an override
     * can compare old and new values.
     */
    protected void beforeChangeRoot(DataElement sourceElement, InsightType_DTO newDTO,
            InsightType originalInsightType) {
        // optional override
    }

    /**
     * Called with the entity after the change has been applied; empty by default.
     */
    protected void afterChangeRoot(DataElement sourceElement, InsightType targetInsightType) {
        // optional override
    }

    /**
     * Receives the new DTO before any entity exists; empty by default.
     */
    protected void beforeAddRoot(DataElement sourceElement, InsightType_DTO newDTO) {
        // optional override
    }

    /**
     * Receives the newly created root entity; empty by default.
     */
    protected void afterAddRoot(DataElement sourceElement, InsightType newInsightType) {
        // optional override
    }

    /**
     * Receives the root entity before it is deleted; empty by default.
     */
    protected void aboutToDeleteRoot(DataElement sourceElement, InsightType targetInsightType) {
        // optional override
    }

    /**
     * Default copy of the root entity delegates to the inherited privateCopyEntity; an override
     * replaces this behaviour unless it calls super.
     */
    protected InsightType copyEntityRoot(InsightType originalInsightType, Map<String, Object> newIdFields,
            InsightType_Id newId, DataElementDefinition childDefinition) {
        // Passes the new id fields, the typed id and the child definition through unchanged.
        return privateCopyEntity(originalInsightType, newIdFields, newId, childDefinition);
    }

    /**
     * Dispatches on the list name, and each of the five names goes to its own private forwarder.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        // The literal is on the left of equals, so a null list name matches nothing and reaches
        // invalidList instead of throwing NullPointerException.
        if ("INSTYP_ALG".equals(listName)) {
            afterPopulateElement_INSTYP_ALG(targetElement, sourceEntity);
        } else if ("INSTYP_CHAR".equals(listName)) {
            afterPopulateElement_INSTYP_CHAR(targetElement, sourceEntity);
        } else if ("INSTYP_USER_ACTION".equals(listName)) {
            afterPopulateElement_INSTYP_USER_ACTION(targetElement, sourceEntity);
        } else if ("INSTYP_USER_ACTION_ALG".equals(listName)) {
            afterPopulateElement_INSTYP_USER_ACTION_ALG(targetElement, sourceEntity);
        } else if ("INSTYP_VIS_SET".equals(listName)) {
            afterPopulateElement_INSTYP_VIS_SET(targetElement, sourceEntity);
        } else {
            // Any name other than the five lists, including null, is passed to invalidList.
            invalidList(listName);
        }
    }

    /**
     * Dispatches the before-change callback by list name with the same five-way check as the other
     * list callbacks.
     */
    @Override
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
            BusinessEntity originalEntity) {
        if ("INSTYP_ALG".equals(listName)) {
            beforeChangeElement_INSTYP_ALG(element, sourceDto, originalEntity);
        } else if ("INSTYP_CHAR".equals(listName)) {
            beforeChangeElement_INSTYP_CHAR(element, sourceDto, originalEntity);
        } else if ("INSTYP_USER_ACTION".equals(listName)) {
            beforeChangeElement_INSTYP_USER_ACTION(element, sourceDto, originalEntity);
        } else if ("INSTYP_USER_ACTION_ALG".equals(listName)) {
            beforeChangeElement_INSTYP_USER_ACTION_ALG(element, sourceDto, originalEntity);
        } else if ("INSTYP_VIS_SET".equals(listName)) {
            beforeChangeElement_INSTYP_VIS_SET(element, sourceDto, originalEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches the before-add callback by list name; only the new DTO is passed on because no
     * entity exists yet.
     */
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        if ("INSTYP_ALG".equals(listName)) {
            beforeAddElement_INSTYP_ALG(sourceElement, newDto);
        } else if ("INSTYP_CHAR".equals(listName)) {
            beforeAddElement_INSTYP_CHAR(sourceElement, newDto);
        } else if ("INSTYP_USER_ACTION".equals(listName)) {
            beforeAddElement_INSTYP_USER_ACTION(sourceElement, newDto);
        } else if ("INSTYP_USER_ACTION_ALG".equals(listName)) {
            beforeAddElement_INSTYP_USER_ACTION_ALG(sourceElement, newDto);
        } else if ("INSTYP_VIS_SET".equals(listName)) {
            beforeAddElement_INSTYP_VIS_SET(sourceElement, newDto);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches the after-change callback by list name to the matching typed forwarder.
     */
    @Override
    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("INSTYP_ALG".equals(listName)) {
            afterChangeElement_INSTYP_ALG(element, entity);
        } else if ("INSTYP_CHAR".equals(listName)) {
            afterChangeElement_INSTYP_CHAR(element, entity);
        } else if ("INSTYP_USER_ACTION".equals(listName)) {
            afterChangeElement_INSTYP_USER_ACTION(element, entity);
        } else if ("INSTYP_USER_ACTION_ALG".equals(listName)) {
            afterChangeElement_INSTYP_USER_ACTION_ALG(element, entity);
        } else if ("INSTYP_VIS_SET".equals(listName)) {
            afterChangeElement_INSTYP_VIS_SET(element, entity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches the after-add callback by list name to the matching typed forwarder.
     */
    @Override
    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("INSTYP_ALG".equals(listName)) {
            afterAddElement_INSTYP_ALG(sourceElement, targetEntity);
        } else if ("INSTYP_CHAR".equals(listName)) {
            afterAddElement_INSTYP_CHAR(sourceElement, targetEntity);
        } else if ("INSTYP_USER_ACTION".equals(listName)) {
            afterAddElement_INSTYP_USER_ACTION(sourceElement, targetEntity);
        } else if ("INSTYP_USER_ACTION_ALG".equals(listName)) {
            afterAddElement_INSTYP_USER_ACTION_ALG(sourceElement, targetEntity);
        } else if ("INSTYP_VIS_SET".equals(listName)) {
            afterAddElement_INSTYP_VIS_SET(sourceElement, targetEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches the pre-delete callback; only the target's id is available, given as a raw
     * EntityId.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("INSTYP_ALG".equals(listName)) {
            aboutToDeleteElement_INSTYP_ALG(sourceElement, targetId);
        } else if ("INSTYP_CHAR".equals(listName)) {
            aboutToDeleteElement_INSTYP_CHAR(sourceElement, targetId);
        } else if ("INSTYP_USER_ACTION".equals(listName)) {
            aboutToDeleteElement_INSTYP_USER_ACTION(sourceElement, targetId);
        } else if ("INSTYP_USER_ACTION_ALG".equals(listName)) {
            aboutToDeleteElement_INSTYP_USER_ACTION_ALG(sourceElement, targetId);
        } else if ("INSTYP_VIS_SET".equals(listName)) {
            aboutToDeleteElement_INSTYP_VIS_SET(sourceElement, targetId);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches list population by name; for the user-action algorithm list, the parent passed
     * here is cast to InsightTypeUserAction further down.
     */
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
            SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if ("INSTYP_ALG".equals(listName)) {
            afterPopulateList_INSTYP_ALG(targetList, sourceList, sourceListParent);
        } else if ("INSTYP_CHAR".equals(listName)) {
            afterPopulateList_INSTYP_CHAR(targetList, sourceList, sourceListParent);
        } else if ("INSTYP_USER_ACTION".equals(listName)) {
            afterPopulateList_INSTYP_USER_ACTION(targetList, sourceList, sourceListParent);
        } else if ("INSTYP_USER_ACTION_ALG".equals(listName)) {
            afterPopulateList_INSTYP_USER_ACTION_ALG(targetList, sourceList, sourceListParent);
        } else if ("INSTYP_VIS_SET".equals(listName)) {
            afterPopulateList_INSTYP_VIS_SET(targetList, sourceList, sourceListParent);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches query binding by name, with the parent entity whose children the query selects.
     */
    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if ("INSTYP_ALG".equals(listName)) {
            bindListQuery_INSTYP_ALG(query, parentEntity);
        } else if ("INSTYP_CHAR".equals(listName)) {
            bindListQuery_INSTYP_CHAR(query, parentEntity);
        } else if ("INSTYP_USER_ACTION".equals(listName)) {
            bindListQuery_INSTYP_USER_ACTION(query, parentEntity);
        } else if ("INSTYP_USER_ACTION_ALG".equals(listName)) {
            bindListQuery_INSTYP_USER_ACTION_ALG(query, parentEntity);
        } else if ("INSTYP_VIS_SET".equals(listName)) {
            bindListQuery_INSTYP_VIS_SET(query, parentEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Dispatches a list copy by name, passing the original and new owner together with the parent
     * id fields.
     */
    @Override
    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        if ("INSTYP_ALG".equals(listName)) {
            copyList_INSTYP_ALG(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("INSTYP_CHAR".equals(listName)) {
            copyList_INSTYP_CHAR(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("INSTYP_USER_ACTION".equals(listName)) {
            copyList_INSTYP_USER_ACTION(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("INSTYP_USER_ACTION_ALG".equals(listName)) {
            copyList_INSTYP_USER_ACTION_ALG(originalOwner, newOwner, parentIdFields, listDef);
        } else if ("INSTYP_VIS_SET".equals(listName)) {
            copyList_INSTYP_VIS_SET(originalOwner, newOwner, parentIdFields, listDef);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Generic over the entity type E; each branch returns the typed copy result, which is cast
     * back to E in the private helpers.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
        if ("INSTYP_ALG".equals(listName)) {
            return copyEntity_INSTYP_ALG(original, newIdFields, newId, childDefinition);
        } else if ("INSTYP_CHAR".equals(listName)) {
            return copyEntity_INSTYP_CHAR(original, newIdFields, newId, childDefinition);
        } else if ("INSTYP_USER_ACTION".equals(listName)) {
            return copyEntity_INSTYP_USER_ACTION(original, newIdFields, newId, childDefinition);
        } else if ("INSTYP_USER_ACTION_ALG".equals(listName)) {
            return copyEntity_INSTYP_USER_ACTION_ALG(original, newIdFields, newId, childDefinition);
        } else if ("INSTYP_VIS_SET".equals(listName)) {
            return copyEntity_INSTYP_VIS_SET(original, newIdFields, newId, childDefinition);
        } else {
            // Unlike the void dispatchers, this one has to return a value, so it returns null if
            // invalidList comes back normally.
            invalidList(listName);
            return null;
        }
    }

    /**
     * Dispatches the after-save callback by list name to the matching typed forwarder.
     */
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        if ("INSTYP_ALG".equals(listName)) {
            afterSaveList_INSTYP_ALG(sourceList, entityList, parentEntity);
        } else if ("INSTYP_CHAR".equals(listName)) {
            afterSaveList_INSTYP_CHAR(sourceList, entityList, parentEntity);
        } else if ("INSTYP_USER_ACTION".equals(listName)) {
            afterSaveList_INSTYP_USER_ACTION(sourceList, entityList, parentEntity);
        } else if ("INSTYP_USER_ACTION_ALG".equals(listName)) {
            afterSaveList_INSTYP_USER_ACTION_ALG(sourceList, entityList, parentEntity);
        } else if ("INSTYP_VIS_SET".equals(listName)) {
            afterSaveList_INSTYP_VIS_SET(sourceList, entityList, parentEntity);
        } else {
            invalidList(listName);
        }
    }

    /**
     * Every call reaches invalidList whatever the name, because no branch matches any of the five
     * lists here.
     */
    @Override
    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // The list name is taken from the item list itself, since no name parameter is passed in.
        String listName = itemList.getName();
        invalidList(listName);
    }

    /**
     * Every name, including the five known lists, goes to invalidList.
     */
    @Override
    protected final void saveList(String listName, DataElement sourceParentElement,
            BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {

        invalidList(listName);
    }

    /**
     * Private forwarder: casts the generic list to InsightTypeAlgorithms and its parent to
     * InsightType, so the protected hook can work with concrete types.
     */
    private void afterPopulateList_INSTYP_ALG(ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {
        afterPopulateList_INSTYP_ALG(targetList, (InsightTypeAlgorithms) sourceList, (InsightType) sourceListParent);
    }

    /**
     * Called once a whole algorithm list has been filled, with both the target item list and the
     * source entity list; empty by default.
     */
    protected void afterPopulateList_INSTYP_ALG(ItemList<DataElement> targetList, InsightTypeAlgorithms algorithms,
            InsightType sourceInsightType) {
        // optional override
    }

    /**
     * Casts both owners to InsightType before calling the protected copy hook.
     */
    private void copyList_INSTYP_ALG(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        copyList_INSTYP_ALG((InsightType) originalOwner, (InsightType) newOwner, parentIdFields, listDef);
    }

    /**
     * Default list copy delegates to the inherited privateCopyList with the same owners, id fields
     * and list definition.
     */
    protected void copyList_INSTYP_ALG(InsightType originalOwner, InsightType newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Casts each algorithm row entity before forwarding it to the typed per-element hook.
     */
    private void afterPopulateElement_INSTYP_ALG(DataElement targetElement, BusinessEntity sourceEntity) {
        afterPopulateElement_INSTYP_ALG(targetElement, (InsightTypeAlgorithm) sourceEntity);
    }

    /**
     * Casts both the changed DTO and the original row to their algorithm types.
     */
    private void beforeChangeElement_INSTYP_ALG(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
        beforeChangeElement_INSTYP_ALG(sourceElement, (InsightTypeAlgorithm_DTO) changedDto,
                (InsightTypeAlgorithm) originalEntity);
    }

    /**
     * Casts the new row DTO to InsightTypeAlgorithm_DTO.
     */
    private void beforeAddElement_INSTYP_ALG(DataElement sourceElement, DataTransferObject newDto) {
        beforeAddElement_INSTYP_ALG(sourceElement, (InsightTypeAlgorithm_DTO) newDto);
    }

    /**
     * Casts the changed row entity to InsightTypeAlgorithm.
     */
    private void afterChangeElement_INSTYP_ALG(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeElement_INSTYP_ALG(sourceElement, (InsightTypeAlgorithm) targetEntity);
    }

    /**
     * Casts the added row entity to InsightTypeAlgorithm.
     */
    private void afterAddElement_INSTYP_ALG(DataElement sourceElement, BusinessEntity targetEntity) {
        afterAddElement_INSTYP_ALG(sourceElement, (InsightTypeAlgorithm) targetEntity);
    }

    /**
     * The cast to E is unchecked because of erasure; the real type check is the cast of original
     * to InsightTypeAlgorithm, which throws ClassCastException if the list name and entity type
     * disagree.
     */
    @SuppressWarnings("unchecked")
    private <E extends BusinessEntity> E copyEntity_INSTYP_ALG(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition) {
        // The id is narrowed to InsightTypeAlgorithm_Id in the same call.
        return (E) copyEntity_INSTYP_ALG((InsightTypeAlgorithm) original, newIdFields,
                (InsightTypeAlgorithm_Id) newId, childDefinition);
    }

    /**
     * Called for each algorithm row after it is filled from its entity; empty by default.
     */
    protected void afterPopulateElement_INSTYP_ALG(DataElement targetDataElement,
            InsightTypeAlgorithm sourceInsightTypeAlgorithm) {
        // optional override
    }

    /**
     * Receives the changed DTO and the row as it stood before the change; empty by default.
     */
    protected void beforeChangeElement_INSTYP_ALG(DataElement sourceDataElement,
            InsightTypeAlgorithm_DTO changedDTO, InsightTypeAlgorithm originalInsightTypeAlgorithm) {
        // optional override
    }

    /**
     * Receives the new algorithm row DTO before the entity exists; empty by default.
     */
    protected void beforeAddElement_INSTYP_ALG(DataElement sourceDataElement,
            InsightTypeAlgorithm_DTO newInsightTypeAlgorithmDTO) {
        // optional override
    }

    /**
     * Receives the algorithm row after the change is applied; empty by default.
     */
    protected void afterChangeElement_INSTYP_ALG(DataElement sourceDataElement,
            InsightTypeAlgorithm targetInsightTypeAlgorithm) {
        // optional override
    }

    /**
     * Receives the newly added algorithm row; empty by default.
     */
    protected void afterAddElement_INSTYP_ALG(DataElement sourceDataElement,
            InsightTypeAlgorithm targetInsightTypeAlgorithm) {
        // optional override
    }

    /**
     * Default row copy delegates to privateCopyEntity, like the root copy hook.
     */
    protected InsightTypeAlgorithm copyEntity_INSTYP_ALG(InsightTypeAlgorithm originalInsightTypeAlgorithm,
            Map<String, Object> newIdFields, InsightTypeAlgorithm_Id newId, DataElementDefinition childDefinition) {
        return privateCopyEntity(originalInsightTypeAlgorithm, newIdFields, newId, childDefinition);
    }

    /**
     * The id arrives as a raw EntityId and is cast to InsightTypeAlgorithm_Id.
     */
    private void aboutToDeleteElement_INSTYP_ALG(DataElement sourceElement, EntityId targetId) {
        aboutToDeleteElement_INSTYP_ALG(sourceElement, (InsightTypeAlgorithm_Id) targetId);
    }

    /**
     * Only the id of the row to be deleted is given, not the entity; empty by default.
     */
    protected void aboutToDeleteElement_INSTYP_ALG(DataElement sourceElement,
            InsightTypeAlgorithm_Id targetInsightTypeAlgorithmId) {
        // optional override
    }

    /**
     * Casts the parent to InsightType before forwarding the query.
     */
    private void bindListQuery_INSTYP_ALG(BindableQuery query, BusinessEntity parentEntity) {
        bindListQuery_INSTYP_ALG(query, (InsightType) parentEntity);
    }

    /**
     * Empty by default, so the query is left exactly as it was passed in.
     */
    protected void bindListQuery_INSTYP_ALG(BindableQuery query, InsightType parentInsightType) {
        // optional override
    }

    /**
     * Casts the saved entity list and its parent before forwarding them.
     */
    private void afterSaveList_INSTYP_ALG(ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        afterSaveList_INSTYP_ALG(sourceList, (InsightTypeAlgorithms) entityList, (InsightType) parentEntity);
    }

    /**
     * Called after the algorithm list is saved, with both the item list and the entity list; empty
     * by default.
     */
    protected void afterSaveList_INSTYP_ALG(ItemList<DataElement> sourceList, InsightTypeAlgorithms algorithms,
            InsightType parentInsightType) {
        // optional override
    }

    /**
     * Casts the source list to InsightTypeCharacteristics and its parent to InsightType.
     */
    private void afterPopulateList_INSTYP_CHAR(ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {
        afterPopulateList_INSTYP_CHAR(targetList, (InsightTypeCharacteristics) sourceList,
                (InsightType) sourceListParent);
    }

    /**
     * Called once the characteristic list has been filled; empty by default.
     */
    protected void afterPopulateList_INSTYP_CHAR(ItemList<DataElement> targetList,
            InsightTypeCharacteristics characteristics, InsightType sourceInsightType) {
        // optional override
    }

    /**
     * Casts both owners to InsightType for the characteristic list copy.
     */
    private void copyList_INSTYP_CHAR(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        copyList_INSTYP_CHAR((InsightType) originalOwner, (InsightType) newOwner, parentIdFields, listDef);
    }

    /**
     * Default characteristic list copy delegates to privateCopyList.
     */
    protected void copyList_INSTYP_CHAR(InsightType originalOwner, InsightType newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Casts each characteristic row entity before forwarding it.
     */
    private void afterPopulateElement_INSTYP_CHAR(DataElement targetElement, BusinessEntity sourceEntity) {
        afterPopulateElement_INSTYP_CHAR(targetElement, (InsightTypeCharacteristic) sourceEntity);
    }

    /**
     * Casts the changed DTO and the original row to the characteristic types.
     */
    private void beforeChangeElement_INSTYP_CHAR(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
        beforeChangeElement_INSTYP_CHAR(sourceElement, (InsightTypeCharacteristic_DTO) changedDto,
                (InsightTypeCharacteristic) originalEntity);
    }

    private void beforeAddElement_INSTYP_CHAR(DataElement sourceElement, DataTransferObject newDto) {
        beforeAddElement_INSTYP_CHAR(sourceElement, (InsightTypeCharacteristic_DTO) newDto);
    }

    private void afterChangeElement_INSTYP_CHAR(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeElement_INSTYP_CHAR(sourceElement, (InsightTypeCharacteristic) targetEntity);
    }

    private void afterAddElement_INSTYP_CHAR(DataElement sourceElement, BusinessEntity targetEntity) {
        afterAddElement_INSTYP_CHAR(sourceElement, (InsightTypeCharacteristic) targetEntity);
    }

    /**
     * Unchecked cast back to E; the cast of original to InsightTypeCharacteristic does the real
     * type check.
     */
    @SuppressWarnings("unchecked")
    private <E extends BusinessEntity> E copyEntity_INSTYP_CHAR(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition) {
        return (E) copyEntity_INSTYP_CHAR((InsightTypeCharacteristic) original, newIdFields,
                (InsightTypeCharacteristic_Id) newId, childDefinition);
    }

    /**
     * Called for each characteristic row after it is filled; empty by default.
     */
    protected void afterPopulateElement_INSTYP_CHAR(DataElement targetDataElement,
            InsightTypeCharacteristic sourceInsightTypeCharacteristic) {
        // optional override
    }

    /**
     * Receives the changed DTO and the previous characteristic row; empty by default.
     */
    protected void beforeChangeElement_INSTYP_CHAR(DataElement sourceDataElement,
            InsightTypeCharacteristic_DTO changedDTO, InsightTypeCharacteristic originalInsightTypeCharacteristic) {
        // optional override
    }

    protected void beforeAddElement_INSTYP_CHAR(DataElement sourceDataElement,
            InsightTypeCharacteristic_DTO newInsightTypeCharacteristicDTO) {
        // optional override
    }

    protected void afterChangeElement_INSTYP_CHAR(DataElement sourceDataElement,
            InsightTypeCharacteristic targetInsightTypeCharacteristic) {
        // optional override
    }

    protected void afterAddElement_INSTYP_CHAR(DataElement sourceDataElement,
            InsightTypeCharacteristic targetInsightTypeCharacteristic) {
        // optional override
    }

    /**
     * Default characteristic row copy delegates to privateCopyEntity.
     */
    protected InsightTypeCharacteristic copyEntity_INSTYP_CHAR(
            InsightTypeCharacteristic originalInsightTypeCharacteristic, Map<String, Object> newIdFields,
            InsightTypeCharacteristic_Id newId, DataElementDefinition childDefinition) {
        return privateCopyEntity(originalInsightTypeCharacteristic, newIdFields, newId, childDefinition);
    }

    /**
     * Casts the raw id to InsightTypeCharacteristic_Id.
     */
    private void aboutToDeleteElement_INSTYP_CHAR(DataElement sourceElement, EntityId targetId) {
        aboutToDeleteElement_INSTYP_CHAR(sourceElement, (InsightTypeCharacteristic_Id) targetId);
    }

    protected void aboutToDeleteElement_INSTYP_CHAR(DataElement sourceElement,
            InsightTypeCharacteristic_Id targetInsightTypeCharacteristicId) {
        // optional override
    }

    /**
     * Casts the parent to InsightType for the characteristic query.
     */
    private void bindListQuery_INSTYP_CHAR(BindableQuery query, BusinessEntity parentEntity) {
        bindListQuery_INSTYP_CHAR(query, (InsightType) parentEntity);
    }

    /**
     * Empty by default; the query is left unchanged.
     */
    protected void bindListQuery_INSTYP_CHAR(BindableQuery query, InsightType parentInsightType) {
        // optional override
    }

    /**
     * Casts the saved characteristic list and its parent.
     */
    private void afterSaveList_INSTYP_CHAR(ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        afterSaveList_INSTYP_CHAR(sourceList, (InsightTypeCharacteristics) entityList, (InsightType) parentEntity);
    }

    /**
     * Called after the characteristic list is saved; empty by default.
     */
    protected void afterSaveList_INSTYP_CHAR(ItemList<DataElement> sourceList,
            InsightTypeCharacteristics characteristics, InsightType parentInsightType) {
        // optional override
    }

    /**
     * Casts the source list to InsightTypeUserActions and its parent to InsightType.
     */
    private void afterPopulateList_INSTYP_USER_ACTION(ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {
        afterPopulateList_INSTYP_USER_ACTION(targetList, (InsightTypeUserActions) sourceList,
                (InsightType) sourceListParent);
    }

    /**
     * Called once the user action list has been filled; empty by default.
     */
    protected void afterPopulateList_INSTYP_USER_ACTION(ItemList<DataElement> targetList,
            InsightTypeUserActions userActions, InsightType sourceInsightType) {
        // optional override
    }

    /**
     * Casts both owners to InsightType for the user action list copy.
     */
    private void copyList_INSTYP_USER_ACTION(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        copyList_INSTYP_USER_ACTION((InsightType) originalOwner, (InsightType) newOwner, parentIdFields, listDef);
    }

    /**
     * Default user action list copy delegates to privateCopyList.
     */
    protected void copyList_INSTYP_USER_ACTION(InsightType originalOwner, InsightType newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Casts each user action row entity before forwarding it.
     */
    private void afterPopulateElement_INSTYP_USER_ACTION(DataElement targetElement, BusinessEntity sourceEntity) {
        afterPopulateElement_INSTYP_USER_ACTION(targetElement, (InsightTypeUserAction) sourceEntity);
    }

    /**
     * Casts the changed DTO and the original row to the user action types.
     */
    private void beforeChangeElement_INSTYP_USER_ACTION(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
        beforeChangeElement_INSTYP_USER_ACTION(sourceElement, (InsightTypeUserAction_DTO) changedDto,
                (InsightTypeUserAction) originalEntity);
    }

    private void beforeAddElement_INSTYP_USER_ACTION(DataElement sourceElement, DataTransferObject newDto) {
        beforeAddElement_INSTYP_USER_ACTION(sourceElement, (InsightTypeUserAction_DTO) newDto);
    }

    private void afterChangeElement_INSTYP_USER_ACTION(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeElement_INSTYP_USER_ACTION(sourceElement, (InsightTypeUserAction) targetEntity);
    }

    private void afterAddElement_INSTYP_USER_ACTION(DataElement sourceElement, BusinessEntity targetEntity) {
        afterAddElement_INSTYP_USER_ACTION(sourceElement, (InsightTypeUserAction) targetEntity);
    }

    /**
     * Unchecked cast back to E; the cast of original to InsightTypeUserAction is where a wrong
     * type fails.
     */
    @SuppressWarnings("unchecked")
    private <E extends BusinessEntity> E copyEntity_INSTYP_USER_ACTION(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition) {
        return (E) copyEntity_INSTYP_USER_ACTION((InsightTypeUserAction) original, newIdFields,
                (InsightTypeUserAction_Id) newId, childDefinition);
    }

    /**
     * Called for each user action row after it is filled; empty by default.
     */
    protected void afterPopulateElement_INSTYP_USER_ACTION(DataElement targetDataElement,
            InsightTypeUserAction sourceInsightTypeUserAction) {
        // optional override
    }

    /**
     * Receives the changed DTO and the previous user action row; empty by default.
     */
    protected void beforeChangeElement_INSTYP_USER_ACTION(DataElement sourceDataElement,
            InsightTypeUserAction_DTO changedDTO, InsightTypeUserAction originalInsightTypeUserAction) {
        // optional override
    }

    protected void beforeAddElement_INSTYP_USER_ACTION(DataElement sourceDataElement,
            InsightTypeUserAction_DTO newInsightTypeUserActionDTO) {
        // optional override
    }

    protected void afterChangeElement_INSTYP_USER_ACTION(DataElement sourceDataElement,
            InsightTypeUserAction targetInsightTypeUserAction) {
        // optional override
    }

    protected void afterAddElement_INSTYP_USER_ACTION(DataElement sourceDataElement,
            InsightTypeUserAction targetInsightTypeUserAction) {
        // optional override
    }

    /**
     * Default user action row copy delegates to privateCopyEntity.
     */
    protected InsightTypeUserAction copyEntity_INSTYP_USER_ACTION(
            InsightTypeUserAction originalInsightTypeUserAction, Map<String, Object> newIdFields,
            InsightTypeUserAction_Id newId, DataElementDefinition childDefinition) {
        return privateCopyEntity(originalInsightTypeUserAction, newIdFields, newId, childDefinition);
    }

    /**
     * Casts the raw id to InsightTypeUserAction_Id.
     */
    private void aboutToDeleteElement_INSTYP_USER_ACTION(DataElement sourceElement, EntityId targetId) {
        aboutToDeleteElement_INSTYP_USER_ACTION(sourceElement, (InsightTypeUserAction_Id) targetId);
    }

    protected void aboutToDeleteElement_INSTYP_USER_ACTION(DataElement sourceElement,
            InsightTypeUserAction_Id targetInsightTypeUserActionId) {
        // optional override
    }

    /**
     * Casts the parent to InsightType for the user action query.
     */
    private void bindListQuery_INSTYP_USER_ACTION(BindableQuery query, BusinessEntity parentEntity) {
        bindListQuery_INSTYP_USER_ACTION(query, (InsightType) parentEntity);
    }

    /**
     * Empty by default; the query is left unchanged.
     */
    protected void bindListQuery_INSTYP_USER_ACTION(BindableQuery query, InsightType parentInsightType) {
        // optional override
    }

    /**
     * Casts the saved user action list and its parent.
     */
    private void afterSaveList_INSTYP_USER_ACTION(ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        afterSaveList_INSTYP_USER_ACTION(sourceList, (InsightTypeUserActions) entityList, (InsightType) parentEntity);
    }

    /**
     * Called after the user action list is saved; empty by default.
     */
    protected void afterSaveList_INSTYP_USER_ACTION(ItemList<DataElement> sourceList,
            InsightTypeUserActions userActions, InsightType parentInsightType) {
        // optional override
    }

    /**
     * The parent is cast to InsightTypeUserAction, not InsightType, so this callback only works
     * when the framework passes a user action row as the owner of the list.
     */
    private void afterPopulateList_INSTYP_USER_ACTION_ALG(ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {
        afterPopulateList_INSTYP_USER_ACTION_ALG(targetList, (InsightTypeUserActionAlgorithms) sourceList,
                (InsightTypeUserAction) sourceListParent);
    }

    /**
     * Receives the algorithm list of one user action together with that user action; empty by
     * default.
     */
    protected void afterPopulateList_INSTYP_USER_ACTION_ALG(ItemList<DataElement> targetList,
            InsightTypeUserActionAlgorithms algorithms, InsightTypeUserAction sourceInsightTypeUserAction) {
        // optional override
    }

    /**
     * Both owners are user action rows, so copying this list follows the copy of its parent user
     * action and not the root.
     */
    private void copyList_INSTYP_USER_ACTION_ALG(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        copyList_INSTYP_USER_ACTION_ALG((InsightTypeUserAction) originalOwner, (InsightTypeUserAction) newOwner,
                parentIdFields, listDef);
    }

    /**
     * Default copy delegates to privateCopyList, with the user actions as owners.
     */
    protected void copyList_INSTYP_USER_ACTION_ALG(InsightTypeUserAction originalOwner,
            InsightTypeUserAction newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Casts each nested algorithm row entity before forwarding it.
     */
    private void afterPopulateElement_INSTYP_USER_ACTION_ALG(DataElement targetElement, BusinessEntity sourceEntity) {
        afterPopulateElement_INSTYP_USER_ACTION_ALG(targetElement, (InsightTypeUserActionAlgorithm) sourceEntity);
    }

    /**
     * Casts the changed DTO and the original nested row to the user-action algorithm types.
     */
    private void beforeChangeElement_INSTYP_USER_ACTION_ALG(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
        beforeChangeElement_INSTYP_USER_ACTION_ALG(sourceElement, (InsightTypeUserActionAlgorithm_DTO) changedDto,
                (InsightTypeUserActionAlgorithm) originalEntity);
    }

    private void beforeAddElement_INSTYP_USER_ACTION_ALG(DataElement sourceElement, DataTransferObject newDto) {
        beforeAddElement_INSTYP_USER_ACTION_ALG(sourceElement, (InsightTypeUserActionAlgorithm_DTO) newDto);
    }

    private void afterChangeElement_INSTYP_USER_ACTION_ALG(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeElement_INSTYP_USER_ACTION_ALG(sourceElement, (InsightTypeUserActionAlgorithm) targetEntity);
    }

    private void afterAddElement_INSTYP_USER_ACTION_ALG(DataElement sourceElement, BusinessEntity targetEntity) {
        afterAddElement_INSTYP_USER_ACTION_ALG(sourceElement, (InsightTypeUserActionAlgorithm) targetEntity);
    }

    /**
     * Unchecked cast back to E; the cast of original to InsightTypeUserActionAlgorithm does the
     * real check.
     */
    @SuppressWarnings("unchecked")
    private <E extends BusinessEntity> E copyEntity_INSTYP_USER_ACTION_ALG(E original,
            Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        return (E) copyEntity_INSTYP_USER_ACTION_ALG((InsightTypeUserActionAlgorithm) original, newIdFields,
                (InsightTypeUserActionAlgorithm_Id) newId, childDefinition);
    }

    /**
     * Called for each nested algorithm row after it is filled; empty by default.
     */
    protected void afterPopulateElement_INSTYP_USER_ACTION_ALG(DataElement targetDataElement,
            InsightTypeUserActionAlgorithm sourceInsightTypeUserActionAlgorithm) {
        // optional override
    }

    /**
     * Receives the changed DTO and the previous nested row; empty by default.
     */
    protected void beforeChangeElement_INSTYP_USER_ACTION_ALG(DataElement sourceDataElement,
            InsightTypeUserActionAlgorithm_DTO changedDTO,
            InsightTypeUserActionAlgorithm originalInsightTypeUserActionAlgorithm) {
        // optional override
    }

    /**
     * Receives the new nested row DTO; empty by default.
     */
    protected void beforeAddElement_INSTYP_USER_ACTION_ALG(DataElement sourceDataElement,
            InsightTypeUserActionAlgorithm_DTO newInsightTypeUserActionAlgorithmDTO) {
        // optional override
    }

    protected void afterChangeElement_INSTYP_USER_ACTION_ALG(DataElement sourceDataElement,
            InsightTypeUserActionAlgorithm targetInsightTypeUserActionAlgorithm) {
        // optional override
    }

    protected void afterAddElement_INSTYP_USER_ACTION_ALG(DataElement sourceDataElement,
            InsightTypeUserActionAlgorithm targetInsightTypeUserActionAlgorithm) {
        // optional override
    }

    /**
     * Default nested row copy delegates to privateCopyEntity.
     */
    protected InsightTypeUserActionAlgorithm copyEntity_INSTYP_USER_ACTION_ALG(
            InsightTypeUserActionAlgorithm originalInsightTypeUserActionAlgorithm, Map<String, Object> newIdFields,
            InsightTypeUserActionAlgorithm_Id newId, DataElementDefinition childDefinition) {
        return privateCopyEntity(originalInsightTypeUserActionAlgorithm, newIdFields, newId, childDefinition);
    }

    /**
     * Casts the raw id to InsightTypeUserActionAlgorithm_Id.
     */
    private void aboutToDeleteElement_INSTYP_USER_ACTION_ALG(DataElement sourceElement, EntityId targetId) {
        aboutToDeleteElement_INSTYP_USER_ACTION_ALG(sourceElement, (InsightTypeUserActionAlgorithm_Id) targetId);
    }

    protected void aboutToDeleteElement_INSTYP_USER_ACTION_ALG(DataElement sourceElement,
            InsightTypeUserActionAlgorithm_Id targetInsightTypeUserActionAlgorithmId) {
        // optional override
    }

    /**
     * The query parent is cast to InsightTypeUserAction, so this list is queried per user action.
     */
    private void bindListQuery_INSTYP_USER_ACTION_ALG(BindableQuery query, BusinessEntity parentEntity) {
        bindListQuery_INSTYP_USER_ACTION_ALG(query, (InsightTypeUserAction) parentEntity);
    }

    /**
     * Empty by default; an override gets the owning user action rather than the insight type.
     */
    protected void bindListQuery_INSTYP_USER_ACTION_ALG(BindableQuery query,
            InsightTypeUserAction parentInsightTypeUserAction) {
        // optional override
    }

    /**
     * Casts the saved list to InsightTypeUserActionAlgorithms and its parent to
     * InsightTypeUserAction.
     */
    private void afterSaveList_INSTYP_USER_ACTION_ALG(ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        afterSaveList_INSTYP_USER_ACTION_ALG(sourceList, (InsightTypeUserActionAlgorithms) entityList,
                (InsightTypeUserAction) parentEntity);
    }

    /**
     * Called after one user action's algorithm list is saved; empty by default.
     */
    protected void afterSaveList_INSTYP_USER_ACTION_ALG(ItemList<DataElement> sourceList,
            InsightTypeUserActionAlgorithms algorithms, InsightTypeUserAction parentInsightTypeUserAction) {
        // optional override
    }

    /**
     * Casts the source list to InsightTypeVisualSettings and its parent to InsightType.
     */
    private void afterPopulateList_INSTYP_VIS_SET(ItemList<DataElement> targetList, SimpleEntityList sourceList,
            BusinessEntity sourceListParent) {
        afterPopulateList_INSTYP_VIS_SET(targetList, (InsightTypeVisualSettings) sourceList,
                (InsightType) sourceListParent);
    }

    /**
     * Called once the visual settings list has been filled; empty by default.
     */
    protected void afterPopulateList_INSTYP_VIS_SET(ItemList<DataElement> targetList,
            InsightTypeVisualSettings visualSettings, InsightType sourceInsightType) {
        // optional override
    }

    /**
     * Casts both owners to InsightType for the visual settings list copy.
     */
    private void copyList_INSTYP_VIS_SET(BusinessEntity originalOwner, BusinessEntity newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        copyList_INSTYP_VIS_SET((InsightType) originalOwner, (InsightType) newOwner, parentIdFields, listDef);
    }

    /**
     * Default visual settings list copy delegates to privateCopyList.
     */
    protected void copyList_INSTYP_VIS_SET(InsightType originalOwner, InsightType newOwner,
            Map<String, Object> parentIdFields, ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Casts each visual setting row entity before forwarding it.
     */
    private void afterPopulateElement_INSTYP_VIS_SET(DataElement targetElement, BusinessEntity sourceEntity) {
        afterPopulateElement_INSTYP_VIS_SET(targetElement, (InsightTypeVisualSetting) sourceEntity);
    }

    /**
     * Casts the changed DTO and the original row to the visual setting types.
     */
    private void beforeChangeElement_INSTYP_VIS_SET(DataElement sourceElement, DataTransferObject changedDto,
            BusinessEntity originalEntity) {
        beforeChangeElement_INSTYP_VIS_SET(sourceElement, (InsightTypeVisualSetting_DTO) changedDto,
                (InsightTypeVisualSetting) originalEntity);
    }

    private void beforeAddElement_INSTYP_VIS_SET(DataElement sourceElement, DataTransferObject newDto) {
        beforeAddElement_INSTYP_VIS_SET(sourceElement, (InsightTypeVisualSetting_DTO) newDto);
    }

    private void afterChangeElement_INSTYP_VIS_SET(DataElement sourceElement, BusinessEntity targetEntity) {
        afterChangeElement_INSTYP_VIS_SET(sourceElement, (InsightTypeVisualSetting) targetEntity);
    }

    private void afterAddElement_INSTYP_VIS_SET(DataElement sourceElement, BusinessEntity targetEntity) {
        afterAddElement_INSTYP_VIS_SET(sourceElement, (InsightTypeVisualSetting) targetEntity);
    }

    /**
     * Unchecked cast back to E; the cast of original to InsightTypeVisualSetting is where a wrong
     * type fails.
     */
    @SuppressWarnings("unchecked")
    private <E extends BusinessEntity> E copyEntity_INSTYP_VIS_SET(E original, Map<String, Object> newIdFields,
            EntityId<E> newId, DataElementDefinition childDefinition) {
        return (E) copyEntity_INSTYP_VIS_SET((InsightTypeVisualSetting) original, newIdFields,
                (InsightTypeVisualSetting_Id) newId, childDefinition);
    }

    /**
     * Called for each visual setting row after it is filled; empty by default.
     */
    protected void afterPopulateElement_INSTYP_VIS_SET(DataElement targetDataElement,
            InsightTypeVisualSetting sourceInsightTypeVisualSetting) {
        // optional override
    }

    /**
     * Receives the changed DTO and the previous visual setting row; empty by default.
     */
    protected void beforeChangeElement_INSTYP_VIS_SET(DataElement sourceDataElement,
            InsightTypeVisualSetting_DTO changedDTO, InsightTypeVisualSetting originalInsightTypeVisualSetting) {
        // optional override
    }

    /**
     * Receives the new visual setting DTO; empty by default.
     */
    protected void beforeAddElement_INSTYP_VIS_SET(DataElement sourceDataElement,
            InsightTypeVisualSetting_DTO newInsightTypeVisualSettingDTO) {
        // optional override
    }

    /**
     * Receives the visual setting row after the change; empty by default.
     */
    protected void afterChangeElement_INSTYP_VIS_SET(DataElement sourceDataElement,
            InsightTypeVisualSetting targetInsightTypeVisualSetting) {
        // optional override
    }

    /**
     * Receives the newly added visual setting row; empty by default.
     */
    protected void afterAddElement_INSTYP_VIS_SET(DataElement sourceDataElement,
            InsightTypeVisualSetting targetInsightTypeVisualSetting) {
        // optional override
    }

    /**
     * Default visual setting row copy delegates to privateCopyEntity.
     */
    protected InsightTypeVisualSetting copyEntity_INSTYP_VIS_SET(
            InsightTypeVisualSetting originalInsightTypeVisualSetting, Map<String, Object> newIdFields,
            InsightTypeVisualSetting_Id newId, DataElementDefinition childDefinition) {
        return privateCopyEntity(originalInsightTypeVisualSetting, newIdFields, newId, childDefinition);
    }

    /**
     * Casts the raw id to InsightTypeVisualSetting_Id.
     */
    private void aboutToDeleteElement_INSTYP_VIS_SET(DataElement sourceElement, EntityId targetId) {
        aboutToDeleteElement_INSTYP_VIS_SET(sourceElement, (InsightTypeVisualSetting_Id) targetId);
    }

    /**
     * Only the id of the visual setting to be deleted is given; empty by default.
     */
    protected void aboutToDeleteElement_INSTYP_VIS_SET(DataElement sourceElement,
            InsightTypeVisualSetting_Id targetInsightTypeVisualSettingId) {
        // optional override
    }

    /**
     * Casts the parent to InsightType for the visual settings query.
     */
    private void bindListQuery_INSTYP_VIS_SET(BindableQuery query, BusinessEntity parentEntity) {
        bindListQuery_INSTYP_VIS_SET(query, (InsightType) parentEntity);
    }

    /**
     * Empty by default; the query is left unchanged.
     */
    protected void bindListQuery_INSTYP_VIS_SET(BindableQuery query, InsightType parentInsightType) {
        // optional override
    }

    /**
     * Casts the saved visual settings list and its parent.
     */
    private void afterSaveList_INSTYP_VIS_SET(ItemList<DataElement> sourceList, SimpleEntityList entityList,
            BusinessEntity parentEntity) {
        afterSaveList_INSTYP_VIS_SET(sourceList, (InsightTypeVisualSettings) entityList, (InsightType) parentEntity);
    }

    /**
     * Called after the visual settings list is saved, the last of the five list hooks; empty by
     * default.
     */
    protected void afterSaveList_INSTYP_VIS_SET(ItemList<DataElement> sourceList,
            InsightTypeVisualSettings visualSettings, InsightType parentInsightType) {
        // optional override
    }
}
