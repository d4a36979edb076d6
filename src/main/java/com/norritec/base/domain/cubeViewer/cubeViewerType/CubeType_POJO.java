/*
 * Plain-object form of a cube type in which the related business service, business objects and
 * content zone are held as their own POJOs, while the foreign key reference stays an id. Language
 * rows are kept in an untyped Set. Each field has a getter and setter pair that assigns without
 * checks; version and languageEntities are public fields as well.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.common.businessService.BusinessService_POJO;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_POJO_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone_POJO;

import java.util.Set;

import org.w3c.dom.Document;

public class CubeType_POJO {

    public CubeType_POJO() {
        // do nothing
    }

    /**
     * Must be set before toString is called, since toString dereferences it.
     */
    private CubeType_POJO_Id id;

    public CubeType_POJO_Id getId() {
        return this.id;
    }

    public void setId(CubeType_POJO_Id newId) {
        this.id = newId;
    }

    /**
     * Both XML documents are stored by reference exactly as passed to their setters.
     */
    private Document businessObjectXMLDataArea;

    public Document getBusinessObjectXMLDataArea() {
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document value) {
        this.businessObjectXMLDataArea = value;
    }

    private Document viewConfiguration;

    public Document getViewConfiguration() {
        return viewConfiguration;
    }

    public void setViewConfiguration(Document value) {
        this.viewConfiguration = value;
    }

    private BusinessService_POJO businessService;

    public BusinessService_POJO getBusinessService() {
        return this.businessService;
    }

    public void setBusinessService(BusinessService_POJO theValue) {

        this.businessService = theValue;
    }

    private BusinessObject_POJO cubeViewerBusinessObject;

    public BusinessObject_POJO getCubeViewerBusinessObject() {
        return this.cubeViewerBusinessObject;
    }

    public void setCubeViewerBusinessObject(BusinessObject_POJO theValue) {

        this.cubeViewerBusinessObject = theValue;
    }

    private BusinessObject_POJO businessObject;

    public BusinessObject_POJO getBusinessObject() {
        return this.businessObject;
    }

    public void setBusinessObject(BusinessObject_POJO theValue) {

        this.businessObject = theValue;
    }

    private ContentZone_POJO zone;

    public ContentZone_POJO getZone() {
        return this.zone;
    }

    public void setZone(ContentZone_POJO theValue) {

        this.zone = theValue;
    }

    private ForeignKeyReference_POJO_Id foreignKeyReferenceId;

    public ForeignKeyReference_POJO_Id getForeignKeyReferenceId() {
        return foreignKeyReferenceId;
    }

    public void setForeignKeyReferenceId(ForeignKeyReference_POJO_Id newId) {
        this.foreignKeyReferenceId = newId;
    }

    public long version;

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * Raw Set, so nothing checks the element type and reading code gets plain Objects back.
     */
    public Set languageEntities;

    @SuppressWarnings("rawtypes")
    public Set getLanguageEntities() {
        return languageEntities;
    }

    @SuppressWarnings("rawtypes")
    public void setLanguageEntities(Set newLanguageEntities) {
        this.languageEntities = newLanguageEntities;
    }

    @Override
    public String toString() {
        // For a set id this gives "Entity: " followed by that id's own toString text.
        return "Entity: " + id.toString();
    }
}
