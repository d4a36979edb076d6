/*
 * Base class for cube type entities in which nearly every accessor, including getId, getDTO and
 * both setDTO overloads, throws UnsupportedOperationException with a message saying it must be
 * overridden. A usable entity therefore needs a subclass that supplies them. Besides thisEntity,
 * addLanguageEntity is the only method with working behaviour: it builds a CubeType_Language row
 * from a DTO and a language and adds it to the entity's language set. The two abstract statement
 * builders are implemented by CubeType_Impl, which prepares them on the current session.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessService.BusinessService;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public abstract class CubeType_Gen extends GenericLocaleDependentBusinessEntity<CubeType> {

    public CubeType_Gen() {
    }

    /**
     * Succeeds only when the concrete instance is a CubeType; otherwise the cast throws
     * ClassCastException.
     */
    protected CubeType thisEntity() {
        return (CubeType) this;
    }

    /**
     * This method obtains the Cube Type business object's primary key in a typed way.
     */
    public CubeType_Id getId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * This method obtains the business object XML data area.
     */
    public Document getBusinessObjectXMLDataArea() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * This method obtains the view configuration.
     */
    public Document getViewConfiguration() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * This method obtains the business service.
     */
    public BusinessService getBusinessService() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * This method obtains the cube viewer business object.
     */
    public BusinessObject getCubeViewerBusinessObject() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * This method obtains the business object.
     */
    public BusinessObject getBusinessObject() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * This method returns the zone.
     */
    public ContentZone getZone() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Unlike the other related values, the foreign key reference is offered both as an id and
     * through a fetch method, matching the pair on CubeType_DTO.
     */
    public ForeignKeyReference_Id getForeignKeyReferenceId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public ForeignKeyReference fetchForeignKeyReference() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Overload taking the concrete DTO type; the overridden setDTO further down takes the generic
     * DataTransferObject instead.
     */
    public void setDTO(CubeType_DTO lowestDto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    @Override
    public CubeType_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public CubeType_Language fetchLanguageEntity() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Class getLanguageEntityIdClass() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addLanguageEntity(Language language, DataTransferObject dto) {
        // Runs first, so if the freshness check throws, no language row has been created or added.
        verifyFreshState();
        // Uses the package-private constructor, which records freshness information for the new
        // row.
        CubeType_Language language_entity = new CubeType_Language();
        // The raw DTO is cast to CubeType_DTO, so any other DTO type fails here with
        // ClassCastException before the row joins the set; the row's key is built from the DTO's
        // id and the given language.
        language_entity.setDTO((CubeType_DTO) dto, language);
        // Adds the row to the set returned by getLanguageEntities, which keeps it with this
        // entity.
        this.getLanguageEntities().add(language_entity);
    }

    public String fetchLanguageDescription() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public String fetchLanguageLongDescription() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Implemented by CubeType_Impl, which substitutes the map entries into the SQL, prepends the
     * prefix and prepares the statement under the last argument as its name.
     */
    public abstract PreparedStatement generateStatement(String sql, Map<String, String> map,
            String tablePrefix, String comment);

    /**
     * Implemented by CubeType_Impl, which accepts only column names of the form COLn_VCHAR,
     * COLn_DTTM or COLn_NUM.
     */
    public abstract PreparedStatement insertGTT(String comment, List<String> gttColumns);

    @Override
    public void setDTO(DataTransferObject<CubeType> dto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    public void delete() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }
}
