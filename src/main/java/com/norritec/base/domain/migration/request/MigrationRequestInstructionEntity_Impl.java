package com.norritec.base.domain.migration.request;

import com.norritec.base.api.NonCustomizableChildEntity;

/**
 * User exit for adding custom behaviors to the MigrationRequestInstructionEntity business entity.
 */
public class MigrationRequestInstructionEntity_Impl extends
		MigrationRequestInstructionEntity_Gen implements
		NonCustomizableChildEntity {

}
