/*
 * Declares no fields or methods, so instances carry nothing beyond their type.
 */
package com.project.module_intelligence.infopost.obj.eventbus;

public class AddThreadEvent {
}
