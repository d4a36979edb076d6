/*
 * Supplies getBOInstance, the one abstract member of F1MobileDataTerminal_Gen. It pairs the
 * business object's id with this terminal's id value under element mdtId, so it needs
 * getBusinessObject and getId overridden.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.web.common.BusinessObjectHelper;

@SuppressWarnings("serial")
public class F1MobileDataTerminal_Impl extends F1MobileDataTerminal_Gen {
    @Override
    public BusinessObjectInstance getBOInstance() {
        return BusinessObjectHelper.getBOInstanceWithPkElement(getBusinessObject().getId(), "mdtId", getId().getIdValue());
    }
}
