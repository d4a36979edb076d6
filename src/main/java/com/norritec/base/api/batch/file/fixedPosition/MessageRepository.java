package com.norritec.base.api.batch.file.fixedPosition;

import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.shared.common.ServerMessage;

/**
 * Messages of fixed position file processing.
 */
public class MessageRepository extends StandardMessages {

    private static MessageRepository instance;

    public static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    /**
     * A boolean text of a fixed position field is not exactly one character.
     */
    public static ServerMessage invalidFixedPositionBooleanValue(SchemaNodeMD field, String format) {
        MessageParameters params = new MessageParameters();
        params.addRawString(field.getNodeName());
        params.addRawString(field.getPath());
        params.addRawString(format);
        return getInstance().getMessage(FILE_INVALID_FIXED_POSITION_SCHEMA_BOOLEAN_VALUE, params);
    }

    /**
     * A value needs more bytes than its field has.
     */
    public static ServerMessage valueTooLarge(SchemaFieldMD<?> field, String value, int numBytes, String charSet) {
        MessageParameters params = new MessageParameters();
        params.addRawString(field.getNodeName());
        params.addRawString(field.getPath());
        params.addRawString(value);
        params.addLong(numBytes);
        params.addRawString(charSet);
        return getInstance().getMessage(FILE_SCHEMA_VALUE_TOO_LARGE, params);
    }

    /**
     * The number of occurrences of a list needs more bytes than its size prefix has.
     */
    public static ServerMessage listSizeValueTooLarge(SchemaListMD list, int size, int numBytes, String charSet) {
        MessageParameters params = new MessageParameters();
        params.addRawString(list.getName());
        params.addLong(size);
        params.addLong(numBytes);
        params.addRawString(charSet);
        return getInstance().getMessage(FILE_SCHEMA_LIST_SIZE_VALUE_TOO_LARGE, params);
    }
}
