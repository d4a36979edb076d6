package com.norritec.base.domain.common.metaDataService;

/**
 * Business methods of the meta data service program entity.
 */
public class MetaDataServiceProgram_Impl extends MetaDataServiceProgram_Gen {
}
