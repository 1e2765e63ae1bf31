/*
 * Defines the selectable character skins. Each has a display name, returned by toString, and an
 * opaque RGB tint.
 */
package com.quadavo.pumpkinsmash.util;

import com.badlogic.gdx.graphics.Color;

public enum CharacterSkin {
    WHITE("White", 1.0f, 1.0f, 1.0f),
    GRAY("Gray", 0.7f, 0.7f, 0.7f),
    BROWN("Brown", 0.7f, 0.5f, 0.3f);

    private String name;
    private Color color;

    private CharacterSkin(String name, float r, float g, float b) {
        this.color = new Color();
        this.name = name;
        // Alpha is fixed at 1, so every skin is fully opaque.
        this.color.set(r, g, b, 1.0f);
    }

    public String toString() {
        return name;
    }

    public Color getColor() {
        // Returns the stored Color instance, so changing it changes this skin's color for every
        // later caller.
        return color;
    }
}
