// Stand-in for the engine's table cell (libGDX's Cell): d = row, g = size, i = space, k = top space (row defaults).
package f.b.a.y.a.k;

public class Cell {
    final Table table;
    final f.b.a.y.a.b_2 actor;
    float width = -1, height = -1, space, spaceTop;

    Cell(Table table, f.b.a.y.a.b_2 actor) {
        this.table = table;
        this.actor = actor;
    }

    /** row: the next cell starts a new row. */
    public Cell d() {
        table.m1();
        return this;
    }

    /** size. */
    public Cell g(float width, float height) {
        this.width = width;
        this.height = height;
        table.invalidate();
        return this;
    }

    /** space on every side (between cells, not at the table's edges). */
    public Cell i(float space) {
        this.space = space;
        table.invalidate();
        return this;
    }

    /** space above (on a row's defaults: the gap above that row). */
    public Cell k(float space) {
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
