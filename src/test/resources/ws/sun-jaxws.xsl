<?xml version="1.0" encoding="UTF-8"?>
<!-- webservices.xml (with web.xml beside it) -> WEB-INF/sun-jaxws.xml of the JAX-WS runtime: an endpoint per generated
     provider class (<name>_<hash>_Gen), at its servlet's path, with its WSDL, service and port. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:j="http://java.sun.com/xml/ns/javaee"
    exclude-result-prefixes="j">
  <xsl:output method="xml" indent="yes"/>
  <xsl:param name="webxml"/>
  <xsl:variable name="web" select="document($webxml)/j:web-app"/>
  <xsl:template match="/j:webservices">
    <endpoints xmlns="http://java.sun.com/xml/ns/jax-ws/ri/runtime" version="2.0">
      <xsl:for-each select="j:webservice-description[j:wsdl-file]">
        <xsl:variable name="servlet" select="j:port-component/j:service-impl-bean/j:servlet-link"/>
        <xsl:variable name="class" select="$web/j:servlet[j:servlet-name = $servlet]/j:servlet-class"/>
        <xsl:variable name="qname" select="j:port-component/j:wsdl-service"/>
        <xsl:variable name="ns" select="string($qname/namespace::*[name() = substring-before($qname, ':')])"/>
        <xsl:if test="substring($class, string-length($class) - 3) = '_Gen'">
          <endpoint name="{$servlet}" implementation="{$class}"
              url-pattern="{$web/j:servlet-mapping[j:servlet-name = $servlet]/j:url-pattern}"
              wsdl="{substring-after(j:wsdl-file, '/')}"
              service="{{{$ns}}}{substring-after(j:port-component/j:wsdl-service, ':')}"
              port="{{{$ns}}}{substring-after(j:port-component/j:wsdl-port, ':')}"/>
        </xsl:if>
      </xsl:for-each>
    </endpoints>
  </xsl:template>
</xsl:stylesheet>
