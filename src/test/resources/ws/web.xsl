<?xml version="1.0" encoding="UTF-8"?>
<!-- The generated web.xml -> the web.xml of a servlet container with the JAX-WS runtime: each generated provider
     class is served by the runtime's servlet (its endpoint is in sun-jaxws.xml), the runtime's listener is added,
     and the whole application needs a user of role cisusers (BASIC). Other entries are kept. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:j="http://java.sun.com/xml/ns/javaee">
  <xsl:output method="xml" indent="yes"/>
  <xsl:template match="@*|node()"><xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy></xsl:template>
  <xsl:template match="j:listener[1]">
    <xsl:copy-of select="."/>
    <listener xmlns="http://java.sun.com/xml/ns/javaee">
      <listener-class>com.sun.xml.ws.transport.http.servlet.WSServletContextListener</listener-class>
    </listener>
  </xsl:template>
  <xsl:template match="j:servlet-class[substring(., string-length(.) - 3) = '_Gen']">
    <servlet-class xmlns="http://java.sun.com/xml/ns/javaee">com.sun.xml.ws.transport.http.servlet.WSServlet</servlet-class>
  </xsl:template>
  <xsl:template match="j:servlet[j:servlet-class = 'com.oracle.ouaf.ws.builtin.ics.ServiceCatalogService']"/>
  <xsl:template match="j:servlet-mapping[j:servlet-name = 'ServiceCatalog']"/>
  <xsl:template match="j:web-app">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
      <security-constraint xmlns="http://java.sun.com/xml/ns/javaee">
        <web-resource-collection><web-resource-name>all</web-resource-name><url-pattern>/*</url-pattern></web-resource-collection>
        <auth-constraint><role-name>cisusers</role-name></auth-constraint>
      </security-constraint>
      <login-config xmlns="http://java.sun.com/xml/ns/javaee"><auth-method>BASIC</auth-method></login-config>
      <security-role xmlns="http://java.sun.com/xml/ns/javaee"><role-name>cisusers</role-name></security-role>
    </xsl:copy>
  </xsl:template>
</xsl:stylesheet>
