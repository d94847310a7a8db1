/*
 * Declares an empty utility class with no fields or methods.
 */
package com.project.oaid.oaid;

public class DevicesUtil {
}
