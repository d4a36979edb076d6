package com.norritec.base.api.characteristic;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.shared.environ.ServiceListConstant;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shared behaviour of characteristic rows: a characteristic type plus a predefined value, an
 * adhoc value or up to five foreign key values, and a search value derived from them.
 * <p>
 * Characteristic entities of different owners name their accessors slightly differently (for
 * example getCharacteristicValueFK2 next to getCharacteristicValueFk4, and fetchIdCharacteristicType
 * next to fetchCharacteristicType), so the entity methods here find the accessors by name, ignoring
 * case, and change values through the entity's data transfer object.
 */
public final class CharacteristicHelper {

    /** Row field of the characteristic type code in maintenance lists. */
    public static final String CHAR_TYPE_CD = "CHAR_TYPE_CD";
    /** Row field of the predefined value. */
    public static final String CHAR_VAL = "CHAR_VAL";
    /** Row field of the adhoc value. */
    public static final String ADHOC_CHAR_VAL = "ADHOC_CHAR_VAL";
    /** Row field of the search value. */
    public static final String SRCH_CHAR_VAL = "SRCH_CHAR_VAL";
    /** Row fields of the foreign key values, in key order. */
    public static final String[] CHAR_VAL_FK = {"CHAR_VAL_FK1", "CHAR_VAL_FK2", "CHAR_VAL_FK3",
        "CHAR_VAL_FK4", "CHAR_VAL_FK5"};

    /** Length of the search value column. */
    public static final int SEARCH_VALUE_LENGTH = 50;

    private static final Logger logger = LoggerFactory.getLogger(CharacteristicHelper.class);

    private static final String[] CHARACTERISTIC_TYPE_ACCESSORS = {"fetchIdCharacteristicType",
        "fetchCharacteristicType"};
    private static final String[] CHARACTERISTIC_TYPE_ID_ACCESSORS = {"getCharacteristicTypeId",
        "getCharacteristicType"};
    private static final String VALUE = "CharacteristicValue";
    private static final String ADHOC_VALUE = "AdhocCharacteristicValue";
    private static final String SEARCH_VALUE = "SearchCharacteristicValue";
    private static final String[][] FOREIGN_KEY_VALUES = {
        {"CharacteristicValueForeignKey1", "CharacteristicValueFK1"},
        {"CharacteristicValueForeignKey2", "CharacteristicValueFK2"},
        {"CharacteristicValueForeignKey3", "CharacteristicValueFK3"},
        {"CharacteristicValueForeignKey4", "CharacteristicValueFK4"},
        {"CharacteristicValueForeignKey5", "CharacteristicValueFK5"}};

    private CharacteristicHelper() {
    }

    // ------------------------------------------------------------------ entities

    /**
     * For an adhoc characteristic whose adhoc value is new or changed since {@code oldDTO}, lets
     * the characteristic type reformat the value (its validation algorithm may, for example,
     * normalise a date) and stores the reformatted value.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void reformatAdhocValue(final BusinessEntity entity, final DataTransferObject oldDTO) {
        CharacteristicType type = characteristicTypeOf(entity);
        if (type == null || !isAdhoc(type)) {
            return;
        }
        String adhocValue = (String) read(entity, ADHOC_VALUE);
        if (adhocValue == null) {
            return;
        }
        if (oldDTO != null) {
            Object oldValue = read(oldDTO, ADHOC_VALUE);
            if (adhocValue.equals(oldValue)) {
                return;
            }
        }
        String reformatted = type.reformatAdhocValue(adhocValue);
        if (reformatted != null && !reformatted.equals(adhocValue)) {
            DataTransferObject dto = entity.getDTO();
            write(dto, ADHOC_VALUE, reformatted);
            entity.setDTO(dto);
        }
    }

    /**
     * Sets the entity's search value from its characteristic value: the predefined value, the
     * adhoc value in upper case, or the foreign key values joined, cut to the search column
     * length. Entities without a search value are left alone.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void updateSearchCharacteristicValue(final BusinessEntity entity) {
        if (findAccessor(entity.getClass(), "get" + SEARCH_VALUE) == null) {
            return;
        }
        CharacteristicType type = characteristicTypeOf(entity);
        String[] foreignKeys = new String[FOREIGN_KEY_VALUES.length];
        for (int i = 0; i < foreignKeys.length; i++) {
            foreignKeys[i] = (String) readAny(entity, FOREIGN_KEY_VALUES[i]);
        }
        String searchValue = searchValue(type == null ? null : type.getCharacteristicType(),
                (String) read(entity, VALUE), (String) read(entity, ADHOC_VALUE), foreignKeys);
        Object current = read(entity, SEARCH_VALUE);
        if (!searchValue.equals(current == null ? "" : ((String) current).trim())) {
            DataTransferObject dto = entity.getDTO();
            write(dto, SEARCH_VALUE, searchValue);
            entity.setDTO(dto);
        }
    }

    /**
     * Describes the characteristic of the entity for display, as "type: value". The value is the
     * description of a predefined value, the adhoc value, or the info of the entity that the
     * foreign key values point to. Returns an empty string when the entity has no characteristic
     * type.
     */
    @SuppressWarnings("rawtypes")
    public static String getCharacteristicValueInfo(final BusinessEntity entity) {
        CharacteristicType type = characteristicTypeOf(entity);
        if (type == null) {
            return "";
        }
        String typeDescription = type.fetchLanguageDescription();
        if (typeDescription == null || typeDescription.trim().length() == 0) {
            typeDescription = type.getId().getTrimmedValue();
        }
        String valueInfo = valueInfo(entity, type);
        return typeDescription.trim() + ": " + (valueInfo == null ? "" : valueInfo.trim());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String valueInfo(final BusinessEntity entity, final CharacteristicType type) {
        CharacteristicTypeLookup kind = type.getCharacteristicType();
        if (kind != null && kind.isPredefinedValue()) {
            String value = (String) read(entity, VALUE);
            if (value == null || value.trim().length() == 0) {
                return "";
            }
            CharacteristicValue characteristicValue = new CharacteristicValue_Id(type.getId(), value).getEntity();
            String description = characteristicValue == null ? null : characteristicValue.fetchLanguageDescription();
            return description == null || description.trim().length() == 0 ? value : description;
        }
        if (kind != null && kind.isForeignKeyValue()) {
            List<String> keys = new ArrayList<String>();
            for (String[] names : FOREIGN_KEY_VALUES) {
                String key = (String) readAny(entity, names);
                if (key != null && key.trim().length() > 0) {
                    keys.add(key.trim());
                }
            }
            if (keys.isEmpty()) {
                return "";
            }
            ForeignKeyReference reference = type.fetchForeignKeyReference();
            if (reference != null) {
                try {
                    EntityId id = reference.getEntityId(keys);
                    String info = id == null ? null : reference.getInfo(id);
                    if (info != null) {
                        return info;
                    }
                } catch (RuntimeException e) {
                    logger.debug("No info for foreign key characteristic " + keys, e);
                }
            }
            return join(keys, " ");
        }
        String adhoc = (String) read(entity, ADHOC_VALUE);
        return adhoc == null ? "" : adhoc;
    }

    // ------------------------------------------------------------------ maintenance lists

    /**
     * After the characteristic type of rows in the given list changed: values that do not belong
     * to the row's type are cleared (an adhoc type keeps only the adhoc value, a predefined type
     * only the predefined value, a foreign key type only the foreign key values), and the search
     * value is refreshed.
     */
    public static void characteristicTypeChanged(final DataElement data, final ServiceListConstant listName) {
        for (DataElement row : rows(data, listName)) {
            CharacteristicTypeLookup kind = kindOf(row);
            boolean predefined = kind != null && kind.isPredefinedValue();
            boolean foreignKey = kind != null && kind.isForeignKeyValue();
            boolean adhoc = kind != null && (kind.isAdhocValue() || kind.isFileLocationValue());
            if (!predefined) {
                clear(row, CHAR_VAL);
            }
            if (!adhoc) {
                clear(row, ADHOC_CHAR_VAL);
            }
            if (!foreignKey) {
                for (String field : CHAR_VAL_FK) {
                    clear(row, field);
                }
            }
            refreshSearchValue(row, kind);
        }
    }

    /**
     * After the predefined value of rows in the given list changed: the search value is
     * refreshed.
     */
    public static void predefinedValueChanged(final DataElement data, final ServiceListConstant listName) {
        for (DataElement row : rows(data, listName)) {
            CharacteristicTypeLookup kind = kindOf(row);
            if (kind != null && kind.isPredefinedValue()) {
                refreshSearchValue(row, kind);
            }
        }
    }

    /**
     * After the foreign key values of rows in the given list changed: the search value is
     * refreshed.
     */
    public static void foreignKeyCharacteristicValueChanged(final DataElement data,
            final ServiceListConstant listName) {
        for (DataElement row : rows(data, listName)) {
            CharacteristicTypeLookup kind = kindOf(row);
            if (kind != null && kind.isForeignKeyValue()) {
                refreshSearchValue(row, kind);
            }
        }
    }

    private static List<DataElement> rows(final DataElement data, final ServiceListConstant listName) {
        List<DataElement> rows = new ArrayList<DataElement>();
        if (data == null || listName == null) {
            return rows;
        }
        ItemList<DataElement> list = data.getList(listName);
        if (list != null) {
            for (DataElement row : list) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static CharacteristicTypeLookup kindOf(final DataElement row) {
        String code = row.getString(CHAR_TYPE_CD);
        if (code == null || code.trim().length() == 0) {
            return null;
        }
        CharacteristicType type = new CharacteristicType_Id(code).getEntity();
        return type == null ? null : type.getCharacteristicType();
    }

    private static void clear(final DataElement row, final String field) {
        if (row.has(field)) {
            row.putString(field, "");
        }
    }

    private static void refreshSearchValue(final DataElement row, final CharacteristicTypeLookup kind) {
        if (!row.has(SRCH_CHAR_VAL)) {
            return;
        }
        String[] foreignKeys = new String[CHAR_VAL_FK.length];
        for (int i = 0; i < foreignKeys.length; i++) {
            foreignKeys[i] = row.has(CHAR_VAL_FK[i]) ? row.getString(CHAR_VAL_FK[i]) : null;
        }
        row.putString(SRCH_CHAR_VAL, searchValue(kind,
                row.has(CHAR_VAL) ? row.getString(CHAR_VAL) : null,
                row.has(ADHOC_CHAR_VAL) ? row.getString(ADHOC_CHAR_VAL) : null, foreignKeys));
    }

    // ------------------------------------------------------------------ shared rules

    /**
     * The search value of a characteristic of the given kind. Without a kind the first non-blank
     * of predefined value, adhoc value and foreign keys is used.
     */
    static String searchValue(final CharacteristicTypeLookup kind, final String value,
            final String adhocValue, final String[] foreignKeys) {
        String result;
        if (kind != null && kind.isPredefinedValue()) {
            result = trim(value);
        } else if (kind != null && kind.isForeignKeyValue()) {
            result = joinForeignKeys(foreignKeys);
        } else if (kind != null) {
            result = trim(adhocValue).toUpperCase(Locale.ROOT);
        } else if (trim(value).length() > 0) {
            result = trim(value);
        } else if (trim(adhocValue).length() > 0) {
            result = trim(adhocValue).toUpperCase(Locale.ROOT);
        } else {
            result = joinForeignKeys(foreignKeys);
        }
        return result.length() > SEARCH_VALUE_LENGTH ? result.substring(0, SEARCH_VALUE_LENGTH) : result;
    }

    private static String joinForeignKeys(final String[] foreignKeys) {
        StringBuilder joined = new StringBuilder();
        if (foreignKeys != null) {
            for (String key : foreignKeys) {
                joined.append(trim(key));
            }
        }
        return joined.toString();
    }

    private static String trim(final String text) {
        return text == null ? "" : text.trim();
    }

    private static String join(final List<String> parts, final String separator) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            if (joined.length() > 0) {
                joined.append(separator);
            }
            joined.append(part);
        }
        return joined.toString();
    }

    private static boolean isAdhoc(final CharacteristicType type) {
        CharacteristicTypeLookup kind = type.getCharacteristicType();
        return kind != null && kind.isAdhocValue();
    }

    // ------------------------------------------------------------------ accessors by name

    @SuppressWarnings("rawtypes")
    private static CharacteristicType characteristicTypeOf(final BusinessEntity entity) {
        if (entity == null) {
            return null;
        }
        for (String name : CHARACTERISTIC_TYPE_ACCESSORS) {
            Method accessor = findAccessor(entity.getClass(), name);
            if (accessor != null && CharacteristicType.class.isAssignableFrom(accessor.getReturnType())) {
                return (CharacteristicType) invoke(accessor, entity);
            }
        }
        for (String name : CHARACTERISTIC_TYPE_ID_ACCESSORS) {
            Method accessor = findAccessor(entity.getClass(), name);
            if (accessor != null && CharacteristicType_Id.class.isAssignableFrom(accessor.getReturnType())) {
                CharacteristicType_Id id = (CharacteristicType_Id) invoke(accessor, entity);
                return id == null || id.isNull() ? null : id.getEntity();
            }
        }
        return null;
    }

    private static Object read(final Object target, final String property) {
        Method accessor = findAccessor(target.getClass(), "get" + property);
        return accessor == null ? null : invoke(accessor, target);
    }

    private static Object readAny(final Object target, final String[] properties) {
        for (String property : properties) {
            Method accessor = findAccessor(target.getClass(), "get" + property);
            if (accessor != null) {
                return invoke(accessor, target);
            }
        }
        return null;
    }

    private static void write(final Object target, final String property, final String value) {
        String wanted = "set" + property;
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equalsIgnoreCase(wanted) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0] == String.class) {
                invoke(method, target, value);
                return;
            }
        }
        throw LoggedException.raised(logger, target.getClass().getName() + " has no " + wanted + "(String)");
    }

    private static Method findAccessor(final Class<?> type, final String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equalsIgnoreCase(name) && method.getParameterTypes().length == 0) {
                return method;
            }
        }
        return null;
    }

    private static Object invoke(final Method method, final Object target, final Object... arguments) {
        try {
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return method.invoke(target, arguments);
        } catch (IllegalAccessException e) {
            throw LoggedException.wrap(logger, "Cannot call " + method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw LoggedException.wrap(logger, "Call of " + method + " failed", cause);
        }
    }
}
