package com.norritec.base.domain.migration.object;

/**
 * An algorithm of a migration object; it adds no business method.
 */
public class MigrationObjectAlgorithm_Impl extends MigrationObjectAlgorithm_Gen {

}
