/*
 * Concrete help text entity, adding nothing to IwsServiceHelpTextField_Gen.
 */
package com.norritec.base.domain.webservices.inbound.service;

public class IwsServiceHelpTextField_Impl extends IwsServiceHelpTextField_Gen {
}
