package com.norritec.base.web.utility;

import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This filter adds the following cookies:- 
 * - ORA_OUAF_SERVER_TIME is used to store the current server time(in ms)
 * - ORA_OUAF_SESSION_EXP is used to store the session expire time calculated form server time and MaxInactiveInterval
 * 
 */
public class SessionTimeOutFilter implements Filter {

  private static final Logger logger = LoggerFactory.getLogger(SessionTimeOutFilter.class);

  public void init(FilterConfig config) {
    // nothing to do
  }


  public void destroy() {
    // nothing to do
  }


  public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
      throws IOException, ServletException {

    HttpServletResponse httpResp = (HttpServletResponse) res;
    HttpServletRequest httpReq =(HttpServletRequest) req;
    // getSession() creates a session when none exists, so every request through this filter has
    // one.
    String contextPath = httpReq.getServletContext().getContextPath();
    long currTime = System.currentTimeMillis();
    // Converts seconds to milliseconds. An interval of 1800 gives 1,800,000, so expiry falls 30
    // minutes after currTime.
    long maxInactInterval=httpReq.getSession().getMaxInactiveInterval()*1000;
    long expiryTime = currTime + maxInactInterval ;
    logger.debug("getMaxInactiveInterval "+httpReq.getSession().getMaxInactiveInterval());
    logger.debug("expiryTime "+expiryTime);

    // Cookies are added before the chain runs, while the response is not yet committed.
    ServletHelper.setCookieValue(httpResp, "ORA_OUAF_SERVER_TIME", ""+currTime, contextPath, false);
    ServletHelper.setCookieValue(httpResp, "ORA_OUAF_SESSION_EXP", ""+expiryTime, contextPath, false);

    chain.doFilter(req, res);
  }
}
