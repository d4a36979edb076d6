<?xml version="1.0" encoding="UTF-8"?>
<!-- package-frame.html: a package's interfaces, classes, exceptions and errors, opening in the class frame. -->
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
        <h1 class="bar"><a href="package-summary.html" target="classFrame"><xsl:value-of select="@name"/></a></h1>
        <div class="indexContainer">
          <xsl:call-template name="group"><xsl:with-param name="type" select="'interface'"/><xsl:with-param name="title" select="'Interfaces'"/></xsl:call-template>
          <xsl:call-template name="group"><xsl:with-param name="type" select="'class'"/><xsl:with-param name="title" select="'Classes'"/></xsl:call-template>
          <xsl:call-template name="group"><xsl:with-param name="type" select="'exception'"/><xsl:with-param name="title" select="'Exceptions'"/></xsl:call-template>
          <xsl:call-template name="group"><xsl:with-param name="type" select="'error'"/><xsl:with-param name="title" select="'Errors'"/></xsl:call-template>
        </div>
      </body>
    </html>
  </xsl:template>
  <xsl:template name="group">
    <xsl:param name="type"/>
    <xsl:param name="title"/>
    <xsl:if test="object[@type = $type]">
      <h2 title="{$title}"><xsl:value-of select="$title"/></h2>
      <ul title="{$title}">
        <xsl:for-each select="object[@type = $type]">
          <li>
            <a href="{@name}.html" target="classFrame">
              <xsl:choose>
                <xsl:when test="$type = 'interface'"><i><xsl:value-of select="@name"/></i></xsl:when>
                <xsl:otherwise><xsl:value-of select="@name"/></xsl:otherwise>
              </xsl:choose>
            </a>
          </li>
        </xsl:for-each>
      </ul>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
