/*
 * Concrete maintenance for legacy objects; it adds nothing and inherits every hook from
 * LegacyObjectMaintenance_Gen.
 */
package com.norritec.base.domain.common.legacyObject;

public class LegacyObjectMaintenance extends LegacyObjectMaintenance_Gen {

}
