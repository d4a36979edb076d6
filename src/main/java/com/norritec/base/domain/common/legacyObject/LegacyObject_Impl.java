/*
 * Concrete legacy-object entity class; it adds nothing and inherits LegacyObject_Gen's throwing
 * methods.
 */
package com.norritec.base.domain.common.legacyObject;

public class LegacyObject_Impl extends LegacyObject_Gen {

}
