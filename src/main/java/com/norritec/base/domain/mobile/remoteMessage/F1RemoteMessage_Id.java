package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.support.hibernatetypes.StringIdType;

import java.util.Map;

/**
 * ID class for the Remote Message business object.
 */
public class F1RemoteMessage_Id extends StringId<F1RemoteMessage> {
    /**
     * The length of the field in characters.
     *
     * @see #fieldSize()
     */
    public static final int FIELD_SIZE = 14;

    /**
     * The null reference (a reference which is not valid). It can be used to aid performance if no other ID can be
     * specified.
     */
    public static final F1RemoteMessage_Id NULL = new F1RemoteMessage_Id("");

    /**
     * Creates an ID for an instance of class F1RemoteMessage with the given non-null value.
     *
     * @param f1RemoteMessageId ID value for entity.
     */
    public F1RemoteMessage_Id(String f1RemoteMessageId) {
        // The value is handed to StringId unchanged, and NULL is built through this same
        // constructor.
        super(f1RemoteMessageId);
    }

    /**
     * Creates an ID from the given map.
     * This constructor is used by the application framework.
     *
     * @param valuePairs Map of value pairs for creating an ID.
     */
    public F1RemoteMessage_Id(Map valuePairs) {
        super(valuePairs);
    }

    /**
     * @see com.norritec.base.api.datatypes.StringId#getFieldName()
     */
    public String getFieldName() {
        // Name of the key field. fieldSize() reports FIELD_SIZE, 14 characters, as its length.
        return "F1_REMOTE_MSG_ID";
    }

    /**
     * @see com.norritec.base.api.datatypes.StringId#getEntityName()
     */
    public String getEntityName() {
        // Must equal entityName() in F1RemoteMessage_DTO, which returns the same string.
        return "f1RemoteMessage";
    }

    /**
     * @see com.norritec.base.api.datatypes.StringId#fieldSize()
     */
    public int fieldSize() {
        return FIELD_SIZE;
    }

    /**
     * @see com.norritec.base.api.datatypes.StringId#getUserTypeClass()
     */
    protected Class getUserTypeClass() {
        return StringIdType.class;
    }

    /**
     * Returns the interface for the entity class for this ID.
     *
     * @return interface of the entity class.
     */
    public Class<F1RemoteMessage> getEntityInterface() {
        return F1RemoteMessage.class;
    }
}
