/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.project.common.obj;

public class StopServiceObj {
}
