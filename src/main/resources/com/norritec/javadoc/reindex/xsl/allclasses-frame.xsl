<?xml version="1.0" encoding="UTF-8"?>
<!-- allclasses-frame.html: every class of every package, opening in the class frame. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:include href="common.xsl"/>
  <xsl:output method="html" indent="yes"/>
  <xsl:param name="target" select="'classFrame'"/>
  <xsl:template match="/classes">
    <html>
      <xsl:call-template name="head"><xsl:with-param name="title" select="'All Classes'"/></xsl:call-template>
      <body>
        <h1 class="bar">All Classes</h1>
        <div class="indexContainer">
          <ul>
            <xsl:apply-templates select="class"/>
          </ul>
        </div>
      </body>
    </html>
  </xsl:template>
  <xsl:template match="class">
    <li>
      <a title="{@type} in {@package}">
        <xsl:attribute name="href"><xsl:call-template name="classPath"/></xsl:attribute>
        <xsl:if test="string($target)"><xsl:attribute name="target"><xsl:value-of select="$target"/></xsl:attribute></xsl:if>
        <xsl:choose>
          <xsl:when test="@type = 'interface'"><i><xsl:value-of select="@name"/></i></xsl:when>
          <xsl:otherwise><xsl:value-of select="@name"/></xsl:otherwise>
        </xsl:choose>
      </a>
    </li>
  </xsl:template>
</xsl:stylesheet>
