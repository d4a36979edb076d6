/*
 * Maps a single DTO, or no DTO, onto CobolFields by visiting the entity's registered DTO
 * description, which is a dom4j Document. privateBuildMap hands this instance to the document. The
 * visit callbacks then read the matching DTO properties by reflection and record fields in the
 * shared DTOMappingResults. Primary key, foreign key and logical foreign key elements go to
 * IdMapper, extra T and R copybook elements go to ExtraTMapper and ExtraRMapper, and the version
 * becomes a fixed VERSION field. A null DTO yields null property values and a zero version.
 */
package com.norritec.base.support.cobol.entities;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.cobol.CobolIntegerField;
import com.norritec.base.support.context.ComponentContainer;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.service.LogicalForeignKeyHandler;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * This class is responsible for mapping the values from a DTO to CobolField instances.
 * 
 * The outcome of the mapping is collected in a {@link DTOMappingResults}.
 */

class TopLevelMapper extends DTOToCobolFieldMapper {

    private static final Logger logger = LoggerFactory.getLogger(TopLevelMapper.class);

    /**
     * Width of the VERSION integer field that visitVersion writes.
     */
    private static final int VERSION_LENGTH = 5;
    private static final String VERSION_FIELD_NAME = "VERSION";
    private static final String VERSION_PROPERTY_NAME = "version";

    private final DataTransferObject dto;
    private final DTOMappingResults mappingResults;
    private final String entityName;

    TopLevelMapper(DataTransferObject dto, DTOMappingResults cobolFieldsByFieldname, String entityName) {
        this.dto = dto;
        this.mappingResults = cobolFieldsByFieldname;
        this.entityName = entityName;
    }

    DTOMappingResults privateBuildMap() {
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        ComponentContainer container = session.getContainer();
        Document serviceDoc = container.getContainerRegisteredEntityData(entityName).getDtoInfo();
        // Accepting the visitor drives the callbacks below, which fill mappingResults; the same
        // results object passed to the constructor is returned.
        serviceDoc.accept(this);
        return mappingResults;
    }

    @Override
    protected void put(String fieldName, CobolField cobolField, boolean isLanguageField) {
        // Records the field with the given language flag; this mapper always passes false as the
        // last argument.
        mappingResults.addCobolField(fieldName, cobolField, isLanguageField, false);
    }

    @Override
    protected <E extends BusinessEntity> void visitLogicalForeignKey(Element element, LogicalForeignKeyHandler<E> handler) {
        @SuppressWarnings("unchecked")
        EntityId<E> id = (EntityId<E>) getValue(element);
        // The handler turns the foreign id into logical field values, and IdMapper writes the id
        // elements from those values instead of from an EntityId.
        Map<String, Object> fieldValues = handler.getLogicalFieldValues(id);
        IdMapper idMapper = new IdMapper(mappingResults, fieldValues);
        idMapper.visitIdFields(element);
    }

    @Override
    protected void visitForeignKey(Element element) {
        EntityId<?> id = (EntityId<?>) getValue(element);
        // Foreign key ids are read from the DTO property and mapped as non-primary-key fields.
        iterateOverIdFields(element, id, false);
    }

    @Override
    protected void visitId(Element element) {
        // Only the entity's own id marks its fields as primary key fields; with no DTO the id is
        // null.
        EntityId<?> abstractId = dto == null ? null : dto.getId();
        iterateOverIdFields(element, abstractId, true);
    }

    private void iterateOverIdFields(Element element, EntityId<?> abstractId, boolean isPrimeKeyField) {
        IdMapper idMapper = new IdMapper(mappingResults, abstractId, isPrimeKeyField);
        idMapper.visitIdFields(element);
    }

    @Override
    protected void visitExtraTCopbooks(Element element) {
        // One ExtraTMapper, which keeps the DTO, visits each child element in document order; the
        // ExtraRMapper below is given no DTO.
        ExtraTMapper extraTMapper = new ExtraTMapper(mappingResults, dto);
        for (Iterator iter = element.elementIterator(); iter.hasNext();) {
            Element childField = (Element) iter.next();
            extraTMapper.visit(childField);
        }
    }

    @Override
    protected void visitExtraRCopbooks(Element element) {
        ExtraRMapper extraRMapper = new ExtraRMapper(mappingResults);
        for (Iterator iter = element.elementIterator(); iter.hasNext();) {
            Element childField = (Element) iter.next();
            extraRMapper.visit(childField);
        }
    }

    @Override
    protected Object getValue(Element element) {
        final Element parent = element.getParent();
        // Direct children of an extraTCopyFields element give null instead of a DTO value; every
        // other element reads the property named by buildProperty.
        if (parent != null && "extraTCopyFields".equals(parent.getName())) {
            // Direct children of extraTCopyFields elements are not read from the DTO.
            return null;
        } else {
            String property = buildProperty(element);
            return getValue(property);
        }
    }

    private Object getValue(String property) {
        // A null DTO gives null for every property.
        if (dto == null)
            return null;
        try {
            // Reflection failures are wrapped in a LoggedException that names the property.
            return PropertyUtils.getSimpleProperty(dto, property);
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unable to get value for property: '" + property + "'", e);
        }
    }

    @Override
    protected void visitVersion(Element element) {
        // The version property must be a Long or null; any other type fails the cast. Null,
        // including the null DTO case, is written as 0, and a version of 12 is written as 12 in a
        // five-digit field.
        Long versionValue = (Long) getValue(VERSION_PROPERTY_NAME);
        put(VERSION_FIELD_NAME, new CobolIntegerField(BigInteger.valueOf(versionValue == null ? 0L : versionValue), "VERSION",
                VERSION_LENGTH), false);
    }
}
