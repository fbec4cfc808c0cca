// Stand-in for libGDX's ScrollPane: holds one actor, at least as big as the pane, its top at the pane's top.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ScrollPane extends Group {
    private final Actor widget;

    public ScrollPane(Actor widget) {
        this.widget = widget;
        if (widget != null) addActor(widget);
    }

    @Override
    protected void sizeChanged() {
        if (widget == null) return;
        widget.setSize(Math.max(widget.getPrefWidth(), getWidth()), Math.max(widget.getPrefHeight(), getHeight()));
        widget.setPosition(0, getHeight() - widget.getHeight());
    }
}
