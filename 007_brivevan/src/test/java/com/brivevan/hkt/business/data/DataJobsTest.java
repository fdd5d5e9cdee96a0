/*
 * Checks two immutable data types: a typed heterogeneous list of cons cells that ends in a shared
 * Nil, and a Chain whose append returns a new chain and leaves the receiver unchanged.
 */
package com.brivevan.hkt.business.data;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DataJobsTest {
    @Test
    void b22_heterogeneousListsKeepEachElementTypeAndEndInNil() {
        HList.Cons<String, HList.Cons<Integer, HList.Nil>> list = HList.cons("a", HList.cons(1, HList.nil()));
        String head = list.head();
        // The tail's head is statically an Integer, so it unboxes to int with no cast.
        int second = list.tail().head();
        assertEquals("a1", head + second);
        assertSame(HList.Nil.INSTANCE, list.tail().tail());
        assertThrows(NullPointerException.class, () -> HList.cons(null, HList.nil()));
    }

    @Test
    void b23_chainAppendLeavesEachPrefixAsItWas() {
        Chain<String> prefix = Chain.<String>empty().append("a");
        // left and right both extend the same prefix, which must still hold only "a" afterwards.
        Chain<String> left = prefix.append("b");
        Chain<String> right = prefix.append("c");
        assertEquals(List.of("a", "b"), left.toList());
        assertEquals(List.of("a", "c"), right.toList());
        assertEquals(List.of("a"), prefix.toList());
        assertEquals(List.of(), Chain.empty().toList());
        // toList returns a list that rejects mutation.
        assertThrows(UnsupportedOperationException.class, () -> left.toList().add("x"));
    }
}
