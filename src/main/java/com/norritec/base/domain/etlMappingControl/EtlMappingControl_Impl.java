package com.norritec.base.domain.etlMappingControl;

/**
 * Business methods of an ETL mapping control; it adds none to the generated ones.
 */
public abstract class EtlMappingControl_Impl extends EtlMappingControl_Gen {
}
