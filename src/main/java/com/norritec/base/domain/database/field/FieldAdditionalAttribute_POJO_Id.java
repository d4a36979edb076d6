/*
 * Composite id for the persistence-side holder, made of the parent Field_POJO and its id. It
 * reports "fieldId" as its only many-to-one component and no simple properties. This matches the
 * domain-side FieldAdditionalAttribute_Id.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class FieldAdditionalAttribute_POJO_Id extends HibernatePOJOCompositeId {
        
        
        private Field_POJO _field;
        
        private Field_POJO_Id _fieldId;
        
        
        
       public FieldAdditionalAttribute_POJO_Id() {
		}



        public Field_POJO getField() {
            return _field;
        }
        
        /**
         * Keeps the parent and its id in step; passing null clears both.
         */
        protected void setField(Field_POJO aValue) {
            _field = aValue;
            if (aValue == null) {
                _fieldId = null;
            } else {
                _fieldId = aValue.getId();
            }
        }        
        
          /**
           * Sets only the id and leaves any stored parent object as it is.
           */
          protected void setFieldId(Field_POJO_Id anId) {
        	_fieldId = anId;
    	 }
            
        public Field_POJO_Id getFieldId() {
            return _fieldId;
        }    
        
        public String getEntityName() {
            return "fieldAdditionalAttribute";
        }
        
        public String[] getManyToOneProperties() {
            return  new String[] { "fieldId" };
        }
        
        public String[] getSimpleProperties() {
            return new String[] {};
        }
       
    }
