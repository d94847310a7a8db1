/*
 * Declares LiveObj as a News subtype that adds no members.
 */
package com.project.common.obj;

public class LiveObj extends News{
}
