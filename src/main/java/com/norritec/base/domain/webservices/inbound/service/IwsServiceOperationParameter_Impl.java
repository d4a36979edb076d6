/*
 * Empty subclass of the generated base; it adds no behaviour of its own.
 */
package com.norritec.base.domain.webservices.inbound.service;

public class IwsServiceOperationParameter_Impl extends IwsServiceOperationParameter_Gen  {
}
