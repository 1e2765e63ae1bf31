/*
 * Which way a pumpkin is rolling; NONE when it is idle.
 */
package com.quadavo.pumpkinsmash.game.objects;

public enum PumpkinMove {

    LEFT, RIGHT, NONE;
}
