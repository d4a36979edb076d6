/*
 * Adds nothing to FileIntegrationRecordMaintenance_Gen; all of its behaviour is inherited.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

public class FileIntegrationRecordMaintenance extends FileIntegrationRecordMaintenance_Gen
{
}
