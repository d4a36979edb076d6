<?xml version="1.0" encoding="UTF-8"?>
<!--
  The page of an XAI request (XaiUploadUIPageService; with parameter listName, XaiUploadUIListPageService), from
  its request schema in XML-Data form: the page meta data that /WEB-INF/uiXSL/tabPage2.xsl renders. The page
  holds a field for each text element of the request's root (the schema's first ElementType); a list page holds
  the grid of the list, read from this servlet with pageType grid.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:x="urn:schemas-microsoft-com:xml-data" xmlns:dt="urn:schemas-microsoft-com:datatypes"
    exclude-result-prefixes="x dt">
  <xsl:param name="schema"/>
  <xsl:param name="listName"/>
  <xsl:variable name="servlet" select="'XaiUploadUIServlet'"/>
  <xsl:key name="type" match="x:ElementType" use="@name"/>

  <xsl:template match="/">
    <xsl:variable name="root" select="x:Schema/x:ElementType[1]"/>
    <ProgramComponent name="{$root/@name}">
      <xsl:choose>
        <xsl:when test="string($listName)">
          <grid name="{$listName}"
              src="{$servlet}?service={$schema}&amp;pageType=grid&amp;listName={$listName}"/>
        </xsl:when>
        <xsl:otherwise>
          <xsl:apply-templates select="$root/x:element" mode="field"/>
        </xsl:otherwise>
      </xsl:choose>
    </ProgramComponent>
  </xsl:template>

  <xsl:template match="x:element" mode="field">
    <xsl:variable name="type" select="key('type', @type)"/>
    <xsl:if test="not($type/@content = 'eltOnly')">
      <field name="{@type}" dataType="{$type/@dt:type}"/>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
