package com.norritec.base.domain.common.sourceType;

/**
 * Business methods of the source type entity.
 */
public class SourceType_Impl extends SourceType_Gen {
}
