package com.garraro.dressingtips.entitys;

import java.io.Serializable;

/**
 * A style content row: kind 1 is text, any other kind an image URL; cont holds either.
 */
public class StyleItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private int kind;
    private String cont;

    public int getKind() {
        return kind;
    }

    public String getCont() {
        return cont;
    }
}
