/*
 * Empty type with no fields or methods.
 */
package com.project.module_intelligence.journalist.obj;

public class JournalTagObj {
}
