/*
 * Exposes cache-flush operations as a management bean for the web application. Each flush
 * operation asks the web-service context to clear one named cache, or all caches, and reports the
 * outcome as text instead of throwing. Three operations get the context through
 * WSContextHolder.getContext(); the XSL transformer flush uses WSApplicationContext.getContext().
 */
package com.oracle.ouaf.ws.mbeans;

import com.oracle.ouaf.ws.context.WSApplicationContext;
import com.oracle.ouaf.ws.context.WSContextHolder;
import com.norritec.base.support.management.ManagedResource;
import com.norritec.base.support.management.util.MBeanTarget;
import com.norritec.base.support.management.util.OUAFManagementBean;

@OUAFManagementBean(MBeanTarget.WEB_APP)
public class WSFlushBean extends ManagedResource implements WSFlushBeanMBean{
	
	/**
	 * Key properties in JMX key=value form that identify this bean when it is named.
	 */
	protected String getParameters() {
        return "type=Base,name=WSFlushBean";
    }

	
	/* (non-Javadoc)
	 * @see com.oracle.ouaf.ws.mbeans.WSFlushBeanMBean#flushUserDefinitionRepository()
	 */
	@Override
	public String flushUserDefinitionRepository() {
		// The message starts as success and is replaced only if the flush throws. Because any
		// exception is caught here, a management client must read the returned text to learn about
		// a failure.
		String message = "Flush UserDefinitionRepository successful";
		try {
			WSContextHolder.getContext().flushCache("UserDefinitionRepository");
		} catch (Exception ex) {
			message = "An Exception occured while flushing the cache : "	+ ex.toString();
		}
		return message;
	}

	/* (non-Javadoc)
	 * @see com.oracle.ouaf.ws.mbeans.WSFlushBeanMBean#flushXAIServiceRepository()
	 */
	@Override
	public String flushXAIServiceRepository() {
		String message = "Flush XAIServiceRepository successful";
		try {
			WSContextHolder.getContext().flushCache("XAIServiceRepository");
		} catch (Exception ex) {
			message = "An Exception occured while flushing the cache : "	+ ex.toString();
		}
		return message;
	}

    /* (non-Javadoc)
     * @see com.oracle.ouaf.ws.mbeans.WSFlushBeanMBean#flushXSLTransformerRepository()
     */
    @Override
    public String flushXSLTransformerRepository() {
        String message = "Flush XSLTransformerRepository successful";
        try {
            WSApplicationContext.getContext().flushCache("XSLTransformerRepository");
        } catch (Exception ex) {
            message = "An Exception occured while flushing the cache : "    + ex.toString();
        }
        return message;
    }

    /* (non-Javadoc)
     * @see com.oracle.ouaf.ws.mbeans.WSFlushBeanMBean#flushAll()
     */
    @Override
    public String flushAll() {
        String message = "Flush All operation successful";
        try {
            WSContextHolder.getContext().flushAllCaches();
        } catch (Exception ex) {
            message = "An Exception occured while flushing the cache : "   + ex.toString();
        }
        return message;
    }

    /* (non-Javadoc)
     * @see com.oracle.ouaf.ws.mbeans.WSFlushBeanMBean#getCompleteClassPath()
     */
    @Override
    public String getCompleteClassPath() {
        // Returns the fully qualified class name, such as com.oracle.ouaf.ws.mbeans.WSFlushBean,
        // not a class path.
        return WSFlushBean.class.getCanonicalName();
    }
    
    

}
