// Stand-in for the engine's ScrollPane under its obfuscated name: holds one actor, at least as big as the pane
// and with its top at the pane's top.
package f.b.a.y.a.k;

public class j_2 extends f.b.a.y.a.e_2 {
    private final f.b.a.y.a.b_2 widget;

    public j_2(f.b.a.y.a.b_2 widget) {
        this.widget = widget;
        if (widget != null) C0(widget);
    }

    @Override
    protected void sizeChanged() {
        if (widget == null) return;
        widget.p0(Math.max(widget.getPrefWidth(), I()), Math.max(widget.getPrefHeight(), y()));
        widget.k0(0, y() - widget.y());
    }
}
