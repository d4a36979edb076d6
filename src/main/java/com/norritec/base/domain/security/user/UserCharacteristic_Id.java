package com.norritec.base.domain.security.user;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Composite id of a user characteristic: user, characteristic type
 * and sequence.
 * </p>
 *
 */
@SuppressWarnings({"serial"})
public class UserCharacteristic_Id extends EntityCompositeId<UserCharacteristic> {
    // Shared empty id. Both parent ids are their NULL ids and the sequence is zero, which
    // prepareToAdd treats as unassigned.
    public static final UserCharacteristic_Id NULL = new UserCharacteristic_Id(User_Id.NULL,
        CharacteristicType_Id.NULL,
        BigInteger.ZERO
    );

    // Column names of the key parts, in the same order as the keys written by toMap.
    private static Collection<String> constructorFields = new ArrayList<String>();
    
    static {
        constructorFields.add("USER_ID");
        constructorFields.add("CHAR_TYPE_CD");
        constructorFields.add("SEQ_NUM");
    }

    // The entity references are transient and are not serialised. After deserialisation they are
    // loaded again from the ids on the first getter call.
    private transient User _user;
    private User_Id _userId;
    private transient CharacteristicType _characteristicType;
    private CharacteristicType_Id _characteristicTypeId;
    private BigInteger _sequence;

    public UserCharacteristic_Id(User user, CharacteristicType characteristicType, BigInteger sequence) {
        setUser(user);
        setCharacteristicType(characteristicType);
        setSequence(sequence);
    }

    public UserCharacteristic_Id(User_Id userId, 
        CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
        setUserId(userId);
        setCharacteristicTypeId(characteristicTypeId);
        setSequence(sequence);
    }
    
    // Each parent id is built from a one-entry map holding only its own column. A missing key puts
    // null into that parent id.
    public UserCharacteristic_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("USER_ID", valuePairs.get("USER_ID"));
        setUserId(new User_Id(subMap));

        subMap = new HashMap<String, Object>();
        subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
        setCharacteristicTypeId(new CharacteristicType_Id(subMap));

        // SEQ_NUM must hold a BigInteger or be absent. Any other type throws ClassCastException.
        setSequence((BigInteger)valuePairs.get("SEQ_NUM"));
    }

    private UserCharacteristic_Id() {
    }

    @Override
    public Map<String, Object> toMap() {
        // LinkedHashMap keeps the keys in user, characteristic type, sequence order.
        Map<String, Object> map = new LinkedHashMap<String, Object>();

        Map<String, Object> subMap;
        // A null parent id falls back to the NULL id's value, so the USER_ID key is always
        // present.
        if (_userId != null) {
            subMap = _userId.toMap();
        } else {
            subMap = User_Id.NULL.toMap();
        }
        map.put("USER_ID", subMap.get("USER_ID"));

        if (_characteristicTypeId != null) {
            subMap = _characteristicTypeId.toMap();
        } else {
            subMap = CharacteristicType_Id.NULL.toMap();
        }
        map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));

        // The sequence is written as held and may be null.
        map.put("SEQ_NUM", _sequence);

        return map;
    }

    /**
     * Accessor for USER<br/>
     * @return USER of this entity, loaded from its id on first use.
     */

    public User getUser() {
        // Loaded from the id on first use. If the id is null, for example after constructing with
        // a null User, this throws NullPointerException.
        if (_user == null) {
            _user = _userId.getEntity();
        }
        return _user;
    }

    /**
     * Setter for USER
     * @param aValue The value to assign into this property.
     */

    private void setUser(User aValue) {
        // Setting the entity also sets its id so the two stay consistent. A null entity clears the
        // id as well.
        _user = aValue;
        if (aValue == null) {
            _userId = null;
        } else {
            _userId = aValue.getId();
        }
    }

    /**
     * Setter for USER
     * @param anId The ID of the object to assign into this property.
     */
    private void setUserId(User_Id anId) {
        // Only the id is stored here. The entity stays null until getUser loads it.
        _userId = anId;
    }

    public User_Id getUserId() {
        return _userId;
    }

    /**
     * Accessor for CHARACTERISTIC_TYPE<br/>
     * @return CHARACTERISTIC_TYPE of this entity, loaded from its id on first use.
     */

    public CharacteristicType getCharacteristicType() {
        // Lazy load that mirrors getUser. It fails in the same way when the id is null.
        if (_characteristicType == null) {
            _characteristicType = _characteristicTypeId.getEntity();
        }
        return _characteristicType;
    }

    /**
     * Setter for CHARACTERISTIC_TYPE
     * @param aValue The value to assign into this property.
     */

    private void setCharacteristicType(CharacteristicType aValue) {
        _characteristicType = aValue;
        if (aValue == null) {
            _characteristicTypeId = null;
        } else {
            _characteristicTypeId = aValue.getId();
        }
    }

    /**
     * Setter for CHARACTERISTIC_TYPE
     * @param anId The ID of the object to assign into this property.
     */
    private void setCharacteristicTypeId(CharacteristicType_Id anId) {
        _characteristicTypeId = anId;
    }

    public CharacteristicType_Id getCharacteristicTypeId() {
        return _characteristicTypeId;
    }

    /**
     * Accessor for SEQ_NUM<br/>
     * @return SEQ_NUM of this entity. Null will be returned if there is no value.
     */

    public BigInteger getSequence() {
        return _sequence;
    }

    /**
     * Setter for SEQ_NUM
     * @param value The value to assign into this property.
     */

    private void setSequence(BigInteger value) {
        _sequence = value;
    }


    @Override
    public String getEntityName() {
        return "userCharacteristic";
    }

    @Override
    public String[] getManyToOneProperties() {
        // These names must match the reference fields in
        // UserCharacteristic.EntityProperties.
        return new String[] {"userId", "characteristicTypeId"};
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] {"sequence"};
    }

    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    // The list is empty, so no part of the key is allowed to be null.
    @Override
    public List<String> getAllowedNullProperties() {
        List<String> props = new ArrayList<String>();

        return props ;
    }
    
    @Override
    public Class<UserCharacteristic> getEntityInterface() {
        return UserCharacteristic.class;
    }    

}
