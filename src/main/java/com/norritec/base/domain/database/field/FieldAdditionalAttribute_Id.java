/*
 * Composite key for an additional attribute whose only component is the parent Field's id, stored
 * under the map key "FLD_NAME". It can be built from a Field, a Field_Id or a value map, and toMap
 * turns it back into the same one-entry map. The Field entity is cached in a transient field and
 * resolved lazily from the stored id. NULL wraps Field_Id.NULL and serves as the null marker
 * passed in FieldAdditionalAttribute_Per.setAbstractDTOValues.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FieldAdditionalAttribute_Id extends EntityCompositeId<FieldAdditionalAttribute> {
    
    public static final FieldAdditionalAttribute_Id NULL = new FieldAdditionalAttribute_Id(Field_Id.NULL);

    /**
     * Map keys the base class treats as constructor fields; here the single key is "FLD_NAME".
     */
    private static Collection<String> constructorFields;
    
    static {
        constructorFields = new ArrayList<String>();
        constructorFields.add("FLD_NAME");
    }

    
    /**
     * Transient cache of the parent entity, so it is not serialized; getField rebuilds it from
     * _fieldId when needed.
     */
    transient private Field _field;
    
    private Field_Id _fieldId;
    
    
    public FieldAdditionalAttribute_Id(Field field) {
    	setField(field);
    }
    
    public FieldAdditionalAttribute_Id(Field_Id id) {
    	setFieldId(id);
    }
    
    
    
    /**
     * The whole map goes to the base class, while only "FLD_NAME" is copied into a sub-map to
     * build the parent id. For example, {"FLD_NAME": x, "OTHER": y} yields a Field_Id built from
     * {"FLD_NAME": x}.
     */
    public FieldAdditionalAttribute_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap<String,Object>();
        subMap.put("FLD_NAME" , valuePairs.get("FLD_NAME"));
        setFieldId(new Field_Id(subMap));        
    }
    
    private FieldAdditionalAttribute_Id() {
    }
 

    public Map<String, Object> toMap() {
      Map<String, Object> map = new LinkedHashMap<String,Object>();
      Map<String, Object> subMap;
      // With no parent id, the key comes from Field_Id.NULL, so the map always has exactly one
      // "FLD_NAME" entry.
      if (_fieldId != null) {
          subMap = _fieldId.toMap();
      } else {
          subMap = Field_Id.NULL.toMap();
      }
      
      map.put("FLD_NAME", subMap.get("FLD_NAME"));
      return map;
    }
    
    public Field getField() {
        // Resolves the parent once from the stored id and reuses it on later calls.
        if (_field == null) {
            _field = _fieldId.getEntity();
        }
        return _field;
    }
    
    /**
     * Keeps the entity and its id in step; a null field clears the id as well.
     */
    private void setField(Field aValue) {
        _field = aValue;
        if (aValue == null) {
            _fieldId = null;
        } else {
            _fieldId = aValue.getId();
        }
    }        
    
    /**
     * Only the id is stored here; getField loads the entity on first access.
     */
    private void setFieldId(Field_Id anId) {
    	_fieldId = anId;
    }
        
    public Field_Id getFieldId() {
        return _fieldId;
    }
    

    
    public String getEntityName() {
        return "fieldAdditionalAttribute";
    }
    
    /**
     * fieldId is the only many-to-one component, and getSimpleProperties lists none.
     */
    public String[] getManyToOneProperties() {
        return new String[] {
                "fieldId",
            };
    }
    
    public String[] getSimpleProperties() {
        return new String[] {
            };
    }
    
    
     
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    @SuppressWarnings("unchecked")
    public List<String> getAllowedNullProperties() {
        // Returned empty, so no key property is declared as allowed to be null.
        List<String> props = new ArrayList<String>();
          
        
        return props;
    }
    
    /** Strongly typed accessor method
     * @see FieldAdditionalAttribute
     */
    @SuppressWarnings("unchecked")
    public Class<FieldAdditionalAttribute> getEntityInterface() {
        return FieldAdditionalAttribute.class;
    }
    
    
}
