/*
 * Builds, and caches per entity name, the transfer copybook definitions for business entities,
 * taking their layout from the entity's table metadata. The private constructor resolves the table
 * and derives the copybook name from the table's maintenance program name. It also collects the
 * table's field names in sequence order with a value converter for each, collects the language
 * table's field names, and looks up the id class's Map constructor. Each newInstance call gets the
 * CobolField values for a DTO, or for no DTO, and arranges them in table order into an inner
 * factory. That factory returns a GenericTCopybook that can rebuild the EntityId and the DTO from
 * its fields. Construction and the language-code field both read the current FrameworkSession from
 * SessionHolder.
 */
package com.norritec.base.support.cobol.entities;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.EntityToTableHelper;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.common.NullHelper;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.ExceptionHelper;
import com.norritec.base.support.cobol.CobolCopybook;
import com.norritec.base.support.cobol.CobolField;
import com.norritec.base.support.cobol.CobolStringField;
import com.norritec.base.support.cobol.MappingValueConverter;
import com.norritec.base.support.cobol.SingleFieldValue;
import com.norritec.base.support.context.ComponentContainer;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.service.BodyToDTOMapper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is responsible for the creation of the transfer copybooks used for transferring
 * entities.
 * 
 * There will be only one factory instance for any one entity.
 * 
 * TCopybookFactory instances must be obtained by calling the {@link #getFactory(String)} factory
 * method.
 */
public final class TCopybookFactory<T extends BusinessEntity> {
    private static final Logger logger = LoggerFactory.getLogger(TCopybookFactory.class);

    /**
     * Result key under which getTableFieldIterator returns each TableField; the constructor reads
     * rows back with the same key.
     */
    private static final String TABLE_FIELD_RESULT_KEY = "tableField";
    /**
     * Shortest accepted maintenance program name. With four or more characters, index 2 and the
     * last index, which getCopybookNameFromRowProgramName both rewrite, are different positions.
     * With three characters the T would overwrite the C.
     */
    private static final int MIN_MAINT_PROG_LENGTH = 4;
    private static final Class MAP_CLASS = Map.class;

    // Maps by Entity Name
    private static final Map<String, TCopybookFactory<?>> FACTORIES_BY_ENTITY_NAME = new ConcurrentHashMap<String, TCopybookFactory<?>>();

    // //////////////////////////////////////////////////////
    // Instance variables that will be shared for all entity
    // objects.
    // //////////////////////////////////////////////////////

    // Name of the particular TCopybook for this entity
    private final String copybookName;

    // The maintenance program name of the entity's table.
    private final String maintenanceProgramName;

    // The top level entity name of this instance.
    private final String entityName;

    // Ordered list of field names of the table.
    private final List<String> copybookFieldNames = new ArrayList<String>();

    // Ordered list of field names of the language table.
    private final List<String> languageFieldNames = new ArrayList<String>();

    // Map for looking up MappingValueConverter instance by field name.
    private final Map<String, MappingValueConverter> mappingConvertersByFieldName =
            new HashMap<String, MappingValueConverter>();

    /**
     * Public constructor of the entity's registered id class that takes a single Map of field name
     * to value; getId invokes it with the converted id field values.
     */
    private final Constructor<EntityId<T>> entityIdConstructor;

    // /////////////////////////////////////////////////////
    // Private constructor. A factory can be obtained by
    // using the static factory method
    private TCopybookFactory(String entityName) {
        Table table = EntityToTableHelper.getTableForEntityName(entityName);
        // The stored entityName comes from the table, not from the argument. It must be set before
        // getMaintenanceProgramName, whose error messages use it, and maintenanceProgramName must
        // be set before buildCopybookName reads it.
        this.entityName = table.getObjectEntityName();
        this.maintenanceProgramName = getMaintenanceProgramName(table);
        this.copybookName = buildCopybookName();

        // Rows arrive ordered by sequence, then by field id, so copybookFieldNames fixes the order
        // in which newInstance lays out the copybook fields.
        Iterator<QueryResultRow> tableFieldIterator = getTableFieldIterator(table);
        QueryResultRow row;
        TableField tableField;
        while (tableFieldIterator.hasNext()) {
            row = tableFieldIterator.next();
            tableField = (TableField) row.get(TABLE_FIELD_RESULT_KEY);
            String fieldName = tableField.getId().getFieldId().getTrimmedValue();
            // Each trimmed field name is both the converter key that getId uses and an entry in
            // the ordered field list.
            mappingConvertersByFieldName.put(fieldName,
                    MappingValueConverter.newInstance(tableField));
            copybookFieldNames.add(fieldName);
        }

        // Language table fields get names only, with no converters. newInstance adds them only
        // where the mapping results flag them as language fields, and with no language table the
        // list stays empty.
        Table_Id languageTableId = table.getLanguageTableId();
        if (NullHelper.notNull(languageTableId)) {
            Table languageTable = languageTableId.getEntity();
            tableFieldIterator = getTableFieldIterator(languageTable);
            while (tableFieldIterator.hasNext()) {
                row = tableFieldIterator.next();
                TableField languageTableField = (TableField) row.get(TABLE_FIELD_RESULT_KEY);
                languageFieldNames.add(languageTableField.getId().getFieldId().getTrimmedValue());
            }
        }
        // Done last because it needs entityName; if the id class has no public Map constructor,
        // construction fails as a whole.
        this.entityIdConstructor = createEntityIdConstructor();
    }

    // /////////////////////////////////////////////////////
    // Public static factory method
    @SuppressWarnings("unchecked")
    public static <T extends BusinessEntity> TCopybookFactory<T> getFactory(String entityName) {
        // A cached factory is returned as it is. Otherwise a new one is built and cached under the
        // name exactly as supplied, so two different strings that resolve to the same table get
        // separate instances.
        TCopybookFactory<T> factory = (TCopybookFactory<T>) FACTORIES_BY_ENTITY_NAME.get(entityName);
        if (factory != null) {
            return factory;
        } else {
            factory = new TCopybookFactory<T>(entityName);
            FACTORIES_BY_ENTITY_NAME.put(entityName, factory);
            return factory;
        }
    }

    private Constructor<EntityId<T>> createEntityIdConstructor() {
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        ComponentContainer container = session.getContainer();
        // The id class comes from the container's registration for entityName; the cast through
        // the raw Class only adapts the generic type.
        Class<EntityId<T>> idClass =
                (Class<EntityId<T>>) (Class) container.getContainerRegisteredEntityData(entityName)
                        .getIdClass();
        Constructor<EntityId<T>> result = null;
        try {
            // getConstructor finds public constructors only; any failure to find one is wrapped in
            // a LoggedException.
            result = idClass.getConstructor(MAP_CLASS);
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unable to create constructor " + idClass.getName()
                    + "(" + MAP_CLASS.getName() + "[])", e);
        }
        return result;
    }

    // /////////////////////////////////////////////////////
    // Private methods

    /*
     * Returns an iterator of TableFields for the supplied table.
     */
    private Iterator<QueryResultRow> getTableFieldIterator(Table table) {
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        // Selects every TableField belonging to the given table, and also returns its field id and
        // sequence so that the rows can be ordered by them.
        Query<QueryResultRow> tableFieldQuery =
                session.createQuery("from TableField tableField where tableField.id.table = :table",
                        getClass().getSimpleName());
        tableFieldQuery.bindEntity("table", table);
        tableFieldQuery.addResult(TABLE_FIELD_RESULT_KEY, "tableField");
        tableFieldQuery.addResult("field", "tableField.id.field");
        tableFieldQuery.addResult("sequence", "tableField.sequence");
        // Ordering by field after sequence keeps the order fixed when two fields share a sequence
        // number.
        tableFieldQuery.orderBy("sequence");
        tableFieldQuery.orderBy("field");

        Iterator<QueryResultRow> tableFieldIterator = tableFieldQuery.iterate();

        return tableFieldIterator;
    }

    /*
     * Creates the copybook name.
     */
    private String buildCopybookName() {
        return getCopybookNameFromRowProgramName(maintenanceProgramName);
    }

    /**
     * Static method that will calculate a copybook name from a maintenance program name.
     */
    public static String getCopybookNameFromRowProgramName(String maintenanceProgramName) {
        // Replaces the character at index 2 with C and the last character with T, keeping the
        // length. For example, ABCD becomes ABCD after the first step and ABCT after the second.
        // The method itself does no length check; instance-built names are at least four
        // characters long.
        StringBuffer sb = new StringBuffer(maintenanceProgramName);
        sb.replace(2, 3, "C"); // COABC => COCBC
        int maintProgramNameLength = maintenanceProgramName.length();
        sb.replace(maintProgramNameLength - 1, maintProgramNameLength, "T");// COCBC => COCBT
        return sb.toString();
    }

    private String getMaintenanceProgramName(Table table) {
        // A null name or a name shorter than four characters raises a LoggedException, so no
        // factory is built for such a table.
        String result = table.getMaintenanceProgramName();
        if (NullHelper.isNull(result)) {
            throw LoggedException.raised(logger,
                    "Maintenance program name not found for entityName (" + entityName + ")");
        }

        int maintProgramNameLength = result.length();
        if (maintProgramNameLength < MIN_MAINT_PROG_LENGTH) {
            throw LoggedException.raised(logger,
                    "Maintenance program name (" + result
                            + ") is too short to be used for entityName (" + entityName
                            + "). Should be at least " + MIN_MAINT_PROG_LENGTH + " characters long.");
        }
        return result;
    }

    // /////////////////////////////////////////////////////
    // Public methods
    public GenericCopybookFactory.GenericTCopybook<T> newInstance() {
        // Call the newInstance method that takes an optional DTO. Supplying
        // null for the optional DTO parameter will create the TCopybook with
        // a set of CobolField instances for the un-initialized ones.
        return newInstance(null);
    }

    public GenericCopybookFactory.GenericTCopybook<T> newInstance(DataTransferObject<T> dto) {

        // Builds the field values for dto, which may be null, and then lays them out with the
        // three-argument newInstance.
        DTOMappingResults mappingResults = DTOToCobolFieldMapper.buildMap(dto, entityName);
        return newInstance(dto, mappingResults);
    }

    /**
     * Creates a {@link com.norritec.shared.common.TCopybook} instance with values set by the supplied
     * {@link DataTransferObject}. If the dto is null, then all fields are initialized with
     * un-initialized values.
     */
    public GenericCopybookFactory.GenericTCopybook<T> newInstance(DataTransferObject<T> dto,
            DTOMappingResults mappingResults) {

        // Table fields come first, in the sequence order read at construction. Each one must have
        // a CobolField in the results; otherwise a LoggedException names the missing field.
        List<CobolField> cobolFieldInstancesInOrder = new ArrayList<CobolField>();
        for (String fieldName : copybookFieldNames) {
            CobolField cobolField = mappingResults.getField(fieldName);
            if (cobolField == null) {
                throw LoggedException.raised(logger,
                        "Cannot retrieve cobol field instance from dto for field " + fieldName
                                + " on entity ("
                                + (dto == null ? entityName : dto.entityName() + ").")
                );
            }
            cobolFieldInstancesInOrder.add(cobolField);
        }

        // Language fields follow only when the results flag them, and the LANGUAGE_CD field is
        // inserted once, just before the first flagged one. For flagged language fields A and B
        // the order is LANGUAGE_CD, A, B. With none flagged, no language code is added.
        boolean languageCodeFieldAdded = false;
        // Now add language table fields
        for (String fieldName : languageFieldNames) {
            if (mappingResults.isLanguageField(fieldName)) {
                CobolField cobolField = mappingResults.getField(fieldName);
                if (!languageCodeFieldAdded) {
                    cobolFieldInstancesInOrder.add(createLanguageField());
                    languageCodeFieldAdded = true;
                }
                cobolFieldInstancesInOrder.add(cobolField);
            }
        }

        // Now add extra (nested) copybooks.
        for (CobolField extraField : mappingResults.getExtraTCopybookFields()) {
            // Extra nested copybook fields go last, after the table fields and the language
            // fields.
            cobolFieldInstancesInOrder.add(extraField);
        }

        // The field list is built fresh on every call, so each returned copybook has its own
        // ordering; the inner factory also keeps the id fields for getId and getDTO.
        GenericCopybookFactory<T> factory =
                new GenericCopybookFactory_Impl(cobolFieldInstancesInOrder,
                        mappingResults.getIdFields());
        return factory.newInstance();
    }

    private CobolField createLanguageField() {
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        // The code is taken from the current request context and stored in a fixed three-character
        // string field.
        String languageCode = session.getRequestContext().getLanguageCode();
        CobolStringField result = new CobolStringField("LANGUAGE_CD", 3);
        result.setValue(languageCode);
        return result;
    }

    /*
     * Returns the logical name of the TCopybook for the entity that this instance was created for.
     */
    public String getCopybookName() {
        return copybookName;
    }

    /*
     * Returns the maintenance program name of the entity's table.
     */
    public String getMaintenanceProgramName() {
        return maintenanceProgramName;
    }

    /**
     * Pairs a creator of copybooks with the abstract copybook type, which adds entity id and DTO
     * views to CobolCopybook.
     */
    public interface GenericCopybookFactory<T extends BusinessEntity> {
        abstract class GenericTCopybook<T extends BusinessEntity> extends CobolCopybook {
            GenericTCopybook(String name) {
                super(name);
            }

            public abstract EntityId<T> getId();

            public abstract <D extends DataTransferObject<T>> D getDTO();
        }

        GenericCopybookFactory.GenericTCopybook<T> newInstance();
    }

    /**
     * A non-static inner class, so its copybooks read the enclosing factory's copybook name,
     * converters, id constructor and entity name.
     */
    public final class GenericCopybookFactory_Impl implements GenericCopybookFactory<T> {
        private final List<CobolField> cobolFields;
        private final List<CobolField> idCobolFields;

        private GenericCopybookFactory_Impl(List<CobolField> cobolFields, List<CobolField> idFields) {
            this.cobolFields = cobolFields;
            this.idCobolFields = idFields;
        }

        @Override
        public GenericCopybookFactory.GenericTCopybook<T> newInstance() {
            return new GenericTCopybook_Impl();
        }

        public final class GenericTCopybook_Impl extends GenericCopybookFactory.GenericTCopybook<T> {
            private GenericTCopybook_Impl() {
                // Every copybook from this factory carries the enclosing factory's derived
                // copybook name.
                super(copybookName);
            }

            @Override
            public void initializeFieldMap() {
                // Registers the fields in the order newInstance arranged them: table fields, then
                // the optional language code and language fields, then the extra copybooks.
                for (CobolField cobolField : cobolFields) {
                    mapCobolField(cobolField);
                }
            }

            @Override
            public EntityId<T> getId() {
                // Each id field is converted with the table converter looked up by its COBOL field
                // name and stored under that name; the resulting map is passed to the id class's
                // Map constructor.
                Map<String, Object> constructorFieldValues = new HashMap<String, Object>();
                for (CobolField cobolField : idCobolFields) {
                    String fieldName = cobolField.getCobolFieldName();
                    MappingValueConverter mappingValueConverter =
                            mappingConvertersByFieldName.get(fieldName);
                    // The cast throws ClassCastException for an id field that does not implement
                    // SingleFieldValue.
                    SingleFieldValue singleFieldValue = (SingleFieldValue) cobolField;
                    Object mappableValue = singleFieldValue.toMappingDatatype(mappingValueConverter);
                    constructorFieldValues.put(fieldName, mappableValue);
                }

                EntityId<T> result = null;
                try {
                    // Any reflection failure, including an exception thrown inside the id
                    // constructor, is handed to ExceptionHelper together with the entity name.
                    result = entityIdConstructor.newInstance(constructorFieldValues);
                } catch (Exception e) {
                    throw ExceptionHelper.throwCausalApplicationExceptionOrLoggedException(logger,
                            "Unable to create EntityId instance for entity " + entityName, e);
                }
                return result;
            }

            @SuppressWarnings("unchecked")
            @Override
            public <D extends DataTransferObject<T>> D getDTO() {
                // The anonymous body only adds a printOn that lists its attributes.
                DynamicAttributeObject body = new DynamicAttributeObject() {
                    @Override
                    public void printOn(StringBuilder buffer) {
                        buffer.append("GenericTCopybook values " + getAttributes());
                    }
                };

                // Id fields are written first and every copybook field afterwards. Each is
                // converted by a COBOL-to-body converter built for its name, not by the table
                // converters that getId uses. A name present in both lists is put twice.
                for (CobolField idField : idCobolFields) {
                    String fieldName = idField.getCobolFieldName();
                    MappingValueConverter mappingValueConverter =
                            MappingValueConverter.newCobolToBodyMapper(fieldName);
                    SingleFieldValue singleFieldValue = (SingleFieldValue) idField;
                    Object mappableValue = singleFieldValue.toMappingDatatype(mappingValueConverter);
                    body.put(fieldName, mappableValue);
                }

                for (CobolField cobolField : cobolFields) {
                    String fieldName = cobolField.getCobolFieldName();
                    MappingValueConverter mappingValueConverter =
                            MappingValueConverter.newCobolToBodyMapper(fieldName);
                    // Every copybook field, including the language code and the extra copybook
                    // fields, is cast to SingleFieldValue, so any other field kind fails here.
                    SingleFieldValue singleFieldValue = (SingleFieldValue) cobolField;
                    Object mappableValue = singleFieldValue.toMappingDatatype(mappingValueConverter);
                    body.put(fieldName, mappableValue);
                }
                // The cast to D is unchecked, so a caller expecting a different DTO type gets a
                // ClassCastException where it uses the result.
                return (D) BodyToDTOMapper.buildDTO(body, entityName);
            }
        }
    }
}
