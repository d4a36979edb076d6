<?xml version="1.0" encoding="UTF-8"?>
<!--
  A schema as HTML (the schema views with format=html, and SchemaTransform without a stylesheet): the
  input is the schema; the output is its elements as nested lists, each element's name followed by its
  attributes. The root element is shown only when the parameter displayRootNode is true.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:param name="displayRootNode" select="false()"/>
  <xsl:template match="/">
    <html>
      <body>
        <ul>
          <xsl:choose>
            <xsl:when test="string($displayRootNode) = 'true'"><xsl:apply-templates select="*"/></xsl:when>
            <xsl:otherwise><xsl:apply-templates select="*/*"/></xsl:otherwise>
          </xsl:choose>
        </ul>
      </body>
    </html>
  </xsl:template>
  <xsl:template match="*">
    <li>
      <xsl:value-of select="name()"/>
      <xsl:for-each select="@*"><xsl:text> </xsl:text><xsl:value-of select="name()"/>="<xsl:value-of select="."/>"</xsl:for-each>
      <xsl:if test="*"><ul><xsl:apply-templates select="*"/></ul></xsl:if>
    </li>
  </xsl:template>
</xsl:stylesheet>
