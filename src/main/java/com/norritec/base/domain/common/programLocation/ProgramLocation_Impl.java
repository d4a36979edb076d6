package com.norritec.base.domain.common.programLocation;

/**
 * Business methods of the program location entity.
 */
public class ProgramLocation_Impl extends ProgramLocation_Gen {
}
