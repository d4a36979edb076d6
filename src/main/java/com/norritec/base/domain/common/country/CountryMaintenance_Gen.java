package com.norritec.base.domain.common.country;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Create, delete, and update country record details.
 */
abstract class CountryMaintenance_Gen extends EntityPageMaintenance<Country> {
    // Default Fields
    public interface DEFAULTS {
        /**
         * Each value is a name that processDefault compares against. No two values may be equal,
         * or the later branch for that value never runs. Every plain name has a sibling ending in
         * U, and each sibling has its own hook.
         */
        static final String CITY = "SCT";

        static final String STATEU = "SSTU";

        static final String ADDR4U = "SA4U";

        static final String POSTAL = "SPO";

        static final String ADDR2U = "SA2U";

        static final String NUM2U = "SN2U";

        static final String HTYPE = "SHT";

        static final String GCODEU = "SGCU";

        static final String ADDR1 = "SA1";

        static final String ADDR3 = "SA3";

        static final String ADDR2 = "SA2";

        static final String POSTALU = "SPOU";

        static final String ADDR4 = "SA4";

        static final String GCODE = "SGC";

        static final String HTYPEU = "SHTU";

        static final String CNTYU = "SCNU";

        static final String ADDR1U = "SA1U";

        static final String STATE = "SST";

        static final String NUM2 = "SN2";

        static final String ADDR3U = "SA3U";

        static final String NUM1 = "SN1";

        static final String CITYU = "SCTU";

        static final String NUM1U = "SN1U";

        static final String CLIMIT = "SCL";

        static final String CNTY = "SCN";

        static final String CLIMITU = "SCLU";

    }

    // Default Field Name Constants
    public interface STRUCTURE {

        // ROOT ENTITY
        // -----------
        static final BooleanRowField ADDR1_AVAIL = new BooleanRowField("ADDR1_AVAIL");

        /**
         * Each field is identified only by the string given to its constructor. Renaming the Java
         * constant leaves that string alone; changing the string changes the field.
         */
        static final StringRowField ADDR1_LBL = new StringRowField("ADDR1_LBL");

        static final StringRowField ADDR1_USG_FLG = new StringRowField("ADDR1_USG_FLG");

        static final BooleanRowField ADDR2_AVAIL = new BooleanRowField("ADDR2_AVAIL");

        static final StringRowField ADDR2_LBL = new StringRowField("ADDR2_LBL");

        static final StringRowField ADDR2_USG_FLG = new StringRowField("ADDR2_USG_FLG");

        static final BooleanRowField ADDR3_AVAIL = new BooleanRowField("ADDR3_AVAIL");

        static final StringRowField ADDR3_LBL = new StringRowField("ADDR3_LBL");

        static final StringRowField ADDR3_USG_FLG = new StringRowField("ADDR3_USG_FLG");

        static final BooleanRowField ADDR4_AVAIL = new BooleanRowField("ADDR4_AVAIL");

        static final StringRowField ADDR4_LBL = new StringRowField("ADDR4_LBL");

        static final StringRowField ADDR4_USG_FLG = new StringRowField("ADDR4_USG_FLG");

        static final BooleanRowField CITY_AVAIL = new BooleanRowField("CITY_AVAIL");

        static final StringRowField CITY_LBL = new StringRowField("CITY_LBL");

        static final StringRowField CITY_USG_FLG = new StringRowField("CITY_USG_FLG");

        /**
         * The row COUNTRY is a StringRowField. The header COUNTRY below has the same text but is a
         * separate StringHeaderField, and one cannot stand in for the other.
         */
        static final StringRowField COUNTRY = new StringRowField("COUNTRY");

        static final BooleanRowField COUNTY_AVAIL = new BooleanRowField("COUNTY_AVAIL");

        static final StringRowField COUNTY_LBL = new StringRowField("COUNTY_LBL");

        static final StringRowField COUNTY_USG_FLG = new StringRowField("COUNTY_USG_FLG");

        static final StringRowField DESCR = new StringRowField("DESCR");

        static final BooleanRowField GEO_CODE_AVAIL = new BooleanRowField("GEO_CODE_AVAIL");

        static final StringRowField GEO_CODE_LBL = new StringRowField("GEO_CODE_LBL");

        static final StringRowField GEO_CODE_USG_FLG = new StringRowField("GEO_CODE_USG_FLG");

        static final BooleanRowField HOUSE_TYPE_AVAIL = new BooleanRowField("HOUSE_TYPE_AVAIL");

        static final StringRowField HOUSE_TYPE_LBL = new StringRowField("HOUSE_TYPE_LBL");

        static final StringRowField HOUSE_TYPE_USG_FLG = new StringRowField("HOUSE_TYPE_USG_FLG");

        static final BooleanRowField IN_CITY_LIM_AVAIL = new BooleanRowField("IN_CITY_LIM_AVAIL");

        static final StringRowField IN_CITY_LIM_LBL = new StringRowField("IN_CITY_LIM_LBL");

        static final StringRowField IN_CITY_LIM_USG_FLG = new StringRowField("IN_CITY_LIM_USG_FLG");

        static final BooleanRowField NUM1_AVAIL = new BooleanRowField("NUM1_AVAIL");

        static final StringRowField NUM1_LBL = new StringRowField("NUM1_LBL");

        static final StringRowField NUM1_USG_FLG = new StringRowField("NUM1_USG_FLG");

        static final BooleanRowField NUM2_AVAIL = new BooleanRowField("NUM2_AVAIL");

        static final StringRowField NUM2_LBL = new StringRowField("NUM2_LBL");

        static final StringRowField NUM2_USG_FLG = new StringRowField("NUM2_USG_FLG");

        static final BooleanRowField POSTAL_AVAIL = new BooleanRowField("POSTAL_AVAIL");

        static final StringRowField POSTAL_LBL = new StringRowField("POSTAL_LBL");

        static final StringRowField POSTAL_USG_FLG = new StringRowField("POSTAL_USG_FLG");

        static final BooleanRowField STATE_AVAIL = new BooleanRowField("STATE_AVAIL");

        static final StringRowField STATE_LBL = new StringRowField("STATE_LBL");

        static final StringRowField STATE_USG_FLG = new StringRowField("STATE_USG_FLG");

        static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        // ************************* HEADER *************************
        interface HEADER {

            static final StringHeaderField COUNTRY = new StringHeaderField("COUNTRY");

            /**
             * The header holds COPY_TO_COUNTRY alongside COUNTRY, while the row has no such field.
             */
            static final StringHeaderField COPY_TO_COUNTRY = new StringHeaderField("COPY_TO_COUNTRY");
        }

        // ************************* LIST *************************
        interface list_STATE {

            /**
             * This text must equal the "STATE" literal tested by every list dispatcher below. If
             * they differ, every call for the list goes to invalidList.
             */
            static final ServiceListConstant name = new ServiceListConstant("STATE");

            // ROOT ENTITY
            // -----------
            static final StringRowField COUNTRY = new StringRowField("COUNTRY");

            static final StringRowField DESCR = new StringRowField("DESCR");

            static final StringRowField STATE = new StringRowField("STATE");

            static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
            // ************************* HEADER *************************
            interface HEADER {

                /**
                 * The list has its own COUNTRY header field, which is distinct from the outer
                 * HEADER.COUNTRY.
                 */
                static final StringHeaderField COUNTRY = new StringHeaderField("COUNTRY");
            }

        }

    }

    /**
     * Each name is matched exactly and case-sensitively against the DEFAULTS values, and each name
     * leads to one abstract hook. Because equals is called on the constant, a null defaultName
     * raises no NullPointerException and falls through to invalidDefaultAction. This method is
     * final, so a new default needs a constant, a branch here and an abstract method.
     */
    @Override
    protected final void processDefault(String defaultName, DataElement defaultElement) {
        if (CountryMaintenance_Gen.DEFAULTS.CITY.equals(defaultName)) {
            defaultForCITY(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.STATEU.equals(defaultName)) {
            defaultForSTATEU(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.ADDR4U.equals(defaultName)) {
            defaultForADDR4U(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.POSTAL.equals(defaultName)) {
            defaultForPOSTAL(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.ADDR2U.equals(defaultName)) {
            defaultForADDR2U(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.NUM2U.equals(defaultName)) {
            defaultForNUM2U(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.HTYPE.equals(defaultName)) {
            defaultForHTYPE(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.GCODEU.equals(defaultName)) {
            defaultForGCODEU(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.ADDR1.equals(defaultName)) {
            defaultForADDR1(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.ADDR3.equals(defaultName)) {
            defaultForADDR3(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.ADDR2.equals(defaultName)) {
            defaultForADDR2(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.POSTALU.equals(defaultName)) {
            defaultForPOSTALU(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.ADDR4.equals(defaultName)) {
            defaultForADDR4(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.GCODE.equals(defaultName)) {
            defaultForGCODE(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.HTYPEU.equals(defaultName)) {
            defaultForHTYPEU(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.CNTYU.equals(defaultName)) {
            defaultForCNTYU(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.ADDR1U.equals(defaultName)) {
            defaultForADDR1U(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.STATE.equals(defaultName)) {
            defaultForSTATE(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.NUM2.equals(defaultName)) {
            defaultForNUM2(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.ADDR3U.equals(defaultName)) {
            defaultForADDR3U(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.NUM1.equals(defaultName)) {
            defaultForNUM1(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.CITYU.equals(defaultName)) {
            defaultForCITYU(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.NUM1U.equals(defaultName)) {
            defaultForNUM1U(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.CLIMIT.equals(defaultName)) {
            defaultForCLIMIT(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.CNTY.equals(defaultName)) {
            defaultForCNTY(defaultElement);
        }
        else if (CountryMaintenance_Gen.DEFAULTS.CLIMITU.equals(defaultName)) {
            defaultForCLIMITU(defaultElement);
        }
        else {
            // Any name not listed above ends here with its element, including null and names that
            // differ only in case.
            invalidDefaultAction(defaultElement, defaultName);
        }
    }

    /**
     * Compute the default of the default element: CITY. Set default values on this element.
     */
    abstract void defaultForCITY(DataElement dataElement);

    /**
     * Compute the default of the default element: STATEU. Set default values on this element.
     */
    abstract void defaultForSTATEU(DataElement dataElement);

    /**
     * Compute the default of the default element: ADDR4U. Set default values on this element.
     */
    abstract void defaultForADDR4U(DataElement dataElement);

    /**
     * Compute the default of the default element: POSTAL. Set default values on this element.
     */
    abstract void defaultForPOSTAL(DataElement dataElement);

    /**
     * Compute the default of the default element: ADDR2U. Set default values on this element.
     */
    abstract void defaultForADDR2U(DataElement dataElement);

    /**
     * Compute the default of the default element: NUM2U. Set default values on this element.
     */
    abstract void defaultForNUM2U(DataElement dataElement);

    /**
     * Compute the default of the default element: HTYPE. Set default values on this element.
     */
    abstract void defaultForHTYPE(DataElement dataElement);

    /**
     * Compute the default of the default element: GCODEU. Set default values on this element.
     */
    abstract void defaultForGCODEU(DataElement dataElement);

    /**
     * Compute the default of the default element: ADDR1. Set default values on this element.
     */
    abstract void defaultForADDR1(DataElement dataElement);

    /**
     * Compute the default of the default element: ADDR3. Set default values on this element.
     */
    abstract void defaultForADDR3(DataElement dataElement);

    /**
     * Compute the default of the default element: ADDR2. Set default values on this element.
     */
    abstract void defaultForADDR2(DataElement dataElement);

    /**
     * Compute the default of the default element: POSTALU. Set default values on this element.
     */
    abstract void defaultForPOSTALU(DataElement dataElement);

    /**
     * Compute the default of the default element: ADDR4. Set default values on this element.
     */
    abstract void defaultForADDR4(DataElement dataElement);

    /**
     * Compute the default of the default element: GCODE. Set default values on this element.
     */
    abstract void defaultForGCODE(DataElement dataElement);

    /**
     * Compute the default of the default element: HTYPEU. Set default values on this element.
     */
    abstract void defaultForHTYPEU(DataElement dataElement);

    /**
     * Compute the default of the default element: CNTYU. Set default values on this element.
     */
    abstract void defaultForCNTYU(DataElement dataElement);

    /**
     * Compute the default of the default element: ADDR1U. Set default values on this element.
     */
    abstract void defaultForADDR1U(DataElement dataElement);

    /**
     * Compute the default of the default element: STATE. Set default values on this element.
     */
    abstract void defaultForSTATE(DataElement dataElement);

    /**
     * Compute the default of the default element: NUM2. Set default values on this element.
     */
    abstract void defaultForNUM2(DataElement dataElement);

    /**
     * Compute the default of the default element: ADDR3U. Set default values on this element.
     */
    abstract void defaultForADDR3U(DataElement dataElement);

    /**
     * Compute the default of the default element: NUM1. Set default values on this element.
     */
    abstract void defaultForNUM1(DataElement dataElement);

    /**
     * Compute the default of the default element: CITYU. Set default values on this element.
     */
    abstract void defaultForCITYU(DataElement dataElement);

    /**
     * Compute the default of the default element: NUM1U. Set default values on this element.
     */
    abstract void defaultForNUM1U(DataElement dataElement);

    /**
     * Compute the default of the default element: CLIMIT. Set default values on this element.
     */
    abstract void defaultForCLIMIT(DataElement dataElement);

    /**
     * Compute the default of the default element: CNTY. Set default values on this element.
     */
    abstract void defaultForCNTY(DataElement dataElement);

    /**
     * Compute the default of the default element: CLIMITU. Set default values on this element.
     */
    abstract void defaultForCLIMITU(DataElement dataElement);

    /**
     * This is declared abstract again, so every concrete subclass must supply the element used
     * when a new Country is added.
     */
    @Override
    protected abstract DataElement defaultForAdd(DataElement parentElement);

    // Maintenance Object Hooks
    /**
     * Do some work after the DataElement has been populated with the values from the BusinessEntity
     */
    @Override
    protected final void afterReadRoot(DataElement rootElement, BusinessEntity rootBusinessEntity) {
        // The cast sends the call to the typed overload that subclasses override. If the root
        // passed in is not a Country, a ClassCastException is thrown here before any hook runs.
        afterReadRoot(rootElement, (Country) rootBusinessEntity);
    }

    /**
     * Do some work prior to the modification of the BusinessEntity attached to this Maintenance
     * Object
     */
    @Override
    protected final void beforeChangeRoot(DataElement rootElement, DataTransferObject rootDto,
            BusinessEntity rootBusinessEntity) {
        // Both arguments are cast, so the DTO must be a Country_DTO and the entity a Country.
        beforeChangeRoot(rootElement, (Country_DTO) rootDto, (Country) rootBusinessEntity);
    }

    /**
     * Do some work after a modification of the BusinessEntity attached to this Maintenance Object
     */
    @Override
    protected final void afterChangeRoot(DataElement rootElement, BusinessEntity rootBusinessEntity) {
        afterChangeRoot(rootElement, (Country) rootBusinessEntity);
    }

    /**
     * Do some work prior to the creation of a BusinessEntity attached to this Maintenance Object
     */
    @Override
    protected final void beforeAddRoot(DataElement rootElement, DataTransferObject rootDto) {
        // Only the DTO exists at this point, so no entity is cast.
        beforeAddRoot(rootElement, (Country_DTO) rootDto);
    }

    /**
     * Do some work after the creation of a BusinessEntity attached to this Maintenance Object
     */
    @Override
    protected final void afterAddRoot(DataElement rootElement, BusinessEntity rootBusinessEntity) {
        afterAddRoot(rootElement, (Country) rootBusinessEntity);
    }

    /**
     * Do some work prior to the deletion of a BusinessEntity attached to this Maintenance Object
     */
    @Override
    protected final void aboutToDeleteRoot(DataElement rootElement, BusinessEntity rootBusinessEntity) {
        aboutToDeleteRoot(rootElement, (Country) rootBusinessEntity);
    }

    /**
     * Overriding this method allows us to specify custom copy behavior.
     */
    @Override
    protected final Country copyEntityRoot(Country from, Map<String, Object> overrideIdFields, EntityId<? super Country> toId,
            DataElementDefinition entityElementDef) {
        // The wildcard EntityId is narrowed to Country_Id. Any other id type fails here with a
        // ClassCastException.
        return copyEntityRoot(from, overrideIdFields, (Country_Id) toId, entityElementDef);
    }

    // Maintenance Object Hook Default Implementation
    /**
     * Do some work after the DataElement has been populated with the values from the BusinessEntity
     * Default Implementation: Empty
     */
    protected void afterReadRoot(DataElement rootElement, Country rootBusinessEntity) {
    }

    /**
     * Do some work prior to the modification of the BusinessEntity attached to this Maintenance
     * Object Default Implementation: Empty
     */
    protected void beforeChangeRoot(DataElement rootElement, Country_DTO rootDto,
            Country rootBusinessEntity) {
    }

    /**
     * Do some work after a modification of the BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void afterChangeRoot(DataElement rootElement, Country rootBusinessEntity) {
    }

    /**
     * Do some work prior to the creation of a BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void beforeAddRoot(DataElement rootElement, Country_DTO rootDto) {
    }

    /**
     * Do some work after the creation of a BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void afterAddRoot(DataElement rootElement, Country rootBusinessEntity) {
    }

    /**
     * Do some work prior to the deletion of a BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void aboutToDeleteRoot(DataElement rootElement, Country rootBusinessEntity) {
    }

    /**
     * Overriding this method allows us to specify custom copy behavior. Default Implementation:
     * Invoke the default privateCopy operation
     */
    protected Country copyEntityRoot(Country from, Map<String, Object> overrideIdFields, Country_Id toId,
            DataElementDefinition entityElementDef) {
        // By default the copy goes to privateCopyEntity, and overrideIdFields is passed through
        // unchanged.
        return privateCopyEntity(from, overrideIdFields, toId, entityElementDef);
    }

    // Top level list population hook
    @Override
    protected final void afterPopulateElement(DataElement element, String attributeName,
            BusinessEntity rootBusinessEntity) {
        // Only the STATE list is handled. The branch and the else form the pattern shared by every
        // list dispatcher below.
        if ("STATE".equals(attributeName)) {
            afterPopulateElement_STATE(element, rootBusinessEntity);
        }
        else {
            // Names other than STATE are handed to invalidList, which includes null because equals
            // is called on the literal.
            invalidList(attributeName);
        }

    }

    // Top level list hooks
    @Override
    protected final void beforeChangeElement(DataElement parent, String attributeName, DataTransferObject changedDto,
            BusinessEntity original) {
        // The DTO and the original entity are both cast to their State types in the private
        // bridge.
        if ("STATE".equals(attributeName)) {
            beforeChangeElement_STATE(parent, changedDto, original);
        }
        else {
            invalidList(attributeName);
        }

    }

    @Override
    protected final void beforeAddElement(DataElement parent, String attributeName, DataTransferObject newDto) {
        if ("STATE".equals(attributeName)) {
            beforeAddElement_STATE(parent, newDto);
        }
        else {
            invalidList(attributeName);
        }

    }

    @Override
    protected final void afterChangeElement(DataElement changedDataElement, String attributeName,
            BusinessEntity changedValueObject) {
        if ("STATE".equals(attributeName)) {
            afterChangeElement_STATE(changedDataElement, changedValueObject);
        }
        else {
            invalidList(attributeName);
        }

    }

    @Override
    protected final void afterAddElement(DataElement addedDataElement, String attributeName, BusinessEntity addedValueObject) {
        if ("STATE".equals(attributeName)) {
            afterAddElement_STATE(addedDataElement, addedValueObject);
        }
        else {
            invalidList(attributeName);
        }

    }

    /**
     * The id is later cast to State_Id, so a different id type fails in the bridge.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement element, String attributeName, EntityId id) {
        if ("STATE".equals(attributeName)) {
            aboutToDeleteElement_STATE(element, id);
        }
        else {
            invalidList(attributeName);
        }

    }

    // Utility list hooks
    @Override
    protected final void afterPopulateList(String listName, ItemList<DataElement> dataElementList, SimpleEntityList entityList,
            BusinessEntity entity) {
        if ("STATE".equals(listName)) {
            afterPopulateList_STATE(dataElementList, entityList, entity);
        }
        else {
            invalidList(listName);
        }

    }

    @Override
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity maintenanceObject) {
        // The default binding hook does nothing, so the query runs with whatever the caller has
        // already bound.
        if ("STATE".equals(listName)) {
            bindListQuery_STATE(query, maintenanceObject);
        }
        else {
            invalidList(listName);
        }

    }

    @Override
    protected final void copyList(BusinessEntity source, BusinessEntity target, Map<String, Object> oldToNewIds,
            ListDefinition listDefinition, String listType) {
        // The dispatch uses the listType argument, not a name read from listDefinition.
        if ("STATE".equals(listType)) {
            copyList_STATE(source, target, oldToNewIds, listDefinition);
        }
        else {
            invalidList(listType);
        }

    }

    @Override
    protected final <E extends BusinessEntity> E copyEntity(E from, Map<String, Object> oldToNewIds, EntityId<E> toId,
            DataElementDefinition entityElementDef, String listType) {
        if ("STATE".equals(listType)) {
            // The result comes back typed as E through the unchecked cast in copyEntity_STATE.
            return copyEntity_STATE(from, oldToNewIds, toId, entityElementDef);
        }
        else {
            invalidList(listType);
        }

        // This line is reached only if invalidList returns normally, and the caller then gets null
        // instead of a copy.
        return null;
    }

    // Top-level list save hooks
    @Override
    protected final void afterSaveList(String listName, ItemList<DataElement> list, SimpleEntityList relatedItems,
            BusinessEntity rootPObject) {
        if ("STATE".equals(listName)) {
            afterSaveList_STATE(list, relatedItems, rootPObject);
        }
        else {
            invalidList(listName);
        }

    }

    @Override
    protected final void createList(ItemList<DataElement> listToPopulate, DataElement rootData,
            BusinessEntity targetContainer, DataElementDefinition listContainerElementDef, ListLastInfo listType) {
        // This always rejects. No list of this maintenance is built through createList, including
        // STATE, which goes through the populate and save hooks above.
        String listName = listToPopulate.getName();
        invalidList(listName);
    }

    @Override
    protected final void saveList(String listName, DataElement rootData, BusinessEntity targetContainer,
            DataElementDefinition listContainerElementDef, ItemList<DataElement> listToSave) {
        // This always rejects, just like createList.
        invalidList(listName);
    }

    // Second-level list population hook
    private void afterPopulateList_STATE(ItemList<DataElement> dataElementList, SimpleEntityList simpleEntityList,
            BusinessEntity rootBusinessEntity) {
        // The entity list is cast to CountryStates and the root to Country. Either cast throws if
        // the framework passes another type.
        afterPopulateList_STATE(dataElementList, (CountryStates) simpleEntityList, (Country) rootBusinessEntity);
    }

    // Second-level list copy hook
    private void copyList_STATE(BusinessEntity fromRoot, BusinessEntity toRoot, Map<String, Object> oldToNewIds,
            ListDefinition listDefinition) {
        // Both source and target roots must be Country instances.
        copyList_STATE((Country) fromRoot, (Country) toRoot, oldToNewIds, listDefinition);
    }

    // Second-level list population hook
    private void afterPopulateElement_STATE(DataElement targetElement, BusinessEntity sourceChild) {
        // The entity passed here is the child row, cast to State, even though the public
        // dispatcher names the parameter rootBusinessEntity.
        afterPopulateElement_STATE(targetElement, (State) sourceChild);
    }

    // Second-level list hooks
    private void beforeChangeElement_STATE(DataElement sourceElement, DataTransferObject newChildDto,
            BusinessEntity originalChildLeaf) {
        beforeChangeElement_STATE(sourceElement, (State_DTO) newChildDto, (State) originalChildLeaf);
    }

    private void beforeAddElement_STATE(DataElement sourceElement, DataTransferObject newChildDto) {
        beforeAddElement_STATE(sourceElement, (State_DTO) newChildDto);
    }

    private void afterChangeElement_STATE(DataElement sourceElement, BusinessEntity changedChildLeaf) {
        afterChangeElement_STATE(sourceElement, (State) changedChildLeaf);
    }

    private void afterAddElement_STATE(DataElement sourceElement, BusinessEntity addedChildLeaf) {
        afterAddElement_STATE(sourceElement, (State) addedChildLeaf);
    }

    private void aboutToDeleteElement_STATE(DataElement sourceElement, EntityId childId) {
        aboutToDeleteElement_STATE(sourceElement, (State_Id) childId);
    }

    // Second-level list query binding hook
    private void bindListQuery_STATE(BindableQuery maintenanceObjectQuery, BusinessEntity rootBusinessEntity) {
        bindListQuery_STATE(maintenanceObjectQuery, (Country) rootBusinessEntity);
    }

    // Second-level list save hooks
    private void afterSaveList_STATE(ItemList<DataElement> list, SimpleEntityList relatedItems,
            BusinessEntity rootPObject) {
        afterSaveList_STATE(list, (CountryStates) relatedItems, (Country) rootPObject);
    }

    // Second-level list copy hook
    private <E extends BusinessEntity> E copyEntity_STATE(E from, Map<String, Object> overrideIdFields, EntityId<E> toId,
            DataElementDefinition entityElementDef) {
        // The cast to E is unchecked. The from argument must be a State and the id a State_Id, or
        // the casts to those types throw first.
        return (E) copyEntity_STATE((State) from, overrideIdFields, (State_Id) toId, entityElementDef);
    }

    // Second-level list population hook Default Implementation
    /**
     * Do some work after the DataElement has been populated with the values from the BusinessEntity
     * Default Implementation: Empty
     */
    protected void afterPopulateList_STATE(ItemList<DataElement> dataElementList, CountryStates simpleEntityList,
            Country rootBusinessEntity) {
    }

    // Second-level list copy hook Default Implementation
    protected void copyList_STATE(Country fromRoot, Country toRoot, Map<String, Object> oldToNewIds,
            ListDefinition listDefinition) {
        // By default the copy goes to privateCopyList, and oldToNewIds is passed through unchanged
        // so the override hook can see the same map.
        privateCopyList(fromRoot, toRoot, oldToNewIds, listDefinition);
    }

    /**
     * Do some work after the DataElement has been populated with the values from the BusinessEntity
     * Default Implementation: Empty
     */
    protected void afterPopulateElement_STATE(DataElement targetElement, State sourceChild) {
    }

    // Second-level list hook default implementations
    /**
     * Do some work prior to the modification of the BusinessEntity attached to this Maintenance
     * Object Default Implementation: Empty
     */
    protected void beforeChangeElement_STATE(DataElement sourceElement, State_DTO newChildDto,
            State originalChildLeaf) {
    }

    /**
     * Do some work prior to the creation of a BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void beforeAddElement_STATE(DataElement sourceElement, State_DTO newChildDto) {
    }

    /**
     * Do some work after a modification of the BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void afterChangeElement_STATE(DataElement sourceElement, State changedChildLeaf) {
    }

    /**
     * Do some work after the creation of a BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void afterAddElement_STATE(DataElement sourceElement, State addedChildLeaf) {
    }

    /**
     * Overriding this method allows us to specify custom copy behavior. Default Implementation:
     * Invoke the default privateCopy operation
     */
    protected State copyEntity_STATE(State from, Map<String, Object> overrideIdFields, State_Id toId,
            DataElementDefinition entityElementDef) {
        // By default the copy goes to privateCopyEntity, just as the root copy does.
        return privateCopyEntity(from, overrideIdFields, toId, entityElementDef);
    }

    /**
     * Do some work prior to the deletion of a BusinessEntity attached to this Maintenance Object
     * Default Implementation: Empty
     */
    protected void aboutToDeleteElement_STATE(DataElement sourceElement, State_Id childId) {
    }

    // Second-level list query binding hook default implementations
    protected void bindListQuery_STATE(BindableQuery maintenanceObjectQuery, Country rootBusinessEntity) {
    }

    // Second-level list save hooks default implementations
    protected void afterSaveList_STATE(ItemList<DataElement> list, CountryStates relatedItems, Country rootPObject) {
    }

}
