/*
 * Abstract base for IEvent implementations that holds a private Context field.
 */
package com.zeus.core.web.event;

import android.content.Context;

public abstract class Event implements IEvent {
    private Context mContext;





}
