// Stand-in for libGDX's Actions factory (static builders): delay, fadeIn/fadeOut, alpha, forever, repeat, moveTo,
// moveToAligned, parallel, sequence, rotateBy, rotateTo and scaleTo.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Actions {
    private Actions() {
    }

    /**
     * Each builder here makes a new action; libGDX's Actions obtains them from a pool, and they go
     * back to it when they finish.
     */
    public static DelayAction delay(float duration) {
        return new DelayAction(duration, null);
    }

    public static DelayAction delay(float duration, Action action) {
        return new DelayAction(duration, action);
    }

    public static Action fadeIn(float duration) {
        return alpha(1, duration, null);
    }

    public static Action fadeOut(float duration) {
        return alpha(0, duration, null);
    }

    public static Action fadeIn(float duration, Interpolation interpolation) {
        return alpha(1, duration, interpolation);
    }

    public static Action fadeOut(float duration, Interpolation interpolation) {
        return alpha(0, duration, interpolation);
    }

    protected static Action alpha(float end, float duration, Interpolation interpolation) {
        return new TemporalAction(duration, interpolation) {
            float start;

            protected void begin() {
                start = actor.getColor().a;
            }

            protected void update(float p) {
                actor.getColor().a = start + (end - start) * p;
            }
        };
    }

    public static RepeatAction forever(Action action) {
        return new RepeatAction(-1, action);
    }

    public static RepeatAction repeat(int count, Action action) {
        return new RepeatAction(count, action);
    }

    public static Action moveTo(float x, float y, float duration) {
        return moveToAligned(x, y, 12, duration, null);
    }

    public static Action moveToAligned(float x, float y, int align, float duration) {
        return moveToAligned(x, y, align, duration, null);
    }

    public static Action moveToAligned(float x, float y, int align, float duration, Interpolation interpolation) {
        return new TemporalAction(duration, interpolation) {
            float startX, startY;

            protected void begin() {
                startX = actor.getX(align);
                startY = actor.getY(align);
            }

            protected void update(float p) {
                actor.setPosition(startX + (x - startX) * p, startY + (y - startY) * p, align);
            }
        };
    }

    public static ParallelAction parallel(Action a1, Action a2) {
        return new ParallelAction(a1, a2);
    }

    public static ParallelAction parallel(Action a1, Action a2, Action a3) {
        return new ParallelAction(a1, a2, a3);
    }

    public static Action rotateBy(float amount, float duration) {
        return new TemporalAction(duration, null) {
            float last;

            protected void begin() {
                last = 0;
            }

            protected void update(float p) {
                actor.setRotation(actor.getRotation() + amount * (p - last));
                last = p;
            }
        };
    }

    public static Action rotateTo(float rotation) {
        return rotateTo(rotation, 0, null);
    }

    public static Action rotateTo(float rotation, float duration) {
        return rotateTo(rotation, duration, null);
    }

    public static Action rotateTo(float rotation, float duration, Interpolation interpolation) {
        return new TemporalAction(duration, interpolation) {
            float start;

            protected void begin() {
                start = actor.getRotation();
            }

            protected void update(float p) {
                actor.setRotation(start + (rotation - start) * p);
            }
        };
    }

    public static Action scaleTo(float x, float y, float duration) {
        return scaleTo(x, y, duration, null);
    }

    public static Action scaleTo(float x, float y, float duration, Interpolation interpolation) {
        return new TemporalAction(duration, interpolation) {
            float startX, startY;

            protected void begin() {
                startX = actor.getScaleX();
                startY = actor.getScaleY();
            }

            protected void update(float p) {
                actor.setScale(startX + (x - startX) * p, startY + (y - startY) * p);
            }
        };
    }

    public static SequenceAction sequence(Action a1, Action a2) {
        return new SequenceAction(a1, a2);
    }

    public static SequenceAction sequence(Action a1, Action a2, Action a3) {
        return new SequenceAction(a1, a2, a3);
    }
}
