package com.evvemex.visualglow.model;

import java.io.Serializable;

/**
 * The activities part of a shop's details; nothing reads its fields.
 */
public class ActiveModel implements Serializable {
}
