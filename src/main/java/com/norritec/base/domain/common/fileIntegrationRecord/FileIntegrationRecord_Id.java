package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.domain.common.fileIntegrationType.FileIntegrationType;
import com.norritec.base.domain.common.fileIntegrationType.FileIntegrationType_Id;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class defines the identifier for the FileIntegrationRecord entity.  A BusinessEntityId
 * simply wraps the "primary key" attributes that uniquely identify a business entity.
 * Each business entity has exactly one corresponding id class.
 */
public class FileIntegrationRecord_Id extends
		com.norritec.base.api.datatypes.EntityCompositeId<FileIntegrationRecord> {

    /**
	 * This static constant represents a null or "non-existent" id.
	 */
	public final static FileIntegrationRecord_Id NULL = new FileIntegrationRecord_Id(
		FileIntegrationType_Id.NULL, "");
	/**
	 * The fields required by the tagged constructor signature for this id class.
	 */
	private static java.util.Collection<String> constructorFields;

	static {
		// These names must match the keys read by the map constructor and written by toMap. A
		// mismatch would leave a key component unset when an id is built from a map.
		constructorFields = new java.util.ArrayList<String>();
		constructorFields.add("FILE_INT_TYPE_CD");
		constructorFields.add("FILE_INT_REC_CD");
	}

	/**
	 * Transient, so the cached entity is not serialized. Only the type id below is kept, and
	 * getFileIntegrationType reloads the entity from it on demand.
	 */
	private transient FileIntegrationType _fileIntegrationType;

	private FileIntegrationType_Id _fileIntegrationTypeId;

	private String _fileIntegrationRecordType;

	/**
	 * Constructs a complete id for the FileIntegrationRecord entity.  All
	 * components of the "primary key" must be provided in this constructor.
	 */
	public FileIntegrationRecord_Id(FileIntegrationType fileIntegrationType, String fileIntegrationRecordType) {

        // Setting the entity also derives the type id, so both fields agree from the start. A null
        // entity leaves both null.
        setFileIntegrationType(fileIntegrationType);
        setFileIntegrationRecordType(fileIntegrationRecordType);
	}

	/**
	 * Constructs a complete id for the FileIntegrationRecord entity.  All
	 * components of the "primary key" must be provided in this constructor.
	 */
	public FileIntegrationRecord_Id(FileIntegrationType_Id fileIntegrationTypeId, String fileIntegrationRecordType) {

        // Only the id is stored here. The entity is looked up on the first call to
        // getFileIntegrationType.
        setFileIntegrationTypeId(fileIntegrationTypeId);
        setFileIntegrationRecordType(fileIntegrationRecordType);
	}

	/**
	 * Constructs a complete id for the FileIntegrationRecord entity from a map.
	 * The map should contain entries for each of the "primary key" components
	 * of this business entity.  The key of the map entry should be
	 * the same name as defined in the business entity xml schema.
	 *
	 * @param valuePairs A map containing name/value pairs where name is the name of
	 * each primary key component of the business entity and value is the object
	 * container for the value.
	 */
	public FileIntegrationRecord_Id(
			Map<String, Object> valuePairs) {
		super(valuePairs);

        // The type id has its own map constructor, so only its key is forwarded in a sub map. A
        // missing key passes null through to that constructor.
        java.util.Map<String, Object> subMap = new java.util.HashMap<String, Object>();
        subMap.put("FILE_INT_TYPE_CD", valuePairs.get("FILE_INT_TYPE_CD"));
        setFileIntegrationTypeId(new FileIntegrationType_Id(subMap));

        setFileIntegrationRecordType((String)valuePairs.get("FILE_INT_REC_CD"));
	}

	/**
	 * Constructs an empty id object for the FileIntegrationRecord entity.
	 */
	private FileIntegrationRecord_Id() {
			super();
	}

	/**
	 * This method converts this FileIntegrationRecord_Id to a map and is exactly the
	 * inverse of the map constructor described previously.
	 *
	 * @return The return map will contain name/value pairs where name is the name of
	 * each primary key component of the business entity and value is the object
	 * container for the value.
	 */
	@Override
	public Map<String, Object> toMap() {
		// LinkedHashMap keeps the keys in the order type code, then record code, which is the same
		// order as constructorFields.
		Map<String, Object> map = new LinkedHashMap<String, Object>();

        java.util.Map<String, Object> subMap;
        // A null type id, left by constructing with a null type entity, is written using the NULL
        // id's value. This means the type key is always present in the map.
        if (_fileIntegrationTypeId != null) {
            subMap = _fileIntegrationTypeId.toMap();
        }
        else {
            subMap = FileIntegrationType_Id.NULL.toMap();
        }
        map.put("FILE_INT_TYPE_CD", subMap.get("FILE_INT_TYPE_CD"));
        map.put("FILE_INT_REC_CD", _fileIntegrationRecordType);

        return map;

	}

	/**
	 * Returns the entity name of the business entity which this id represents.
	 *
	 * @return The return type will be a string containing the entity name.
	 */
	@Override
	public String getEntityName() {
		return "fileIntegrationRecord";
	}

	/**
	 * This method returns any entity attributes of this business entity
	 * that are part of the "primary key".
	 *
	 * @return The array returned will contain any entity attributes of this entity
	 * that are part of the "primary key".
	 */
	@Override
	public String[] getManyToOneProperties() {
		// The name matches the getFileIntegrationTypeId accessor. Renaming the accessor requires
		// renaming it here.
		return new String[] {
			"fileIntegrationTypeId",
		};
	}

	/**
	 * This method returns any simple attributes of this business entity
	 * that are part of the "primary key".
	 *
	 * @return The array returned will contain any simple attributes of this entity
	 * that are part of the "primary key".
	 */
	@Override
	public String[] getSimpleProperties() {
		return new String[] {
			"fileIntegrationRecordType",
		};
	}

	/**
	 * This method returns the fields required by the names-provided constructor
	 * for this business entity.
	 *
	 * @return The return type will be a collection of names that are required by
	 * the corresponding constructor.
	 */
	@Override
	protected java.util.Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// A new empty list is returned on every call. No key component is listed as nullable, and
		// a caller changing the list affects no other id.
		List<String> props = new ArrayList<String>();
		return props;
	}

	@Override
	public Class<FileIntegrationRecord> getEntityInterface() {
		return FileIntegrationRecord.class;
	}

    public FileIntegrationType getFileIntegrationType() {
        // The first call resolves the entity through the id and caches it. Later calls return the
        // cached entity until serialization drops the transient field.
        if (_fileIntegrationType == null) {
            _fileIntegrationType = _fileIntegrationTypeId.getEntity();
        }

        return _fileIntegrationType;
    }

    private void setFileIntegrationType(FileIntegrationType aValue) {
        _fileIntegrationType = aValue;

        if (aValue == null) {
            _fileIntegrationTypeId = null;
        }
        else {
            _fileIntegrationTypeId = aValue.getId();
        }
    }

    private void setFileIntegrationTypeId(FileIntegrationType_Id anId) {
        _fileIntegrationTypeId = anId;
    }

    public FileIntegrationType_Id getFileIntegrationTypeId() {
        return _fileIntegrationTypeId;
    }

    public String getFileIntegrationRecordType() {
        return _fileIntegrationRecordType;
    }

    private void setFileIntegrationRecordType(String value) {
        // The record code is checked and formatted with a limit of 30 characters before it is
        // stored. The getter may therefore return a different string from the one passed in.
        _fileIntegrationRecordType = this.validateAndFormatStringComponent("FILE_INT_REC_CD               ", value, 30, true);
    }
}
