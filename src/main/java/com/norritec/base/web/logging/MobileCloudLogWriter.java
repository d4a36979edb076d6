/*
 * Offers a static entry point taking a servlet request and a JSP writer; as written, the method
 * writes nothing.
 */
package com.norritec.base.web.logging;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;

public class MobileCloudLogWriter {
    
    public static void writeMobileCloudLog(HttpServletRequest httpRequest, JspWriter out) throws IOException {
        
    }

}
