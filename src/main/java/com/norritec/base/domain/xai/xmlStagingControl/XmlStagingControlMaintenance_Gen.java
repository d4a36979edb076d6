package com.norritec.base.domain.xai.xmlStagingControl;

import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.ServiceListConstant;

/**
 * Field names of the XML staging control maintenance: the control row, the adapter that runs it
 * and its list of parameters.
 */
public abstract class XmlStagingControlMaintenance_Gen extends EntityPageMaintenance<XmlStagingControl> {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    /**
     * The adapter of the inbound service the staged requests are run through.
     */
    StringField XAI_ADAPTER_ID = new StringField("XAI_ADAPTER_ID");

    interface HEADER {
      StringHeaderField XML_STG_CTL_ID = new StringHeaderField("XML_STG_CTL_ID");
    }

    interface list_STG_PARM {
      ServiceListConstant name = new ServiceListConstant("STG_PARM");

      StringRowField XML_STG_CTL_PARM = new StringRowField("XML_STG_CTL_PARM");

      StringRowField XML_STG_CTL_PVAL = new StringRowField("XML_STG_CTL_PVAL");
    }
  }
}
