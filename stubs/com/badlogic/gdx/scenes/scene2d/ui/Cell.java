// Stand-in for libGDX's Cell: one actor's place in a Table, with its size and the space around it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Cell {
    final Table table;
    final Actor actor;
    float width = -1, height = -1, space, spaceTop;

    Cell(Table table, Actor actor) {
        this.table = table;
        this.actor = actor;
    }

    /** The next cell starts a new row. */
    public Cell row() {
        table.row();
        return this;
    }

    public Cell size(float width, float height) {
        this.width = width;
        this.height = height;
        table.invalidate();
        return this;
    }

    /** Space on every side (between cells, not at the table's edges). */
    public Cell space(float space) {
        this.space = space;
        table.invalidate();
        return this;
    }

    /** Space above (on a row's defaults: the gap above that row). */
    public Cell spaceTop(float space) {
        this.spaceTop = space;
        table.invalidate();
        return this;
    }

    float prefWidth() {
        return width >= 0 ? width : actor.getPrefWidth();
    }

    float prefHeight() {
        return height >= 0 ? height : actor.getPrefHeight();
    }
}
