/*
 * Custom JSP tag that prints the CSS side word for the leading edge of the text: "left" on a
 * left-to-right page and "right" otherwise. It shares the cached page attribute isLTR with the
 * after tag, so the cookie is read at most once per page. The login flag only matters on the tag
 * that fills the cache.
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

public class BeforeTag extends TagSupport {
    private static final Logger logger = LoggerFactory.getLogger(BeforeTag.class);
    private boolean isLogin;
    
    public int doStartTag() throws JspException {
        Boolean isLTR = (Boolean) pageContext.getAttribute("isLTR");
        if (isLTR == null) {
            String cookieName = this.isLogin ? "SPL-Login-Language-Dir" : "SPL-Language-Dir";
            String languageDir = ServletHelper.getCookieValue((HttpServletRequest)pageContext.getRequest(), cookieName);
            if (languageDir.length() == 0) {
                languageDir = "ltr";
            }
            isLTR = "ltr".equals(languageDir);
            pageContext.setAttribute("isLTR", isLTR);
        }
        
        JspWriter out = pageContext.getOut();
        try {
            // Before is the left side for LTR and the right side for RTL
            out.print(isLTR ? "left" : "right");
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Unable to emit style for 'before'", e);
        }
        return SKIP_BODY;
    }
    
    public void setLogin(Boolean login) {
        this.isLogin = login;
    }
    
    public void release() {
        // Clears the flag so a reused tag instance falls back to the regular cookie unless
        // setLogin is called again.
        isLogin = false;
    }
}
