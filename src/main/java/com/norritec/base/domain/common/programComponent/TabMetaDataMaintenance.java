/*
 * Maintenance service for tab metadata records, using the inherited base behavior unchanged.
 */
package com.norritec.base.domain.common.programComponent;

public class TabMetaDataMaintenance extends TabMetaDataMaintenance_Gen {

}
