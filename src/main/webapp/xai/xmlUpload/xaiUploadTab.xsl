<?xml version="1.0" encoding="UTF-8"?>
<!--
  The tab menu of an XAI request (XaiUploadUITabService), from its request schema in XML-Data form: the tab menu
  meta data that /WEB-INF/uiXSL/tabMenu.xsl renders, a tab for the page of the request's root (the schema's first
  ElementType) and one for each of its lists (child elements of element content), each the address of its page
  in this servlet; and the error of the tab (parameter error, a JavaScript string literal's text), if any.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:x="urn:schemas-microsoft-com:xml-data" exclude-result-prefixes="x">
  <xsl:import href="xaiUploadPage.xsl"/>
  <xsl:param name="error"/>

  <xsl:template match="/">
    <xsl:variable name="root" select="x:Schema/x:ElementType[1]"/>
    <ProgramComponent name="{$root/@name}">
      <xsl:if test="$root">
        <tab name="{$root/@name}" src="{$servlet}?service={$schema}&amp;pageType=page"/>
      </xsl:if>
      <xsl:for-each select="$root/x:element[key('type', @type)/@content = 'eltOnly']">
        <tab name="{@type}" src="{$servlet}?service={$schema}&amp;pageType=listPage&amp;listName={@type}"/>
      </xsl:for-each>
      <xsl:if test="string($error)">
        <error><xsl:value-of select="$error"/></error>
      </xsl:if>
    </ProgramComponent>
  </xsl:template>
</xsl:stylesheet>
