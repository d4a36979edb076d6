/*
 * A concrete entity class that adds no members and inherits everything from ProcessStoreLog_Gen.
 */
package com.norritec.base.domain.processManagement.processStore;

public class ProcessStoreLog_Impl extends ProcessStoreLog_Gen
{
}
