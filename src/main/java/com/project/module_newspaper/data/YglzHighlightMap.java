/*
 * Holds one package-private id field with no accessors.
 */
package com.project.module_newspaper.data;

public class YglzHighlightMap
{
    String msgId;
}
