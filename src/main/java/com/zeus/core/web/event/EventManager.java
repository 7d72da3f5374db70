/*
 * Declares a public class that has no fields and no methods.
 */
package com.zeus.core.web.event;

public class EventManager {
}
