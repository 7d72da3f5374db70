/*
 * Generic response wrapper with an error code, a message and a typed payload.
 */
package com.evvemex.visualglow.model;

public class SingleBaseResponse<T> {
	public int error;
	public String msg;
	public T data;
}
