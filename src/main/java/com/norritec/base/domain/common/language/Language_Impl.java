package com.norritec.base.domain.common.language;

/**
 * Adds nothing. All behaviour comes from Language_Gen as overridden by persistence code.
 */
public class Language_Impl extends Language_Gen {

}
