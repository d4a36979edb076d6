<?xml version="1.0" encoding="UTF-8"?>
<!-- package-summary.html: tables of a package's interfaces, classes, exceptions and errors. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="common.xsl"/>
  <xsl:output method="html" indent="yes"/>
  <xsl:template match="/package">
    <html>
      <xsl:call-template name="head">
        <xsl:with-param name="title" select="@name"/>
        <xsl:with-param name="root" select="concat(@pathToRoot, '/')"/>
      </xsl:call-template>
      <body>
        <xsl:call-template name="header"/>
        <div class="header"><h1 title="Package" class="title">Package <xsl:value-of select="@name"/></h1></div>
        <div class="contentContainer">
          <xsl:call-template name="table"><xsl:with-param name="type" select="'interface'"/><xsl:with-param name="title" select="'Interface Summary'"/></xsl:call-template>
          <xsl:call-template name="table"><xsl:with-param name="type" select="'class'"/><xsl:with-param name="title" select="'Class Summary'"/></xsl:call-template>
          <xsl:call-template name="table"><xsl:with-param name="type" select="'exception'"/><xsl:with-param name="title" select="'Exception Summary'"/></xsl:call-template>
          <xsl:call-template name="table"><xsl:with-param name="type" select="'error'"/><xsl:with-param name="title" select="'Error Summary'"/></xsl:call-template>
        </div>
        <xsl:call-template name="bottom"/>
      </body>
    </html>
  </xsl:template>
  <xsl:template name="table">
    <xsl:param name="type"/>
    <xsl:param name="title"/>
    <xsl:if test="object[@type = $type]">
      <table class="typeSummary" summary="{$title}">
        <caption><span><xsl:value-of select="$title"/></span></caption>
        <xsl:for-each select="object[@type = $type]">
          <tr><td class="colFirst"><a href="{@name}.html"><xsl:value-of select="@name"/></a></td></tr>
        </xsl:for-each>
      </table>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
