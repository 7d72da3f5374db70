/*
 * Common root type that makes every subclass Serializable without adding any fields.
 */
package com.evvemex.visualglow.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
