package com.norritec.base.web.services;

import com.norritec.base.web.common.ServletHelper;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The purpose of this class is to initialize the language locale for the user from the value of a cookie.
 */
public class InitializeLocale extends TagSupport {

    /**
     * Reads the language cookie and stores the language code in the "language" page attribute.
     */

    public int doStartTag() {
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        String lang = ServletHelper.getLanguageCookie(request);
        // An empty cookie value means no language was chosen, so ENG is used.
        if (lang.length() == 0) {
            // default to English
            lang = "ENG";
        }
        // Stored in page scope, where InitializeUserInfoTag reads "language" to build its request
        // context.
        pageContext.setAttribute("language", lang);
        return SKIP_BODY;
    }

}
