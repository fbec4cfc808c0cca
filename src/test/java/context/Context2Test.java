/*
 * Checks Context2's derivation rules. A builder made with toBuilder leaves its source context
 * unchanged, keys match by identity rather than name, remove drops both inherited and pending
 * entries, and equality ignores the order in which entries were added.
 */
package context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class Context2Test {
    private final Context2.Key<String> user = Context2.Key.named("user");
    private final Context2.Key<Integer> level = Context2.Key.named("level");

    @Test
    public void derivesContextsAndLeavesTheParentUnchanged() {
        Context2 parent = Context2.builder().with(user, "an").with(level, 1).build();
        Context2 replaced = parent.toBuilder().with(level, 2).build();
        // Both are built from parent, which must keep both of its entries afterwards.
        Context2 removed = parent.toBuilder().remove(user).build();

        assertEquals(Integer.valueOf(2), replaced.get(level));
        assertEquals("an", replaced.get(user));
        assertNull(removed.get(user));
        assertEquals(Integer.valueOf(1), removed.get(level));
        assertEquals("an", parent.get(user));
        assertEquals(Integer.valueOf(1), parent.get(level));
    }

    @Test
    public void keysMatchByIdentityNotName() {
        // This key has the same name as user but is a different object, so it finds nothing and
        // makes an unequal context.
        Context2.Key<String> otherUser = Context2.Key.named("user");
        Context2 context = Context2.builder().with(user, "an").build();

        assertNull(context.get(otherUser));
        assertNotEquals(context, Context2.builder().with(otherUser, "an").build());
    }

    @Test
    public void removeDropsBaseAndPendingEntries() {
        Context2 base = Context2.builder().with(user, "an").build();
        // level is added and removed within the same builder and user comes from base; both end up
        // absent.
        Context2 built = base.toBuilder().with(level, 3).remove(level).remove(user).build();

        assertNull(built.get(level));
        assertNull(built.get(user));
        assertEquals("an", base.get(user));
        Context2.Builder untouched = base.toBuilder();
        // A builder with no changes gives back the base instance itself.
        assertSame(base, untouched.build());
    }

    @Test
    public void equalContextsHaveEqualHashes() {
        Context2 a = Context2.builder().with(user, "an").with(level, 1).build();
        // The same entries, added in the other order.
        Context2 b = Context2.builder().with(level, 1).with(user, "an").build();
        Context2 c = Context2.builder().with(level, 2).with(user, "an").build();

        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, c);
    }
}
