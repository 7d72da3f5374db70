package com.evvemex.visualglow.model;

import java.io.Serializable;

/**
 * The stylists part of a shop's details; nothing reads its fields.
 */
public class StylistModel implements Serializable {
}
