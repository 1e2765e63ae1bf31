/*
 * A pumpkin is ROLLING until update() reaches its move target.
 */
package com.quadavo.pumpkinsmash.game.objects;

public enum PumpkinState {
    
    ROLLING, STEADY; 
}
