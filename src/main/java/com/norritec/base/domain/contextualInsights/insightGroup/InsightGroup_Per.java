package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.InsightClassLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * @generated
 */
public class InsightGroup_Per extends InsightGroup_Impl
    implements InsightGroup, FrameworkBusinessEntity<InsightGroup> {
    /**
     * @generated
     */
    private InsightClassLookup insightClass;

    /**
     * @generated
     */
    private Document businessObjectXMLDataArea;

    /**
     * @generated
     */
    private BusinessObject_Id _id_businessObject;

    /**
     * @generated
     */
    private BusinessObject businessObject;

    /**
     * @generated
     */
    private Set<InsightGroupType> insightGroupTypes = new HashSet<InsightGroupType>();

    /**
     * @generated
     */
    private InsightGroupInsightGroupTypes insightGroupTypesList;

    /**
     * @generated
     */
    private Set<InsightGroupCharacteristic> characteristics = new HashSet<InsightGroupCharacteristic>();

    /**
     * @generated
     */
    private InsightGroupCharacteristics characteristicsList;

    /**
     * @generated
     */
    private Set<InsightGroupVisualStructure> visualStructures = new HashSet<InsightGroupVisualStructure>();

    /**
     * @generated
     */
    private InsightGroupVisualStructures visualStructuresList;

    /**
     * @generated
     */
    public InsightGroup_Per() {
        storePersistentFreshnessInfo(this);
    }

    /**
     * @generated
     */
    public InsightGroup_Id getId() {
        return (InsightGroup_Id) getPrivateId();
    }

    /**
     * @generated
     */
    public void setId(final InsightGroup_Id newId) {
        setPrivateId(newId);
    }

    /**
     * @generated
     */
    public InsightClassLookup getInsightClass() {
        verifyFreshState();
        return insightClass;
    }

    /**
     * @generated
     */
    public void setInsightClass(final InsightClassLookup value) {
        insightClass = value;
    }

    /**
     * @generated
     */
    public Document getBusinessObjectXMLDataArea() {
        verifyFreshState();
        return businessObjectXMLDataArea;
    }

    /**
     * @generated
     */
    public void setBusinessObjectXMLDataArea(final Document value) {
        businessObjectXMLDataArea = value;
    }

    /**
     * @generated
     */
    public BusinessObject getBusinessObject() {
        verifyFreshState();
        return businessObject;
    }

    /**
     * @generated
     */
    public void setBusinessObject(final BusinessObject theValue) {
        businessObject = theValue;
        if (theValue == null) {
            _id_businessObject = null;
        } else {
            _id_businessObject = theValue.getId();
        }
    }

    /**
     * @generated
     */
    public void setDTO(final DataTransferObject<InsightGroup> dto) {
        setDTOEtc(dto);
    }

    /**
     * @generated
     */
    public InsightGroup_DTO getDTO() {
        verifyFreshState();

        final InsightGroup_DTO dto = new InsightGroup_DTO();

        dto.setId(getId());
        dto.setInsightClass(insightClass);
        dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);

        dto.setVersion(getVersion());
        dto.setBusinessObjectId(_id_businessObject);
        dto.setLanguageDescription(fetchLanguageDescription());
        dto.setLanguageLongDescription(fetchLanguageLongDescription());

        return dto;
    }

    /**
     * @generated
     */
    public String entityName() {
        return "insightGroup";
    }

    /**
     * @generated
     */
    public InsightGroupInsightGroupTypes getInsightGroupTypes() {
        verifyFreshState();

        if (insightGroupTypesList == null) {
            insightGroupTypesList = new InsightGroupInsightGroupTypes_Gen(this, insightGroupTypes);
        }

        return insightGroupTypesList;
    }

    /**
     * @generated
     */
    public Set<InsightGroupType> getRawInsightGroupTypes() {
        return insightGroupTypes;
    }

    /**
     * @generated
     */
    public void setRawInsightGroupTypes(final Set<InsightGroupType> newSet) {
        insightGroupTypes = newSet;
        if (insightGroupTypesList != null) {
            ((EntityList) insightGroupTypesList).updateRawList(insightGroupTypes);
        }
    }

    /**
     * @generated
     */
    public InsightGroupCharacteristics getCharacteristics() {
        verifyFreshState();

        if (characteristicsList == null) {
            characteristicsList = new InsightGroupCharacteristics_Gen(this, characteristics);
        }

        return characteristicsList;
    }

    /**
     * @generated
     */
    public Set<InsightGroupCharacteristic> getRawCharacteristics() {
        return characteristics;
    }

    /**
     * @generated
     */
    public void setRawCharacteristics(final Set<InsightGroupCharacteristic> newSet) {
        characteristics = newSet;
        if (characteristicsList != null) {
            ((EntityList) characteristicsList).updateRawList(characteristics);
        }
    }

    /**
     * @generated
     */
    public InsightGroupVisualStructures getVisualStructures() {
        verifyFreshState();

        if (visualStructuresList == null) {
            visualStructuresList = new InsightGroupVisualStructures_Gen(this, visualStructures);
        }

        return visualStructuresList;
    }

    /**
     * @generated
     */
    public Set<InsightGroupVisualStructure> getRawVisualStructures() {
        return visualStructures;
    }

    /**
     * @generated
     */
    public void setRawVisualStructures(final Set<InsightGroupVisualStructure> newSet) {
        visualStructures = newSet;
        if (visualStructuresList != null) {
            ((EntityList) visualStructuresList).updateRawList(visualStructures);
        }
    }

    /**
     * @generated
     */
    public Class getLanguageEntityIdClass() {
        return InsightGroup_LanguageId.class;
    }

    /**
     * @generated
     */
    public InsightGroup_Language fetchLanguageEntity() {
        verifyFreshState();
        return (InsightGroup_Language) super.fetchAbstractLanguageEntity();
    }

    /**
     * @generated
     */
    public void completeSetAbstractDTO(final DataTransferObject newDTO, final DataTransferObject oldDTO) {
        final InsightGroup_DTO thisNewDTO = (InsightGroup_DTO) newDTO;
        thisNewDTO.setId(getId());
        InsightGroup_Language languageEntity = fetchLanguageEntity();
        if (languageEntity != null) {
            languageEntity.setDTO(thisNewDTO);
        }

        super.completeSetAbstractDTO(newDTO, oldDTO);
    }

    /**
     * @generated
     */
    public String fetchLanguageDescription() {
        verifyFreshState();
        final InsightGroup_Language languageEntity = fetchLanguageEntity();
        return (languageEntity == null ? null : languageEntity.getDescription());
    }

    /**
     * @generated
     */
    public String fetchLanguageLongDescription() {
        verifyFreshState();
        final InsightGroup_Language languageEntity = fetchLanguageEntity();
        return (languageEntity == null ? null : languageEntity.getLongDescription());
    }

    /**
     * @generated
     */
    public void delete() {
       
        executeDelete();
    }

    /**
     * @generated
     */
    public DataTransferObject<InsightGroup> setAbstractDTOValues(final DataTransferObject<InsightGroup> newDto) {
        final InsightGroup_DTO dto = (InsightGroup_DTO) newDto;

        final Id id = getPrivateId();
        final boolean beingAdded = ((id == null) || (id.isNull()));

        final InsightGroup_DTO oldDTO;

        verifyFreshState();

        final FrameworkSession frameworkSession = (FrameworkSession) getSession();
        if (beingAdded || frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = null;
        } else {
            oldDTO = getDTO();
        }

        final PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        privateSetAbstractDTOValuesMiddle(beingAdded, InsightGroup_Id.NULL, dto, persistenceStrategy);

        final Id proposedId = dto.getId();
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

            setPrivateId((proposedId == null) || (proposedId.isNull()) ? null : proposedId);

            insightClass = dto.getInsightClass();
            businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
            _id_businessObject = dto.getBusinessObjectId();
            validateForeignKeyExists(_id_businessObject);
            try {
                businessObject = dto.fetchBusinessObject();
            } catch (final EntityIsArchivedError error) {
                businessObject = null;
            }

            touchVersion(dto.getVersion());

        }

        return oldDTO;
    }
}
