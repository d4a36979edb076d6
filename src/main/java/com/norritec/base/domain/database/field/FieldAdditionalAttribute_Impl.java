/*
 * Empty concrete layer that inherits everything from the generated base and is extended by the
 * persistence class.
 */
package com.norritec.base.domain.database.field;

public class FieldAdditionalAttribute_Impl extends FieldAdditionalAttribute_Gen {
    
    
}
