/*
 * Concrete entity class that adds nothing to what it inherits from ProcessStoreDetailElements_Gen.
 */
package com.norritec.base.domain.processManagement.processStore;

public class ProcessStoreDetailElements_Impl
  extends ProcessStoreDetailElements_Gen {
}
