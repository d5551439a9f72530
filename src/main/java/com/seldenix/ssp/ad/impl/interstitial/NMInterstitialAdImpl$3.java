/*
 * Builds a list of strings for the enclosing interstitial ad, seeded with exactly one entry from
 * getAdContent. The constructor runs once with the outer instance. The remaining methods give
 * java.util callers and j$ callers one behavior by converting java.util functional arguments to j$
 * form and wrapping j$ streams and spliterators on the way out.
 */
package com.seldenix.ssp.ad.impl.interstitial;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.List;
import j$.util.List$_CC;
import j$.util.Spliterator;
import j$.util.function.Consumer;
import j$.util.function.Predicate;
import j$.util.function.UnaryOperator;
import j$.util.stream.Stream;

import java.util.ArrayList;
import java.util.Comparator;

import unnamed.$r8$wrapper$java$util$Spliterator$_WRP;
import unnamed.$r8$wrapper$java$util$function$Consumer$_V_WRP;
import unnamed.$r8$wrapper$java$util$function$Predicate$_V_WRP;
import unnamed.$r8$wrapper$java$util$function$UnaryOperator$_V_WRP;
import unnamed.$r8$wrapper$java$util$stream$Stream$_WRP;

class NMInterstitialAdImpl$3 extends ArrayList<String> implements List, Collection {
    /**
     * Outer interstitial ad that supplies the single initial element.
     */
    public final NMInterstitialAdImpl this$0;

    public NMInterstitialAdImpl$3(NMInterstitialAdImpl this$0) {
        this.this$0 = this$0;
        // Added with no check, so the list always starts with size one. If getAdContent returns
        // null, that element is null, which ArrayList accepts.
        add(NMInterstitialAdImpl.getAdContent(this$0));
    }

    // Bridges between the desugared j$ collection interfaces and java.util ones
    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public void forEach(java.util.function.Consumer consumer) {
        // Converts the consumer and delegates, so both forEach variants iterate identically.
        forEach($r8$wrapper$java$util$function$Consumer$_V_WRP.convert(consumer));
    }

    @Override
    public Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public java.util.stream.Stream parallelStream() {
        // Returns the j$ parallel stream from parallelStream_2, wrapped as a java.util stream.
        return $r8$wrapper$java$util$stream$Stream$_WRP.convert(parallelStream_2());
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public boolean removeIf(java.util.function.Predicate predicate) {
        // Wraps the predicate and reuses the j$ removeIf. It returns true only if some element was
        // removed.
        return removeIf($r8$wrapper$java$util$function$Predicate$_V_WRP.convert(predicate));
    }

    @Override
    public void replaceAll(UnaryOperator operator) {
        List$_CC.$default$replaceAll(this, operator);
    }

    @Override
    public void replaceAll(java.util.function.UnaryOperator operator) {
        replaceAll($r8$wrapper$java$util$function$UnaryOperator$_V_WRP.convert(operator));
    }

    @Override
    public void sort(Comparator comparator) {
        // Hands the comparator to the j$ default sort, which reorders this list in place.
        List$_CC.$default$sort(this, comparator);
    }

    @Override
    public Spliterator spliterator_2() {
        return List$_CC.$default$spliterator(this);
    }

    @Override
    public java.util.Spliterator spliterator() {
        // Converts the j$ spliterator so java.util code can traverse the same elements.
        return $r8$wrapper$java$util$Spliterator$_WRP.convert(spliterator_2());
    }

    @Override
    public Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public java.util.stream.Stream stream() {
        // Builds through stream_2 and converts, matching parallelStream().
        return $r8$wrapper$java$util$stream$Stream$_WRP.convert(stream_2());
    }
}
