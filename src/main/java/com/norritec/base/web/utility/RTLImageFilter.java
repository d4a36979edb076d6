/*
 * Servlet filter that swaps an image request for a right-to-left or theme-specific copy when one
 * exists in the web application. It reads the direction cookie and strips the context path and the
 * /images/ prefix from the URI. Depending on the look and the direction, it then forwards to a
 * variant under /images/fusion/, /images/fusion/rtl/ or /images/rtl/. When no variant is found,
 * the request continues down the chain unchanged. A request attribute marks requests already
 * handled, so a forward does not loop back into the same logic.
 */
package com.norritec.base.web.utility;

import com.norritec.base.web.common.ServletHelper;
import com.norritec.shared.context.ApplicationMode;

import java.io.IOException;
import java.net.URL;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class RTLImageFilter implements Filter {

   /**
    * Every filtered URI is expected to start with /images/ after the context path. The first eight
    * characters are dropped whatever they are, and a shorter URI makes substring throw.
    */
   private static final int URI_PREFIX_TRIM_LENGTH = "/images/".length();
   private static final String REINVOKE_FLAG = "reinvokeFlag"; 

   
   private FilterConfig config;
   
   public void init(final FilterConfig aConfig) throws ServletException {
      this.config = aConfig;
   }

   public void doFilter(final ServletRequest servletRequest, final ServletResponse response,
            final FilterChain chain) throws IOException, ServletException {

      HttpServletRequest request = (HttpServletRequest) servletRequest;
      
      /**
       * forward method invokes the filter again and leads to loop.
       */
      Boolean isReinvoke = (Boolean)request.getAttribute(REINVOKE_FLAG); 
      if(isReinvoke != null && isReinvoke.booleanValue()) {
         chain.doFilter(request, response);
         return;
      }
      
      // Set before any forward so that, if the dispatcher runs this filter again, the second pass
      // goes straight to the chain.
      request.setAttribute(REINVOKE_FLAG, true);

      String contextPath = request.getContextPath();
      // For example, with context /app and URI /app/images/arrow.gif, simpleURI is
      // /images/arrow.gif and the file name becomes arrow.gif.
      String simpleURI = request.getRequestURI().substring(contextPath.length());
     
      boolean isLogin = "true".equals(request.getParameter("login"));
      String cookieName = isLogin ? "SPL-Login-Language-Dir" : "SPL-Language-Dir";
      String languageDir = ServletHelper.getCookieValue((HttpServletRequest)request, cookieName);
      // Only an exact rtl cookie value selects right to left.
      boolean rtl = "rtl".equals(languageDir);
      
      if(ApplicationMode.isFusionLook()) {
         fetchFusionImages(chain, request, response, simpleURI, rtl);
      }
      else {
         fetchOldLookImages(chain, request, response, simpleURI, rtl);
      }

   }

   /**
    * Call the next filter with fusion images. If RTL is enabled it first checks rtl
    * directory for fusion theme.
    * 
    * @param chain
    * @param request
    * @param response
    * @param simpleURI
    * @param rtl
    * @throws IOException
    * @throws ServletException
    */
   private void fetchFusionImages(FilterChain chain, ServletRequest request, ServletResponse response,
                                  String simpleURI, boolean rtl) throws IOException, ServletException {

      String imageFilename = simpleURI.substring(URI_PREFIX_TRIM_LENGTH);
      String rtlURLString = "/images/fusion/rtl/" + imageFilename;
      URL url = null;
      
      if (!rtl) {
         url = this.config.getServletContext().getResource("/images/fusion/" + imageFilename);
         if (url == null) {
            chain.doFilter(request, response);
            return;
         }

         this.config.getServletContext().getRequestDispatcher("/images/fusion/" + imageFilename).forward(request,
                  response);
         return;
      }
      
      // An rtl request looks only in /images/fusion/rtl/. Without that file it falls back to the
      // original URI, not to the plain fusion copy.
      url = this.config.getServletContext().getResource(rtlURLString);
      if (url == null) {
         chain.doFilter(request, response);
         return;
      }

      this.config.getServletContext().getRequestDispatcher(rtlURLString).forward(request, response);

   }
   
   /**
    * Call the next filter with OldLook images.
    * 
    * @param chain
    * @param request
    * @param response
    * @param simpleURI
    * @param rtl Flag to identify the language is RTL or LTR.
    * @throws IOException
    * @throws ServletException
    */
   private void fetchOldLookImages(FilterChain chain, ServletRequest request, ServletResponse response,
            String simpleURI, boolean rtl) throws IOException, ServletException {

      // In the old look, ltr images are never redirected.
      if (!rtl) {
         chain.doFilter(request, response);
         return;
      }

      String imageFilename = simpleURI.substring(URI_PREFIX_TRIM_LENGTH);
      String rtlURLString = "/images/rtl/" + imageFilename;
      // getResource returns null when nothing exists at the path, which is how a missing variant
      // is detected before any forward.
      URL url = this.config.getServletContext().getResource(rtlURLString);
      if (url == null) {
         chain.doFilter(request, response);
         return;
      }

      
      this.config.getServletContext().getRequestDispatcher(rtlURLString).forward(request, response);

   }

   public void destroy() {
   }
}
