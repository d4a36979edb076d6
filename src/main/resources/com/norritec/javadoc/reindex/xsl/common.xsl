<?xml version="1.0" encoding="UTF-8"?>
<!-- Parts shared by the index pages: title, header and bottom texts given on the command line. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:param name="windowtitle" select="'Generated Documentation'"/>
  <xsl:param name="header"/>
  <xsl:param name="bottom"/>

  <xsl:template name="head">
    <xsl:param name="title"/>
    <xsl:param name="root" select="''"/>
    <head>
      <title><xsl:value-of select="$title"/></title>
      <link rel="stylesheet" type="text/css" href="{$root}stylesheet.css" title="Style"/>
    </head>
  </xsl:template>

  <xsl:template name="header">
    <xsl:if test="string($header)">
      <div class="header"><xsl:value-of select="$header" disable-output-escaping="yes"/></div>
    </xsl:if>
  </xsl:template>

  <xsl:template name="bottom">
    <xsl:if test="string($bottom)">
      <p class="legalCopy"><xsl:value-of select="$bottom" disable-output-escaping="yes"/></p>
    </xsl:if>
  </xsl:template>

  <!-- The page of a class, relative to the root: com.foo and Bar give com/foo/Bar.html. -->
  <xsl:template name="classPath">
    <xsl:if test="string(@package)">
      <xsl:value-of select="translate(@package, '.', '/')"/>
      <xsl:text>/</xsl:text>
    </xsl:if>
    <xsl:value-of select="@name"/>
    <xsl:text>.html</xsl:text>
  </xsl:template>

  <xsl:template name="packagePath">
    <xsl:value-of select="translate(@name, '.', '/')"/>
  </xsl:template>
</xsl:stylesheet>
