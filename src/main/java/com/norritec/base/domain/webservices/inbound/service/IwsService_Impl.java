package com.norritec.base.domain.webservices.inbound.service;

/**
 * The inbound web service has no business methods beyond those of its generated base.
 */
public class IwsService_Impl extends IwsService_Gen {
}
