/*
 * Concrete page maintenance; all behaviour comes from the generated base.
 */
package com.norritec.base.domain.common.geographicType;

public class GeographicTypeMaintenance	extends GeographicTypeMaintenance_Gen	{
}
