/*
 * Exposes cache-flushing operations through a management bean. flushAll clears four caches in
 * turn: messaging senders, user exit information, the audit program cache and the allowed
 * maintained MOs. flushMessaging clears only the senders. getVersionInfo reports the base library
 * version as text.
 */
package com.norritec.base.web.mbeans;

import com.norritec.base.Version;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.messaging.impl.SenderFactory;
import com.norritec.base.support.auditing.AuditHandler;
import com.norritec.base.support.cobol.UserExitInformation;

/**
 * MBean facade for caching-related operations.
 */
public class BaseFlushBean	implements FlushBeanMBean {
    
    /**
     * Flushes the messaging senders, the user exit information, the audit program cache
     * and the allowed maintained MOs.
     */
    @Override
    public String flushAll() {
        // The four flush calls run in sequence, so an exception from any of them skips the ones
        // after it and no success message is returned.
        SenderFactory.flush();
        UserExitInformation.clearCache();
        AuditHandler.flushAuditProgramCache();
        BusinessObjectDispatcher.flushAllowedMaintainedMOs();
        
        // This fixed text is returned only when all four flush calls above complete without
        // throwing.
        return "Flush All operation successful";
    }
    
    public String flushDropDownCache() {
        return null;
    }
    
    public String flushDropDownField() {
        return null;
    }

    public String flushFieldAndFKMetaData() {
        return null;
    }
    
    public String flushMenu() {
        return null;
    }
    
    public String flushMessageCatalog() {
        return null;
    }
    
    public String flushMessaging() {
        // Clears the same sender cache that flushAll clears first, leaving the other three caches
        // untouched.
        SenderFactory.flush();
        
        return "Flush Messaging successful";
    }
    
    public String flushNavigationInfo() {
        return null;
    }
    
    public String flushPortalMetaInfo() {
        return null;
    }
    
    public String flushRealtimeSenders() {
        return null;
    }
    
    public String flushSystemLoginInfo() {
        return null;
    }
    
    
    public String flushUIXSLs() {
        return null;
    }
    
    public String getVersionInfo() {
        // The version is appended directly after the closing parenthesis with no space, and a
        // newline ends the string.
        return "SPL Framework (base.jar)" + Version.getVersion()  + "\n";
    }

    public String getCompleteClassPath() {
       return null;
    }

    public String flushXSLTransformerCache() {
        return null;
    }
}
