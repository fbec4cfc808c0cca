// Stand-in for libGDX's Table: actors in rows of cells, columns as wide as their widest cell, gaps from the cells'
// space, the whole grid centred in the table and each actor centred in its cell.
package com.badlogic.gdx.scenes.scene2d.ui;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Table extends Group {
    private final List<List<Cell>> rows = new ArrayList<>();
    private final List<Cell> rowDefaults = new ArrayList<>();
    private float prefWidth, prefHeight;
    private boolean invalid;

    public Table() {
        row();
    }

    public Cell add(Actor actor) {
        Cell cell = new Cell(this, actor);
        rows.get(rows.size() - 1).add(cell);
        addActor(actor);
        return cell;
    }

    /** Ends the current row; returns the defaults of the next one. */
    public Cell row() {
        if (rows.isEmpty() || !rows.get(rows.size() - 1).isEmpty()) {
            rows.add(new ArrayList<>());
            rowDefaults.add(new Cell(this, null));
        }
        return rowDefaults.get(rowDefaults.size() - 1);
    }

    void invalidate() {
        invalid = true;
        layout();
    }

    @Override
    protected void sizeChanged() {
        invalidate();
    }

    @Override
    protected void childrenChanged() {
        for (List<Cell> row : rows) row.removeIf(cell -> cell.actor.getParent() != this);
        invalidate();
    }

    @Override
    public void act(float delta) {
        if (invalid) {
            layout();
            invalid = false;
        }
        super.act(delta);
    }

    @Override
    public float getPrefWidth() {
        layout();
        return prefWidth;
    }

    @Override
    public float getPrefHeight() {
        layout();
        return prefHeight;
    }

    private void layout() {
        int columns = 0;
        for (List<Cell> row : rows) columns = Math.max(columns, row.size());
        float[] colWidth = new float[columns], gapX = new float[columns];
        float[] rowHeight = new float[rows.size()], gapY = new float[rows.size()];
        for (int r = 0; r < rows.size(); r++) {
            List<Cell> row = rows.get(r);
            if (r > 0 && !row.isEmpty()) gapY[r] = Math.max(rowDefaults.get(r).spaceTop, Math.max(maxSpace(row), maxSpace(rows.get(r - 1))));
            for (int c = 0; c < row.size(); c++) {
                Cell cell = row.get(c);
                colWidth[c] = Math.max(colWidth[c], cell.prefWidth());
                rowHeight[r] = Math.max(rowHeight[r], cell.prefHeight());
                if (c > 0) gapX[c] = Math.max(gapX[c], Math.max(cell.space, row.get(c - 1).space));
            }
        }
        prefWidth = 0;
        prefHeight = 0;
        for (int c = 0; c < columns; c++) prefWidth += colWidth[c] + gapX[c];
        for (int r = 0; r < rows.size(); r++) prefHeight += rowHeight[r] + gapY[r];
        float top = (getHeight() + prefHeight) / 2, left = (getWidth() - prefWidth) / 2;
        for (int r = 0; r < rows.size(); r++) {
            top -= gapY[r] + rowHeight[r];
            float x = left;
            List<Cell> row = rows.get(r);
            for (int c = 0; c < row.size(); c++) {
                Cell cell = row.get(c);
                x += gapX[c];
                cell.actor.setSize(cell.prefWidth(), cell.prefHeight());
                cell.actor.setPosition(x + (colWidth[c] - cell.actor.getWidth()) / 2, top + (rowHeight[r] - cell.actor.getHeight()) / 2);
                x += colWidth[c];
            }
        }
    }

    private static float maxSpace(List<Cell> row) {
        float space = 0;
        for (Cell cell : row) space = Math.max(space, cell.space);
        return space;
    }
}
