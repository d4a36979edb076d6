package com.norritec.base.domain.processManagement.processStore;

/**
 * Further customize the process store maintenance.
 */
public class ProcessStoreMaintenance extends ProcessStoreMaintenance_Gen {

    
}
