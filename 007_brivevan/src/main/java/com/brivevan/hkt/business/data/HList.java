package com.brivevan.hkt.business.data;

import java.util.Objects;

/**
 * Compile-time heterogeneous list.
 */
public sealed interface HList permits HList.Nil, HList.Cons {

    /** Empty list terminator. */
    enum Nil implements HList {
        /**
         * Single shared terminator, so every empty list is this one instance.
         */
        INSTANCE
    }

    /** Non-empty heterogeneous list. */
    record Cons<H, T extends HList>(H head, T tail) implements HList {
        /**
         * Null head or tail is rejected, so every list ends in Nil and holds no null element.
         */
        public Cons {
            Objects.requireNonNull(head, "head");
            Objects.requireNonNull(tail, "tail");
        }
    }

    /** Returns the empty list. */
    static Nil nil() {
        return Nil.INSTANCE;
    }

    /** Adds {@code head} to {@code tail}. */
    static <H, T extends HList> Cons<H, T> cons(H head, T tail) {
        return new Cons<>(head, tail);
    }
}
