package com.norritec.base.web.mbeans;

import com.norritec.base.api.oem.OEMTarget;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.domain.oem.OEMTargetsBean;
import com.norritec.base.support.management.ManagedResource;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.deserialization.XMLDeserialization;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;

import java.util.List;

public class OEMTargetsWebBean extends ManagedResource implements OEMTargetsWebBeanMBean
{
    private static final Logger logger = LoggerFactory.getLogger(OEMTargetsWebBean.class);

    public OEMTargetsWebBean()
    {
    }

    /**
     * The toXML method returns the OEM targets of this ManagedResource as
     * an XML string.
     *
     * @return String
     */
    @Override
	public String toXML() {
    	//create OEMTargetsBean
    	OEMTargetsBean oemTargets = new OEMTargetsBean();

    	//call F1-OEMWEBTARGET to generate XML of List<OEMTarget>
    	List<OEMTarget> oemTargetList = callOEMService();
    	oemTargets.setTargets(oemTargetList);

        OEMTargetsBean bean = oemTargets;
        XStream xstream = new XStream();

        return xstream.toXML(bean);
	}

	/**
     * This operation calls F1-OEMWEBTARGET to retrieve the list of
     * targets.  It transforms the XML it receives into a list of OEMTarget objects.
     * @return a list of OEMTargets, or null if the service call fails
     */
    private List<OEMTarget> callOEMService() {

    	List<OEMTarget> myTargets = null;

    	try {
	    	//Initialise classloader
	    	Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
	    	IRequestContext context = CreationHelper.getInstance().newRequestContext();
			IPageHeader header = CreationHelper.getInstance().newPageHeader();
			IServiceDispatcher dispatcher = ServiceDispatcherFactory.getServiceDispatcher();
			IPageBody body = dispatcher.readSystem("F1-OEMWEBTARGET", header, context);
			String targetsString = (String) body.get("XML_SOURCE");

	    	//convert XML to List<OEMTarget>
	    	XStream xstream = XMLDeserialization.initializeStaxDriver();
	    	myTargets = (List<OEMTarget>)xstream.fromXML(targetsString);
    	}
    	catch (Exception e){
    		//catch any issues and return a null list
    		logger.error("Error calling OEMTargets service", e);
    	}

    	return myTargets;

    }

	/**
     * Adds some additional info so that we can identify this type
     * @return String
     */
    @Override
	protected String getParameters() {
        return "name=OEMTargetsBean";
    }
}
