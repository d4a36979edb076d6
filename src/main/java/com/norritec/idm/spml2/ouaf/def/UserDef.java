package com.norritec.idm.spml2.ouaf.def;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Definition of the user business object that SPML2 requests are mapped onto: its schema name, the
 * elements a request may set, and which of them are keys, flags, booleans or lists. A list element
 * holds one entry per value; a value is its entry's fields joined by commas, in label order (for
 * example "ADMIN,2030-01-01" for a Group with labels groupId and expirationDate).
 */
public final class UserDef {
    private static final String SCHEMA_NAME = "F1-IDMUser";
    private static final String KEY_FIELD = "userId";
    private static final String ENBL_FLG_FLD = "userEnable";

    private static final List<String> BOOLEANS =
            Collections.unmodifiableList(Arrays.asList("displayAllPremises"));

    private static final Map<String, List<String>> MULTIVALUE;

    private static final List<String> ATTRIBUTES;

    static {
        Map<String, List<String>> multivalue = new LinkedHashMap<String, List<String>>();
        multivalue.put("Group", Arrays.asList("groupId", "expirationDate"));
        multivalue.put("ToDoRole", Arrays.asList("roleId"));
        multivalue.put("Script", Arrays.asList("scriptId", "sequence"));
        multivalue.put("DataAccessRole", Arrays.asList("darId", "expirationDate"));
        multivalue.put("Characteristic",
                Arrays.asList("charTypeId", "sequence", "charValue", "adhocCharVal"));
        multivalue.put("FavoriteLink", Arrays.asList("navOptionId", "sequence"));
        MULTIVALUE = Collections.unmodifiableMap(multivalue);

        List<String> attributes = new ArrayList<String>(Arrays.asList(KEY_FIELD, "externalUserId",
                "firstName", "lastName", "emailAddress", "languageCd", "accessGroup", "displayProfile",
                "homeNavigationOption", "templateUser", "toDoEntriesAge1", "toDoEntriesAge2",
                "displayAllPremises", "tenderSource", "portalsProfileUser", "favoritesProfileUser",
                "dashboardWidth", ENBL_FLG_FLD));
        attributes.addAll(MULTIVALUE.keySet());
        ATTRIBUTES = Collections.unmodifiableList(attributes);
    }

    private UserDef() {
    }

    public static String getSchemaName() {
        return SCHEMA_NAME;
    }

    /**
     * @return the element that identifies a user; the psoID of a request is its value
     */
    public static String getKeyField() {
        return KEY_FIELD;
    }

    /**
     * @return the element holding the user's enable flag
     */
    public static String getEnblFlgFld() {
        return ENBL_FLG_FLD;
    }

    /**
     * @return every element a request may set
     */
    public static List<String> getAttributes() {
        return ATTRIBUTES;
    }

    /**
     * @return the boolean elements; SPML2 writes their values as "1" and "0"
     */
    public static List<String> getBooleans() {
        return BOOLEANS;
    }

    /**
     * @return the list elements, each with the labels of its entry's fields in order
     */
    public static Map<String, List<String>> getMultivalue() {
        return MULTIVALUE;
    }
}
