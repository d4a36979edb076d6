package com.norritec.base.domain.processManagement.processStore;

/**
 * Empty customization implementation class.
 */
public class ProcessStoreLogParameter_Impl extends ProcessStoreLogParameter_Gen {
}
