package com.norritec.base.domain.webservices.inbound.service;

/**
 * The annotation of an inbound web service has no business methods beyond those of its generated
 * base.
 */
public class IwsServiceAnnotation_Impl extends IwsServiceAnnotation_Gen {
}
