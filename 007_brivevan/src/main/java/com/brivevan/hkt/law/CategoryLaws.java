/*
 * Builds lazy Law checks for the category identity and associativity laws over a caller's
 * ObjectCategory. Each factory null-checks its arguments when the Law is built. It then returns a
 * lambda that composes arrows with andThen only when evaluate runs. The lambda compares the
 * results with the caller's Equivalence rather than Java equality. The private result helper turns
 * the boolean into a LawResult under the law's name. A mismatch always carries the detail "values
 * differ".
 */
package com.brivevan.hkt.law;

import com.brivevan.hkt.App2;
import com.brivevan.hkt.K2;
import com.brivevan.hkt.ObjectCategory;

import java.util.Objects;

public final class CategoryLaws {
    private CategoryLaws() {
    }

    public static <P extends K2, O, A extends O, B extends O>
    Law leftIdentity(ObjectCategory<P, O, ?> category,
                     App2<P, A, B> arrow,
                     Equivalence<App2<P, A, B>> equivalence) {
        Objects.requireNonNull(category, "category");
        Objects.requireNonNull(arrow, "morphism");
        Objects.requireNonNull(equivalence, "equivalence");
        // Left identity: composing identity before arrow, via andThen(identity, arrow), must give
        // something equivalent to arrow itself.
        return () -> result(
                "category.leftIdentity",
                equivalence.equivalent(category.andThen(category.identity(), arrow), arrow)
        );
    }

    public static <P extends K2, O, A extends O, B extends O>
    Law rightIdentity(ObjectCategory<P, O, ?> category,
                      App2<P, A, B> arrow,
                      Equivalence<App2<P, A, B>> equivalence) {
        Objects.requireNonNull(category, "category");
        Objects.requireNonNull(arrow, "morphism");
        Objects.requireNonNull(equivalence, "equivalence");
        // Right identity is the mirror case: identity comes after arrow.
        return () -> result(
                "category.rightIdentity",
                equivalence.equivalent(category.andThen(arrow, category.identity()), arrow)
        );
    }

    public static <P extends K2, O, A extends O, B extends O, C extends O, D extends O>
    Law associativity(ObjectCategory<P, O, ?> category,
                      App2<P, A, B> first,
                      App2<P, B, C> second,
                      App2<P, C, D> third,
                      Equivalence<App2<P, A, D>> equivalence) {
        Objects.requireNonNull(category, "category");
        Objects.requireNonNull(first, "first");
        Objects.requireNonNull(second, "second");
        Objects.requireNonNull(third, "third");
        Objects.requireNonNull(equivalence, "equivalence");
        // Both groupings of first, second and third run from A to D, so a single Equivalence over
        // A-to-D arrows can compare them. Nothing is composed until evaluate is called.
        return () -> {
            App2<P, A, D> leftAssociated =
                    category.andThen(category.andThen(first, second), third);
            App2<P, A, D> rightAssociated =
                    category.andThen(first, category.andThen(second, third));
            return result(
                    "category.associativity",
                    equivalence.equivalent(leftAssociated, rightAssociated)
            );
        };
    }

    private static LawResult result(String law, boolean satisfied) {
        return satisfied ? LawResult.satisfied(law) : LawResult.failed(law, "values differ");
    }
}
