package com.norritec.base.domain.common.fileIntegrationType;

/**
 * 
 * This entity defines a file integration type that constitutes a type of file for which integration is needed. Certain
 * file integration types are available in the system and others can be configured.
 * 
 */
public class FileIntegrationTypeMaintenance

					extends FileIntegrationTypeMaintenance_Gen {

}
