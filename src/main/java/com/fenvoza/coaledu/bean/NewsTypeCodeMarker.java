/*
 * Declares a public class with no members, so only its type and default constructor exist.
 */
package com.fenvoza.coaledu.bean;

public class NewsTypeCodeMarker
{
}
