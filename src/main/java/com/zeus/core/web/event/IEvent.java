/*
 * Contract with one method that maps a string parameter to a string result.
 */
package com.zeus.core.web.event;

public interface IEvent {

    public String execute(String param);


}
