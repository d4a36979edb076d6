/*
 * Adds no members. All behaviour comes from ApplicationServiceAccessMode_Gen.
 */
package com.norritec.base.domain.security.accessMode;

public class ApplicationServiceAccessMode_Impl extends ApplicationServiceAccessMode_Gen implements com.norritec.base.api.NonCustomizableChildEntity {

}
