package com.norritec.base.domain.common.installation;

/**
 * Business methods of the installation algorithm entity.
 */
public class InstallationAlgorithm_Impl extends InstallationAlgorithm_Gen {
}
