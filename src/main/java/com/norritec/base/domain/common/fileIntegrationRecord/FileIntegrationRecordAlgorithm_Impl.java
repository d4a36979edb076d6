/*
 * Concrete entity class that inherits every member of the generated base unchanged.
 */
package com.norritec.base.domain.common.fileIntegrationRecord;

public class FileIntegrationRecordAlgorithm_Impl
    extends
    FileIntegrationRecordAlgorithm_Gen {
}
