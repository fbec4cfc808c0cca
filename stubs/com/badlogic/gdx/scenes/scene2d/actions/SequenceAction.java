// Stand-in for the engine's SequenceAction under its real name; see f.b.a.y.a.j.m_2.
package com.badlogic.gdx.scenes.scene2d.actions;

public class SequenceAction extends f.b.a.y.a.j.m_2 {
    public SequenceAction(com.badlogic.gdx.scenes.scene2d.Action... actions) {
        super(actions);
    }
}
