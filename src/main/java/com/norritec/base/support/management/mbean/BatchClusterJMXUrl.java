/*
 * Keeps an in-memory list of batch cluster JMX URLs behind a management bean interface. The
 * constructor fills the list once. If the property is set, it splits that comma-separated value;
 * otherwise it uses the registrar's own remote JMX URL. After that, management callers read the
 * list as one joined string and add or remove entries at runtime.
 */
package com.norritec.base.support.management.mbean;

import com.norritec.base.support.management.ManagedResource;
import com.norritec.base.support.management.ManagementRegistrar;
import com.norritec.base.support.management.util.MBeanTarget;
import com.norritec.base.support.management.util.OUAFManagementBean;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.remote.JMXServiceURL;

/**
 * MBean holding the list of JMX URLs of the batch cluster.
 */
@OUAFManagementBean(MBeanTarget.ALL)
public class BatchClusterJMXUrl extends ManagedResource implements BatchClusterJMXUrlMBean{
    public static final String	MBEAN_NAME	= "type=Base,name=BatchClusterJMXUrl";
    public static final String  MBEAN_PATH	= "com.norritec.base.support.management.mbean.BatchClusterJMXUrl";
    private static final Logger logger 		= LoggerFactory.getLogger(BatchClusterJMXUrl.class);
	
    private List<String> jmxUrls = new ArrayList<String>();
    
	/**
     * Constructor Method for the BatchClusterJMXUrl MBean.
     */
    public BatchClusterJMXUrl() {
    	String clusterUrlPropVal = ApplicationProperties.getNullableProperty("spl.runtime.management.batch.cluster.url");
    	// When the property is present the registrar URL is not consulted at all, so a property
    	// whose entries all fail isValid leaves the list empty.
    	if (clusterUrlPropVal != null){
    		for(String url : clusterUrlPropVal.split(",")){
    			if(isValid(url)){
    				jmxUrls.add(url);
    			}
    		}
    	}else{
    		String url = ManagementRegistrar.getInstance().getRemoteJMXUrl();
    		if (url!=null){
    			jmxUrls.add(url);
    		}
    	}
    }

	/**
	 * Builds a JMXServiceURL only to test the syntax and then discards it; a MalformedURLException
	 * is logged as a warning and the entry is dropped instead of failing construction.
	 */
	private boolean isValid(String url) {
		try{
			new JMXServiceURL(url);
		}catch (MalformedURLException mue){
			logger.warn("Invalid JMX URL specified: " + url);
			return false;
		}
		return true;
	}

    /**
     * Used to uniquely identify an instance of an MBean.
     *
     * @return String representation of the MBean's parameters.
     */
    protected String getParameters() {
        return MBEAN_NAME;
    }

    /**
     * Gets this MBean's class path.
     *
     * @return String representation of the MBean's classpath.
     */
    public String getCompleteClassPath() {
        return MBEAN_PATH;
    }
    

    /*
     * @see com.norritec.base.support.management.mbean.BatchClusterJMXUrlMBean#getJMXUrls()
     */
    @Override
    public String getJMXUrls(){
        StringBuffer sb = new StringBuffer();
        // Puts a comma only between entries, so two URLs give "a,b" and an empty list gives an
        // empty string.
        for (Iterator<String> iterator = jmxUrls.iterator(); iterator.hasNext();) {
            String each = iterator.next();
            sb.append(each);
            if(iterator.hasNext()) sb.append(",");
        }
    	return sb.toString();
    }

    /*
     * @see com.norritec.base.support.management.mbean.BatchClusterJMXUrlMBean#addJMXUrl(java.lang.String)
     */
    @Override
    public String addJMXUrl(String url){
    	// Duplicates are found by exact string equality, and URLs added here skip the isValid
    	// check that the constructor applies.
    	if (jmxUrls.contains(url)){
    		return "JMX URL aready added";
    	} else {
    		jmxUrls.add(url);
    	}
    	return "Successfully added JMX URL";
    }
    
    /*
     * @see com.norritec.base.support.management.mbean.BatchClusterJMXUrlMBean#removeJMXUrl(java.lang.String)
     */
    @Override
    public String removeJMXUrl(String url){
    	if (!jmxUrls.contains(url)){
    		return "JMX url not found";
    	} else {
        	// Removes only the first equal entry, so a URL listed twice in the property is still
        	// present once after one call.
        	jmxUrls.remove(url);
    	}
    	return "Successfully removed JMX URL";
    }


}
