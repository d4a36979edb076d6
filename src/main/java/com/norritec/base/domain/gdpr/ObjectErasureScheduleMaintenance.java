/*
 * Adds nothing to ObjectErasureScheduleMaintenance_Gen; all its behaviour comes from that base
 * class.
 */
package com.norritec.base.domain.gdpr;

public class ObjectErasureScheduleMaintenance extends ObjectErasureScheduleMaintenance_Gen
{

}
