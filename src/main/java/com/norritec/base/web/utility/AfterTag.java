/*
 * Custom JSP tag that prints the CSS side word for the trailing edge of the text: "right" on a
 * left-to-right page and "left" otherwise. The direction is read once per page from a cookie and
 * cached as the page attribute isLTR. The before tag reads and writes that same attribute, so
 * whichever of the two runs first on a page fixes the direction for both.
 */
package com.norritec.base.web.utility;

import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class AfterTag extends TagSupport { 
    private static final Logger logger = LoggerFactory.getLogger(AfterTag.class);
    private boolean isLogin;

    public int doStartTag() throws JspException {
        Boolean isLTR = (Boolean) pageContext.getAttribute("isLTR");
        if (isLTR == null) {
            String cookieName = this.isLogin ? "SPL-Login-Language-Dir" : "SPL-Language-Dir";
            String languageDir = ServletHelper.getCookieValue((HttpServletRequest)pageContext.getRequest(), cookieName);
            if (languageDir.length() == 0) {
                languageDir = "ltr";
            }
            // An empty cookie counts as ltr, but any value other than exactly "ltr", such as
            // "RTL", is treated as right to left.
            isLTR = "ltr".equals(languageDir);
            pageContext.setAttribute("isLTR", isLTR);
        }
        
        JspWriter out = pageContext.getOut();
        try {
            // After means flip the side for RTL
            out.print(isLTR ? "right" : "left");
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Unable to emit style for 'before'", e);
        }
        return SKIP_BODY;
    }

    public void setLogin(Boolean login) {
        this.isLogin = login;
    }
    
    public void release() {
        isLogin = false;
    }
}
