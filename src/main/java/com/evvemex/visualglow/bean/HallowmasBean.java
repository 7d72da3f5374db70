/*
 * Empty BaseBean subclass that adds no fields and only inherits Serializable.
 */
package com.evvemex.visualglow.bean;

public class HallowmasBean extends BaseBean {
}
