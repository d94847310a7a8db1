/*
 * Declares a class with no fields, methods or behaviour of its own.
 */
package com.project.module_mine.mine.obj;

public class ViewHistorySelObj {

}
