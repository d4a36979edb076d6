package com.norritec.base.domain.common.template;

/**
 * Business methods of the template entity.
 */
public class Template_Impl extends Template_Gen {
}
